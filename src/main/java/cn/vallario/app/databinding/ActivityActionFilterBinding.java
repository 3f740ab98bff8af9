/*
 * Gives typed access to the views of the activity_action_filter layout. inflate turns the layout
 * resource into a view tree, attaches it to a parent only on request, and passes the root to bind.
 * bind looks up seven required children by id and hands them, with the root, to the private
 * constructor. Every field is final and set once, so a binding keeps pointing at the views it was
 * built from, reached through getRoot and the public fields.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import cn.vallario.app.R;
import cn.vallario.app.common.view.TitleView;

/**
 * Class representing a {@link ViewBinding} for the root layout of {@link R.layout#activity_action_filter}.
 */
public final class ActivityActionFilterBinding implements ViewBinding {
  /**
   * Top of the inflated tree; bind casts the view it is given to LinearLayout, so a layout whose
   * root is another type fails there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView layActionFilterIndicator;

  @NonNull
  public final RelativeLayout layActionFilterSearch;

  @NonNull
  public final TitleView layTitle;

  @NonNull
  public final RadioButton rbActionFilter0;

  @NonNull
  public final RadioButton rbActionFilter1;

  @NonNull
  public final RadioGroup rgActionFilter;

  @NonNull
  public final ViewPager vpActionFilter;

  /**
   * Private, so every instance comes from bind after it has confirmed that none of the seven
   * children is null.
   */
  private ActivityActionFilterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView layActionFilterIndicator,
      @NonNull RelativeLayout layActionFilterSearch, @NonNull TitleView layTitle,
      @NonNull RadioButton rbActionFilter0, @NonNull RadioButton rbActionFilter1,
      @NonNull RadioGroup rgActionFilter, @NonNull ViewPager vpActionFilter) {
    this.rootView = rootView;
    this.layActionFilterIndicator = layActionFilterIndicator;
    this.layActionFilterSearch = layActionFilterSearch;
    this.layTitle = layTitle;
    this.rbActionFilter0 = rbActionFilter0;
    this.rbActionFilter1 = rbActionFilter1;
    this.rgActionFilter = rgActionFilter;
    this.vpActionFilter = vpActionFilter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes are not turned into layout params and
   * the view is attached nowhere.
   */
  @NonNull
  public static ActivityActionFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActionFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build layout params that
    // fit the parent without adding the view. The addView below attaches it only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_action_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActionFilterBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order, and the first one that returns null breaks out of this block
    // with id still holding that view's id, so the error names only the first missing view even
    // when several are absent.
    missingId: {
      id = R.id.lay_action_filter_indicator;
      ImageView layActionFilterIndicator = ViewBindings.findChildViewById(rootView, id);
      if (layActionFilterIndicator == null) {
        break missingId;
      }

      id = R.id.lay_action_filter_search;
      RelativeLayout layActionFilterSearch = ViewBindings.findChildViewById(rootView, id);
      if (layActionFilterSearch == null) {
        break missingId;
      }

      id = R.id.lay_title;
      TitleView layTitle = ViewBindings.findChildViewById(rootView, id);
      if (layTitle == null) {
        break missingId;
      }

      id = R.id.rb_action_filter_0;
      RadioButton rbActionFilter0 = ViewBindings.findChildViewById(rootView, id);
      if (rbActionFilter0 == null) {
        break missingId;
      }

      id = R.id.rb_action_filter_1;
      RadioButton rbActionFilter1 = ViewBindings.findChildViewById(rootView, id);
      if (rbActionFilter1 == null) {
        break missingId;
      }

      id = R.id.rg_action_filter;
      RadioGroup rgActionFilter = ViewBindings.findChildViewById(rootView, id);
      if (rgActionFilter == null) {
        break missingId;
      }

      id = R.id.vp_action_filter;
      ViewPager vpActionFilter = ViewBindings.findChildViewById(rootView, id);
      if (vpActionFilter == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new ActivityActionFilterBinding((LinearLayout) rootView, layActionFilterIndicator,
          layActionFilterSearch, layTitle, rbActionFilter0, rbActionFilter1, rgActionFilter,
          vpActionFilter);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, for example
    // cn.vallario.app:id/rg_action_filter, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
