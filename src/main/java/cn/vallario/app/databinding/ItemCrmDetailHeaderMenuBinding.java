/*
 * Holds typed references to the icon, label and root of one item_crm_detail_header_menu layout,
 * found once in bind, which both inflate methods end in.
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

public final class ItemCrmDetailHeaderMenuBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView iv;

    /**
     * Same object as the root; bind assigns it by cast, not by lookup.
     */
    @NonNull
    public final LinearLayout layItem;

    @NonNull
    public final TextView tv;

    private ItemCrmDetailHeaderMenuBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv,
            @NonNull LinearLayout layItem, @NonNull TextView tv) {
        this.rootView = rootView;
        this.iv = iv;
        this.layItem = layItem;
        this.tv = tv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCrmDetailHeaderMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCrmDetailHeaderMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating detached and adding afterwards keeps the layout's own root as the value given
        // to bind; passing the parent still lets the inflater set layout parameters.
        View root = inflater.inflate(R.layout.item_crm_detail_header_menu, parent, false);
        // A null parent with attachToParent true makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCrmDetailHeaderMenuBinding bind(@NonNull View rootView) {
        // Each lookup keeps its ID so that a missing view can be named in the exception.
        int id;
        // With iv missing, the break leaves id as R.id.iv and the tv lookup never runs.
        missingId: {
            id = R.id.iv;
            ImageView iv = ViewBindings.findChildViewById(rootView, id);
            if (iv == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            LinearLayout layItem = (LinearLayout) rootView;

            id = R.id.tv;
            TextView tv = ViewBindings.findChildViewById(rootView, id);
            if (tv == null) {
                break missingId;
            }

            return new ItemCrmDetailHeaderMenuBinding((LinearLayout) rootView, iv, layItem, tv);
        }
        // The name comes from the ID of the first lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
