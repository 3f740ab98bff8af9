/*
 * Binds the item_im_row_sent_voice layout: a LinearLayout root and seven required children, kept
 * in final fields. Control runs from either inflate overload into bind, or straight into bind for
 * an existing view. bind checks the children in a fixed order and builds the binding only when all
 * seven are present. Otherwise it throws a NullPointerException naming the first absent id. In
 * this layout lay_im_row_content is a LinearLayout, so the layout must declare it with that type
 * for bind to succeed.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;
import cn.vallario.app.common.widget.roundedimageview.RoundedImageView;

/**
 * A view binding class for the layout R.layout.item_im_row_sent_voice.
 */
public final class ItemImRowSentVoiceBinding implements ViewBinding {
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
     * The ImageView view of the layout with ID iv_im_row_voice.
     */
    @NonNull
    public final ImageView ivImRowVoice;

    /**
     * The LinearLayout view of the layout with ID lay_im_row_content.
     */
    @NonNull
    public final LinearLayout layImRowContent;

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

    /**
     * The TextView view of the layout with ID tv_im_row_voice_length.
     */
    @NonNull
    public final TextView tvImRowVoiceLength;

    /**
     * Reachable only through bind, so every field is guaranteed non-null once an instance exists.
     */
    private ItemImRowSentVoiceBinding(@NonNull LinearLayout rootView,
                                      @NonNull RoundedImageView ivImRowAvatar,
                                      @NonNull ImageView ivImRowResend, @NonNull ImageView ivImRowVoice,
                                      @NonNull LinearLayout layImRowContent,
                                      @NonNull ProgressBar pbImRow, @NonNull TextView tvImRowTime,
                                      @NonNull TextView tvImRowVoiceLength) {
        this.rootView = rootView;
        this.ivImRowAvatar = ivImRowAvatar;
        this.ivImRowResend = ivImRowResend;
        this.ivImRowVoice = ivImRowVoice;
        this.layImRowContent = layImRowContent;
        this.pbImRow = pbImRow;
        this.tvImRowTime = tvImRowTime;
        this.tvImRowVoiceLength = tvImRowVoiceLength;
    }

    /**
     * Exposes the root with its concrete LinearLayout type, the same view that bind was given.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form that inflates without a parent and without attaching; the caller owns
     * placing the returned root.
     */
    @NonNull
    public static ItemImRowSentVoiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemImRowSentVoiceBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false makes the call return the layout's root, not parent.
        // bind depends on that, because it looks for the children under the view it receives.
        View root = inflater.inflate(R.layout.item_im_row_sent_voice, parent, false);
        // When attaching, parent must not be null, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup either yields a view or jumps to the shared error path, so no partially built
     * binding is ever returned.
     */
    @NonNull
    public static ItemImRowSentVoiceBinding bind(@NonNull View rootView) {
        // Updated before each lookup so that, after a break, it still holds the id that failed.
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

            id = R.id.iv_im_row_voice;
            ImageView ivImRowVoice = ViewBindings.findChildViewById(rootView, id);
            if (ivImRowVoice == null) {
                break missingId;
            }

            id = R.id.lay_im_row_content;
            // findChildViewById is generic and the result is cast to the declared type on
            // assignment. A lay_im_row_content of another view type, such as the RelativeLayout
            // used in the sent text row, would throw ClassCastException here instead of returning
            // null.
            LinearLayout layImRowContent = ViewBindings.findChildViewById(rootView, id);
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

            id = R.id.tv_im_row_voice_length;
            TextView tvImRowVoiceLength = ViewBindings.findChildViewById(rootView, id);
            if (tvImRowVoiceLength == null) {
                break missingId;
            }

            // All seven lookups succeeded. The root cast means rootView must be a LinearLayout.
            return new ItemImRowSentVoiceBinding((LinearLayout) rootView, ivImRowAvatar,
                    ivImRowResend, ivImRowVoice, layImRowContent, pbImRow, tvImRowTime,
                    tvImRowVoiceLength);
        }
        // Example: a root missing iv_im_row_voice breaks at the third check with id equal to
        // R.id.iv_im_row_voice. The message then reads "Missing required view with ID: " followed
        // by that resource's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
