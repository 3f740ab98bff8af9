/*
 * Gives typed access to the dialog_country_code layout: a title, a close icon, a SwipeFreeListView
 * and a SwipeRefreshLayout. inflate builds the layout and bind resolves the five children by id,
 * throwing if any is absent, so each field of a returned binding is non-null.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;
import cn.vallario.app.common.view.SwipeFreeListView;

public final class DialogCountryCodeBinding implements ViewBinding {
  /**
   * Root of the layout; getRoot returns it as a LinearLayout.
   */
  @NonNull private final LinearLayout rootView;

  @NonNull public final ImageView ivDialogClose;

  /** 对话框布局 */
  @NonNull public final LinearLayout layDialog;

  /**
   * SwipeFreeListView comes from the app's common view package; the view at lv_country_code must
   * be of that type for the lookup's assignment to succeed.
   */
  @NonNull public final SwipeFreeListView lvCountryCode;

  @NonNull public final SwipeRefreshLayout swipeCountryCode;

  @NonNull public final TextView tvDialogTitle;

  /**
   * Private; bind is the only caller, and it passes views already checked for null.
   */
  private DialogCountryCodeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDialogClose, @NonNull LinearLayout layDialog,
      @NonNull SwipeFreeListView lvCountryCode, @NonNull SwipeRefreshLayout swipeCountryCode,
      @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.ivDialogClose = ivDialogClose;
    this.layDialog = layDialog;
    this.lvCountryCode = lvCountryCode;
    this.swipeCountryCode = swipeCountryCode;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCountryCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCountryCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the layout parameters only; attaching happens through addView, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_country_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCountryCodeBinding bind(@NonNull View rootView) {
    int id;
    // layDialog is searched for by lay_dialog like the other children rather than taken from the
    // root. Each step sets id first, so a null result leaves the missing id behind.
    missingId: {
      id = R.id.iv_dialog_close;
      ImageView ivDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogClose == null) {
        break missingId;
      }

      id = R.id.lay_dialog;
      LinearLayout layDialog = ViewBindings.findChildViewById(rootView, id);
      if (layDialog == null) {
        break missingId;
      }

      id = R.id.lv_country_code;
      SwipeFreeListView lvCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (lvCountryCode == null) {
        break missingId;
      }

      id = R.id.swipe_country_code;
      SwipeRefreshLayout swipeCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (swipeCountryCode == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // Cast of the root to LinearLayout, reached only when all five lookups succeeded.
      return new DialogCountryCodeBinding((LinearLayout) rootView, ivDialogClose, layDialog,
          lvCountryCode, swipeCountryCode, tvDialogTitle);
    }
    // Resolves the id into a name such as package:id/swipe_country_code for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
