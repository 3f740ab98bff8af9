/*
 * Holds typed references to the pay-result screen's image view, its three text views and its
 * LinearLayout root, so callers can reach them without repeated lookups. Both inflate overloads
 * end in bind. bind finds each child by its resource ID and builds an instance only when all four
 * are present. Otherwise it throws a NullPointerException naming the first ID it could not find.
 * The references are final and set once in the private constructor.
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

/**
 *    desc:   支付结果Module
 */
public final class ActivityGymPayResultBinding implements ViewBinding {
    /**
     * Private and returned only through getRoot, typed as LinearLayout because bind casts the root
     * to that class before storing it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivGymPayResult;

    @NonNull
    public final TextView tvGymPayResultBtn;

    @NonNull
    public final TextView tvGymPayResultContent;

    @NonNull
    public final TextView tvGymPayResultTitle;

    /**
     * Private, so an instance exists only after bind has found every child, which keeps the
     * NonNull promise on each public field.
     */
    private ActivityGymPayResultBinding(@NonNull LinearLayout rootView,
                                        @NonNull ImageView ivGymPayResult, @NonNull TextView tvGymPayResultBtn,
                                        @NonNull TextView tvGymPayResultContent,
                                        @NonNull TextView tvGymPayResultTitle) {
        this.rootView = rootView;
        this.ivGymPayResult = ivGymPayResult;
        this.tvGymPayResultBtn = tvGymPayResultBtn;
        this.tvGymPayResultContent = tvGymPayResultContent;
        this.tvGymPayResultTitle = tvGymPayResultTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGymPayResultBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root view is created without layout parameters
        // from any container and is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGymPayResultBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching the view; parent only supplies the
        // root's layout parameters, and attaching is done by hand below. When attachToParent is
        // true, parent must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.activity_gym_pay_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGymPayResultBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its ID kept for the error message.
        int id;
        // Lookups run in the order image, button, content, title. For example, if both the content
        // and title views are absent, the block is left at the content lookup, so the error names
        // tv_gym_pay_result_content.
        missingId: {
            id = R.id.iv_gym_pay_result;
            ImageView ivGymPayResult = ViewBindings.findChildViewById(rootView, id);
            if (ivGymPayResult == null) {
                break missingId;
            }

            id = R.id.tv_gym_pay_result_btn;
            TextView tvGymPayResultBtn = ViewBindings.findChildViewById(rootView, id);
            if (tvGymPayResultBtn == null) {
                break missingId;
            }

            id = R.id.tv_gym_pay_result_content;
            TextView tvGymPayResultContent = ViewBindings.findChildViewById(rootView, id);
            if (tvGymPayResultContent == null) {
                break missingId;
            }

            id = R.id.tv_gym_pay_result_title;
            TextView tvGymPayResultTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvGymPayResultTitle == null) {
                break missingId;
            }

            // The cast throws ClassCastException when bind is handed a view that is not a
            // LinearLayout, even if all four children were found.
            return new ActivityGymPayResultBinding((LinearLayout) rootView, ivGymPayResult,
                    tvGymPayResultBtn, tvGymPayResultContent, tvGymPayResultTitle);
        }
        // Reached only through a break. At that point id holds the ID whose lookup returned null,
        // and getResourceName turns it into a readable package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
