/*
 * Gives typed access to the view_spinner_plan_difficulty_item layout: a LinearLayout root with one
 * ImageView under iv_spinner_plan_difficulty. Inflation always ends in bind, which throws a
 * NullPointerException naming the id if the ImageView is absent, and otherwise wraps root and
 * child. It exposes the same fields as the non-item plan-difficulty binding but is tied to the
 * item layout.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;

public final class ViewSpinnerPlanDifficultyItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Holds the ImageView found under iv_spinner_plan_difficulty in the item layout, not the one
     * in the non-item layout.
     */
    @NonNull
    public final ImageView ivSpinnerPlanDifficulty;

    private ViewSpinnerPlanDifficultyItemBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivSpinnerPlanDifficulty) {
        this.rootView = rootView;
        this.ivSpinnerPlanDifficulty = ivSpinnerPlanDifficulty;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewSpinnerPlanDifficultyItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewSpinnerPlanDifficultyItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent without attaching lets the inflater size the root for that parent.
        // The separate addView below needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.view_spinner_plan_difficulty_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewSpinnerPlanDifficultyItemBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first so that a missing view can be named in the exception.
        int id;
        // Only one lookup can fail, so reaching the code after this block means
        // iv_spinner_plan_difficulty was not found below the root.
        missingId: {
            id = R.id.iv_spinner_plan_difficulty;
            // The result is typed as ImageView, so a view with this id of another class throws
            // ClassCastException rather than being reported as missing.
            ImageView ivSpinnerPlanDifficulty = ViewBindings.findChildViewById(rootView, id);
            if (ivSpinnerPlanDifficulty == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new ViewSpinnerPlanDifficultyItemBinding((LinearLayout) rootView,
                    ivSpinnerPlanDifficulty);
        }
        // The readable resource name is taken from the passed-in view's resources and added to the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
