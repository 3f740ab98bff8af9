/*
 * Binds three child views of item_customer_label to final fields under a LinearLayout root: a
 * divider View, a LinearLayout container and a text. inflate builds the layout and hands the root
 * to bind. bind checks label_bottom_line, ly_customer_label_content and tv_label_content in that
 * order. It throws on the first one it cannot find.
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

public final class ItemCustomerLabelBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as plain View, so any view class at this ID satisfies the lookup.
     */
    @NonNull
    public final View labelBottomLine;

    @NonNull
    public final LinearLayout lyCustomerLabelContent;

    @NonNull
    public final TextView tvLabelContent;

    private ItemCustomerLabelBinding(@NonNull LinearLayout rootView, @NonNull View labelBottomLine,
            @NonNull LinearLayout lyCustomerLabelContent, @NonNull TextView tvLabelContent) {
        this.rootView = rootView;
        this.labelBottomLine = labelBottomLine;
        this.lyCustomerLabelContent = lyCustomerLabelContent;
        this.tvLabelContent = tvLabelContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCustomerLabelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCustomerLabelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching keeps root as the item itself; the parent, if given, only
        // shapes its layout params.
        View root = inflater.inflate(R.layout.item_customer_label, parent, false);
        // A true flag with a null parent fails at addView, so callers that attach must pass a
        // parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCustomerLabelBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its ID.
        int id;
        missingId: {
            // Each id assignment comes before its lookup, so the message names the view that
            // failed, e.g. R.id.ly_customer_label_content when only the divider was found.
            id = R.id.label_bottom_line;
            View labelBottomLine = ViewBindings.findChildViewById(rootView, id);
            if (labelBottomLine == null) {
                break missingId;
            }

            id = R.id.ly_customer_label_content;
            LinearLayout lyCustomerLabelContent = ViewBindings.findChildViewById(rootView, id);
            if (lyCustomerLabelContent == null) {
                break missingId;
            }

            id = R.id.tv_label_content;
            TextView tvLabelContent = ViewBindings.findChildViewById(rootView, id);
            if (tvLabelContent == null) {
                break missingId;
            }

            // Requires a LinearLayout root; any other root type makes this cast throw
            // ClassCastException.
            return new ItemCustomerLabelBinding((LinearLayout) rootView, labelBottomLine,
                    lyCustomerLabelContent, tvLabelContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
