/*
 * Binds a layout with a LinearLayout root to six child views: three LinearLayouts, two
 * ObservableHorizontalScrollView instances and one TextView. Either inflate overload builds the
 * tree and delegates to bind, which can also be called directly on an existing tree. bind resolves
 * each id in a fixed order and constructs the binding only when all six resolve. Otherwise it
 * throws NullPointerException with the resource name of the first missing id.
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
import cn.vallario.app.gym.widget.ObservableHorizontalScrollView;

public final class ViewGymDetailOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layGymDetailDay;

  @NonNull
  public final LinearLayout layGymDetailDes;

  @NonNull
  public final LinearLayout layGymDetailProjects;

  /**
   * findChildViewById's generic result is assigned straight to this type. A view of another class
   * under sv_gym_detail_day therefore makes bind throw ClassCastException, not
   * NullPointerException.
   */
  @NonNull
  public final ObservableHorizontalScrollView svGymDetailDay;

  @NonNull
  public final ObservableHorizontalScrollView svGymDetailProject;

  @NonNull
  public final TextView tvGymDetailDes;

  /**
   * Called only from bind after every lookup succeeded, so all fields stay non-null for the life
   * of the binding.
   */
  private ViewGymDetailOrderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layGymDetailDay, @NonNull LinearLayout layGymDetailDes,
      @NonNull LinearLayout layGymDetailProjects,
      @NonNull ObservableHorizontalScrollView svGymDetailDay,
      @NonNull ObservableHorizontalScrollView svGymDetailProject, @NonNull TextView tvGymDetailDes) {
    this.rootView = rootView;
    this.layGymDetailDay = layGymDetailDay;
    this.layGymDetailDes = layGymDetailDes;
    this.layGymDetailProjects = layGymDetailProjects;
    this.svGymDetailDay = svGymDetailDay;
    this.svGymDetailProject = svGymDetailProject;
    this.tvGymDetailDes = tvGymDetailDes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGymDetailOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGymDetailOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout root rather than the parent. With
    // attachToParent true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.view_gym_detail_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGymDetailOrderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.lay_gym_detail_day;
      LinearLayout layGymDetailDay = ViewBindings.findChildViewById(rootView, id);
      if (layGymDetailDay == null) {
        break missingId;
      }

      id = R.id.lay_gym_detail_des;
      LinearLayout layGymDetailDes = ViewBindings.findChildViewById(rootView, id);
      if (layGymDetailDes == null) {
        break missingId;
      }

      id = R.id.lay_gym_detail_projects;
      LinearLayout layGymDetailProjects = ViewBindings.findChildViewById(rootView, id);
      if (layGymDetailProjects == null) {
        break missingId;
      }

      id = R.id.sv_gym_detail_day;
      ObservableHorizontalScrollView svGymDetailDay = ViewBindings.findChildViewById(rootView, id);
      if (svGymDetailDay == null) {
        break missingId;
      }

      id = R.id.sv_gym_detail_project;
      ObservableHorizontalScrollView svGymDetailProject = ViewBindings.findChildViewById(rootView, id);
      if (svGymDetailProject == null) {
        break missingId;
      }

      id = R.id.tv_gym_detail_des;
      TextView tvGymDetailDes = ViewBindings.findChildViewById(rootView, id);
      if (tvGymDetailDes == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a LinearLayout.
      return new ViewGymDetailOrderBinding((LinearLayout) rootView, layGymDetailDay,
          layGymDetailDes, layGymDetailProjects, svGymDetailDay, svGymDetailProject, tvGymDetailDes);
    }
    // Only reached via a break, so id is the last id assigned, which is the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
