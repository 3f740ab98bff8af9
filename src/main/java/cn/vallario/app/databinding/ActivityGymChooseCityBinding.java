/*
 * Binds the view tree of R.layout.activity_gym_choose_city, rooted in a LinearLayout, to seven
 * typed views: an EditText, a RelativeLayout, two LinearLayouts, a ListView, a SideBar and a
 * TextView. The inflate overloads create the root and pass it to bind. bind looks each id up in
 * declaration order and builds the binding only if all seven are found. Otherwise it throws,
 * naming the first id that is absent.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;
import cn.vallario.app.gym.widget.sidebar.SideBar;

public final class ActivityGymChooseCityBinding implements ViewBinding {
    /**
     * Private, read through getRoot; holds the root that bind cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etGymChooseCitySearch;

    @NonNull
    public final RelativeLayout layGymChooseCitySearch;

    @NonNull
    public final LinearLayout layGymChooseCitySearchClear;

    @NonNull
    public final LinearLayout layGymChooseCitySearchEmpty;

    @NonNull
    public final ListView lvChooseCity;

    @NonNull
    public final SideBar sbChooseCity;

    @NonNull
    public final TextView tvChooseCityIndex;

    /**
     * Private and called only from bind, so every argument has already passed a null check.
     */
    private ActivityGymChooseCityBinding(@NonNull LinearLayout rootView, @NonNull EditText etGymChooseCitySearch,
            @NonNull RelativeLayout layGymChooseCitySearch, @NonNull LinearLayout layGymChooseCitySearchClear,
            @NonNull LinearLayout layGymChooseCitySearchEmpty, @NonNull ListView lvChooseCity,
            @NonNull SideBar sbChooseCity, @NonNull TextView tvChooseCityIndex) {
        this.rootView = rootView;
        this.etGymChooseCitySearch = etGymChooseCitySearch;
        this.layGymChooseCitySearch = layGymChooseCitySearch;
        this.layGymChooseCitySearchClear = layGymChooseCitySearchClear;
        this.layGymChooseCitySearchEmpty = layGymChooseCitySearchEmpty;
        this.lvChooseCity = lvChooseCity;
        this.sbChooseCity = sbChooseCity;
        this.tvChooseCityIndex = tvChooseCityIndex;
    }

    /**
     * Narrows the ViewBinding return type from View to LinearLayout.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No parent and no attach: the root's layout_ attributes yield no LayoutParams, and the caller
     * adds getRoot() to a hierarchy itself.
     */
    @NonNull
    public static ActivityGymChooseCityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent has to be non-null; a null parent makes addView throw
     * NullPointerException.
     */
    @NonNull
    public static ActivityGymChooseCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false keeps the result the inflated root instead of parent; when parent is given it only
        // shapes the root's LayoutParams.
        View root = inflater.inflate(R.layout.activity_gym_choose_city, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after the optional attach, so a missing view throws with the root
        // already inside parent.
        return bind(root);
    }

    /**
     * Works on any root holding these ids, not only one from inflate; throws unless all seven are
     * present under rootView.
     */
    @NonNull
    public static ActivityGymChooseCityBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Each lookup first records its id, so a break reports exactly that view; for example,
        // with lv_choose_city missing, the four earlier lookups have passed and lv_choose_city is
        // the id reported.
        missingId: {
            id = R.id.et_gym_choose_city_search;
            EditText etGymChooseCitySearch = ViewBindings.findChildViewById(rootView, id);
            if (etGymChooseCitySearch == null) {
                break missingId;
            }

            id = R.id.lay_gym_choose_city_search;
            RelativeLayout layGymChooseCitySearch = ViewBindings.findChildViewById(rootView, id);
            if (layGymChooseCitySearch == null) {
                break missingId;
            }

            id = R.id.lay_gym_choose_city_search_clear;
            LinearLayout layGymChooseCitySearchClear = ViewBindings.findChildViewById(rootView, id);
            if (layGymChooseCitySearchClear == null) {
                break missingId;
            }

            id = R.id.lay_gym_choose_city_search_empty;
            LinearLayout layGymChooseCitySearchEmpty = ViewBindings.findChildViewById(rootView, id);
            if (layGymChooseCitySearchEmpty == null) {
                break missingId;
            }

            id = R.id.lv_choose_city;
            ListView lvChooseCity = ViewBindings.findChildViewById(rootView, id);
            if (lvChooseCity == null) {
                break missingId;
            }

            id = R.id.sb_choose_city;
            // The generic lookup is cast to SideBar at this assignment, so a view with this id of
            // another class throws ClassCastException here, not the missing-view error.
            SideBar sbChooseCity = ViewBindings.findChildViewById(rootView, id);
            if (sbChooseCity == null) {
                break missingId;
            }

            id = R.id.tv_choose_city_index;
            TextView tvChooseCityIndex = ViewBindings.findChildViewById(rootView, id);
            if (tvChooseCityIndex == null) {
                break missingId;
            }

            // All seven lookups succeeded; the LinearLayout cast of the root happens only now.
            return new ActivityGymChooseCityBinding((LinearLayout) rootView, etGymChooseCitySearch,
                    layGymChooseCitySearch, layGymChooseCitySearchClear, layGymChooseCitySearchEmpty, lvChooseCity,
                    sbChooseCity, tvChooseCityIndex);
        }
        // Maps the failing id to its package:id/entry resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception comes at bind time with the view name, instead of a null field failing
        // later.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
