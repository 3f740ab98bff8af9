/*
 * Binds one item_crm_detail_staff_bind_choose layout to typed references for its avatar, check
 * image and name text, with the LinearLayout root exposed as layContent and through getRoot. Both
 * inflate methods end in bind, which resolves each reference once and fails on the first missing
 * ID.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;
import cn.vallario.app.common.widget.roundedimageview.RoundedImageView;

public final class ItemCrmDetailStaffBindChooseBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RoundedImageView ivAvatar;

    @NonNull
    public final ImageView ivCheck;

    /**
     * Not a child: bind sets it by casting the root, so it is the same object getRoot returns.
     */
    @NonNull
    public final LinearLayout layContent;

    @NonNull
    public final TextView tvName;

    private ItemCrmDetailStaffBindChooseBinding(@NonNull LinearLayout rootView,
            @NonNull RoundedImageView ivAvatar, @NonNull ImageView ivCheck,
            @NonNull LinearLayout layContent, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.ivCheck = ivCheck;
        this.layContent = layContent;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCrmDetailStaffBindChooseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCrmDetailStaffBindChooseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout's root, which bind needs; the
        // parent only supplies layout parameters.
        View root = inflater.inflate(R.layout.item_crm_detail_staff_bind_choose, parent, false);
        // When true, parent must be non-null or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCrmDetailStaffBindChooseBinding bind(@NonNull View rootView) {
        // Each lookup keeps its ID so that a missing view can be named in the exception.
        int id;
        // The break skips the constructor; for example, if iv_check is missing, id is left at
        // R.id.iv_check and tv_name is never searched.
        missingId: {
            id = R.id.iv_avatar;
            RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.iv_check;
            // A view under iv_check of a class other than ImageView throws ClassCastException at
            // this assignment rather than breaking out.
            ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
            if (ivCheck == null) {
                break missingId;
            }

            LinearLayout layContent = (LinearLayout) rootView;

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            return new ItemCrmDetailStaffBindChooseBinding((LinearLayout) rootView, ivAvatar,
                    ivCheck, layContent, tvName);
        }
        // getResourceName gives the readable name of the first failed ID for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
