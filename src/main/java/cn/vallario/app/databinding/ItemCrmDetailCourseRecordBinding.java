/*
 * Holds typed references to the views of one item_crm_detail_course_record layout so callers can
 * fill the item without searching the view tree again. Both inflate methods end in bind, which can
 * also be called on a root inflated elsewhere. bind looks up nine children by ID once and stops at
 * the first it cannot find. The root is exposed both through getRoot and as layItem.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;
import cn.vallario.app.crm.view.ViewCrmAvatar;

public final class ItemCrmDetailCourseRecordBinding implements ViewBinding {
    /**
     * The layout's root; layItem refers to the same object, since bind fills both from one cast of
     * the root.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivComment;

    @NonNull
    public final ViewCrmAvatar layAvatar;

    @NonNull
    public final LinearLayout layComment;

    @NonNull
    public final View layDivider;

    @NonNull
    public final RelativeLayout layItem;

    @NonNull
    public final TextView tvCoach;

    @NonNull
    public final TextView tvComment;

    @NonNull
    public final TextView tvCommentCount;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so instances come only from bind, after every lookup has succeeded.
     */
    private ItemCrmDetailCourseRecordBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivComment, @NonNull ViewCrmAvatar layAvatar,
            @NonNull LinearLayout layComment, @NonNull View layDivider,
            @NonNull RelativeLayout layItem, @NonNull TextView tvCoach, @NonNull TextView tvComment,
            @NonNull TextView tvCommentCount, @NonNull TextView tvTime,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivComment = ivComment;
        this.layAvatar = layAvatar;
        this.layComment = layComment;
        this.layDivider = layDivider;
        this.layItem = layItem;
        this.tvCoach = tvCoach;
        this.tvComment = tvComment;
        this.tvCommentCount = tvCommentCount;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCrmDetailCourseRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCrmDetailCourseRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the layout's root rather than the
        // parent, and that root is what bind must search; passing the parent still lets the
        // inflater build the root's layout parameters.
        View root = inflater.inflate(R.layout.item_crm_detail_course_record, parent, false);
        // A true flag with a null parent makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCrmDetailCourseRecordBinding bind(@NonNull View rootView) {
        // Each lookup keeps its ID so that a missing view can be named in the exception.
        int id;
        // A break on any null lookup skips the remaining lookups and the constructor, so only the
        // first missing view is reported; for example, if tv_coach is absent, id is left at
        // R.id.tv_coach.
        missingId: {
            id = R.id.iv_comment;
            // The result is cast at this assignment, so a view under this ID of another class
            // throws ClassCastException instead of breaking out.
            ImageView ivComment = ViewBindings.findChildViewById(rootView, id);
            if (ivComment == null) {
                break missingId;
            }

            id = R.id.lay_avatar;
            ViewCrmAvatar layAvatar = ViewBindings.findChildViewById(rootView, id);
            if (layAvatar == null) {
                break missingId;
            }

            id = R.id.lay_comment;
            LinearLayout layComment = ViewBindings.findChildViewById(rootView, id);
            if (layComment == null) {
                break missingId;
            }

            id = R.id.lay_divider;
            View layDivider = ViewBindings.findChildViewById(rootView, id);
            if (layDivider == null) {
                break missingId;
            }

            // The root takes no lookup; this cast throws ClassCastException if the layout's root
            // is not a RelativeLayout.
            RelativeLayout layItem = (RelativeLayout) rootView;

            id = R.id.tv_coach;
            TextView tvCoach = ViewBindings.findChildViewById(rootView, id);
            if (tvCoach == null) {
                break missingId;
            }

            id = R.id.tv_comment;
            TextView tvComment = ViewBindings.findChildViewById(rootView, id);
            if (tvComment == null) {
                break missingId;
            }

            id = R.id.tv_comment_count;
            TextView tvCommentCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCommentCount == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ItemCrmDetailCourseRecordBinding((RelativeLayout) rootView, ivComment,
                    layAvatar, layComment, layDivider, layItem, tvCoach, tvComment, tvCommentCount,
                    tvTime, tvTitle);
        }
        // Reached only through a break; getResourceName turns the numeric ID into its readable
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
