/*
 * Binds the two child views of the header_group_course_order_pay layout, which has a LinearLayout
 * root, to final fields. inflate builds the tree and passes its root to bind. bind looks up the
 * seat-number list and then the title, and returns a binding only when both exist; otherwise it
 * throws a NullPointerException naming the first missing id.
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
import cn.vallario.app.order.view.ViewGroupCourseOrderSeatNumberList;

public final class HeaderGroupCourseOrderPayBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ViewGroupCourseOrderSeatNumberList layGroupCourseOrderSeatNumberList;

    @NonNull
    public final TextView tvGroupCourseOrderPayHeaderTitle;

    /**
     * Reached only from bind, after both child views have been found.
     */
    private HeaderGroupCourseOrderPayBinding(@NonNull LinearLayout rootView,
            @NonNull ViewGroupCourseOrderSeatNumberList layGroupCourseOrderSeatNumberList,
            @NonNull TextView tvGroupCourseOrderPayHeaderTitle) {
        this.rootView = rootView;
        this.layGroupCourseOrderSeatNumberList = layGroupCourseOrderSeatNumberList;
        this.tvGroupCourseOrderPayHeaderTitle = tvGroupCourseOrderPayHeaderTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HeaderGroupCourseOrderPayBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the header's root gets no LayoutParams from its layout_ attributes until
        // it is added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeaderGroupCourseOrderPayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view the header's own root, while a supplied parent
        // still shapes its LayoutParams; attachToParent then decides whether addView runs, which
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.header_group_course_order_pay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeaderGroupCourseOrderPayBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order and the first missing view ends the block; for example, if
        // only the seat list is found, id is left holding the title's id.
        missingId: {
            id = R.id.lay_group_course_order_seat_number_list;
            ViewGroupCourseOrderSeatNumberList layGroupCourseOrderSeatNumberList = ViewBindings.findChildViewById(rootView, id);
            if (layGroupCourseOrderSeatNumberList == null) {
                break missingId;
            }

            id = R.id.tv_group_course_order_pay_header_title;
            TextView tvGroupCourseOrderPayHeaderTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvGroupCourseOrderPayHeaderTitle == null) {
                break missingId;
            }

            // rootView is cast to LinearLayout here, so a different root type throws
            // ClassCastException instead of the missing-view error.
            return new HeaderGroupCourseOrderPayBinding((LinearLayout) rootView,
                    layGroupCourseOrderSeatNumberList, tvGroupCourseOrderPayHeaderTitle);
        }
        // Turns the numeric id into its package:id/name resource name so the exception message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
