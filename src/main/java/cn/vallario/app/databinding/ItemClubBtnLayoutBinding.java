/*
 * Ties the ten LinearLayout containers of the item_club_btn_layout row to final typed fields so
 * callers need no findViewById of their own. Either inflate overload builds the view tree and
 * passes its root to bind, which looks up each container by id in a fixed order. bind either
 * returns a binding holding all ten views or throws naming the first id it could not find. The
 * fields never change after construction, so each binding always points at the same views.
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

/**
 * One row of club buttons. The row type picks which of the preset containers is shown; the buttons
 * are added to them at bind time.
 */
public final class ItemClubBtnLayoutBinding implements ViewBinding {
  /**
   * Set from the view passed to bind, cast to LinearLayout there; a root of another class fails
   * with ClassCastException only after all ten ids were found.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lay1;

  @NonNull
  public final LinearLayout lay2;

  @NonNull
  public final LinearLayout lay211;

  @NonNull
  public final LinearLayout lay212;

  @NonNull
  public final LinearLayout lay22;

  @NonNull
  public final LinearLayout lay3;

  @NonNull
  public final LinearLayout lay31;

  @NonNull
  public final LinearLayout lay321;

  @NonNull
  public final LinearLayout lay322;

  @NonNull
  public final LinearLayout lay4;

  private ItemClubBtnLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lay1,
      @NonNull LinearLayout lay2, @NonNull LinearLayout lay211, @NonNull LinearLayout lay212,
      @NonNull LinearLayout lay22, @NonNull LinearLayout lay3, @NonNull LinearLayout lay31,
      @NonNull LinearLayout lay321, @NonNull LinearLayout lay322, @NonNull LinearLayout lay4) {
    this.rootView = rootView;
    this.lay1 = lay1;
    this.lay2 = lay2;
    this.lay211 = lay211;
    this.lay212 = lay212;
    this.lay22 = lay22;
    this.lay3 = lay3;
    this.lay31 = lay31;
    this.lay321 = lay321;
    this.lay322 = lay322;
    this.lay4 = lay4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClubBtnLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params for, so the root's own
    // layout_width and layout_height are not applied until it is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClubBtnLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is left to the addView below.
    View root = inflater.inflate(R.layout.item_club_btn_layout, parent, false);
    // Passing true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClubBtnLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in field order and stop at the first miss: with lay2 and lay4 both absent, the
    // exception names lay2 and lay4 is never looked up.
    missingId: {
      id = R.id.lay1;
      // A null result means no view with this id was found under rootView, which ends the search
      // through the break.
      LinearLayout lay1 = ViewBindings.findChildViewById(rootView, id);
      if (lay1 == null) {
        break missingId;
      }

      id = R.id.lay2;
      LinearLayout lay2 = ViewBindings.findChildViewById(rootView, id);
      if (lay2 == null) {
        break missingId;
      }

      id = R.id.lay211;
      LinearLayout lay211 = ViewBindings.findChildViewById(rootView, id);
      if (lay211 == null) {
        break missingId;
      }

      id = R.id.lay212;
      LinearLayout lay212 = ViewBindings.findChildViewById(rootView, id);
      if (lay212 == null) {
        break missingId;
      }

      id = R.id.lay22;
      LinearLayout lay22 = ViewBindings.findChildViewById(rootView, id);
      if (lay22 == null) {
        break missingId;
      }

      id = R.id.lay3;
      LinearLayout lay3 = ViewBindings.findChildViewById(rootView, id);
      if (lay3 == null) {
        break missingId;
      }

      id = R.id.lay31;
      LinearLayout lay31 = ViewBindings.findChildViewById(rootView, id);
      if (lay31 == null) {
        break missingId;
      }

      id = R.id.lay321;
      LinearLayout lay321 = ViewBindings.findChildViewById(rootView, id);
      if (lay321 == null) {
        break missingId;
      }

      id = R.id.lay322;
      LinearLayout lay322 = ViewBindings.findChildViewById(rootView, id);
      if (lay322 == null) {
        break missingId;
      }

      id = R.id.lay4;
      LinearLayout lay4 = ViewBindings.findChildViewById(rootView, id);
      if (lay4 == null) {
        break missingId;
      }

      // Every container was found, so each reference passed here is non-null, which keeps the
      // @NonNull promise on the fields.
      return new ItemClubBtnLayoutBinding((LinearLayout) rootView, lay1, lay2, lay211, lay212,
          lay22, lay3, lay31, lay321, lay322, lay4);
    }
    // Reached only after a break, so id still holds the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the int id back into a readable name in the form package:id/entry, so
    // the message names the missing view rather than a raw number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
