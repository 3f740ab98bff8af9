/*
 * Binds the five views of the activity_crm_add_card_pay layout, a tab strip, a ViewPager, a title
 * and two text buttons under a LinearLayout root, to final fields. inflate builds the tree and
 * calls bind. bind checks each id in order and constructs the binding only if all five are found.
 * Otherwise it throws, naming the first absent id.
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
import androidx.viewpager.widget.ViewPager;

import cn.vallario.app.R;
import cn.vallario.app.common.view.TitleView;

import com.androidkun.xtablayout.XTabLayout;
import com.hjq.shape.view.ShapeTextView;

public final class ActivityCrmAddCardPayBinding implements ViewBinding {
  /**
   * The same view given to bind; exposed through getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Public fields are non-null and final, since the constructor runs only after every lookup in
   * bind has succeeded.
   */
  @NonNull
  public final ShapeTextView btnCancel;

  @NonNull
  public final ShapeTextView btnConfirm;

  @NonNull
  public final XTabLayout layTabs;

  @NonNull
  public final TitleView layTitle;

  @NonNull
  public final ViewPager vp;

  /**
   * Private so that every instance passes through the checks in bind.
   */
  private ActivityCrmAddCardPayBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeTextView btnCancel, @NonNull ShapeTextView btnConfirm,
      @NonNull XTabLayout layTabs, @NonNull TitleView layTitle, @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.layTabs = layTabs;
    this.layTitle = layTitle;
    this.vp = vp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCrmAddCardPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCrmAddCardPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the return value as the layout root for bind, while a
    // non-null parent still resolves the root's layout_* attributes.
    View root = inflater.inflate(R.layout.activity_crm_add_card_pay, parent, false);
    // parent is dereferenced in this branch and must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCrmAddCardPayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On a failed lookup the break lands on the throw below, and id at that point holds the
    // failing id.
    missingId: {
      id = R.id.btn_cancel;
      ShapeTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      ShapeTextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.lay_tabs;
      XTabLayout layTabs = ViewBindings.findChildViewById(rootView, id);
      if (layTabs == null) {
        break missingId;
      }

      id = R.id.lay_title;
      TitleView layTitle = ViewBindings.findChildViewById(rootView, id);
      if (layTitle == null) {
        break missingId;
      }

      id = R.id.vp;
      // A view with id vp that is not a ViewPager or one of its subclasses fails at this
      // assignment with ClassCastException rather than reaching the missing-id path.
      ViewPager vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout.
      return new ActivityCrmAddCardPayBinding((LinearLayout) rootView, btnCancel, btnConfirm,
          layTabs, layTitle, vp);
    }
    // getResourceName gives the full resource name of the first id, in lookup order, that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
