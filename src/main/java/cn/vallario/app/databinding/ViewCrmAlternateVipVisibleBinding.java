/*
 * Wraps the inflated view_crm_alternate_vip_visible layout in an object that holds a direct
 * reference to each of its fifteen required views plus the root. Both inflate overloads end in
 * bind, which looks the views up below the root in a fixed order and hands them to the private
 * constructor, so every instance has all fields set and non-null. A layout without one of the ids
 * makes bind throw a NullPointerException naming that id instead of returning a partly filled
 * binding. Fields are final and never reassigned, so one binding stays tied to the one view tree
 * it was built from.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;

import com.lihang.ShadowLayout;

/**
 * Views of view_crm_alternate_vip_visible: the three visibility choices of a coach order note and
 * the list of students for the partial choice.
 */
public final class ViewCrmAlternateVipVisibleBinding implements ViewBinding {
  /**
   * Same object getRoot returns; also the view inflate adds to its parent, or the one the caller
   * must attach itself when attachToParent was false.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivVisibleAll;

  @NonNull
  public final ImageView ivVisibleDisable;

  @NonNull
  public final ImageView ivVisiblePart;

  @NonNull
  public final ImageView ivVisiblePartArrow;

  @NonNull
  public final LinearLayout layVisible;

  @NonNull
  public final LinearLayout layVisible2n;

  @NonNull
  public final LinearLayout layVisibleAll;

  @NonNull
  public final LinearLayout layVisibleDisable;

  /**
   * Declared with the library ShadowLayout type, so if the view under lay_visible_frame is of
   * another class, its assignment in bind throws ClassCastException rather than the missing-view
   * NullPointerException.
   */
  @NonNull
  public final ShadowLayout layVisibleFrame;

  @NonNull
  public final LinearLayout layVisiblePart;

  /**
   * Handed over exactly as found: nothing here sets an adapter or layout manager, so the caller
   * must supply them before the list shows any students.
   */
  @NonNull
  public final RecyclerView rvStudents;

  @NonNull
  public final TextView tvVisibleAll;

  @NonNull
  public final TextView tvVisibleAllInfo;

  @NonNull
  public final TextView tvVisibleDisable;

  @NonNull
  public final TextView tvVisiblePart;

  private ViewCrmAlternateVipVisibleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivVisibleAll, @NonNull ImageView ivVisibleDisable,
      @NonNull ImageView ivVisiblePart, @NonNull ImageView ivVisiblePartArrow,
      @NonNull LinearLayout layVisible, @NonNull LinearLayout layVisible2n,
      @NonNull LinearLayout layVisibleAll, @NonNull LinearLayout layVisibleDisable,
      @NonNull ShadowLayout layVisibleFrame, @NonNull LinearLayout layVisiblePart,
      @NonNull RecyclerView rvStudents, @NonNull TextView tvVisibleAll,
      @NonNull TextView tvVisibleAllInfo, @NonNull TextView tvVisibleDisable,
      @NonNull TextView tvVisiblePart) {
    this.rootView = rootView;
    this.ivVisibleAll = ivVisibleAll;
    this.ivVisibleDisable = ivVisibleDisable;
    this.ivVisiblePart = ivVisiblePart;
    this.ivVisiblePartArrow = ivVisiblePartArrow;
    this.layVisible = layVisible;
    this.layVisible2n = layVisible2n;
    this.layVisibleAll = layVisibleAll;
    this.layVisibleDisable = layVisibleDisable;
    this.layVisibleFrame = layVisibleFrame;
    this.layVisiblePart = layVisiblePart;
    this.rvStudents = rvStudents;
    this.tvVisibleAll = tvVisibleAll;
    this.tvVisibleAllInfo = tvVisibleAllInfo;
    this.tvVisibleDisable = tvVisibleDisable;
    this.tvVisiblePart = tvVisiblePart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater creates no LayoutParams for the root, so the layout_width and
   * layout_height of the root tag are dropped until some parent assigns its own.
   */
  @NonNull
  public static ViewCrmAlternateVipVisibleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCrmAlternateVipVisibleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is left to the addView below.
    View root = inflater.inflate(R.layout.view_crm_alternate_vip_visible, parent, false);
    // attachToParent true needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    // Bind runs after addView, so with attachToParent true a missing-view exception leaves the
    // root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ViewCrmAlternateVipVisibleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The lookups run in the order of the fields, so when several ids are absent the message names
    // the first of them; with lay_visible2n and tv_visible_part both gone, for example, it reports
    // lay_visible2n.
    missingId: {
      // findChildViewById looks only at descendants of rootView; if rootView is not a ViewGroup it
      // finds nothing, and this first check already fails with iv_visible_all.
      id = R.id.iv_visible_all;
      ImageView ivVisibleAll = ViewBindings.findChildViewById(rootView, id);
      if (ivVisibleAll == null) {
        break missingId;
      }

      id = R.id.iv_visible_disable;
      ImageView ivVisibleDisable = ViewBindings.findChildViewById(rootView, id);
      if (ivVisibleDisable == null) {
        break missingId;
      }

      id = R.id.iv_visible_part;
      ImageView ivVisiblePart = ViewBindings.findChildViewById(rootView, id);
      if (ivVisiblePart == null) {
        break missingId;
      }

      id = R.id.iv_visible_part_arrow;
      ImageView ivVisiblePartArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivVisiblePartArrow == null) {
        break missingId;
      }

      id = R.id.lay_visible;
      LinearLayout layVisible = ViewBindings.findChildViewById(rootView, id);
      if (layVisible == null) {
        break missingId;
      }

      id = R.id.lay_visible2n;
      LinearLayout layVisible2n = ViewBindings.findChildViewById(rootView, id);
      if (layVisible2n == null) {
        break missingId;
      }

      id = R.id.lay_visible_all;
      LinearLayout layVisibleAll = ViewBindings.findChildViewById(rootView, id);
      if (layVisibleAll == null) {
        break missingId;
      }

      id = R.id.lay_visible_disable;
      LinearLayout layVisibleDisable = ViewBindings.findChildViewById(rootView, id);
      if (layVisibleDisable == null) {
        break missingId;
      }

      id = R.id.lay_visible_frame;
      ShadowLayout layVisibleFrame = ViewBindings.findChildViewById(rootView, id);
      if (layVisibleFrame == null) {
        break missingId;
      }

      id = R.id.lay_visible_part;
      LinearLayout layVisiblePart = ViewBindings.findChildViewById(rootView, id);
      if (layVisiblePart == null) {
        break missingId;
      }

      id = R.id.rv_students;
      RecyclerView rvStudents = ViewBindings.findChildViewById(rootView, id);
      if (rvStudents == null) {
        break missingId;
      }

      id = R.id.tv_visible_all;
      TextView tvVisibleAll = ViewBindings.findChildViewById(rootView, id);
      if (tvVisibleAll == null) {
        break missingId;
      }

      id = R.id.tv_visible_all_info;
      TextView tvVisibleAllInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvVisibleAllInfo == null) {
        break missingId;
      }

      id = R.id.tv_visible_disable;
      TextView tvVisibleDisable = ViewBindings.findChildViewById(rootView, id);
      if (tvVisibleDisable == null) {
        break missingId;
      }

      id = R.id.tv_visible_part;
      TextView tvVisiblePart = ViewBindings.findChildViewById(rootView, id);
      if (tvVisiblePart == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new ViewCrmAlternateVipVisibleBinding((LinearLayout) rootView, ivVisibleAll,
          ivVisibleDisable, ivVisiblePart, ivVisiblePartArrow, layVisible, layVisible2n,
          layVisibleAll, layVisibleDisable, layVisibleFrame, layVisiblePart, rvStudents,
          tvVisibleAll, tvVisibleAllInfo, tvVisibleDisable, tvVisiblePart);
    }
    // Reached only after a break, so id still holds the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the resource name, which Resources gives in
    // package:type/entry form, so it ends in id/ and the missing entry, such as id/rv_students.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
