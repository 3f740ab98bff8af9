/*
 * Gives typed, non-null access to the 25 child views of the item_crm_member_record_old layout and
 * to its LinearLayout root. Both inflate overloads inflate that layout and pass the root to bind,
 * and bind can also be called alone on a root inflated elsewhere. bind looks each view up by id in
 * a fixed order. It then either hands all of them to the private constructor or throws, naming the
 * first id it could not find. Every field is final and set once, so a binding belongs to exactly
 * one view tree, and a new tree needs a new bind call.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;
import cn.vallario.app.crm.view.detail.ViewCrmDetailHeaderOld;
import cn.vallario.app.crm.view.detail.ViewCrmDetailTaskCenterOld;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.lihang.ShadowLayout;

public final class ItemCrmMemberRecordOldBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; its type is LinearLayout because bind casts the root
   * to that class before construction.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeLinearLayout btnAlternate;

  @NonNull
  public final ShapeLinearLayout btnPhysical;

  @NonNull
  public final ShapeLinearLayout btnRecord;

  @NonNull
  public final ShapeTextView btnRecordDisable;

  @NonNull
  public final ShapeLinearLayout btnTask;

  @NonNull
  public final ImageView ivBtnAlternate;

  @NonNull
  public final ImageView ivBtnPhysical;

  @NonNull
  public final ImageView ivBtnRecord;

  @NonNull
  public final ImageView ivBtnTask;

  @NonNull
  public final ImageView ivRecord;

  @NonNull
  public final ImageView ivRecordType;

  /**
   * Typed as plain View, so only View methods are reachable without a cast, and any view class
   * under lay_divider passes the lookup.
   */
  @NonNull
  public final View layDivider;

  /**
   * An app view class rather than a framework widget, so callers reach its own methods directly;
   * bind fails with ClassCastException if lay_header_old is a different class.
   */
  @NonNull
  public final ViewCrmDetailHeaderOld layHeaderOld;

  @NonNull
  public final ViewCrmDetailTaskCenterOld layHeaderTask;

  @NonNull
  public final ShadowLayout layRecordItem;

  @NonNull
  public final LinearLayout layRecordItemInner;

  @NonNull
  public final TextView tvBtnAlternate;

  @NonNull
  public final TextView tvBtnPhysical;

  @NonNull
  public final TextView tvBtnRecord;

  @NonNull
  public final TextView tvBtnTask;

  @NonNull
  public final TextView tvRecordContent;

  @NonNull
  public final TextView tvRecordTime;

  @NonNull
  public final TextView tvRecordTitle;

  @NonNull
  public final TextView tvRvEmpty;

  @NonNull
  public final TextView tvRvTitle;

  /**
   * Private, so bind is the only way in and every instance holds views that bind has already
   * null-checked; the argument order must match the call in bind position by position, since many
   * neighbouring parameters share a type and a swap would still compile.
   */
  private ItemCrmMemberRecordOldBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeLinearLayout btnAlternate, @NonNull ShapeLinearLayout btnPhysical,
      @NonNull ShapeLinearLayout btnRecord, @NonNull ShapeTextView btnRecordDisable,
      @NonNull ShapeLinearLayout btnTask, @NonNull ImageView ivBtnAlternate,
      @NonNull ImageView ivBtnPhysical, @NonNull ImageView ivBtnRecord,
      @NonNull ImageView ivBtnTask, @NonNull ImageView ivRecord, @NonNull ImageView ivRecordType,
      @NonNull View layDivider, @NonNull ViewCrmDetailHeaderOld layHeaderOld,
      @NonNull ViewCrmDetailTaskCenterOld layHeaderTask, @NonNull ShadowLayout layRecordItem,
      @NonNull LinearLayout layRecordItemInner, @NonNull TextView tvBtnAlternate,
      @NonNull TextView tvBtnPhysical, @NonNull TextView tvBtnRecord, @NonNull TextView tvBtnTask,
      @NonNull TextView tvRecordContent, @NonNull TextView tvRecordTime,
      @NonNull TextView tvRecordTitle, @NonNull TextView tvRvEmpty, @NonNull TextView tvRvTitle) {
    this.rootView = rootView;
    this.btnAlternate = btnAlternate;
    this.btnPhysical = btnPhysical;
    this.btnRecord = btnRecord;
    this.btnRecordDisable = btnRecordDisable;
    this.btnTask = btnTask;
    this.ivBtnAlternate = ivBtnAlternate;
    this.ivBtnPhysical = ivBtnPhysical;
    this.ivBtnRecord = ivBtnRecord;
    this.ivBtnTask = ivBtnTask;
    this.ivRecord = ivRecord;
    this.ivRecordType = ivRecordType;
    this.layDivider = layDivider;
    this.layHeaderOld = layHeaderOld;
    this.layHeaderTask = layHeaderTask;
    this.layRecordItem = layRecordItem;
    this.layRecordItemInner = layRecordItemInner;
    this.tvBtnAlternate = tvBtnAlternate;
    this.tvBtnPhysical = tvBtnPhysical;
    this.tvBtnRecord = tvBtnRecord;
    this.tvBtnTask = tvBtnTask;
    this.tvRecordContent = tvRecordContent;
    this.tvRecordTime = tvRecordTime;
    this.tvRecordTitle = tvRecordTitle;
    this.tvRvEmpty = tvRvEmpty;
    this.tvRvTitle = tvRvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the inflater has no parent to build the root's
   * layout params from; use the three-argument form with a parent when the root's own size
   * attributes matter.
   */
  @NonNull
  public static ItemCrmMemberRecordOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCrmMemberRecordOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, even when attachToParent is true: parent serves only for
    // layout params here, and attaching inside inflate would make it return parent instead of the
    // layout root, which bind would then cast wrongly.
    View root = inflater.inflate(R.layout.item_crm_member_record_old, parent, false);
    // parent may be null only when attachToParent is false; with true and a null parent, addView
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any addView, so when attachToParent is true and a required view is missing, the
    // root is already attached to parent when bind throws.
    return bind(root);
  }

  /**
   * rootView must itself be a LinearLayout and must hold all 25 ids beneath it; the cast at the
   * return runs only after every lookup has succeeded.
   */
  @NonNull
  public static ItemCrmMemberRecordOldBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then names it for the error.
    int id;
    // The block is left either by the return at its end or by a break, and a break lands on the
    // throw below with id still set to the lookup that failed.
    missingId: {
      id = R.id.btn_alternate;
      // findChildViewById returns null when no view below rootView has the id; a found view of
      // another class fails the assignment's cast instead of yielding null.
      ShapeLinearLayout btnAlternate = ViewBindings.findChildViewById(rootView, id);
      if (btnAlternate == null) {
        break missingId;
      }

      id = R.id.btn_physical;
      ShapeLinearLayout btnPhysical = ViewBindings.findChildViewById(rootView, id);
      if (btnPhysical == null) {
        break missingId;
      }

      id = R.id.btn_record;
      ShapeLinearLayout btnRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnRecord == null) {
        break missingId;
      }

      id = R.id.btn_record_disable;
      // Unlike btnRecord, which is a ShapeLinearLayout, this one is a ShapeTextView, so TextView
      // calls apply to it directly.
      ShapeTextView btnRecordDisable = ViewBindings.findChildViewById(rootView, id);
      if (btnRecordDisable == null) {
        break missingId;
      }

      id = R.id.btn_task;
      ShapeLinearLayout btnTask = ViewBindings.findChildViewById(rootView, id);
      if (btnTask == null) {
        break missingId;
      }

      id = R.id.iv_btn_alternate;
      ImageView ivBtnAlternate = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnAlternate == null) {
        break missingId;
      }

      id = R.id.iv_btn_physical;
      ImageView ivBtnPhysical = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnPhysical == null) {
        break missingId;
      }

      id = R.id.iv_btn_record;
      ImageView ivBtnRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnRecord == null) {
        break missingId;
      }

      id = R.id.iv_btn_task;
      ImageView ivBtnTask = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnTask == null) {
        break missingId;
      }

      id = R.id.iv_record;
      ImageView ivRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivRecord == null) {
        break missingId;
      }

      id = R.id.iv_record_type;
      ImageView ivRecordType = ViewBindings.findChildViewById(rootView, id);
      if (ivRecordType == null) {
        break missingId;
      }

      id = R.id.lay_divider;
      View layDivider = ViewBindings.findChildViewById(rootView, id);
      if (layDivider == null) {
        break missingId;
      }

      id = R.id.lay_header_old;
      ViewCrmDetailHeaderOld layHeaderOld = ViewBindings.findChildViewById(rootView, id);
      if (layHeaderOld == null) {
        break missingId;
      }

      id = R.id.lay_header_task;
      ViewCrmDetailTaskCenterOld layHeaderTask = ViewBindings.findChildViewById(rootView, id);
      if (layHeaderTask == null) {
        break missingId;
      }

      id = R.id.lay_record_item;
      ShadowLayout layRecordItem = ViewBindings.findChildViewById(rootView, id);
      if (layRecordItem == null) {
        break missingId;
      }

      id = R.id.lay_record_item_inner;
      LinearLayout layRecordItemInner = ViewBindings.findChildViewById(rootView, id);
      if (layRecordItemInner == null) {
        break missingId;
      }

      id = R.id.tv_btn_alternate;
      TextView tvBtnAlternate = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnAlternate == null) {
        break missingId;
      }

      id = R.id.tv_btn_physical;
      TextView tvBtnPhysical = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnPhysical == null) {
        break missingId;
      }

      id = R.id.tv_btn_record;
      TextView tvBtnRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnRecord == null) {
        break missingId;
      }

      id = R.id.tv_btn_task;
      TextView tvBtnTask = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnTask == null) {
        break missingId;
      }

      id = R.id.tv_record_content;
      TextView tvRecordContent = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordContent == null) {
        break missingId;
      }

      id = R.id.tv_record_time;
      TextView tvRecordTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTime == null) {
        break missingId;
      }

      id = R.id.tv_record_title;
      TextView tvRecordTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTitle == null) {
        break missingId;
      }

      id = R.id.tv_rv_empty;
      TextView tvRvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvRvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_rv_title;
      TextView tvRvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRvTitle == null) {
        break missingId;
      }

      // Arguments follow the constructor's order exactly; the cast throws ClassCastException if
      // the layout root is not a LinearLayout.
      return new ItemCrmMemberRecordOldBinding((LinearLayout) rootView, btnAlternate, btnPhysical,
          btnRecord, btnRecordDisable, btnTask, ivBtnAlternate, ivBtnPhysical, ivBtnRecord,
          ivBtnTask, ivRecord, ivRecordType, layDivider, layHeaderOld, layHeaderTask,
          layRecordItem, layRecordItemInner, tvBtnAlternate, tvBtnPhysical, tvBtnRecord,
          tvBtnTask, tvRecordContent, tvRecordTime, tvRecordTitle, tvRvEmpty, tvRvTitle);
    }
    // Example: if the first eleven lookups succeed and lay_divider is absent, id holds
    // R.id.lay_divider, and getResourceName yields a full name ending in id/lay_divider, which the
    // message below carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
