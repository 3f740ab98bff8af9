/*
 * Binds one item_crm_detail_staff_bind layout, whose root is a ShapeLinearLayout, to typed
 * references for its avatar, name text and the ShapeTextView held as tvUnbind. Both inflate
 * methods end in bind, which looks up the three children by ID and fails on the first one missing.
 * The root is exposed both through getRoot and as layItem.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;
import cn.vallario.app.common.widget.roundedimageview.RoundedImageView;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;

public final class ItemCrmDetailStaffBindBinding implements ViewBinding {
    @NonNull
    private final ShapeLinearLayout rootView;

    /**
     * RoundedImageView is the app's own widget class, and bind requires the view under iv_avatar
     * to be of that class.
     */
    @NonNull
    public final RoundedImageView ivAvatar;

    @NonNull
    public final ShapeLinearLayout layItem;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final ShapeTextView tvUnbind;

    private ItemCrmDetailStaffBindBinding(@NonNull ShapeLinearLayout rootView,
            @NonNull RoundedImageView ivAvatar, @NonNull ShapeLinearLayout layItem,
            @NonNull TextView tvName, @NonNull ShapeTextView tvUnbind) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.layItem = layItem;
        this.tvName = tvName;
        this.tvUnbind = tvUnbind;
    }

    @Override
    @NonNull
    public ShapeLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCrmDetailStaffBindBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCrmDetailStaffBindBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so bind receives the layout's root; the parent only supplies layout
        // parameters, and attaching happens next if asked.
        View root = inflater.inflate(R.layout.item_crm_detail_staff_bind, parent, false);
        // attachToParent true with a null parent throws NullPointerException from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCrmDetailStaffBindBinding bind(@NonNull View rootView) {
        // Each lookup keeps its ID so that a missing view can be named in the exception.
        int id;
        // id always holds the ID of the lookup in progress, so after a break it names the first
        // view not found; here the order is iv_avatar, tv_name, tv_unbind.
        missingId: {
            id = R.id.iv_avatar;
            RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            // The root is cast, not looked up, so a root of any other class throws
            // ClassCastException.
            ShapeLinearLayout layItem = (ShapeLinearLayout) rootView;

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_unbind;
            ShapeTextView tvUnbind = ViewBindings.findChildViewById(rootView, id);
            if (tvUnbind == null) {
                break missingId;
            }

            return new ItemCrmDetailStaffBindBinding((ShapeLinearLayout) rootView, ivAvatar, layItem,
                    tvName, tvUnbind);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
