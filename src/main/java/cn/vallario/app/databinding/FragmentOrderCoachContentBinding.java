/*
 * Gives typed access to the fragment_order_coach_content layout, whose RelativeLayout root holds
 * two RecyclerViews, two LinearLayouts and a TextView. inflate creates the tree from that layout
 * and delegates to bind. bind resolves the five children in the order of its lookups. It either
 * returns a binding holding them or throws a NullPointerException naming the first absent id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;

public final class FragmentOrderCoachContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout lyEmptyCoach;

  @NonNull
  public final RecyclerView recycleViewContent;

  @NonNull
  public final RecyclerView recycleViewTime;

  @NonNull
  public final LinearLayout ryLoadingCoach;

  /**
   * Like every public field here, this is set only by the private constructor after bind has found
   * the view, so it is never null on a returned binding.
   */
  @NonNull
  public final TextView tvEmptyPrompt;

  private FragmentOrderCoachContentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout lyEmptyCoach, @NonNull RecyclerView recycleViewContent,
      @NonNull RecyclerView recycleViewTime, @NonNull LinearLayout ryLoadingCoach,
      @NonNull TextView tvEmptyPrompt) {
    this.rootView = rootView;
    this.lyEmptyCoach = lyEmptyCoach;
    this.recycleViewContent = recycleViewContent;
    this.recycleViewTime = recycleViewTime;
    this.ryLoadingCoach = ryLoadingCoach;
    this.tvEmptyPrompt = tvEmptyPrompt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderCoachContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout params are not applied, so the caller must give it
    // params when adding it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderCoachContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build layout params from the parent without
    // attaching. Attaching through the inflater would return the parent instead of the new root,
    // and bind needs the root itself.
    View root = inflater.inflate(R.layout.fragment_order_coach_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderCoachContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The ids are tried in the order shown, and the first null lookup breaks out with id set to
    // it. As a result only one missing view is reported, even if several are absent.
    missingId: {
      id = R.id.ly_empty_coach;
      LinearLayout lyEmptyCoach = ViewBindings.findChildViewById(rootView, id);
      if (lyEmptyCoach == null) {
        break missingId;
      }

      id = R.id.recycle_view_content;
      RecyclerView recycleViewContent = ViewBindings.findChildViewById(rootView, id);
      if (recycleViewContent == null) {
        break missingId;
      }

      id = R.id.recycle_view_time;
      RecyclerView recycleViewTime = ViewBindings.findChildViewById(rootView, id);
      if (recycleViewTime == null) {
        break missingId;
      }

      id = R.id.ry_loading_coach;
      LinearLayout ryLoadingCoach = ViewBindings.findChildViewById(rootView, id);
      if (ryLoadingCoach == null) {
        break missingId;
      }

      id = R.id.tv_empty_prompt;
      TextView tvEmptyPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyPrompt == null) {
        break missingId;
      }

      // Succeeds only if the layout's top element is a RelativeLayout; otherwise the cast throws
      // ClassCastException.
      return new FragmentOrderCoachContentBinding((RelativeLayout) rootView, lyEmptyCoach,
          recycleViewContent, recycleViewTime, ryLoadingCoach, tvEmptyPrompt);
    }
    // getResourceName turns the numeric id into package:type/entry text. For example, a layout
    // that has the other four views but lacks tv_empty_prompt yields a message ending in
    // id/tv_empty_prompt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
