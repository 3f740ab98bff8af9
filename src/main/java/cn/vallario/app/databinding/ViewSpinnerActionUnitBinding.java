/*
 * Gives typed access to the view_spinner_action_unit layout: a LinearLayout root holding a single
 * TextView under tv_spinner. The inflate overloads build the tree and delegate to bind, which
 * checks that one child and wraps it. The item binding in the same package uses the same id in a
 * different layout, so which class is used decides which layout is inflated.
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

public final class ViewSpinnerActionUnitBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvSpinner;

    private ViewSpinnerActionUnitBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvSpinner) {
        this.rootView = rootView;
        this.tvSpinner = tvSpinner;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewSpinnerActionUnitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewSpinnerActionUnitBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Only the layout resource differs from the item binding; the rest of this inflate path is
        // identical.
        View root = inflater.inflate(R.layout.view_spinner_action_unit, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, which then requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewSpinnerActionUnitBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first so that a missing view can be named in the exception.
        int id;
        // With a single lookup, a break here can only mean tv_spinner was not found below the
        // root.
        missingId: {
            id = R.id.tv_spinner;
            TextView tvSpinner = ViewBindings.findChildViewById(rootView, id);
            if (tvSpinner == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout, even when tv_spinner
            // was found.
            return new ViewSpinnerActionUnitBinding((LinearLayout) rootView, tvSpinner);
        }
        // getResourceName gives the readable name of tv_spinner for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
