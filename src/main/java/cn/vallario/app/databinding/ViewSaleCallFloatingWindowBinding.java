/*
 * Gives typed access to the view_sale_call_floating_window layout: a LinearLayout root with two
 * LinearLayouts, two plain Views and a TextView as children. Both inflate overloads build the tree
 * and then hand it to bind. bind resolves the five children in a fixed order and stops at the
 * first one that is absent. The result holds final references, so the same binding keeps pointing
 * at the same tree.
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

public final class ViewSaleCallFloatingWindowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout layBtn;

    @NonNull
    public final LinearLayout layCard;

    /**
     * Typed only as View, so callers get no layout-specific methods on it, and the layout may use
     * any view class for this id.
     */
    @NonNull
    public final View layLeft;

    @NonNull
    public final View layRight;

    @NonNull
    public final TextView tvTime;

    private ViewSaleCallFloatingWindowBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout layBtn, @NonNull LinearLayout layCard, @NonNull View layLeft,
            @NonNull View layRight, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.layBtn = layBtn;
        this.layCard = layCard;
        this.layLeft = layLeft;
        this.layRight = layRight;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewSaleCallFloatingWindowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewSaleCallFloatingWindowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. If attachToParent is true, the parent must
        // be non-null, because addView is called on it directly.
        View root = inflater.inflate(R.layout.view_sale_call_floating_window, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewSaleCallFloatingWindowBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first so that a missing view can be named in the exception.
        int id;
        // The lookups run in field order: lay_btn, lay_card, lay_left, lay_right, tv_time. If both
        // lay_left and lay_right were absent, the exception would name lay_left, because the block
        // is left at the first null.
        missingId: {
            id = R.id.lay_btn;
            LinearLayout layBtn = ViewBindings.findChildViewById(rootView, id);
            if (layBtn == null) {
                break missingId;
            }

            id = R.id.lay_card;
            LinearLayout layCard = ViewBindings.findChildViewById(rootView, id);
            if (layCard == null) {
                break missingId;
            }

            id = R.id.lay_left;
            // Because the variable is a plain View, any view carrying this id passes, whatever its
            // class.
            View layLeft = ViewBindings.findChildViewById(rootView, id);
            if (layLeft == null) {
                break missingId;
            }

            id = R.id.lay_right;
            View layRight = ViewBindings.findChildViewById(rootView, id);
            if (layRight == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so a layout whose root is another type fails with
            // ClassCastException after all five lookups have succeeded.
            return new ViewSaleCallFloatingWindowBinding((LinearLayout) rootView, layBtn, layCard,
                    layLeft, layRight, tvTime);
        }
        // id still holds the lookup that failed, and getResourceName converts it to a readable
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
