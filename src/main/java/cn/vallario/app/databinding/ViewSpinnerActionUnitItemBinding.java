/*
 * Gives typed access to the view_spinner_action_unit_item layout: a LinearLayout root with one
 * TextView under tv_spinner. Inflation goes through bind, which fails with a named
 * NullPointerException if that child is absent. Its fields match the non-item action-unit binding,
 * but it inflates its own layout, so the two classes can be swapped only where both layouts fit.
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

public final class ViewSpinnerActionUnitItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvSpinner;

    private ViewSpinnerActionUnitItemBinding(@NonNull LinearLayout rootView,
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
    public static ViewSpinnerActionUnitItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewSpinnerActionUnitItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params; attaching is left to the explicit addView
        // below.
        View root = inflater.inflate(R.layout.view_spinner_action_unit_item, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent fails here, since parent is dereferenced
            // without a check.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewSpinnerActionUnitItemBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first so that a missing view can be named in the exception.
        int id;
        // Only one child is checked, so a break always means tv_spinner is missing from this
        // layout.
        missingId: {
            id = R.id.tv_spinner;
            // The search covers the root's children only. A tv_spinner set on the root itself
            // would not be found.
            TextView tvSpinner = ViewBindings.findChildViewById(rootView, id);
            if (tvSpinner == null) {
                break missingId;
            }

            // Needs a LinearLayout root; any other root type throws ClassCastException instead of
            // the missing-view exception.
            return new ViewSpinnerActionUnitItemBinding((LinearLayout) rootView, tvSpinner);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
