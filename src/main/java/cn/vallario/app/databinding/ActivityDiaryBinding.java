/*
 * Inflates or wraps the activity_diary layout and exposes its RelativeLayout root with five
 * children: two LinearLayouts, a TitlePlaceHolderView, a FooterListView and a SwipeRefreshLayout.
 * Both inflate overloads call bind, which finds each child by id in declaration order. It builds
 * the binding only when all five are present, and otherwise throws a NullPointerException naming
 * the first absent id.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;
import cn.vallario.app.common.view.FooterListView;
import cn.vallario.app.common.view.TitlePlaceHolderView;

public final class ActivityDiaryBinding implements ViewBinding {

    /**
     * Returned by getRoot. bind casts it to RelativeLayout only after the five lookups succeed.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout layDiaryPrivateDisable;

    @NonNull
    public final LinearLayout layDiaryPrivateEnable;

    @NonNull
    public final TitlePlaceHolderView layStatusBar;

    /**
     * The list and the swipe container are separate fields, even though one may sit inside the
     * other in the XML. findChildViewById searches the whole tree under the root, so nesting depth
     * does not matter.
     */
    @NonNull
    public final FooterListView lvDiary;

    @NonNull
    public final SwipeRefreshLayout swipeDiary;

    private ActivityDiaryBinding(@NonNull RelativeLayout rootView,
                                 @NonNull LinearLayout layDiaryPrivateDisable,
                                 @NonNull LinearLayout layDiaryPrivateEnable,
                                 @NonNull TitlePlaceHolderView layStatusBar,
                                 @NonNull FooterListView lvDiary,
                                 @NonNull SwipeRefreshLayout swipeDiary) {
        this.rootView = rootView;
        this.layDiaryPrivateDisable = layDiaryPrivateDisable;
        this.layDiaryPrivateEnable = layDiaryPrivateEnable;
        this.layStatusBar = layStatusBar;
        this.lvDiary = lvDiary;
        this.swipeDiary = swipeDiary;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDiaryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDiaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // The parent only shapes the root's layout parameters here. Attaching is done by hand
        // afterwards, so bind receives the new RelativeLayout rather than the parent.
        View root = inflater.inflate(R.layout.activity_diary, parent, false);
        // A true flag with a null parent makes this call throw a NullPointerException, so callers
        // that attach must supply the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDiaryBinding bind(@NonNull View rootView) {
        int id;
        // Leaving this block early always means a lookup returned null. The id variable then still
        // holds that lookup's id for the message below.
        missingId: {
            id = R.id.lay_diary_private_disable;
            LinearLayout layDiaryPrivateDisable = ViewBindings.findChildViewById(rootView, id);
            if (layDiaryPrivateDisable == null) {
                break missingId;
            }

            id = R.id.lay_diary_private_enable;
            LinearLayout layDiaryPrivateEnable = ViewBindings.findChildViewById(rootView, id);
            if (layDiaryPrivateEnable == null) {
                break missingId;
            }

            id = R.id.lay_status_bar;
            TitlePlaceHolderView layStatusBar = ViewBindings.findChildViewById(rootView, id);
            if (layStatusBar == null) {
                break missingId;
            }

            id = R.id.lv_diary;
            // A view with the lv_diary id that is not a FooterListView throws a ClassCastException
            // on this assignment, before any null check.
            FooterListView lvDiary = ViewBindings.findChildViewById(rootView, id);
            if (lvDiary == null) {
                break missingId;
            }

            id = R.id.swipe_diary;
            SwipeRefreshLayout swipeDiary = ViewBindings.findChildViewById(rootView, id);
            if (swipeDiary == null) {
                break missingId;
            }

            // A root that is not a RelativeLayout makes this cast fail, even after all children
            // were found.
            return new ActivityDiaryBinding((RelativeLayout) rootView, layDiaryPrivateDisable,
                    layDiaryPrivateEnable, layStatusBar, lvDiary, swipeDiary);
        }
        // getResourceName gives the package:type/entry form, for example ending in id/swipe_diary
        // when only that view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
