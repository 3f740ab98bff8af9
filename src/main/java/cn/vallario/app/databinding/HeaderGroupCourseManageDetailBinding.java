/*
 * Binds the views of the header_group_course_manage_detail layout, whose root must be a
 * LinearLayout, to typed final fields so callers can use them without their own lookups. Both
 * inflate overloads build the view tree from that layout and pass its root to bind. bind looks up
 * all eight child ids in a fixed order and builds the object only when every one resolves;
 * otherwise it throws a NullPointerException naming the first absent id. The private constructor
 * sets each reference once, so a binding always describes the tree it was created from.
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
import cn.vallario.app.common.widget.flowlayout.FlowLayout;
import cn.vallario.app.common.widget.roundedimageview.RoundedImageView;

public final class HeaderGroupCourseManageDetailBinding implements ViewBinding {
    /**
     * Root of the inflated layout, exposed only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FlowLayout flGroupCourseDetailHeaderLabels;

    @NonNull
    public final TextView ivGroupCourseDetailHeaderCoachName;

    @NonNull
    public final TextView ivGroupCourseDetailHeaderCourseTitle;

    @NonNull
    public final ImageView ivGroupCourseDetailHeaderCourseType;

    @NonNull
    public final TextView ivGroupCourseDetailHeaderTimeLength;

    /**
     * bind requires this container to exist in the layout like every other field, whatever
     * visibility the caller later gives it.
     */
    @NonNull
    public final LinearLayout layEmptyPage;

    @NonNull
    public final RoundedImageView layGroupCourseDetailHeaderCoach;

    @NonNull
    public final LinearLayout layGroupCourseDetailHeaderCourseInfo;

    /**
     * Private, so instances come only from bind, which has already checked every argument against
     * null before calling here.
     */
    private HeaderGroupCourseManageDetailBinding(@NonNull LinearLayout rootView,
            @NonNull FlowLayout flGroupCourseDetailHeaderLabels,
            @NonNull TextView ivGroupCourseDetailHeaderCoachName,
            @NonNull TextView ivGroupCourseDetailHeaderCourseTitle,
            @NonNull ImageView ivGroupCourseDetailHeaderCourseType,
            @NonNull TextView ivGroupCourseDetailHeaderTimeLength,
            @NonNull LinearLayout layEmptyPage,
            @NonNull RoundedImageView layGroupCourseDetailHeaderCoach,
            @NonNull LinearLayout layGroupCourseDetailHeaderCourseInfo) {
        this.rootView = rootView;
        this.flGroupCourseDetailHeaderLabels = flGroupCourseDetailHeaderLabels;
        this.ivGroupCourseDetailHeaderCoachName = ivGroupCourseDetailHeaderCoachName;
        this.ivGroupCourseDetailHeaderCourseTitle = ivGroupCourseDetailHeaderCourseTitle;
        this.ivGroupCourseDetailHeaderCourseType = ivGroupCourseDetailHeaderCourseType;
        this.ivGroupCourseDetailHeaderTimeLength = ivGroupCourseDetailHeaderTimeLength;
        this.layEmptyPage = layEmptyPage;
        this.layGroupCourseDetailHeaderCoach = layGroupCourseDetailHeaderCoach;
        this.layGroupCourseDetailHeaderCourseInfo = layGroupCourseDetailHeaderCourseInfo;
    }

    /**
     * Narrows the ViewBinding return type to LinearLayout so callers can use LinearLayout methods
     * without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, LayoutInflater has no container to build LayoutParams from, so layout_
     * attributes on the header's root are not applied until the view is added somewhere.
     */
    @NonNull
    public static HeaderGroupCourseManageDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeaderGroupCourseManageDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false so the inflater returns the header's own root rather than the
        // parent, while a non-null parent still supplies matching LayoutParams; attaching is done
        // separately below.
        View root = inflater.inflate(R.layout.header_group_course_manage_detail, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any already inflated view, for example one reused by an adapter; rootView must be a
     * LinearLayout, because the final cast throws ClassCastException otherwise.
     */
    @NonNull
    public static HeaderGroupCourseManageDetailBinding bind(@NonNull View rootView) {
        // Reassigned before each lookup so that, after a break, it still holds the id of the view
        // that was not found.
        int id;
        // Each failed lookup breaks out of this labeled block to the throw below; only passing all
        // eight checks reaches the return.
        missingId: {
            id = R.id.fl_group_course_detail_header_labels;
            // findChildViewById searches below rootView and returns null when no view has this id;
            // the result is cast to the declared local type on assignment.
            FlowLayout flGroupCourseDetailHeaderLabels = ViewBindings.findChildViewById(rootView, id);
            if (flGroupCourseDetailHeaderLabels == null) {
                break missingId;
            }

            id = R.id.iv_group_course_detail_header_coach_name;
            TextView ivGroupCourseDetailHeaderCoachName = ViewBindings.findChildViewById(rootView, id);
            if (ivGroupCourseDetailHeaderCoachName == null) {
                break missingId;
            }

            id = R.id.iv_group_course_detail_header_course_title;
            TextView ivGroupCourseDetailHeaderCourseTitle = ViewBindings.findChildViewById(rootView, id);
            if (ivGroupCourseDetailHeaderCourseTitle == null) {
                break missingId;
            }

            id = R.id.iv_group_course_detail_header_course_type;
            ImageView ivGroupCourseDetailHeaderCourseType = ViewBindings.findChildViewById(rootView, id);
            if (ivGroupCourseDetailHeaderCourseType == null) {
                break missingId;
            }

            id = R.id.iv_group_course_detail_header_time_length;
            TextView ivGroupCourseDetailHeaderTimeLength = ViewBindings.findChildViewById(rootView, id);
            if (ivGroupCourseDetailHeaderTimeLength == null) {
                break missingId;
            }

            id = R.id.lay_empty_page;
            LinearLayout layEmptyPage = ViewBindings.findChildViewById(rootView, id);
            if (layEmptyPage == null) {
                break missingId;
            }

            id = R.id.lay_group_course_detail_header_coach;
            RoundedImageView layGroupCourseDetailHeaderCoach = ViewBindings.findChildViewById(rootView, id);
            if (layGroupCourseDetailHeaderCoach == null) {
                break missingId;
            }

            id = R.id.lay_group_course_detail_header_course_info;
            LinearLayout layGroupCourseDetailHeaderCourseInfo = ViewBindings.findChildViewById(rootView, id);
            if (layGroupCourseDetailHeaderCourseInfo == null) {
                break missingId;
            }

            // Arguments must follow the constructor's parameter order exactly; three TextViews and
            // two LinearLayouts share types, so swapping two of them would still compile but bind
            // the wrong views.
            return new HeaderGroupCourseManageDetailBinding((LinearLayout) rootView,
                    flGroupCourseDetailHeaderLabels, ivGroupCourseDetailHeaderCoachName,
                    ivGroupCourseDetailHeaderCourseTitle, ivGroupCourseDetailHeaderCourseType,
                    ivGroupCourseDetailHeaderTimeLength, layEmptyPage,
                    layGroupCourseDetailHeaderCoach, layGroupCourseDetailHeaderCourseInfo);
        }
        // Example: if lay_empty_page is absent, id still holds R.id.lay_empty_page and the message
        // ends with that entry's full resource name in package:id/name form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
