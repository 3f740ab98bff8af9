/*
 * Gives typed access to the view_spinner_plan_difficulty layout: a LinearLayout root holding one
 * ImageView under iv_spinner_plan_difficulty. Both inflate overloads produce a tree and pass it to
 * bind, which finds that ImageView and stores it with the root. The item binding uses the same id
 * name in its own layout, so this class and that one differ only in which layout they inflate.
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

public final class ViewSpinnerPlanDifficultyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Final and set only in the constructor, so it keeps pointing at the ImageView found during
     * bind.
     */
    @NonNull
    public final ImageView ivSpinnerPlanDifficulty;

    private ViewSpinnerPlanDifficultyBinding(@NonNull LinearLayout rootView,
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
    public static ViewSpinnerPlanDifficultyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewSpinnerPlanDifficultyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed for layout params only. When attachToParent is true it must be
        // non-null, because addView is called on it directly.
        View root = inflater.inflate(R.layout.view_spinner_plan_difficulty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewSpinnerPlanDifficultyBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first so that a missing view can be named in the exception.
        int id;
        // id is assigned before the lookup so the exception after the block can name it. With one
        // lookup, that is always iv_spinner_plan_difficulty.
        missingId: {
            id = R.id.iv_spinner_plan_difficulty;
            // Only descendants of the root are searched, so the ImageView must be a child of the
            // LinearLayout root, not the root itself.
            ImageView ivSpinnerPlanDifficulty = ViewBindings.findChildViewById(rootView, id);
            if (ivSpinnerPlanDifficulty == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException after the
            // ImageView was found.
            return new ViewSpinnerPlanDifficultyBinding((LinearLayout) rootView,
                    ivSpinnerPlanDifficulty);
        }
        // The numeric id becomes a package:type/name string, so the message shows which resource
        // was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
