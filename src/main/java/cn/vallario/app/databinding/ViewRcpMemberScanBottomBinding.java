/*
 * Binds the views of the member-scan bottom layout so callers reach them through typed fields
 * instead of repeated lookups. inflate turns the layout resource into a view tree and hands its
 * root to bind. bind looks up four child views by ID and stores them in final fields together with
 * the root. The root must be a LinearLayout, because bind casts it. A lookup that finds nothing
 * ends in a NullPointerException that names the missing resource.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;

import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;

public final class ViewRcpMemberScanBottomBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ShapeEditText etBottom;

    @NonNull
    public final LinearLayout layEt;

    @NonNull
    public final ShapeTextView tvBottomConfirm;

    @NonNull
    public final TextView tvBottomTitle;

    private ViewRcpMemberScanBottomBinding(@NonNull LinearLayout rootView, @NonNull ShapeEditText etBottom,
            @NonNull LinearLayout layEt, @NonNull ShapeTextView tvBottomConfirm,
            @NonNull TextView tvBottomTitle) {
        this.rootView = rootView;
        this.etBottom = etBottom;
        this.layEt = layEt;
        this.tvBottomConfirm = tvBottomConfirm;
        this.tvBottomTitle = tvBottomTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewRcpMemberScanBottomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewRcpMemberScanBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is always told not to attach, so it returns the layout's own top view
        // rather than the parent. That view is what bind needs. Attaching, when asked for, is done
        // by hand on the next lines.
        View root = inflater.inflate(R.layout.view_rcp_member_scan_bottom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewRcpMemberScanBottomBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it still holds the ID of the view that was not
        // found.
        int id;
        // Any failed lookup breaks out of this labeled block, which skips the constructor and
        // falls through to the exception below. Lookups run in field order, so only the first
        // missing view is reported.
        missingId: {
            id = R.id.et_bottom;
            ShapeEditText etBottom = ViewBindings.findChildViewById(rootView, id);
            if (etBottom == null) {
                break missingId;
            }

            id = R.id.lay_et;
            LinearLayout layEt = ViewBindings.findChildViewById(rootView, id);
            if (layEt == null) {
                break missingId;
            }

            id = R.id.tv_bottom_confirm;
            ShapeTextView tvBottomConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvBottomConfirm == null) {
                break missingId;
            }

            id = R.id.tv_bottom_title;
            TextView tvBottomTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvBottomTitle == null) {
                break missingId;
            }

            return new ViewRcpMemberScanBottomBinding((LinearLayout) rootView, etBottom, layEt, tvBottomConfirm,
                    tvBottomTitle);
        }
        // getResourceName turns the numeric ID into its full resource name for the message. For
        // example, a failed lookup of et_bottom gives a name ending in id/et_bottom rather than a
        // bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
