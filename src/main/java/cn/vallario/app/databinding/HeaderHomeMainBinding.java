/*
 * Binds the seventeen child views of the header_home_main layout, whose root must be a
 * LinearLayout, to typed final fields. The fields cover a check-status area with icons, text and a
 * circle view, the moment, diary and rank containers, the filters and menu view, a status-bar
 * placeholder, and several counters and tips. Both inflate overloads build the layout and pass its
 * root to bind, which looks up each id in declaration order. bind creates the binding only when
 * every view is found; the first absent one ends the lookups with a NullPointerException naming
 * its resource.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;
import cn.vallario.app.common.view.TitlePlaceHolderView;
import cn.vallario.app.home.view.HomeMainCheckCircle;
import cn.vallario.app.home.view.HomeMainMenu;

/**
 * Keeps only view references set once by the private constructor; it holds no listeners and no
 * mutable state.
 */
public final class HeaderHomeMainBinding implements ViewBinding {
    /**
     * Root of the header, returned by getRoot and never exposed as a field.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivCheckStatus;

    /**
     * Separate from ivCheckStatus; bind requires both image views to exist, whatever visibility
     * callers later give them.
     */
    @NonNull
    public final ImageView ivCheckStatusLoading;

    @NonNull
    public final RelativeLayout layCheck;

    @NonNull
    public final LinearLayout layCheckStatus;

    @NonNull
    public final RelativeLayout layCheckStatusPosition;

    /**
     * Typed as the custom HomeMainCheckCircle, so the layout must declare a view of that class, or
     * a subclass, under lay_circle.
     */
    @NonNull
    public final HomeMainCheckCircle layCircle;

    @NonNull
    public final LinearLayout layDiary;

    @NonNull
    public final HomeMainMenu layFiltersAndMenu;

    @NonNull
    public final LinearLayout layMoment;

    @NonNull
    public final LinearLayout layMomentsRoot;

    @NonNull
    public final LinearLayout layRank;

    /**
     * Typed as TitlePlaceHolderView; bind fails if lay_status_bar is missing from the layout.
     */
    @NonNull
    public final TitlePlaceHolderView layStatusBar;

    @NonNull
    public final TextView tvCheckStatus;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvCountNew;

    @NonNull
    public final TextView tvMomentsMore;

    @NonNull
    public final TextView tvTip;

    /**
     * Private; bind passes the seventeen views in exactly this order after null-checking each one.
     */
    private HeaderHomeMainBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCheckStatus,
            @NonNull ImageView ivCheckStatusLoading, @NonNull RelativeLayout layCheck,
            @NonNull LinearLayout layCheckStatus,
            @NonNull RelativeLayout layCheckStatusPosition,
            @NonNull HomeMainCheckCircle layCircle, @NonNull LinearLayout layDiary,
            @NonNull HomeMainMenu layFiltersAndMenu, @NonNull LinearLayout layMoment,
            @NonNull LinearLayout layMomentsRoot, @NonNull LinearLayout layRank,
            @NonNull TitlePlaceHolderView layStatusBar, @NonNull TextView tvCheckStatus,
            @NonNull TextView tvCount, @NonNull TextView tvCountNew,
            @NonNull TextView tvMomentsMore, @NonNull TextView tvTip) {
        this.rootView = rootView;
        this.ivCheckStatus = ivCheckStatus;
        this.ivCheckStatusLoading = ivCheckStatusLoading;
        this.layCheck = layCheck;
        this.layCheckStatus = layCheckStatus;
        this.layCheckStatusPosition = layCheckStatusPosition;
        this.layCircle = layCircle;
        this.layDiary = layDiary;
        this.layFiltersAndMenu = layFiltersAndMenu;
        this.layMoment = layMoment;
        this.layMomentsRoot = layMomentsRoot;
        this.layRank = layRank;
        this.layStatusBar = layStatusBar;
        this.tvCheckStatus = tvCheckStatus;
        this.tvCount = tvCount;
        this.tvCountNew = tvCountNew;
        this.tvMomentsMore = tvMomentsMore;
        this.tvTip = tvTip;
    }

    /**
     * Narrows the return type to LinearLayout, so callers can add or reorder children without a
     * cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HeaderHomeMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent, so the root's layout_ attributes yield no LayoutParams until the
        // header is added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeaderHomeMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view the header's own root, which bind needs; a
        // non-null parent still supplies matching LayoutParams.
        View root = inflater.inflate(R.layout.header_home_main, parent, false);
        // With attachToParent true, parent must be non-null because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view tree built from this layout; rootView must be a LinearLayout, or the cast
     * before the constructor throws ClassCastException.
     */
    @NonNull
    public static HeaderHomeMainBinding bind(@NonNull View rootView) {
        // Set before every lookup, so after a break it holds the id that was not found.
        int id;
        // Each of the seventeen checks breaks to the throw on failure; only a pass through all of
        // them reaches the return.
        missingId: {
            id = R.id.iv_check_status;
            // findChildViewById searches below rootView and returns null when no view has this id;
            // the typed assignment casts the result.
            ImageView ivCheckStatus = ViewBindings.findChildViewById(rootView, id);
            if (ivCheckStatus == null) {
                break missingId;
            }

            id = R.id.iv_check_status_loading;
            ImageView ivCheckStatusLoading = ViewBindings.findChildViewById(rootView, id);
            if (ivCheckStatusLoading == null) {
                break missingId;
            }

            id = R.id.lay_check;
            RelativeLayout layCheck = ViewBindings.findChildViewById(rootView, id);
            if (layCheck == null) {
                break missingId;
            }

            id = R.id.lay_check_status;
            LinearLayout layCheckStatus = ViewBindings.findChildViewById(rootView, id);
            if (layCheckStatus == null) {
                break missingId;
            }

            id = R.id.lay_check_status_position;
            RelativeLayout layCheckStatusPosition = ViewBindings.findChildViewById(rootView, id);
            if (layCheckStatusPosition == null) {
                break missingId;
            }

            id = R.id.lay_circle;
            HomeMainCheckCircle layCircle = ViewBindings.findChildViewById(rootView, id);
            if (layCircle == null) {
                break missingId;
            }

            id = R.id.lay_diary;
            LinearLayout layDiary = ViewBindings.findChildViewById(rootView, id);
            if (layDiary == null) {
                break missingId;
            }

            // The result is cast to HomeMainMenu on assignment, so a view of an unrelated class
            // under this id throws ClassCastException rather than the missing-view error.
            id = R.id.lay_filters_and_menu;
            HomeMainMenu layFiltersAndMenu = ViewBindings.findChildViewById(rootView, id);
            if (layFiltersAndMenu == null) {
                break missingId;
            }

            id = R.id.lay_moment;
            LinearLayout layMoment = ViewBindings.findChildViewById(rootView, id);
            if (layMoment == null) {
                break missingId;
            }

            id = R.id.lay_moments_root;
            LinearLayout layMomentsRoot = ViewBindings.findChildViewById(rootView, id);
            if (layMomentsRoot == null) {
                break missingId;
            }

            id = R.id.lay_rank;
            LinearLayout layRank = ViewBindings.findChildViewById(rootView, id);
            if (layRank == null) {
                break missingId;
            }

            id = R.id.lay_status_bar;
            TitlePlaceHolderView layStatusBar = ViewBindings.findChildViewById(rootView, id);
            if (layStatusBar == null) {
                break missingId;
            }

            id = R.id.tv_check_status;
            TextView tvCheckStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvCheckStatus == null) {
                break missingId;
            }

            id = R.id.tv_count;
            TextView tvCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCount == null) {
                break missingId;
            }

            id = R.id.tv_count_new;
            TextView tvCountNew = ViewBindings.findChildViewById(rootView, id);
            if (tvCountNew == null) {
                break missingId;
            }

            id = R.id.tv_moments_more;
            TextView tvMomentsMore = ViewBindings.findChildViewById(rootView, id);
            if (tvMomentsMore == null) {
                break missingId;
            }

            // tv_tip is the last lookup, so when several views are absent, the error names
            // whichever missing view comes first in this order.
            id = R.id.tv_tip;
            TextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            // Seven LinearLayouts and five TextViews share types, so a reordering mistake here
            // would compile but bind the wrong views to the fields.
            return new HeaderHomeMainBinding((LinearLayout) rootView, ivCheckStatus,
                    ivCheckStatusLoading, layCheck, layCheckStatus, layCheckStatusPosition,
                    layCircle, layDiary, layFiltersAndMenu, layMoment, layMomentsRoot, layRank,
                    layStatusBar, tvCheckStatus, tvCount, tvCountNew, tvMomentsMore, tvTip);
        }
        // Example: if lay_rank is absent, the first ten checks pass and the message ends with
        // lay_rank's full resource name in package:id/name form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
