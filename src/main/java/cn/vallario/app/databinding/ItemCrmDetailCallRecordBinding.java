/*
 * Binds the views of the item_crm_detail_call_record layout to final fields: inflate creates the
 * root and passes it to bind, which resolves each required child by ID and hands them to the
 * private constructor. layItem is the root view itself, so it shares identity with rootView.
 * Binding either produces every reference or throws NullPointerException naming the first absent
 * ID.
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

public final class ItemCrmDetailCallRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRecord;

  @NonNull
  public final ImageView ivType;

  /**
   * Typed as plain View, so any view class under lay_divider passes the lookup.
   */
  @NonNull
  public final View layDivider;

  @NonNull
  public final LinearLayout layItem;

  @NonNull
  public final LinearLayout layRecord;

  @NonNull
  public final LinearLayout layRight;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDisable;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final TextView tvTime;

  /**
   * When called from bind, rootView and layItem are the same object.
   */
  private ItemCrmDetailCallRecordBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivRecord, @NonNull ImageView ivType, @NonNull View layDivider,
      @NonNull LinearLayout layItem, @NonNull LinearLayout layRecord, @NonNull LinearLayout layRight,
      @NonNull TextView tvContent, @NonNull TextView tvDisable, @NonNull TextView tvRecord,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivRecord = ivRecord;
    this.ivType = ivType;
    this.layDivider = layDivider;
    this.layItem = layItem;
    this.layRecord = layRecord;
    this.layRight = layRight;
    this.tvContent = tvContent;
    this.tvDisable = tvDisable;
    this.tvRecord = tvRecord;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCrmDetailCallRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root receives no container-derived layout parameters and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCrmDetailCallRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false; when attachToParent is true the root is added afterwards
    // through addView.
    View root = inflater.inflate(R.layout.item_crm_detail_call_record, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCrmDetailCallRecordBinding bind(@NonNull View rootView) {
    // Holds the ID of the most recent lookup so the error path can name the missing view.
    int id;
    missingId: {
      id = R.id.iv_record;
      ImageView ivRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivRecord == null) {
        break missingId;
      }

      id = R.id.iv_type;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.lay_divider;
      View layDivider = ViewBindings.findChildViewById(rootView, id);
      if (layDivider == null) {
        break missingId;
      }

      // layItem is the root itself, since the lookup only searches beneath the root; casting needs
      // no null check and leaves id at R.id.lay_divider.
      LinearLayout layItem = (LinearLayout) rootView;

      id = R.id.lay_record;
      LinearLayout layRecord = ViewBindings.findChildViewById(rootView, id);
      if (layRecord == null) {
        break missingId;
      }

      id = R.id.lay_right;
      LinearLayout layRight = ViewBindings.findChildViewById(rootView, id);
      if (layRight == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_disable;
      TextView tvDisable = ViewBindings.findChildViewById(rootView, id);
      if (tvDisable == null) {
        break missingId;
      }

      id = R.id.tv_record;
      TextView tvRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the root cast here cannot fail because the
      // layItem cast would already have thrown ClassCastException.
      return new ItemCrmDetailCallRecordBinding((LinearLayout) rootView, ivRecord, ivType,
          layDivider, layItem, layRecord, layRight, tvContent, tvDisable, tvRecord, tvTime);
    }
    // For a layout without tv_disable, lookups stop there, id is R.id.tv_disable, and the message
    // ends in id/tv_disable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
