/*
 * Binds the view_director_btn_101 layout, a LinearLayout root, to typed fields. The fields come in
 * sets numbered 1 to 3, each holding an ImageView, a LinearLayout and two TextViews, plus two
 * plain Views numbered 1 and 2. bind finds all fourteen by id, grouped by kind rather than by
 * number. inflate builds the tree and delegates to bind, which hands the views to the private
 * constructor only after every lookup has succeeded. A missing id ends binding with a
 * NullPointerException naming it, so no public field is ever null.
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

public final class ViewDirectorBtn101Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivJump1;

  @NonNull
  public final ImageView ivJump2;

  @NonNull
  public final ImageView ivJump3;

  @NonNull
  public final View layDivide1;

  @NonNull
  public final View layDivide2;

  @NonNull
  public final LinearLayout layNumber1;

  @NonNull
  public final LinearLayout layNumber2;

  @NonNull
  public final LinearLayout layNumber3;

  @NonNull
  public final TextView tvNumber1;

  @NonNull
  public final TextView tvNumber2;

  @NonNull
  public final TextView tvNumber3;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTitle3;

  /**
   * Parameters arrive in the same order bind looks them up. Since many share a type, swapping two
   * arguments of the same type would still compile but bind the wrong view.
   */
  private ViewDirectorBtn101Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivJump1,
      @NonNull ImageView ivJump2, @NonNull ImageView ivJump3, @NonNull View layDivide1,
      @NonNull View layDivide2, @NonNull LinearLayout layNumber1,
      @NonNull LinearLayout layNumber2, @NonNull LinearLayout layNumber3,
      @NonNull TextView tvNumber1, @NonNull TextView tvNumber2, @NonNull TextView tvNumber3,
      @NonNull TextView tvTitle1, @NonNull TextView tvTitle2, @NonNull TextView tvTitle3) {
    this.rootView = rootView;
    this.ivJump1 = ivJump1;
    this.ivJump2 = ivJump2;
    this.ivJump3 = ivJump3;
    this.layDivide1 = layDivide1;
    this.layDivide2 = layDivide2;
    this.layNumber1 = layNumber1;
    this.layNumber2 = layNumber2;
    this.layNumber3 = layNumber3;
    this.tvNumber1 = tvNumber1;
    this.tvNumber2 = tvNumber2;
    this.tvNumber3 = tvNumber3;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDirectorBtn101Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDirectorBtn101Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent lets the root's layout params resolve against it, and false keeps the layout
    // root as the value passed to bind.
    View root = inflater.inflate(R.layout.view_director_btn_101, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDirectorBtn101Binding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be reported by name.
    int id;
    // Fourteen lookups run in sequence, and the first null one breaks out with id still holding
    // its id. A missing tv_number2 is therefore reported even if tv_title3 is also absent, and
    // later views are never searched.
    missingId: {
      id = R.id.iv_jump1;
      ImageView ivJump1 = ViewBindings.findChildViewById(rootView, id);
      if (ivJump1 == null) {
        break missingId;
      }

      id = R.id.iv_jump2;
      ImageView ivJump2 = ViewBindings.findChildViewById(rootView, id);
      if (ivJump2 == null) {
        break missingId;
      }

      id = R.id.iv_jump3;
      ImageView ivJump3 = ViewBindings.findChildViewById(rootView, id);
      if (ivJump3 == null) {
        break missingId;
      }

      // layDivide1 and layDivide2 are held as plain View, so a view of any type with these ids
      // satisfies the lookup.
      id = R.id.lay_divide1;
      View layDivide1 = ViewBindings.findChildViewById(rootView, id);
      if (layDivide1 == null) {
        break missingId;
      }

      id = R.id.lay_divide2;
      View layDivide2 = ViewBindings.findChildViewById(rootView, id);
      if (layDivide2 == null) {
        break missingId;
      }

      id = R.id.lay_number1;
      LinearLayout layNumber1 = ViewBindings.findChildViewById(rootView, id);
      if (layNumber1 == null) {
        break missingId;
      }

      id = R.id.lay_number2;
      LinearLayout layNumber2 = ViewBindings.findChildViewById(rootView, id);
      if (layNumber2 == null) {
        break missingId;
      }

      id = R.id.lay_number3;
      LinearLayout layNumber3 = ViewBindings.findChildViewById(rootView, id);
      if (layNumber3 == null) {
        break missingId;
      }

      id = R.id.tv_number1;
      TextView tvNumber1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber1 == null) {
        break missingId;
      }

      id = R.id.tv_number2;
      TextView tvNumber2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber2 == null) {
        break missingId;
      }

      id = R.id.tv_number3;
      TextView tvNumber3 = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber3 == null) {
        break missingId;
      }

      id = R.id.tv_title1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_title3;
      TextView tvTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle3 == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; otherwise ClassCastException is thrown.
      return new ViewDirectorBtn101Binding((LinearLayout) rootView, ivJump1, ivJump2, ivJump3,
          layDivide1, layDivide2, layNumber1, layNumber2, layNumber3, tvNumber1, tvNumber2,
          tvNumber3, tvTitle1, tvTitle2, tvTitle3);
    }
    // getResourceName expands the failed id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
