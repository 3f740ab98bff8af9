/*
 * Holds direct references to the views of the item_im_row_received_voice layout so callers do not
 * repeat lookups. Callers start at one of the two inflate methods or call bind on a view tree they
 * already have. inflate creates the tree and hands its root to bind, which looks up seven child
 * views by id and passes them to the private constructor. If any lookup fails, bind throws instead
 * of returning, so every binding that exists holds all its views. The fields are final and set
 * once, which ties each binding to the one view tree it was built from.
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
 * A view binding class for the layout R.layout.item_im_row_received_voice.
 */
public final class ItemImRowReceivedVoiceBinding implements ViewBinding {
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
     * The RoundedImageView view of the layout with ID iv_im_row_unread.
     */
    @NonNull
    public final RoundedImageView ivImRowUnread;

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

    private ItemImRowReceivedVoiceBinding(@NonNull LinearLayout rootView,
                                          @NonNull RoundedImageView ivImRowAvatar,
                                          @NonNull RoundedImageView ivImRowUnread,
                                          @NonNull ImageView ivImRowVoice,
                                          @NonNull LinearLayout layImRowContent,
                                          @NonNull ProgressBar pbImRow,
                                          @NonNull TextView tvImRowTime,
                                          @NonNull TextView tvImRowVoiceLength) {
        this.rootView = rootView;
        this.ivImRowAvatar = ivImRowAvatar;
        this.ivImRowUnread = ivImRowUnread;
        this.ivImRowVoice = ivImRowVoice;
        this.layImRowContent = layImRowContent;
        this.pbImRow = pbImRow;
        this.tvImRowTime = tvImRowTime;
        this.tvImRowVoiceLength = tvImRowVoiceLength;
    }

    /**
     * Returns the root as a LinearLayout, narrowing the plain View that ViewBinding declares, so
     * callers need no cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false). With no parent, the inflater has nothing to build
     * the root's layout parameters from, so the root's layout attributes are not applied.
     */
    @NonNull
    public static ItemImRowReceivedVoiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemImRowReceivedVoiceBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed but attaching is always refused here. The parent still lets the
        // inflater build layout params for the root, and the call returns the row's own root
        // rather than the parent, which is the view bind must search.
        View root = inflater.inflate(R.layout.item_im_row_received_voice, parent, false);
        // Attaching is done by hand. parent must be non-null whenever attachToParent is true, or
        // addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be the root of this layout, because it is cast to LinearLayout at the end and
     * a root of any other type throws ClassCastException.
     */
    @NonNull
    public static ItemImRowReceivedVoiceBinding bind(@NonNull View rootView) {
        // Holds the id of the most recent lookup, so after a break it names the view that was not
        // found.
        int id;
        // The labeled block lets each of the seven failed lookups jump to one shared error path
        // below instead of repeating the throw.
        missingId: {
            id = R.id.iv_im_row_avatar;
            RoundedImageView ivImRowAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivImRowAvatar == null) {
                break missingId;
            }

            id = R.id.iv_im_row_unread;
            RoundedImageView ivImRowUnread = ViewBindings.findChildViewById(rootView, id);
            if (ivImRowUnread == null) {
                break missingId;
            }

            id = R.id.iv_im_row_voice;
            ImageView ivImRowVoice = ViewBindings.findChildViewById(rootView, id);
            if (ivImRowVoice == null) {
                break missingId;
            }

            id = R.id.lay_im_row_content;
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

            // Reached only when all seven lookups returned a view.
            return new ItemImRowReceivedVoiceBinding((LinearLayout) rootView, ivImRowAvatar,
                    ivImRowUnread, ivImRowVoice, layImRowContent, pbImRow, tvImRowTime,
                    tvImRowVoiceLength);
        }
        // For example, if tv_im_row_time is absent, the break leaves id at R.id.tv_im_row_time and
        // the message shows that entry's full resource name. getResourceName itself throws
        // Resources.NotFoundException if the id is unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
