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
import androidx.viewpager.widget.ViewPager;

import cn.vallario.app.R;

public final class ViewDirectorBtn9Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layTabs;

  @NonNull
  public final TextView tvTab0;

  @NonNull
  public final TextView tvTab1;

  @NonNull
  public final TextView tvTab2;

  @NonNull
  public final TextView tvTab3;

  /**
   * This is the androidx ViewPager, so a vp_charts view of another class fails the cast in bind.
   */
  @NonNull
  public final ViewPager vpCharts;

  /**
   * Only bind calls this, so every field is non-null whenever an instance exists.
   */
  private ViewDirectorBtn9Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout layTabs,
      @NonNull TextView tvTab0, @NonNull TextView tvTab1, @NonNull TextView tvTab2,
      @NonNull TextView tvTab3, @NonNull ViewPager vpCharts) {
    this.rootView = rootView;
    this.layTabs = layTabs;
    this.tvTab0 = tvTab0;
    this.tvTab1 = tvTab1;
    this.tvTab2 = tvTab2;
    this.tvTab3 = tvTab3;
    this.vpCharts = vpCharts;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDirectorBtn9Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDirectorBtn9Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the check below does, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_director_btn_9, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDirectorBtn9Binding bind(@NonNull View rootView) {
    int id;
    // The six lookups run in order: lay_tabs, tv_tab0 to tv_tab3, then vp_charts. id is set before
    // each, so the break reports the first missing view. For example, it reports tv_tab2 when
    // every tab from tv_tab2 on is absent.
    missingId: {
      id = R.id.lay_tabs;
      LinearLayout layTabs = ViewBindings.findChildViewById(rootView, id);
      if (layTabs == null) {
        break missingId;
      }

      id = R.id.tv_tab0;
      TextView tvTab0 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab0 == null) {
        break missingId;
      }

      id = R.id.tv_tab1;
      TextView tvTab1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab1 == null) {
        break missingId;
      }

      id = R.id.tv_tab2;
      TextView tvTab2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab2 == null) {
        break missingId;
      }

      id = R.id.tv_tab3;
      TextView tvTab3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab3 == null) {
        break missingId;
      }

      id = R.id.vp_charts;
      ViewPager vpCharts = ViewBindings.findChildViewById(rootView, id);
      if (vpCharts == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout, matching getRoot's return type.
      return new ViewDirectorBtn9Binding((LinearLayout) rootView, layTabs, tvTab0, tvTab1, tvTab2,
          tvTab3, vpCharts);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
