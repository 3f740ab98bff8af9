/*
 * Gives typed access to the views of the dialog_crm_call_menu layout: a ShadowLayout root and four
 * LinearLayout rows held in final fields. Both inflate overloads end in bind, which looks up the
 * rows by id in a fixed order and either returns a complete binding or throws naming the first row
 * it could not find.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;

import com.lihang.ShadowLayout;

public final class DialogCrmCallMenuBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final LinearLayout layCancel;

  @NonNull
  public final LinearLayout layNormalCall;

  @NonNull
  public final LinearLayout laySaleCall;

  @NonNull
  public final LinearLayout laySaleCallOpen;

  private DialogCrmCallMenuBinding(@NonNull ShadowLayout rootView, @NonNull LinearLayout layCancel,
      @NonNull LinearLayout layNormalCall, @NonNull LinearLayout laySaleCall,
      @NonNull LinearLayout laySaleCallOpen) {
    this.rootView = rootView;
    this.layCancel = layCancel;
    this.layNormalCall = layNormalCall;
    this.laySaleCall = laySaleCall;
    this.laySaleCallOpen = laySaleCallOpen;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCrmCallMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the layout's root are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCrmCallMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    @NonNull
    View root = inflater.inflate(R.layout.dialog_crm_call_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCrmCallMenuBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the failing id; if
    // lay_sale_call is absent, id is R.id.lay_sale_call and lay_sale_call_open is never searched.
    missingId: {
      id = R.id.lay_cancel;
      LinearLayout layCancel = ViewBindings.findChildViewById(rootView, id);
      if (layCancel == null) {
        break missingId;
      }

      id = R.id.lay_normal_call;
      LinearLayout layNormalCall = ViewBindings.findChildViewById(rootView, id);
      if (layNormalCall == null) {
        break missingId;
      }

      id = R.id.lay_sale_call;
      LinearLayout laySaleCall = ViewBindings.findChildViewById(rootView, id);
      if (laySaleCall == null) {
        break missingId;
      }

      id = R.id.lay_sale_call_open;
      LinearLayout laySaleCallOpen = ViewBindings.findChildViewById(rootView, id);
      if (laySaleCallOpen == null) {
        break missingId;
      }

      // Reached only when all four rows were found; the cast throws ClassCastException if the root
      // is not a ShadowLayout.
      return new DialogCrmCallMenuBinding((ShadowLayout) rootView, layCancel, layNormalCall,
          laySaleCall, laySaleCallOpen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
