/*
 * Holds typed references to the views of the receptionist member detail layout, so callers reach
 * them without their own lookups. A caller gets an instance from one of the inflate methods, which
 * build the view tree from R.layout.activity_receptionist_member_detail and pass it to bind, or
 * calls bind directly on a tree it already has. bind looks up each of the ten required children by
 * id and calls the private constructor only when every lookup succeeds, so no public field of a
 * returned instance is null. The root must be a LinearLayout because bind casts it.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;
import cn.vallario.app.common.view.SwipeFreeListView;

/**
 * Every field is final and is set once by the private constructor, and only bind calls that
 * constructor, so an instance never changes after bind returns it.
 */
public final class ActivityReceptionistMemberDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etReceptionistMemberDetailBandNumber;

  @NonNull
  public final LinearLayout layReceptionistMemberDetailCheck;

  @NonNull
  public final LinearLayout layReceptionistMemberDetailCheckIn;

  @NonNull
  public final LinearLayout layReceptionistMemberDetailCheckOutAndReturnBand;

  @NonNull
  public final SwipeFreeListView lvReceptionistMemberDetailCards;

  @NonNull
  public final SwipeRefreshLayout swipeReceptionistMemberDetailCards;

  @NonNull
  public final TextView tvReceptionistMemberDetailCheckIn;

  @NonNull
  public final TextView tvReceptionistMemberDetailCheckOut;

  @NonNull
  public final TextView tvReceptionistMemberDetailCheckOutAndReturnBand;

  @NonNull
  public final TextView tvReceptionistMemberDetailReturnBand;

  private ActivityReceptionistMemberDetailBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etReceptionistMemberDetailBandNumber,
      @NonNull LinearLayout layReceptionistMemberDetailCheck,
      @NonNull LinearLayout layReceptionistMemberDetailCheckIn,
      @NonNull LinearLayout layReceptionistMemberDetailCheckOutAndReturnBand,
      @NonNull SwipeFreeListView lvReceptionistMemberDetailCards,
      @NonNull SwipeRefreshLayout swipeReceptionistMemberDetailCards,
      @NonNull TextView tvReceptionistMemberDetailCheckIn,
      @NonNull TextView tvReceptionistMemberDetailCheckOut,
      @NonNull TextView tvReceptionistMemberDetailCheckOutAndReturnBand,
      @NonNull TextView tvReceptionistMemberDetailReturnBand) {
    this.rootView = rootView;
    this.etReceptionistMemberDetailBandNumber = etReceptionistMemberDetailBandNumber;
    this.layReceptionistMemberDetailCheck = layReceptionistMemberDetailCheck;
    this.layReceptionistMemberDetailCheckIn = layReceptionistMemberDetailCheckIn;
    this.layReceptionistMemberDetailCheckOutAndReturnBand = layReceptionistMemberDetailCheckOutAndReturnBand;
    this.lvReceptionistMemberDetailCards = lvReceptionistMemberDetailCards;
    this.swipeReceptionistMemberDetailCards = swipeReceptionistMemberDetailCards;
    this.tvReceptionistMemberDetailCheckIn = tvReceptionistMemberDetailCheckIn;
    this.tvReceptionistMemberDetailCheckOut = tvReceptionistMemberDetailCheckOut;
    this.tvReceptionistMemberDetailCheckOutAndReturnBand = tvReceptionistMemberDetailCheckOutAndReturnBand;
    this.tvReceptionistMemberDetailReturnBand = tvReceptionistMemberDetailReturnBand;
  }

  /**
   * Returns the very LinearLayout that bind received, so the root and every bound field belong to
   * one view tree.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * parent.
   */
  @NonNull
  public static ActivityReceptionistMemberDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityReceptionistMemberDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then adding the view by hand keeps the returned view the inflated root
    // itself. With true, LayoutInflater.inflate would return the parent instead, and bind would
    // search and cast the wrong tree. The parent is still passed so that it can supply layout
    // params.
    View root = inflater.inflate(R.layout.activity_receptionist_member_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing id, and throws ClassCastException if
   * rootView is not a LinearLayout.
   */
  @NonNull
  public static ActivityReceptionistMemberDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is declared outside the labelled block, so after a break it still holds the id whose
    // lookup failed.
    missingId: {
      id = R.id.et_receptionist_member_detail_band_number;
      // ViewBindings.findChildViewById searches only the children of rootView, not rootView
      // itself, and returns null when nothing matches.
      EditText etReceptionistMemberDetailBandNumber = ViewBindings.findChildViewById(rootView, id);
      if (etReceptionistMemberDetailBandNumber == null) {
        break missingId;
      }

      id = R.id.lay_receptionist_member_detail_check;
      LinearLayout layReceptionistMemberDetailCheck = ViewBindings.findChildViewById(rootView, id);
      if (layReceptionistMemberDetailCheck == null) {
        break missingId;
      }

      id = R.id.lay_receptionist_member_detail_check_in;
      LinearLayout layReceptionistMemberDetailCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (layReceptionistMemberDetailCheckIn == null) {
        break missingId;
      }

      id = R.id.lay_receptionist_member_detail_check_out_and_return_band;
      LinearLayout layReceptionistMemberDetailCheckOutAndReturnBand = ViewBindings.findChildViewById(rootView, id);
      if (layReceptionistMemberDetailCheckOutAndReturnBand == null) {
        break missingId;
      }

      id = R.id.lv_receptionist_member_detail_cards;
      SwipeFreeListView lvReceptionistMemberDetailCards = ViewBindings.findChildViewById(rootView, id);
      if (lvReceptionistMemberDetailCards == null) {
        break missingId;
      }

      id = R.id.swipe_receptionist_member_detail_cards;
      SwipeRefreshLayout swipeReceptionistMemberDetailCards = ViewBindings.findChildViewById(rootView, id);
      if (swipeReceptionistMemberDetailCards == null) {
        break missingId;
      }

      id = R.id.tv_receptionist_member_detail_check_in;
      TextView tvReceptionistMemberDetailCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (tvReceptionistMemberDetailCheckIn == null) {
        break missingId;
      }

      id = R.id.tv_receptionist_member_detail_check_out;
      TextView tvReceptionistMemberDetailCheckOut = ViewBindings.findChildViewById(rootView, id);
      if (tvReceptionistMemberDetailCheckOut == null) {
        break missingId;
      }

      id = R.id.tv_receptionist_member_detail_check_out_and_return_band;
      TextView tvReceptionistMemberDetailCheckOutAndReturnBand = ViewBindings.findChildViewById(rootView, id);
      if (tvReceptionistMemberDetailCheckOutAndReturnBand == null) {
        break missingId;
      }

      id = R.id.tv_receptionist_member_detail_return_band;
      TextView tvReceptionistMemberDetailReturnBand = ViewBindings.findChildViewById(rootView, id);
      if (tvReceptionistMemberDetailReturnBand == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned a view. The cast assumes that the layout's root
      // element is a LinearLayout.
      return new ActivityReceptionistMemberDetailBinding((LinearLayout) rootView,
          etReceptionistMemberDetailBandNumber, layReceptionistMemberDetailCheck,
          layReceptionistMemberDetailCheckIn, layReceptionistMemberDetailCheckOutAndReturnBand,
          lvReceptionistMemberDetailCards, swipeReceptionistMemberDetailCards,
          tvReceptionistMemberDetailCheckIn, tvReceptionistMemberDetailCheckOut,
          tvReceptionistMemberDetailCheckOutAndReturnBand, tvReceptionistMemberDetailReturnBand);
    }
    // For example, if the first two lookups succeed and lay_receptionist_member_detail_check_in is
    // absent, id still holds that id. getResourceName then gives a name such as
    // cn.vallario.app:id/lay_receptionist_member_detail_check_in, which ends the message. The
    // lookups run in a fixed order, so only the first missing view is reported even when several
    // are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
