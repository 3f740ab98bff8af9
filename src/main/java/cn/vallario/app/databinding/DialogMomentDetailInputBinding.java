/*
 * Binds the dialog_moment_detail_input layout to typed fields for its input EditText, seven
 * ImageViews, a RelativeLayout, a TextView and a ViewPager. inflate creates the tree and passes
 * the root to bind, which resolves eleven children by id. bind also reuses the root itself as
 * chatMenuContainer instead of looking it up. Callers get twelve views as public final fields
 * fixed at construction; any missing id makes bind throw NullPointerException naming it.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import cn.vallario.app.R;

/**
 * ViewBinding class for R.layout.dialog_moment_detail_input.
 */
public final class DialogMomentDetailInputBinding implements ViewBinding {
  /**
   * Same object as chatMenuContainer, because bind passes the root in both positions, so getRoot
   * and chatMenuContainer return one view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnMomentsDetailInputSend;

  /**
   * Not looked up by id, so it can never cause the missing-view exception. Changes made through
   * it, such as adding or removing children, apply to the dialog's root itself.
   */
  @NonNull
  public final LinearLayout chatMenuContainer;

  @NonNull
  public final EditText etMomentsDetailInput;

  /**
   * The two indicator fields come from separate ids, indicator_moments_detail_input_emoj_1 and _2,
   * and both are required.
   */
  @NonNull
  public final ImageView indicatorMomentsDetailInputEmoj1;

  @NonNull
  public final ImageView indicatorMomentsDetailInputEmoj2;

  @NonNull
  public final ImageView ivMomentsDetailInputEmoj;

  @NonNull
  public final ImageView ivMomentsDetailInputEmojDelete;

  @NonNull
  public final ImageView ivMomentsDetailInputPicture;

  @NonNull
  public final ImageView ivMomentsDetailInputText;

  @NonNull
  public final RelativeLayout layMomentsDetailInputEmoj;

  @NonNull
  public final TextView tvMomentsDetailInputEmojSend;

  /**
   * An androidx.viewpager ViewPager; a view of another class under this id fails the implicit cast
   * in bind.
   */
  @NonNull
  public final ViewPager vpMomentsDetailInputEmoj;

  /**
   * Thirteen parameters in the same order as the fields; the call in bind passes the root twice,
   * first as rootView and again as chatMenuContainer.
   */
  private DialogMomentDetailInputBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnMomentsDetailInputSend, @NonNull LinearLayout chatMenuContainer,
      @NonNull EditText etMomentsDetailInput, @NonNull ImageView indicatorMomentsDetailInputEmoj1,
      @NonNull ImageView indicatorMomentsDetailInputEmoj2,
      @NonNull ImageView ivMomentsDetailInputEmoj,
      @NonNull ImageView ivMomentsDetailInputEmojDelete,
      @NonNull ImageView ivMomentsDetailInputPicture, @NonNull ImageView ivMomentsDetailInputText,
      @NonNull RelativeLayout layMomentsDetailInputEmoj,
      @NonNull TextView tvMomentsDetailInputEmojSend, @NonNull ViewPager vpMomentsDetailInputEmoj) {
    this.rootView = rootView;
    this.btnMomentsDetailInputSend = btnMomentsDetailInputSend;
    this.chatMenuContainer = chatMenuContainer;
    this.etMomentsDetailInput = etMomentsDetailInput;
    this.indicatorMomentsDetailInputEmoj1 = indicatorMomentsDetailInputEmoj1;
    this.indicatorMomentsDetailInputEmoj2 = indicatorMomentsDetailInputEmoj2;
    this.ivMomentsDetailInputEmoj = ivMomentsDetailInputEmoj;
    this.ivMomentsDetailInputEmojDelete = ivMomentsDetailInputEmojDelete;
    this.ivMomentsDetailInputPicture = ivMomentsDetailInputPicture;
    this.ivMomentsDetailInputText = ivMomentsDetailInputText;
    this.layMomentsDetailInputEmoj = layMomentsDetailInputEmoj;
    this.tvMomentsDetailInputEmojSend = tvMomentsDetailInputEmojSend;
    this.vpMomentsDetailInputEmoj = vpMomentsDetailInputEmoj;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMomentDetailInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMomentDetailInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the dialog's own LinearLayout root. Attaching
    // goes through the addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_moment_detail_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMomentDetailInputBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first null breaks out with id naming that view. For
    // example, if the send image and EditText are found but indicator_moments_detail_input_emoj_1
    // is missing, the exception names it and the remaining eight ids are not searched.
    missingId: {
      id = R.id.btn_moments_detail_input_send;
      ImageView btnMomentsDetailInputSend = ViewBindings.findChildViewById(rootView, id);
      if (btnMomentsDetailInputSend == null) {
        break missingId;
      }

      // The root layout itself serves as the chat menu container
      LinearLayout chatMenuContainer = (LinearLayout) rootView;

      // Because no id check guards chatMenuContainer, its cast throws ClassCastException for a
      // non-LinearLayout root right after the send image is found and before this lookup.
      id = R.id.et_moments_detail_input;
      EditText etMomentsDetailInput = ViewBindings.findChildViewById(rootView, id);
      if (etMomentsDetailInput == null) {
        break missingId;
      }

      id = R.id.indicator_moments_detail_input_emoj_1;
      ImageView indicatorMomentsDetailInputEmoj1 = ViewBindings.findChildViewById(rootView, id);
      if (indicatorMomentsDetailInputEmoj1 == null) {
        break missingId;
      }

      id = R.id.indicator_moments_detail_input_emoj_2;
      ImageView indicatorMomentsDetailInputEmoj2 = ViewBindings.findChildViewById(rootView, id);
      if (indicatorMomentsDetailInputEmoj2 == null) {
        break missingId;
      }

      id = R.id.iv_moments_detail_input_emoj;
      ImageView ivMomentsDetailInputEmoj = ViewBindings.findChildViewById(rootView, id);
      if (ivMomentsDetailInputEmoj == null) {
        break missingId;
      }

      id = R.id.iv_moments_detail_input_emoj_delete;
      ImageView ivMomentsDetailInputEmojDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivMomentsDetailInputEmojDelete == null) {
        break missingId;
      }

      id = R.id.iv_moments_detail_input_picture;
      ImageView ivMomentsDetailInputPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivMomentsDetailInputPicture == null) {
        break missingId;
      }

      id = R.id.iv_moments_detail_input_text;
      ImageView ivMomentsDetailInputText = ViewBindings.findChildViewById(rootView, id);
      if (ivMomentsDetailInputText == null) {
        break missingId;
      }

      id = R.id.lay_moments_detail_input_emoj;
      RelativeLayout layMomentsDetailInputEmoj = ViewBindings.findChildViewById(rootView, id);
      if (layMomentsDetailInputEmoj == null) {
        break missingId;
      }

      id = R.id.tv_moments_detail_input_emoj_send;
      TextView tvMomentsDetailInputEmojSend = ViewBindings.findChildViewById(rootView, id);
      if (tvMomentsDetailInputEmojSend == null) {
        break missingId;
      }

      id = R.id.vp_moments_detail_input_emoj;
      ViewPager vpMomentsDetailInputEmoj = ViewBindings.findChildViewById(rootView, id);
      if (vpMomentsDetailInputEmoj == null) {
        break missingId;
      }

      // The same cast repeats here; it cannot fail at this point because the earlier cast of the
      // same root already succeeded.
      return new DialogMomentDetailInputBinding((LinearLayout) rootView,
          btnMomentsDetailInputSend, chatMenuContainer, etMomentsDetailInput,
          indicatorMomentsDetailInputEmoj1, indicatorMomentsDetailInputEmoj2,
          ivMomentsDetailInputEmoj, ivMomentsDetailInputEmojDelete, ivMomentsDetailInputPicture,
          ivMomentsDetailInputText, layMomentsDetailInputEmoj, tvMomentsDetailInputEmojSend,
          vpMomentsDetailInputEmoj);
    }
    // Reached only through a break, when id holds one of the eleven looked-up ids; getResourceName
    // turns it into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
