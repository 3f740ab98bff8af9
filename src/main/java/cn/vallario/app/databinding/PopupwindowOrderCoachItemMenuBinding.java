/*
 * Binds the popupwindow_order_coach_item_menu layout: inflate builds the tree and hands its root
 * to bind, which looks up ten child views in declaration order and passes them, with the root, to
 * the private constructor. Six of the fields are LinearLayouts; the other four are plain Views
 * whose ids end in _divide, each looked up right after the id it pairs with. Any missing id stops
 * the lookups and makes bind throw NullPointerException naming that id, so a returned binding has
 * all ten fields set.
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

public final class PopupwindowOrderCoachItemMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layOrderCoachMenuCall;

  /**
   * A plain View; bind checks only that the id exists, so any view class may carry it.
   */
  @NonNull
  public final View layOrderCoachMenuCallDivide;

  @NonNull
  public final LinearLayout layOrderCoachMenuCancel;

  @NonNull
  public final View layOrderCoachMenuCancelDivide;

  @NonNull
  public final LinearLayout layOrderCoachMenuChangeTime;

  @NonNull
  public final View layOrderCoachMenuChangeTimeDivide;

  /**
   * Unlike call, cancel, change_time and confirm, this entry has no _divide View looked up after
   * it.
   */
  @NonNull
  public final LinearLayout layOrderCoachMenuChat;

  @NonNull
  public final LinearLayout layOrderCoachMenuConfirm;

  @NonNull
  public final View layOrderCoachMenuConfirmDivide;

  /**
   * Found beneath the root like the other children, so lay_order_popup must be a descendant; the
   * root itself is held separately in rootView.
   */
  @NonNull
  public final LinearLayout layOrderPopup;

  private PopupwindowOrderCoachItemMenuBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layOrderCoachMenuCall, @NonNull View layOrderCoachMenuCallDivide,
      @NonNull LinearLayout layOrderCoachMenuCancel, @NonNull View layOrderCoachMenuCancelDivide,
      @NonNull LinearLayout layOrderCoachMenuChangeTime,
      @NonNull View layOrderCoachMenuChangeTimeDivide, @NonNull LinearLayout layOrderCoachMenuChat,
      @NonNull LinearLayout layOrderCoachMenuConfirm, @NonNull View layOrderCoachMenuConfirmDivide,
      @NonNull LinearLayout layOrderPopup) {
    this.rootView = rootView;
    this.layOrderCoachMenuCall = layOrderCoachMenuCall;
    this.layOrderCoachMenuCallDivide = layOrderCoachMenuCallDivide;
    this.layOrderCoachMenuCancel = layOrderCoachMenuCancel;
    this.layOrderCoachMenuCancelDivide = layOrderCoachMenuCancelDivide;
    this.layOrderCoachMenuChangeTime = layOrderCoachMenuChangeTime;
    this.layOrderCoachMenuChangeTimeDivide = layOrderCoachMenuChangeTimeDivide;
    this.layOrderCoachMenuChat = layOrderCoachMenuChat;
    this.layOrderCoachMenuConfirm = layOrderCoachMenuConfirm;
    this.layOrderCoachMenuConfirmDivide = layOrderCoachMenuConfirmDivide;
    this.layOrderPopup = layOrderPopup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupwindowOrderCoachItemMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach; placing getRoot() is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwindowOrderCoachItemMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; addView attaches the root once when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.popupwindow_order_coach_item_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupwindowOrderCoachItemMenuBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.lay_order_coach_menu_call;
      LinearLayout layOrderCoachMenuCall = ViewBindings.findChildViewById(rootView, id);
      if (layOrderCoachMenuCall == null) {
        break missingId;
      }

      // Because each _divide View follows its entry, if both lay_order_coach_menu_call and its
      // divide are missing, the message names lay_order_coach_menu_call, and this lookup never
      // runs.
      id = R.id.lay_order_coach_menu_call_divide;
      View layOrderCoachMenuCallDivide = ViewBindings.findChildViewById(rootView, id);
      if (layOrderCoachMenuCallDivide == null) {
        break missingId;
      }

      id = R.id.lay_order_coach_menu_cancel;
      LinearLayout layOrderCoachMenuCancel = ViewBindings.findChildViewById(rootView, id);
      if (layOrderCoachMenuCancel == null) {
        break missingId;
      }

      id = R.id.lay_order_coach_menu_cancel_divide;
      View layOrderCoachMenuCancelDivide = ViewBindings.findChildViewById(rootView, id);
      if (layOrderCoachMenuCancelDivide == null) {
        break missingId;
      }

      id = R.id.lay_order_coach_menu_change_time;
      LinearLayout layOrderCoachMenuChangeTime = ViewBindings.findChildViewById(rootView, id);
      if (layOrderCoachMenuChangeTime == null) {
        break missingId;
      }

      id = R.id.lay_order_coach_menu_change_time_divide;
      View layOrderCoachMenuChangeTimeDivide = ViewBindings.findChildViewById(rootView, id);
      if (layOrderCoachMenuChangeTimeDivide == null) {
        break missingId;
      }

      id = R.id.lay_order_coach_menu_chat;
      LinearLayout layOrderCoachMenuChat = ViewBindings.findChildViewById(rootView, id);
      if (layOrderCoachMenuChat == null) {
        break missingId;
      }

      id = R.id.lay_order_coach_menu_confirm;
      LinearLayout layOrderCoachMenuConfirm = ViewBindings.findChildViewById(rootView, id);
      if (layOrderCoachMenuConfirm == null) {
        break missingId;
      }

      id = R.id.lay_order_coach_menu_confirm_divide;
      View layOrderCoachMenuConfirmDivide = ViewBindings.findChildViewById(rootView, id);
      if (layOrderCoachMenuConfirmDivide == null) {
        break missingId;
      }

      id = R.id.lay_order_popup;
      LinearLayout layOrderPopup = ViewBindings.findChildViewById(rootView, id);
      if (layOrderPopup == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another class throws ClassCastException
      // here after every lookup has passed.
      return new PopupwindowOrderCoachItemMenuBinding((LinearLayout) rootView, layOrderCoachMenuCall,
          layOrderCoachMenuCallDivide, layOrderCoachMenuCancel, layOrderCoachMenuCancelDivide,
          layOrderCoachMenuChangeTime, layOrderCoachMenuChangeTimeDivide, layOrderCoachMenuChat,
          layOrderCoachMenuConfirm, layOrderCoachMenuConfirmDivide, layOrderPopup);
    }
    // getResourceName turns the last assigned id into its package-qualified resource name, which
    // becomes the suffix of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
