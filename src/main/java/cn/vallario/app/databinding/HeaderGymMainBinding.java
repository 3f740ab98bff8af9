/*
 * Binds the views of the header_gym_main layout to final fields: a banner, a list-title container,
 * two type containers (multi-line and single-line) and a ViewPager. inflate builds the tree from
 * that layout and passes its LinearLayout root to bind. bind resolves the five ids in declaration
 * order and returns a binding only when all are present; the first missing one ends the lookups
 * with a NullPointerException that carries its resource name. The binding holds only these
 * references, set once in the private constructor.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import cn.vallario.app.R;
import cn.vallario.app.common.widget.autoscrollbanner.AutoScrollBanner;

public final class HeaderGymMainBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AutoScrollBanner layGymMainHeaderBanner;

    @NonNull
    public final LinearLayout layGymMainHeaderListTitle;

    /**
     * bind requires both this multi-line container and the single-line one below to be present in
     * the layout, whatever visibility the caller later gives them.
     */
    @NonNull
    public final RelativeLayout layGymMainHeaderTypesMultiLine;

    @NonNull
    public final LinearLayout layGymMainHeaderTypesSingleLine;

    @NonNull
    public final ViewPager vpGymMainHeaderTypes;

    /**
     * Only bind calls this, so every argument has already passed a null check.
     */
    private HeaderGymMainBinding(@NonNull LinearLayout rootView,
            @NonNull AutoScrollBanner layGymMainHeaderBanner,
            @NonNull LinearLayout layGymMainHeaderListTitle,
            @NonNull RelativeLayout layGymMainHeaderTypesMultiLine,
            @NonNull LinearLayout layGymMainHeaderTypesSingleLine,
            @NonNull ViewPager vpGymMainHeaderTypes) {
        this.rootView = rootView;
        this.layGymMainHeaderBanner = layGymMainHeaderBanner;
        this.layGymMainHeaderListTitle = layGymMainHeaderListTitle;
        this.layGymMainHeaderTypesMultiLine = layGymMainHeaderTypesMultiLine;
        this.layGymMainHeaderTypesSingleLine = layGymMainHeaderTypesSingleLine;
        this.vpGymMainHeaderTypes = vpGymMainHeaderTypes;
    }

    /**
     * Returns the same LinearLayout that bind received, typed narrowly so no cast is needed.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HeaderGymMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the header's root layout_ attributes produce no LayoutParams
        // until it is added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeaderGymMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view the header's own root rather than the parent; when a
        // parent is given it still supplies LayoutParams matching its type.
        View root = inflater.inflate(R.layout.header_gym_main, parent, false);
        // attachToParent true requires a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeaderGymMainBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so the code after the block can report which view was
        // absent.
        int id;
        // Labeled block: every lookup failure breaks here to the throw, skipping the remaining
        // lookups and the return.
        missingId: {
            id = R.id.lay_gym_main_header_banner;
            // findChildViewById searches below rootView and returns null when the id is absent;
            // the result is cast to AutoScrollBanner on assignment, so a view of another class
            // there throws ClassCastException.
            AutoScrollBanner layGymMainHeaderBanner = ViewBindings.findChildViewById(rootView, id);
            if (layGymMainHeaderBanner == null) {
                break missingId;
            }

            id = R.id.lay_gym_main_header_list_title;
            LinearLayout layGymMainHeaderListTitle = ViewBindings.findChildViewById(rootView, id);
            if (layGymMainHeaderListTitle == null) {
                break missingId;
            }

            id = R.id.lay_gym_main_header_types_multi_line;
            RelativeLayout layGymMainHeaderTypesMultiLine = ViewBindings.findChildViewById(rootView, id);
            if (layGymMainHeaderTypesMultiLine == null) {
                break missingId;
            }

            id = R.id.lay_gym_main_header_types_single_line;
            LinearLayout layGymMainHeaderTypesSingleLine = ViewBindings.findChildViewById(rootView, id);
            if (layGymMainHeaderTypesSingleLine == null) {
                break missingId;
            }

            // The ViewPager is looked up last, so if both it and an earlier view are absent, the
            // error names the earlier one.
            id = R.id.vp_gym_main_header_types;
            ViewPager vpGymMainHeaderTypes = ViewBindings.findChildViewById(rootView, id);
            if (vpGymMainHeaderTypes == null) {
                break missingId;
            }

            // Reached only when all five lookups succeeded; arguments follow the constructor's
            // parameter order, which puts the two LinearLayouts in separate positions.
            return new HeaderGymMainBinding((LinearLayout) rootView, layGymMainHeaderBanner,
                    layGymMainHeaderListTitle, layGymMainHeaderTypesMultiLine,
                    layGymMainHeaderTypesSingleLine, vpGymMainHeaderTypes);
        }
        // Example: if vp_gym_main_header_types is absent, the first four checks pass and the
        // message ends with that id's name in package:id/name form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
