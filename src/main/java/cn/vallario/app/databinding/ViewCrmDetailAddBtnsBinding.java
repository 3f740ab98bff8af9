/*
 * Gives typed access to the views of the detail add-buttons layout, a RelativeLayout root holding
 * image, text and container views. inflate builds the tree from R.layout.view_crm_detail_add_btns,
 * optionally adds it to a parent, then calls bind. bind resolves every child by id before calling
 * the private constructor. Callers read the public fields directly and use getRoot for the view
 * itself. The fields are final and are not looked up again after bind, so views added or replaced
 * later are not reflected.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;

import com.hjq.shape.layout.ShapeLinearLayout;

/**
 * Every field is final and non-null once construction succeeds, since bind throws before reaching
 * the constructor if any lookup fails.
 */
public final class ViewCrmDetailAddBtnsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivCard;

  @NonNull
  public final ImageView ivPhysical;

  @NonNull
  public final ImageView ivRecord;

  @NonNull
  public final ImageView ivSchedule;

  @NonNull
  public final ImageView ivTask;

  /**
   * Typed as plain View, so bind accepts whatever class lay_bg has in the layout.
   */
  @NonNull
  public final View layBg;

  /**
   * A ShapeLinearLayout from the com.hjq.shape library; bind requires the view with id lay_btns to
   * be that class or a subclass.
   */
  @NonNull
  public final ShapeLinearLayout layBtns;

  @NonNull
  public final LinearLayout layBtnsFrame;

  @NonNull
  public final LinearLayout layCard;

  @NonNull
  public final LinearLayout layPhysical;

  @NonNull
  public final LinearLayout layRecord;

  @NonNull
  public final LinearLayout laySchedule;

  @NonNull
  public final LinearLayout layTask;

  @NonNull
  public final TextView tvCard;

  @NonNull
  public final TextView tvPhysical;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final TextView tvSchedule;

  @NonNull
  public final TextView tvTask;

  /**
   * Arguments are positional and many share a type, so bind must pass them in exactly this order.
   * Swapping two ImageViews or two TextViews would still compile but wire the wrong views.
   */
  private ViewCrmDetailAddBtnsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAdd,
      @NonNull ImageView ivArrow, @NonNull ImageView ivCard, @NonNull ImageView ivPhysical,
      @NonNull ImageView ivRecord, @NonNull ImageView ivSchedule, @NonNull ImageView ivTask,
      @NonNull View layBg, @NonNull ShapeLinearLayout layBtns, @NonNull LinearLayout layBtnsFrame,
      @NonNull LinearLayout layCard, @NonNull LinearLayout layPhysical,
      @NonNull LinearLayout layRecord, @NonNull LinearLayout laySchedule,
      @NonNull LinearLayout layTask, @NonNull TextView tvCard, @NonNull TextView tvPhysical,
      @NonNull TextView tvRecord, @NonNull TextView tvSchedule, @NonNull TextView tvTask) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivArrow = ivArrow;
    this.ivCard = ivCard;
    this.ivPhysical = ivPhysical;
    this.ivRecord = ivRecord;
    this.ivSchedule = ivSchedule;
    this.ivTask = ivTask;
    this.layBg = layBg;
    this.layBtns = layBtns;
    this.layBtnsFrame = layBtnsFrame;
    this.layCard = layCard;
    this.layPhysical = layPhysical;
    this.layRecord = layRecord;
    this.laySchedule = laySchedule;
    this.layTask = layTask;
    this.tvCard = tvCard;
    this.tvPhysical = tvPhysical;
    this.tvRecord = tvRecord;
    this.tvSchedule = tvSchedule;
    this.tvTask = tvTask;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCrmDetailAddBtnsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater makes no layout params from the root's layout attributes, and
    // the root stays unattached until a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCrmDetailAddBtnsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attach is false lets its layout params apply to the root without
    // adding it, so addView below does not add it twice.
    View root = inflater.inflate(R.layout.view_crm_detail_add_btns, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which therefore needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCrmDetailAddBtnsBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // Twenty ids are checked in field order and the first missing one ends the search, so a later
    // missing id is not reported until the earlier one is restored.
    missingId: {
      id = R.id.iv_add;
      // findChildViewById searches below the root and infers the wanted type; a view found with
      // this id but of another class fails this assignment with ClassCastException.
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_card;
      ImageView ivCard = ViewBindings.findChildViewById(rootView, id);
      if (ivCard == null) {
        break missingId;
      }

      id = R.id.iv_physical;
      ImageView ivPhysical = ViewBindings.findChildViewById(rootView, id);
      if (ivPhysical == null) {
        break missingId;
      }

      id = R.id.iv_record;
      ImageView ivRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivRecord == null) {
        break missingId;
      }

      id = R.id.iv_schedule;
      ImageView ivSchedule = ViewBindings.findChildViewById(rootView, id);
      if (ivSchedule == null) {
        break missingId;
      }

      id = R.id.iv_task;
      ImageView ivTask = ViewBindings.findChildViewById(rootView, id);
      if (ivTask == null) {
        break missingId;
      }

      id = R.id.lay_bg;
      View layBg = ViewBindings.findChildViewById(rootView, id);
      if (layBg == null) {
        break missingId;
      }

      id = R.id.lay_btns;
      ShapeLinearLayout layBtns = ViewBindings.findChildViewById(rootView, id);
      if (layBtns == null) {
        break missingId;
      }

      id = R.id.lay_btns_frame;
      LinearLayout layBtnsFrame = ViewBindings.findChildViewById(rootView, id);
      if (layBtnsFrame == null) {
        break missingId;
      }

      id = R.id.lay_card;
      LinearLayout layCard = ViewBindings.findChildViewById(rootView, id);
      if (layCard == null) {
        break missingId;
      }

      id = R.id.lay_physical;
      LinearLayout layPhysical = ViewBindings.findChildViewById(rootView, id);
      if (layPhysical == null) {
        break missingId;
      }

      id = R.id.lay_record;
      LinearLayout layRecord = ViewBindings.findChildViewById(rootView, id);
      if (layRecord == null) {
        break missingId;
      }

      id = R.id.lay_schedule;
      LinearLayout laySchedule = ViewBindings.findChildViewById(rootView, id);
      if (laySchedule == null) {
        break missingId;
      }

      id = R.id.lay_task;
      LinearLayout layTask = ViewBindings.findChildViewById(rootView, id);
      if (layTask == null) {
        break missingId;
      }

      id = R.id.tv_card;
      TextView tvCard = ViewBindings.findChildViewById(rootView, id);
      if (tvCard == null) {
        break missingId;
      }

      id = R.id.tv_physical;
      TextView tvPhysical = ViewBindings.findChildViewById(rootView, id);
      if (tvPhysical == null) {
        break missingId;
      }

      id = R.id.tv_record;
      TextView tvRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.id.tv_schedule;
      TextView tvSchedule = ViewBindings.findChildViewById(rootView, id);
      if (tvSchedule == null) {
        break missingId;
      }

      id = R.id.tv_task;
      TextView tvTask = ViewBindings.findChildViewById(rootView, id);
      if (tvTask == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all twenty lookups pass, so a missing child
      // is reported before a wrong root type would raise ClassCastException.
      return new ViewCrmDetailAddBtnsBinding((RelativeLayout) rootView, ivAdd, ivArrow, ivCard,
          ivPhysical, ivRecord, ivSchedule, ivTask, layBg, layBtns, layBtnsFrame, layCard,
          layPhysical, layRecord, laySchedule, layTask, tvCard, tvPhysical, tvRecord, tvSchedule,
          tvTask);
    }
    // getResourceName turns the id into a name of the form package:id/entry, for example ending in
    // id/lay_task when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
