/*
 * Wraps the item_im_row_sent_image layout, holding its LinearLayout root and six child views in
 * final fields. The two inflate methods build the view tree and pass its root to bind. bind can
 * also be used on a view inflated elsewhere. It finds each child by id in a fixed order, then
 * either hands all of them to the private constructor or throws an exception naming the first id
 * it could not find. A binding therefore never holds a null view.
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
 * A view binding class for the layout R.layout.item_im_row_sent_image.
 */
public final class ItemImRowSentImageBinding implements ViewBinding {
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
     * The ImageView view of the layout with ID iv_im_row_img.
     */
    @NonNull
    public final ImageView ivImRowImg;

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
     * The TextView view of the layout with ID tv_im_row_time.
     */
    @NonNull
    public final TextView tvImRowTime;

    private ItemImRowSentImageBinding(@NonNull LinearLayout rootView,
                                      @NonNull RoundedImageView ivImRowAvatar,
                                      @NonNull ImageView ivImRowImg, @NonNull ImageView ivImRowResend,
                                      @NonNull RelativeLayout layImRowContent,
                                      @NonNull ProgressBar pbImRow, @NonNull TextView tvImRowTime) {
        this.rootView = rootView;
        this.ivImRowAvatar = ivImRowAvatar;
        this.ivImRowImg = ivImRowImg;
        this.ivImRowResend = ivImRowResend;
        this.layImRowContent = layImRowContent;
        this.pbImRow = pbImRow;
        this.tvImRowTime = tvImRowTime;
    }

    /**
     * Gives the layout root typed as LinearLayout rather than the plain View the interface
     * declares.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root is detached and its layout attributes have no parent to
     * turn them into layout params.
     */
    @NonNull
    public static ItemImRowSentImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemImRowSentImageBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument is false on purpose. With true, the inflater would return parent
        // instead of the row root, and bind would search the wrong view.
        View root = inflater.inflate(R.layout.item_im_row_sent_image, parent, false);
        // Attaches by hand after inflation. A null parent combined with attachToParent true fails
        // here with a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Stops at the first missing child rather than returning a partial binding. The lookup order
     * (avatar, img, resend, content, progress bar, time) decides which id is reported when several
     * are absent.
     */
    @NonNull
    public static ItemImRowSentImageBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that its last value survives the break and reaches
        // the error path.
        int id;
        missingId: {
            id = R.id.iv_im_row_avatar;
            RoundedImageView ivImRowAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivImRowAvatar == null) {
                break missingId;
            }

            id = R.id.iv_im_row_img;
            ImageView ivImRowImg = ViewBindings.findChildViewById(rootView, id);
            if (ivImRowImg == null) {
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

            id = R.id.tv_im_row_time;
            TextView tvImRowTime = ViewBindings.findChildViewById(rootView, id);
            if (tvImRowTime == null) {
                break missingId;
            }

            // The cast assumes rootView is this layout's LinearLayout root; any other root type
            // throws ClassCastException.
            return new ItemImRowSentImageBinding((LinearLayout) rootView, ivImRowAvatar, ivImRowImg,
                    ivImRowResend, layImRowContent, pbImRow, tvImRowTime);
        }
        // Example: if iv_im_row_resend and pb_im_row are both absent, the break at the resend
        // check leaves id at R.id.iv_im_row_resend, so only that name appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
