/*
 * Binds the charge-money record layout: a root LinearLayout holding a FooterListView, a
 * LinearLayout and a SwipeRefreshLayout. inflate builds the view tree and passes it to bind, which
 * looks up each ID in turn and either returns an instance with all three fields set or throws a
 * NullPointerException naming the first ID it could not find.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;
import cn.vallario.app.common.view.FooterListView;

public final class ActivityReceptionistChargeMoneyRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FooterListView footLvReceiveMoneyRecord;

  /**
   * Required like the others: bind throws if lay_empty_page is absent, even though it is an
   * empty-state container.
   */
  @NonNull
  public final LinearLayout layEmptyPage;

  @NonNull
  public final SwipeRefreshLayout swipeReceiveMoneyRecord;

  /**
   * Private; bind constructs it only after every lookup succeeded.
   */
  private ActivityReceptionistChargeMoneyRecordBinding(@NonNull LinearLayout rootView,
      @NonNull FooterListView footLvReceiveMoneyRecord, @NonNull LinearLayout layEmptyPage,
      @NonNull SwipeRefreshLayout swipeReceiveMoneyRecord) {
    this.rootView = rootView;
    this.footLvReceiveMoneyRecord = footLvReceiveMoneyRecord;
    this.layEmptyPage = layEmptyPage;
    this.swipeReceiveMoneyRecord = swipeReceiveMoneyRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReceptionistChargeMoneyRecordBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReceptionistChargeMoneyRecordBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the layout root (attachToRoot false) is what lets bind search the right view; the
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_receptionist_charge_money_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReceptionistChargeMoneyRecordBinding bind(@NonNull View rootView) {
    int id;
    // The list is checked first, then the empty-page layout, then the refresh layout; with the
    // last two both missing, id is lay_empty_page at the break.
    missingId: {
      id = R.id.foot_lv_receive_money_record;
      FooterListView footLvReceiveMoneyRecord = ViewBindings.findChildViewById(rootView, id);
      if (footLvReceiveMoneyRecord == null) {
        break missingId;
      }

      id = R.id.lay_empty_page;
      LinearLayout layEmptyPage = ViewBindings.findChildViewById(rootView, id);
      if (layEmptyPage == null) {
        break missingId;
      }

      id = R.id.swipe_receive_money_record;
      SwipeRefreshLayout swipeReceiveMoneyRecord = ViewBindings.findChildViewById(rootView, id);
      if (swipeReceiveMoneyRecord == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityReceptionistChargeMoneyRecordBinding((LinearLayout) rootView,
          footLvReceiveMoneyRecord, layEmptyPage, swipeReceiveMoneyRecord);
    }
    // Converts the failing numeric ID to its package:id/entry name, appended to the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
