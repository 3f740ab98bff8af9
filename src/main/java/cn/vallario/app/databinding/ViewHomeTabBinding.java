/*
 * Binds the view_home_tab layout, a RelativeLayout root with a LinearLayout and a TextView, to
 * typed fields. inflate turns the layout into a view tree. bind then finds the two children by id
 * and builds the binding, or throws naming the first id that is absent.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;

public final class ViewHomeTabBinding implements ViewBinding {
    /**
     * The root seen through getRoot, typed as RelativeLayout because bind casts it to that class.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout layTabs;

    @NonNull
    public final TextView tvHomeTabDev;

    private ViewHomeTabBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout layTabs,
            @NonNull TextView tvHomeTabDev) {
        this.rootView = rootView;
        this.layTabs = layTabs;
        this.tvHomeTabDev = tvHomeTabDev;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewHomeTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewHomeTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Uses parent only for layout params. Attaching, when asked for, is done by addView below.
        View root = inflater.inflate(R.layout.view_home_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewHomeTabBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; on a miss, id holds the missing view's id.
        int id;
        // layTabs is looked up first, so if both children are absent the exception names lay_tabs.
        missingId: {
            id = R.id.lay_tabs;
            LinearLayout layTabs = ViewBindings.findChildViewById(rootView, id);
            if (layTabs == null) {
                break missingId;
            }

            id = R.id.tv_home_tab_dev;
            TextView tvHomeTabDev = ViewBindings.findChildViewById(rootView, id);
            if (tvHomeTabDev == null) {
                break missingId;
            }

            // Throws ClassCastException when rootView is not a RelativeLayout.
            return new ViewHomeTabBinding((RelativeLayout) rootView, layTabs, tvHomeTabDev);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
