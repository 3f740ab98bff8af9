/*
 * Binds the view_crm_task_top layout, a LinearLayout root holding six required children, to typed
 * fields. Among the children are two XTabLayout tab bars, a ViewCrmFilterOne and a ShapeTextView.
 * inflate builds the view tree and passes the root to bind, which finds each child by id in a
 * fixed order and passes them to the private constructor. The first id not found stops binding
 * with a NullPointerException naming it, so callers can use every field without null checks.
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

import cn.vallario.app.R;
import cn.vallario.app.crm.view.ViewCrmFilterOne;

import com.androidkun.xtablayout.XTabLayout;
import com.hjq.shape.view.ShapeTextView;

/**
 * View binding for <code>view_crm_task_top.xml</code> layout file.
 */
public final class ViewCrmTaskTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layDirector;

  @NonNull
  public final ViewCrmFilterOne layStaff;

  @NonNull
  public final RelativeLayout layTaskTop;

  @NonNull
  public final XTabLayout tabsDirector;

  @NonNull
  public final XTabLayout tabsNormal;

  @NonNull
  public final ShapeTextView tvAll;

  private ViewCrmTaskTopBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layDirector, @NonNull ViewCrmFilterOne layStaff,
      @NonNull RelativeLayout layTaskTop, @NonNull XTabLayout tabsDirector,
      @NonNull XTabLayout tabsNormal, @NonNull ShapeTextView tvAll) {
    this.rootView = rootView;
    this.layDirector = layDirector;
    this.layStaff = layStaff;
    this.layTaskTop = layTaskTop;
    this.tabsDirector = tabsDirector;
    this.tabsNormal = tabsNormal;
    this.tvAll = tvAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCrmTaskTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCrmTaskTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params, while false keeps the layout root as the return value.
    // Attaching follows only on request.
    View root = inflater.inflate(R.layout.view_crm_task_top, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCrmTaskTopBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be reported by name.
    int id;
    // Each failed lookup leaves id at that child's id and breaks out past the return. The lookup
    // order decides which id is reported when several are absent; for example, lay_director is
    // named before tv_all.
    missingId: {
      id = R.id.lay_director;
      LinearLayout layDirector = ViewBindings.findChildViewById(rootView, id);
      if (layDirector == null) {
        break missingId;
      }

      id = R.id.lay_staff;
      ViewCrmFilterOne layStaff = ViewBindings.findChildViewById(rootView, id);
      if (layStaff == null) {
        break missingId;
      }

      id = R.id.lay_task_top;
      RelativeLayout layTaskTop = ViewBindings.findChildViewById(rootView, id);
      if (layTaskTop == null) {
        break missingId;
      }

      id = R.id.tabs_director;
      XTabLayout tabsDirector = ViewBindings.findChildViewById(rootView, id);
      if (tabsDirector == null) {
        break missingId;
      }

      id = R.id.tabs_normal;
      XTabLayout tabsNormal = ViewBindings.findChildViewById(rootView, id);
      if (tabsNormal == null) {
        break missingId;
      }

      id = R.id.tv_all;
      ShapeTextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; any other type throws
      // ClassCastException.
      return new ViewCrmTaskTopBinding((LinearLayout) rootView, layDirector, layStaff, layTaskTop,
          tabsDirector, tabsNormal, tvAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
