/*
 * Holds typed references to the views of the view_crm_detail_header_info3 layout, whose
 * LinearLayout root contains views with coach, membership, group and tag ids. Both inflate
 * overloads end in bind, and callers with an already inflated root can call bind directly. bind
 * looks up every required child by id and passes them all to the private constructor, so a
 * returned binding has every public field non-null. If any id is not found, bind throws a
 * NullPointerException naming the first missing resource and returns no partial binding.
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

import com.hjq.shape.layout.ShapeLinearLayout;

/**
 * Implementing ViewBinding lets generic code reach the root through getRoot(). An instance only
 * stores view references and keeps no other state.
 */
public final class ViewCrmDetailHeaderInfo3Binding implements ViewBinding {
  /**
   * Same object as layInfo3, because bind uses the root it was given for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCoachArrow;

  @NonNull
  public final ImageView ivCoachBind;

  @NonNull
  public final ImageView ivCoachUnbind;

  @NonNull
  public final ImageView ivGroupArrow;

  @NonNull
  public final ImageView ivMembershipArrow;

  @NonNull
  public final ImageView ivMembershipBind;

  @NonNull
  public final ImageView ivMembershipUnbind;

  @NonNull
  public final ImageView ivTagArrow;

  @NonNull
  public final LinearLayout layCoach;

  /**
   * Typed as ShapeLinearLayout from com.hjq.shape. If the layout uses a plain LinearLayout for
   * this id, bind fails with a ClassCastException at this view's lookup instead of returning.
   */
  @NonNull
  public final ShapeLinearLayout layCoachBind;

  @NonNull
  public final LinearLayout layCoachManage;

  @NonNull
  public final ShapeLinearLayout layCoachUnbind;

  /**
   * The dividers are held as plain View, so any view class with these ids satisfies the lookup.
   */
  @NonNull
  public final View layDivider1;

  @NonNull
  public final View layDivider2;

  @NonNull
  public final View layDivider3;

  @NonNull
  public final LinearLayout layGroup;

  /**
   * Not looked up by id: bind takes it from the root view itself.
   */
  @NonNull
  public final LinearLayout layInfo3;

  @NonNull
  public final LinearLayout layMembership;

  @NonNull
  public final ShapeLinearLayout layMembershipBind;

  @NonNull
  public final LinearLayout layMembershipManage;

  @NonNull
  public final ShapeLinearLayout layMembershipUnbind;

  @NonNull
  public final LinearLayout layTag;

  @NonNull
  public final TextView tvCoach;

  @NonNull
  public final TextView tvCoachBind;

  @NonNull
  public final TextView tvCoachKey;

  @NonNull
  public final TextView tvCoachManage;

  @NonNull
  public final TextView tvCoachUnbind;

  @NonNull
  public final TextView tvGroup;

  @NonNull
  public final TextView tvGroupKey;

  @NonNull
  public final TextView tvMembership;

  @NonNull
  public final TextView tvMembershipBind;

  @NonNull
  public final TextView tvMembershipKey;

  @NonNull
  public final TextView tvMembershipManage;

  @NonNull
  public final TextView tvMembershipUnbind;

  @NonNull
  public final TextView tvTagKey;

  @NonNull
  public final TextView tvTags;

  /**
   * Private, so bind is the only way to build an instance. It receives every view already checked
   * for null and only stores them.
   */
  private ViewCrmDetailHeaderInfo3Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCoachArrow, @NonNull ImageView ivCoachBind,
      @NonNull ImageView ivCoachUnbind, @NonNull ImageView ivGroupArrow,
      @NonNull ImageView ivMembershipArrow, @NonNull ImageView ivMembershipBind,
      @NonNull ImageView ivMembershipUnbind, @NonNull ImageView ivTagArrow,
      @NonNull LinearLayout layCoach, @NonNull ShapeLinearLayout layCoachBind,
      @NonNull LinearLayout layCoachManage, @NonNull ShapeLinearLayout layCoachUnbind,
      @NonNull View layDivider1, @NonNull View layDivider2, @NonNull View layDivider3,
      @NonNull LinearLayout layGroup, @NonNull LinearLayout layInfo3,
      @NonNull LinearLayout layMembership, @NonNull ShapeLinearLayout layMembershipBind,
      @NonNull LinearLayout layMembershipManage, @NonNull ShapeLinearLayout layMembershipUnbind,
      @NonNull LinearLayout layTag, @NonNull TextView tvCoach, @NonNull TextView tvCoachBind,
      @NonNull TextView tvCoachKey, @NonNull TextView tvCoachManage, @NonNull TextView tvCoachUnbind,
      @NonNull TextView tvGroup, @NonNull TextView tvGroupKey, @NonNull TextView tvMembership,
      @NonNull TextView tvMembershipBind, @NonNull TextView tvMembershipKey,
      @NonNull TextView tvMembershipManage, @NonNull TextView tvMembershipUnbind,
      @NonNull TextView tvTagKey, @NonNull TextView tvTags) {
    this.rootView = rootView;
    this.ivCoachArrow = ivCoachArrow;
    this.ivCoachBind = ivCoachBind;
    this.ivCoachUnbind = ivCoachUnbind;
    this.ivGroupArrow = ivGroupArrow;
    this.ivMembershipArrow = ivMembershipArrow;
    this.ivMembershipBind = ivMembershipBind;
    this.ivMembershipUnbind = ivMembershipUnbind;
    this.ivTagArrow = ivTagArrow;
    this.layCoach = layCoach;
    this.layCoachBind = layCoachBind;
    this.layCoachManage = layCoachManage;
    this.layCoachUnbind = layCoachUnbind;
    this.layDivider1 = layDivider1;
    this.layDivider2 = layDivider2;
    this.layDivider3 = layDivider3;
    this.layGroup = layGroup;
    this.layInfo3 = layInfo3;
    this.layMembership = layMembership;
    this.layMembershipBind = layMembershipBind;
    this.layMembershipManage = layMembershipManage;
    this.layMembershipUnbind = layMembershipUnbind;
    this.layTag = layTag;
    this.tvCoach = tvCoach;
    this.tvCoachBind = tvCoachBind;
    this.tvCoachKey = tvCoachKey;
    this.tvCoachManage = tvCoachManage;
    this.tvCoachUnbind = tvCoachUnbind;
    this.tvGroup = tvGroup;
    this.tvGroupKey = tvGroupKey;
    this.tvMembership = tvMembership;
    this.tvMembershipBind = tvMembershipBind;
    this.tvMembershipKey = tvMembershipKey;
    this.tvMembershipManage = tvMembershipManage;
    this.tvMembershipUnbind = tvMembershipUnbind;
    this.tvTagKey = tvTagKey;
    this.tvTags = tvTags;
  }

  /**
   * Returns the LinearLayout root that bind was given, which is the view to add to a hierarchy or
   * show.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ViewCrmDetailHeaderInfo3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * LayoutInflater always gets false here, so it returns the layout's own root rather than the
   * parent. A non-null parent still supplies layout params, and the root is added to it by hand
   * below when requested.
   */
  @NonNull
  public static ViewCrmDetailHeaderInfo3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_crm_detail_header_info3, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // A freshly inflated root goes through the same lookups as a caller-supplied one, so a missing
    // child fails here too.
    return bind(root);
  }

  /**
   * Accepts any already inflated root of this layout. The root must be a LinearLayout, or the
   * casts further down throw ClassCastException.
   */
  @NonNull
  public static ViewCrmDetailHeaderInfo3Binding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and throw below.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still holds the id that failed. Lookups
      // run in this fixed order, so if several views are absent only the first one in this
      // sequence is reported.
      id = R.id.iv_coach_arrow;
      // findChildViewById returns null when the id is not found below rootView. Assigning its
      // result to a typed local casts it, so a view of the wrong class fails here rather than at
      // first use.
      ImageView ivCoachArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivCoachArrow == null) {
        break missingId;
      }

      id = R.id.iv_coach_bind;
      ImageView ivCoachBind = ViewBindings.findChildViewById(rootView, id);
      if (ivCoachBind == null) {
        break missingId;
      }

      id = R.id.iv_coach_unbind;
      ImageView ivCoachUnbind = ViewBindings.findChildViewById(rootView, id);
      if (ivCoachUnbind == null) {
        break missingId;
      }

      id = R.id.iv_group_arrow;
      ImageView ivGroupArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivGroupArrow == null) {
        break missingId;
      }

      id = R.id.iv_membership_arrow;
      ImageView ivMembershipArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivMembershipArrow == null) {
        break missingId;
      }

      id = R.id.iv_membership_bind;
      ImageView ivMembershipBind = ViewBindings.findChildViewById(rootView, id);
      if (ivMembershipBind == null) {
        break missingId;
      }

      id = R.id.iv_membership_unbind;
      ImageView ivMembershipUnbind = ViewBindings.findChildViewById(rootView, id);
      if (ivMembershipUnbind == null) {
        break missingId;
      }

      id = R.id.iv_tag_arrow;
      ImageView ivTagArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivTagArrow == null) {
        break missingId;
      }

      id = R.id.lay_coach;
      LinearLayout layCoach = ViewBindings.findChildViewById(rootView, id);
      if (layCoach == null) {
        break missingId;
      }

      id = R.id.lay_coach_bind;
      ShapeLinearLayout layCoachBind = ViewBindings.findChildViewById(rootView, id);
      if (layCoachBind == null) {
        break missingId;
      }

      id = R.id.lay_coach_manage;
      LinearLayout layCoachManage = ViewBindings.findChildViewById(rootView, id);
      if (layCoachManage == null) {
        break missingId;
      }

      id = R.id.lay_coach_unbind;
      ShapeLinearLayout layCoachUnbind = ViewBindings.findChildViewById(rootView, id);
      if (layCoachUnbind == null) {
        break missingId;
      }

      id = R.id.lay_divider1;
      View layDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (layDivider1 == null) {
        break missingId;
      }

      id = R.id.lay_divider2;
      View layDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (layDivider2 == null) {
        break missingId;
      }

      id = R.id.lay_divider3;
      View layDivider3 = ViewBindings.findChildViewById(rootView, id);
      if (layDivider3 == null) {
        break missingId;
      }

      id = R.id.lay_group;
      LinearLayout layGroup = ViewBindings.findChildViewById(rootView, id);
      if (layGroup == null) {
        break missingId;
      }

      // The root stands for lay_info3 and needs no lookup or null check; id is left holding the
      // previous id.
      LinearLayout layInfo3 = (LinearLayout) rootView;

      id = R.id.lay_membership;
      LinearLayout layMembership = ViewBindings.findChildViewById(rootView, id);
      if (layMembership == null) {
        break missingId;
      }

      id = R.id.lay_membership_bind;
      ShapeLinearLayout layMembershipBind = ViewBindings.findChildViewById(rootView, id);
      if (layMembershipBind == null) {
        break missingId;
      }

      id = R.id.lay_membership_manage;
      LinearLayout layMembershipManage = ViewBindings.findChildViewById(rootView, id);
      if (layMembershipManage == null) {
        break missingId;
      }

      id = R.id.lay_membership_unbind;
      ShapeLinearLayout layMembershipUnbind = ViewBindings.findChildViewById(rootView, id);
      if (layMembershipUnbind == null) {
        break missingId;
      }

      id = R.id.lay_tag;
      LinearLayout layTag = ViewBindings.findChildViewById(rootView, id);
      if (layTag == null) {
        break missingId;
      }

      id = R.id.tv_coach;
      TextView tvCoach = ViewBindings.findChildViewById(rootView, id);
      if (tvCoach == null) {
        break missingId;
      }

      id = R.id.tv_coach_bind;
      TextView tvCoachBind = ViewBindings.findChildViewById(rootView, id);
      if (tvCoachBind == null) {
        break missingId;
      }

      id = R.id.tv_coach_key;
      TextView tvCoachKey = ViewBindings.findChildViewById(rootView, id);
      if (tvCoachKey == null) {
        break missingId;
      }

      id = R.id.tv_coach_manage;
      TextView tvCoachManage = ViewBindings.findChildViewById(rootView, id);
      if (tvCoachManage == null) {
        break missingId;
      }

      id = R.id.tv_coach_unbind;
      TextView tvCoachUnbind = ViewBindings.findChildViewById(rootView, id);
      if (tvCoachUnbind == null) {
        break missingId;
      }

      id = R.id.tv_group;
      TextView tvGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvGroup == null) {
        break missingId;
      }

      id = R.id.tv_group_key;
      TextView tvGroupKey = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupKey == null) {
        break missingId;
      }

      id = R.id.tv_membership;
      TextView tvMembership = ViewBindings.findChildViewById(rootView, id);
      if (tvMembership == null) {
        break missingId;
      }

      id = R.id.tv_membership_bind;
      TextView tvMembershipBind = ViewBindings.findChildViewById(rootView, id);
      if (tvMembershipBind == null) {
        break missingId;
      }

      id = R.id.tv_membership_key;
      TextView tvMembershipKey = ViewBindings.findChildViewById(rootView, id);
      if (tvMembershipKey == null) {
        break missingId;
      }

      id = R.id.tv_membership_manage;
      TextView tvMembershipManage = ViewBindings.findChildViewById(rootView, id);
      if (tvMembershipManage == null) {
        break missingId;
      }

      id = R.id.tv_membership_unbind;
      TextView tvMembershipUnbind = ViewBindings.findChildViewById(rootView, id);
      if (tvMembershipUnbind == null) {
        break missingId;
      }

      id = R.id.tv_tag_key;
      TextView tvTagKey = ViewBindings.findChildViewById(rootView, id);
      if (tvTagKey == null) {
        break missingId;
      }

      id = R.id.tv_tags;
      TextView tvTags = ViewBindings.findChildViewById(rootView, id);
      if (tvTags == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast again for the rootView
      // parameter, so it is the same object as layInfo3.
      return new ViewCrmDetailHeaderInfo3Binding((LinearLayout) rootView, ivCoachArrow, ivCoachBind,
          ivCoachUnbind, ivGroupArrow, ivMembershipArrow, ivMembershipBind, ivMembershipUnbind,
          ivTagArrow, layCoach, layCoachBind, layCoachManage, layCoachUnbind, layDivider1,
          layDivider2, layDivider3, layGroup, layInfo3, layMembership, layMembershipBind,
          layMembershipManage, layMembershipUnbind, layTag, tvCoach, tvCoachBind, tvCoachKey,
          tvCoachManage, tvCoachUnbind, tvGroup, tvGroupKey, tvMembership, tvMembershipBind,
          tvMembershipKey, tvMembershipManage, tvMembershipUnbind, tvTagKey, tvTags);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // It throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Code that wants to handle a layout without these views has to catch NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
