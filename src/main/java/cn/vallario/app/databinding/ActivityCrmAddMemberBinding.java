/*
 * Holds the views of the add-member screen layout and exposes its input fields, row containers and
 * labels as final fields. Callers either inflate the layout through one of the two inflate methods
 * or pass an existing tree to bind. Both routes end in bind, which looks up every required child
 * by ID and stops at the first absent one. Once built, the object only holds references and does
 * no further work.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;

public final class ActivityCrmAddMemberBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which narrows the return type to LinearLayout so
   * callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etIdCard;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final EditText etType;

  @NonNull
  public final ImageView ivShowMoreArrow;

  @NonNull
  public final LinearLayout layBirthday;

  @NonNull
  public final LinearLayout layCoach;

  @NonNull
  public final LinearLayout layGender;

  @NonNull
  public final LinearLayout layIdCard;

  @NonNull
  public final LinearLayout layMembership;

  @NonNull
  public final LinearLayout layMore;

  @NonNull
  public final LinearLayout layName;

  @NonNull
  public final LinearLayout layPhone;

  @NonNull
  public final LinearLayout layShowMore;

  @NonNull
  public final LinearLayout laySource;

  @NonNull
  public final LinearLayout layType;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvCoach;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvMembership;

  @NonNull
  public final TextView tvRemarkCount;

  @NonNull
  public final TextView tvSource;

  private ActivityCrmAddMemberBinding(@NonNull LinearLayout rootView, @NonNull EditText etIdCard,
      @NonNull EditText etName, @NonNull EditText etPhone, @NonNull EditText etRemark,
      @NonNull EditText etType, @NonNull ImageView ivShowMoreArrow,
      @NonNull LinearLayout layBirthday, @NonNull LinearLayout layCoach,
      @NonNull LinearLayout layGender, @NonNull LinearLayout layIdCard,
      @NonNull LinearLayout layMembership, @NonNull LinearLayout layMore,
      @NonNull LinearLayout layName, @NonNull LinearLayout layPhone,
      @NonNull LinearLayout layShowMore, @NonNull LinearLayout laySource,
      @NonNull LinearLayout layType, @NonNull TextView tvBirthday, @NonNull TextView tvCoach,
      @NonNull TextView tvCommit, @NonNull TextView tvGender, @NonNull TextView tvMembership,
      @NonNull TextView tvRemarkCount, @NonNull TextView tvSource) {
    this.rootView = rootView;
    this.etIdCard = etIdCard;
    this.etName = etName;
    this.etPhone = etPhone;
    this.etRemark = etRemark;
    this.etType = etType;
    this.ivShowMoreArrow = ivShowMoreArrow;
    this.layBirthday = layBirthday;
    this.layCoach = layCoach;
    this.layGender = layGender;
    this.layIdCard = layIdCard;
    this.layMembership = layMembership;
    this.layMore = layMore;
    this.layName = layName;
    this.layPhone = layPhone;
    this.layShowMore = layShowMore;
    this.laySource = laySource;
    this.layType = layType;
    this.tvBirthday = tvBirthday;
    this.tvCoach = tvCoach;
    this.tvCommit = tvCommit;
    this.tvGender = tvGender;
    this.tvMembership = tvMembership;
    this.tvRemarkCount = tvRemarkCount;
    this.tvSource = tvSource;
  }

  /**
   * Returns the same instance bind received, so attaching it anywhere shows the very tree these
   * fields point into.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching; without a parent, the root's layout attributes are
   * not turned into LayoutParams.
   */
  @NonNull
  public static ActivityCrmAddMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it is dereferenced directly; when
   * false, parent may still be given so the root gets LayoutParams suited to it.
   */
  @NonNull
  public static ActivityCrmAddMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, even when the caller asked for it, so the returned view
    // is the layout root rather than parent; attaching then happens explicitly below.
    View root = inflater.inflate(R.layout.activity_crm_add_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks all twenty-four required children in a fixed order and returns a binding only if each
   * is found; the first absent one ends the search, so only that ID is reported even if others are
   * missing too.
   */
  @NonNull
  public static ActivityCrmAddMemberBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding that view's ID.
    int id;
    // The labelled block sends every failed lookup to the same error path; only the return inside
    // it skips that path, so reaching the code after the block always means a view was missing.
    missingId: {
      // id is assigned before each lookup so that, after a break, it names the view that failed;
      // if et_name is absent, id still holds R.id.et_name and the message reports that resource.
      id = R.id.et_id_card;
      // ViewBindings.findChildViewById searches the views beneath rootView, skipping rootView
      // itself, and returns null when the ID is not found.
      EditText etIdCard = ViewBindings.findChildViewById(rootView, id);
      if (etIdCard == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_remark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.et_type;
      EditText etType = ViewBindings.findChildViewById(rootView, id);
      if (etType == null) {
        break missingId;
      }

      id = R.id.iv_show_more_arrow;
      ImageView ivShowMoreArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivShowMoreArrow == null) {
        break missingId;
      }

      id = R.id.lay_birthday;
      LinearLayout layBirthday = ViewBindings.findChildViewById(rootView, id);
      if (layBirthday == null) {
        break missingId;
      }

      id = R.id.lay_coach;
      LinearLayout layCoach = ViewBindings.findChildViewById(rootView, id);
      if (layCoach == null) {
        break missingId;
      }

      id = R.id.lay_gender;
      LinearLayout layGender = ViewBindings.findChildViewById(rootView, id);
      if (layGender == null) {
        break missingId;
      }

      id = R.id.lay_id_card;
      LinearLayout layIdCard = ViewBindings.findChildViewById(rootView, id);
      if (layIdCard == null) {
        break missingId;
      }

      id = R.id.lay_membership;
      LinearLayout layMembership = ViewBindings.findChildViewById(rootView, id);
      if (layMembership == null) {
        break missingId;
      }

      id = R.id.lay_more;
      LinearLayout layMore = ViewBindings.findChildViewById(rootView, id);
      if (layMore == null) {
        break missingId;
      }

      id = R.id.lay_name;
      LinearLayout layName = ViewBindings.findChildViewById(rootView, id);
      if (layName == null) {
        break missingId;
      }

      id = R.id.lay_phone;
      LinearLayout layPhone = ViewBindings.findChildViewById(rootView, id);
      if (layPhone == null) {
        break missingId;
      }

      id = R.id.lay_show_more;
      LinearLayout layShowMore = ViewBindings.findChildViewById(rootView, id);
      if (layShowMore == null) {
        break missingId;
      }

      id = R.id.lay_source;
      LinearLayout laySource = ViewBindings.findChildViewById(rootView, id);
      if (laySource == null) {
        break missingId;
      }

      id = R.id.lay_type;
      LinearLayout layType = ViewBindings.findChildViewById(rootView, id);
      if (layType == null) {
        break missingId;
      }

      id = R.id.tv_birthday;
      TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tv_coach;
      TextView tvCoach = ViewBindings.findChildViewById(rootView, id);
      if (tvCoach == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      TextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tv_membership;
      TextView tvMembership = ViewBindings.findChildViewById(rootView, id);
      if (tvMembership == null) {
        break missingId;
      }

      id = R.id.tv_remark_count;
      TextView tvRemarkCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkCount == null) {
        break missingId;
      }

      id = R.id.tv_source;
      TextView tvSource = ViewBindings.findChildViewById(rootView, id);
      if (tvSource == null) {
        break missingId;
      }

      // The cast relies on the root being a LinearLayout; a tree with a different root type throws
      // ClassCastException here, after all lookups have succeeded.
      return new ActivityCrmAddMemberBinding((LinearLayout) rootView, etIdCard, etName, etPhone,
          etRemark, etType, ivShowMoreArrow, layBirthday, layCoach, layGender, layIdCard,
          layMembership, layMore, layName, layPhone, layShowMore, laySource, layType, tvBirthday,
          tvCoach, tvCommit, tvGender, tvMembership, tvRemarkCount, tvSource);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message; it
    // throws Resources.NotFoundException if the ID cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
