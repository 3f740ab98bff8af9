/*
 * Gives typed access to view_together_pager_text_or_edit_text: a LinearLayout root with an
 * EditText under R.id.et and a TextView under R.id.tv. The inflate overloads build the tree and
 * pass it to bind. bind requires both children and returns a binding holding them with the root.
 * The layout carries both widgets at once, and the binding does not choose between them or set
 * their visibility.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;

public final class ViewTogetherPagerTextOrEditTextBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as EditText, so a view with this id of another class throws ClassCastException during
     * bind.
     */
    @NonNull
    public final EditText et;

    @NonNull
    public final TextView tv;

    private ViewTogetherPagerTextOrEditTextBinding(@NonNull LinearLayout rootView,
            @NonNull EditText et, @NonNull TextView tv) {
        this.rootView = rootView;
        this.et = et;
        this.tv = tv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewTogetherPagerTextOrEditTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewTogetherPagerTextOrEditTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. Attaching is done by addView below, which
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.view_together_pager_text_or_edit_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewTogetherPagerTextOrEditTextBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first so that a missing view can be named in the exception.
        int id;
        // R.id.et is checked before R.id.tv. If both are missing, only R.id.et is named in the
        // exception.
        missingId: {
            id = R.id.et;
            EditText et = ViewBindings.findChildViewById(rootView, id);
            if (et == null) {
                break missingId;
            }

            id = R.id.tv;
            // Like every lookup here, this searches only below the root, so the TextView must be a
            // child, not the root itself.
            TextView tv = ViewBindings.findChildViewById(rootView, id);
            if (tv == null) {
                break missingId;
            }

            // Both children were found; the cast still throws ClassCastException if the root is
            // not a LinearLayout.
            return new ViewTogetherPagerTextOrEditTextBinding((LinearLayout) rootView, et, tv);
        }
        // Converts the failing id into its resource name for the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
