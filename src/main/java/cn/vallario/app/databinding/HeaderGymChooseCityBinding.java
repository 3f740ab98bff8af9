/*
 * Maps the header_gym_choose_city layout onto a binding that holds one FlowLayout and two
 * TextViews, all found under a LinearLayout root. Callers either inflate the layout through one of
 * the two inflate overloads or hand an existing root to bind. Both paths end in bind, which checks
 * the three ids in order and fails with a NullPointerException naming the first one it cannot
 * find.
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
import cn.vallario.app.common.widget.flowlayout.FlowLayout;

/**
 * Holds direct references only; it adds no listeners and keeps no state beyond the views set once
 * at construction.
 */
public final class HeaderGymChooseCityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FlowLayout flGymChooseCityHotCity;

    @NonNull
    public final TextView tvGymChooseCityCurrentCity;

    @NonNull
    public final TextView tvGymChooseCityLocationCity;

    /**
     * Private; bind is the only caller and passes views it has already null-checked.
     */
    private HeaderGymChooseCityBinding(@NonNull LinearLayout rootView,
            @NonNull FlowLayout flGymChooseCityHotCity,
            @NonNull TextView tvGymChooseCityCurrentCity,
            @NonNull TextView tvGymChooseCityLocationCity) {
        this.rootView = rootView;
        this.flGymChooseCityHotCity = flGymChooseCityHotCity;
        this.tvGymChooseCityCurrentCity = tvGymChooseCityCurrentCity;
        this.tvGymChooseCityLocationCity = tvGymChooseCityLocationCity;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HeaderGymChooseCityBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, so the caller gets a detached header
        // whose root has no LayoutParams yet.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeaderGymChooseCityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed regardless of attachToParent so the inflater returns the inflated root
        // itself, which bind needs; a non-null parent only supplies LayoutParams here.
        View root = inflater.inflate(R.layout.header_gym_choose_city, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, in which case parent must not be null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeaderGymChooseCityBinding bind(@NonNull View rootView) {
        int id;
        // Any failed lookup breaks to the throw with id still set to the id just looked up, so the
        // error names the exact missing view.
        missingId: {
            id = R.id.fl_gym_choose_city_hot_city;
            // Returns null when no view below rootView has this id, which triggers the break.
            FlowLayout flGymChooseCityHotCity = ViewBindings.findChildViewById(rootView, id);
            if (flGymChooseCityHotCity == null) {
                break missingId;
            }

            id = R.id.tv_gym_choose_city_current_city;
            TextView tvGymChooseCityCurrentCity = ViewBindings.findChildViewById(rootView, id);
            if (tvGymChooseCityCurrentCity == null) {
                break missingId;
            }

            id = R.id.tv_gym_choose_city_location_city;
            TextView tvGymChooseCityLocationCity = ViewBindings.findChildViewById(rootView, id);
            if (tvGymChooseCityLocationCity == null) {
                break missingId;
            }

            // Reached only after all three lookups succeed; rootView must be a LinearLayout or
            // this cast throws ClassCastException.
            return new HeaderGymChooseCityBinding((LinearLayout) rootView,
                    flGymChooseCityHotCity, tvGymChooseCityCurrentCity,
                    tvGymChooseCityLocationCity);
        }
        // Example: if only tv_gym_choose_city_location_city is absent, the first two checks pass
        // and this names that id in package:id/name form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
