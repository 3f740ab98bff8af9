/*
 * Binds the view_home_user_menu layout, a LinearLayout root holding a bottom LinearLayout and a
 * top FlowLayout, to typed fields. inflate creates the tree and passes its root to bind. bind
 * finds both children by id and returns a binding only when both exist. Otherwise it throws,
 * naming the absent id.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;
import cn.vallario.app.common.widget.flowlayout.FlowLayout;

public final class ViewHomeUserMenuBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout layHomeUserBottomMenu;

    /**
     * Typed as the app's FlowLayout, so the view under lay_home_user_top_menu must be that class
     * for bind's lookup to return it.
     */
    @NonNull
    public final FlowLayout layHomeUserTopMenu;

    private ViewHomeUserMenuBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout layHomeUserBottomMenu,
            @NonNull FlowLayout layHomeUserTopMenu) {
        this.rootView = rootView;
        this.layHomeUserBottomMenu = layHomeUserBottomMenu;
        this.layHomeUserTopMenu = layHomeUserTopMenu;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewHomeUserMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewHomeUserMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here. Attaching, when requested, happens through
        // addView below.
        View root = inflater.inflate(R.layout.view_home_user_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewHomeUserMenuBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; on a miss, id holds the missing view's id.
        int id;
        // The bottom menu is looked up before the top one, so a tree lacking both reports
        // lay_home_user_bottom_menu.
        missingId: {
            id = R.id.lay_home_user_bottom_menu;
            LinearLayout layHomeUserBottomMenu = ViewBindings.findChildViewById(rootView, id);
            if (layHomeUserBottomMenu == null) {
                break missingId;
            }

            id = R.id.lay_home_user_top_menu;
            FlowLayout layHomeUserTopMenu = ViewBindings.findChildViewById(rootView, id);
            if (layHomeUserTopMenu == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a LinearLayout.
            return new ViewHomeUserMenuBinding((LinearLayout) rootView, layHomeUserBottomMenu,
                    layHomeUserTopMenu);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
