/*
 * Gives typed access to the view_schedule_day_student_list layout. Under its LinearLayout root sit
 * a search EditText, two ImageViews, a LinearLayout, a FooterListView and a SwipeRefreshLayout.
 * Both inflate overloads feed their tree into bind. bind resolves all six children in sequence and
 * builds the binding only when every one is found, so each public field is non-null for as long as
 * the binding exists. Callers then work with the search field, list and refresh container through
 * these fields rather than by id.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;
import cn.vallario.app.common.view.FooterListView;

public final class ViewScheduleDayStudentListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etScheduleDayStudentSearch;

    @NonNull
    public final ImageView ivScheduleDayStudentSearch;

    @NonNull
    public final ImageView ivScheduleDayStudentSearchCancel;

    /**
     * Only a LinearLayout is required for this id; the binding does not set its visibility or
     * contents.
     */
    @NonNull
    public final LinearLayout layScheduleDayStudentSearchEmpty;

    /**
     * FooterListView is a class from this app, and the binding only stores the reference found
     * under lv_schedule_day_student.
     */
    @NonNull
    public final FooterListView lvScheduleDayStudent;

    @NonNull
    public final SwipeRefreshLayout swipeScheduleDayStudent;

    /**
     * Takes the six children in the same order bind finds them; private, so only bind can call it.
     */
    private ViewScheduleDayStudentListBinding(@NonNull LinearLayout rootView,
            @NonNull EditText etScheduleDayStudentSearch,
            @NonNull ImageView ivScheduleDayStudentSearch,
            @NonNull ImageView ivScheduleDayStudentSearchCancel,
            @NonNull LinearLayout layScheduleDayStudentSearchEmpty,
            @NonNull FooterListView lvScheduleDayStudent,
            @NonNull SwipeRefreshLayout swipeScheduleDayStudent) {
        this.rootView = rootView;
        this.etScheduleDayStudentSearch = etScheduleDayStudentSearch;
        this.ivScheduleDayStudentSearch = ivScheduleDayStudentSearch;
        this.ivScheduleDayStudentSearchCancel = ivScheduleDayStudentSearchCancel;
        this.layScheduleDayStudentSearchEmpty = layScheduleDayStudentSearchEmpty;
        this.lvScheduleDayStudent = lvScheduleDayStudent;
        this.swipeScheduleDayStudent = swipeScheduleDayStudent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewScheduleDayStudentListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewScheduleDayStudentListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only lends layout params during inflation. Attaching is a separate addView
        // call, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.view_schedule_day_student_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewScheduleDayStudentListBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first so that a missing view can be named in the exception.
        int id;
        // Each step stores the id before its lookup. A break from any step leaves id naming the
        // child that was missing, and the code after the block turns it into the exception
        // message.
        missingId: {
            // The order here sets which id is reported. For example, if the search EditText and
            // the SwipeRefreshLayout were both absent, only et_schedule_day_student_search would
            // appear in the message.
            id = R.id.et_schedule_day_student_search;
            EditText etScheduleDayStudentSearch = ViewBindings.findChildViewById(rootView, id);
            if (etScheduleDayStudentSearch == null) {
                break missingId;
            }

            id = R.id.iv_schedule_day_student_search;
            ImageView ivScheduleDayStudentSearch = ViewBindings.findChildViewById(rootView, id);
            if (ivScheduleDayStudentSearch == null) {
                break missingId;
            }

            id = R.id.iv_schedule_day_student_search_cancel;
            ImageView ivScheduleDayStudentSearchCancel = ViewBindings.findChildViewById(rootView, id);
            if (ivScheduleDayStudentSearchCancel == null) {
                break missingId;
            }

            id = R.id.lay_schedule_day_student_search_empty;
            LinearLayout layScheduleDayStudentSearchEmpty = ViewBindings.findChildViewById(rootView, id);
            if (layScheduleDayStudentSearchEmpty == null) {
                break missingId;
            }

            id = R.id.lv_schedule_day_student;
            // The lookup returns the type of the variable it is assigned to. A view with this id
            // that is not a FooterListView therefore fails with ClassCastException, not with the
            // missing-view exception.
            FooterListView lvScheduleDayStudent = ViewBindings.findChildViewById(rootView, id);
            if (lvScheduleDayStudent == null) {
                break missingId;
            }

            id = R.id.swipe_schedule_day_student;
            // ViewBindings.findChildViewById searches the root's children, not the root itself, so
            // this SwipeRefreshLayout must be nested below the LinearLayout root.
            SwipeRefreshLayout swipeScheduleDayStudent = ViewBindings.findChildViewById(rootView, id);
            if (swipeScheduleDayStudent == null) {
                break missingId;
            }

            // Every lookup has passed at this point; the cast still requires the layout's root to
            // be a LinearLayout.
            return new ViewScheduleDayStudentListBinding((LinearLayout) rootView,
                    etScheduleDayStudentSearch, ivScheduleDayStudentSearch,
                    ivScheduleDayStudentSearchCancel, layScheduleDayStudentSearchEmpty,
                    lvScheduleDayStudent, swipeScheduleDayStudent);
        }
        // Reached only through a break. The readable name comes from the resources of the view
        // that was passed in.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
