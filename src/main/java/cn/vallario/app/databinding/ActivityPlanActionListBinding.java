/*
 * Binds the views of the activity_plan_action_list layout to typed fields. inflate builds the tree
 * and calls bind, which finds the eight required children by id and passes them with the
 * LinearLayout root to the private constructor. A binding is returned only when every child is
 * found. Otherwise bind throws, naming the first missing id in its lookup order.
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

public final class ActivityPlanActionListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivActionListTips;

  /**
   * Typed as plain View, so any view class under lay_action_list_indicator satisfies bind; a
   * caller that needs a subclass must cast it.
   */
  @NonNull
  public final View layActionListIndicator;

  @NonNull
  public final RelativeLayout layActionListSearch;

  @NonNull
  public final RadioButton rbActionListEquipment;

  @NonNull
  public final RadioButton rbActionListMine;

  @NonNull
  public final RadioButton rbActionListWithoutEquipment;

  /**
   * The RadioGroup and the three RadioButton fields are each looked up by their own id; bind does
   * not check that the buttons sit inside this group.
   */
  @NonNull
  public final RadioGroup rgActionList;

  /**
   * Declared as the androidx ViewPager, so the view under vp_action_list must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ViewPager vpActionList;

  private ActivityPlanActionListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivActionListTips, @NonNull View layActionListIndicator,
      @NonNull RelativeLayout layActionListSearch, @NonNull RadioButton rbActionListEquipment,
      @NonNull RadioButton rbActionListMine, @NonNull RadioButton rbActionListWithoutEquipment,
      @NonNull RadioGroup rgActionList, @NonNull ViewPager vpActionList) {
    this.rootView = rootView;
    this.ivActionListTips = ivActionListTips;
    this.layActionListIndicator = layActionListIndicator;
    this.layActionListSearch = layActionListSearch;
    this.rbActionListEquipment = rbActionListEquipment;
    this.rbActionListMine = rbActionListMine;
    this.rbActionListWithoutEquipment = rbActionListWithoutEquipment;
    this.rgActionList = rgActionList;
    this.vpActionList = vpActionList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlanActionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlanActionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root layout params derived from
    // parent and keeps the returned view the root itself, which bind needs. If attachToParent is
    // true and parent is null, the addView below throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_plan_action_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlanActionListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // At the first null lookup, the break exits with id still holding that view's id, so the
    // exception names it and the remaining checks are skipped. For example, a layout missing only
    // rg_action_list fails at the seventh check and reports that id.
    missingId: {
      id = R.id.iv_action_list_tips;
      ImageView ivActionListTips = ViewBindings.findChildViewById(rootView, id);
      if (ivActionListTips == null) {
        break missingId;
      }

      id = R.id.lay_action_list_indicator;
      View layActionListIndicator = ViewBindings.findChildViewById(rootView, id);
      if (layActionListIndicator == null) {
        break missingId;
      }

      id = R.id.lay_action_list_search;
      RelativeLayout layActionListSearch = ViewBindings.findChildViewById(rootView, id);
      if (layActionListSearch == null) {
        break missingId;
      }

      id = R.id.rb_action_list_equipment;
      RadioButton rbActionListEquipment = ViewBindings.findChildViewById(rootView, id);
      if (rbActionListEquipment == null) {
        break missingId;
      }

      id = R.id.rb_action_list_mine;
      RadioButton rbActionListMine = ViewBindings.findChildViewById(rootView, id);
      if (rbActionListMine == null) {
        break missingId;
      }

      id = R.id.rb_action_list_without_equipment;
      RadioButton rbActionListWithoutEquipment = ViewBindings.findChildViewById(rootView, id);
      if (rbActionListWithoutEquipment == null) {
        break missingId;
      }

      id = R.id.rg_action_list;
      RadioGroup rgActionList = ViewBindings.findChildViewById(rootView, id);
      if (rgActionList == null) {
        break missingId;
      }

      id = R.id.vp_action_list;
      ViewPager vpActionList = ViewBindings.findChildViewById(rootView, id);
      if (vpActionList == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout. Argument order must follow the
      // constructor: the three RadioButtons are adjacent and share a type, so a swap would compile
      // yet bind the wrong buttons.
      return new ActivityPlanActionListBinding((LinearLayout) rootView, ivActionListTips,
          layActionListIndicator, layActionListSearch, rbActionListEquipment, rbActionListMine,
          rbActionListWithoutEquipment, rgActionList, vpActionList);
    }
    // Maps the id back to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
