/*
 * Gives typed access to the item_im_row_sent_txt layout: a LinearLayout root plus six child views,
 * among them the RelativeLayout lay_im_row_content and the TextView tv_im_row_content. Callers get
 * an instance from inflate, which creates the views and delegates to bind, or from bind directly
 * on an existing root. bind resolves each child id in turn and throws a NullPointerException
 * naming the first one it cannot find. Construction therefore happens only with a complete set of
 * views, and each binding refers to one view tree.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;
import cn.vallario.app.common.widget.roundedimageview.RoundedImageView;

/**
 * A view binding class for the layout R.layout.item_im_row_sent_txt.
 */
public final class ItemImRowSentTxtBinding implements ViewBinding {
    /**
     * The root view of the layout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The RoundedImageView view of the layout with ID iv_im_row_avatar.
     */
    @NonNull
    public final RoundedImageView ivImRowAvatar;

    /**
     * The ImageView view of the layout with ID iv_im_row_resend.
     */
    @NonNull
    public final ImageView ivImRowResend;

    /**
     * The RelativeLayout view of the layout with ID lay_im_row_content.
     */
    @NonNull
    public final RelativeLayout layImRowContent;

    /**
     * The ProgressBar view of the layout with ID pb_im_row.
     */
    @NonNull
    public final ProgressBar pbImRow;

    /**
     * The TextView view of the layout with ID tv_im_row_content.
     */
    @NonNull
    public final TextView tvImRowContent;

    /**
     * The TextView view of the layout with ID tv_im_row_time.
     */
    @NonNull
    public final TextView tvImRowTime;

    /**
     * Stores the views exactly as found. It is private so no caller can build a binding with
     * missing or mismatched views.
     */
    private ItemImRowSentTxtBinding(@NonNull LinearLayout rootView,
                                    @NonNull RoundedImageView ivImRowAvatar,
                                    @NonNull ImageView ivImRowResend,
                                    @NonNull RelativeLayout layImRowContent,
                                    @NonNull ProgressBar pbImRow, @NonNull TextView tvImRowContent,
                                    @NonNull TextView tvImRowTime) {
        this.rootView = rootView;
        this.ivImRowAvatar = ivImRowAvatar;
        this.ivImRowResend = ivImRowResend;
        this.layImRowContent = layImRowContent;
        this.pbImRow = pbImRow;
        this.tvImRowContent = tvImRowContent;
        this.tvImRowTime = tvImRowTime;
    }

    /**
     * Returns the same object bind received, typed as LinearLayout.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Equivalent to inflate(inflater, null, false). The row comes back detached, for a caller that
     * adds it to a container later.
     */
    @NonNull
    public static ItemImRowSentTxtBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemImRowSentTxtBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached so the returned view is the row root. A parent, if given,
        // still lets the inflater size the root with that parent's layout params.
        View root = inflater.inflate(R.layout.item_im_row_sent_txt, parent, false);
        // Precondition: parent is non-null when attachToParent is true; otherwise addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must contain every child looked up below. A lookup that finds no view with the id
     * returns null, and that null ends the block early.
     */
    @NonNull
    public static ItemImRowSentTxtBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_im_row_avatar;
            RoundedImageView ivImRowAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivImRowAvatar == null) {
                break missingId;
            }

            id = R.id.iv_im_row_resend;
            ImageView ivImRowResend = ViewBindings.findChildViewById(rootView, id);
            if (ivImRowResend == null) {
                break missingId;
            }

            id = R.id.lay_im_row_content;
            RelativeLayout layImRowContent = ViewBindings.findChildViewById(rootView, id);
            if (layImRowContent == null) {
                break missingId;
            }

            id = R.id.pb_im_row;
            ProgressBar pbImRow = ViewBindings.findChildViewById(rootView, id);
            if (pbImRow == null) {
                break missingId;
            }

            // tv_im_row_content is a different id from lay_im_row_content above, and both must be
            // present.
            id = R.id.tv_im_row_content;
            TextView tvImRowContent = ViewBindings.findChildViewById(rootView, id);
            if (tvImRowContent == null) {
                break missingId;
            }

            id = R.id.tv_im_row_time;
            TextView tvImRowTime = ViewBindings.findChildViewById(rootView, id);
            if (tvImRowTime == null) {
                break missingId;
            }

            // All six children were found. rootView is cast to LinearLayout, so a root of another
            // type throws ClassCastException.
            return new ItemImRowSentTxtBinding((LinearLayout) rootView, ivImRowAvatar, ivImRowResend,
                    layImRowContent, pbImRow, tvImRowContent, tvImRowTime);
        }
        // For example, a root lacking only tv_im_row_time passes the first five checks and breaks
        // at the last with id at R.id.tv_im_row_time. The exception text then ends with that
        // resource's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
