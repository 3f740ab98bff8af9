/*
 * Binds the eight required children of the activity_action_to_plan layout to final fields: five
 * EditTexts, two LinearLayouts and a Spinner. inflate creates the view tree from the layout
 * resource and may add it to a parent, then passes the root to bind. bind checks each child by id
 * and calls the private constructor once all are found. A binding is fixed after construction and
 * returns its root through getRoot.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;

/**
 * Class representing a {@link ViewBinding} for the root layout of {@link R.layout#activity_action_to_plan}.
 */
public final class ActivityActionToPlanBinding implements ViewBinding {
  /**
   * Holds the view bind received, cast to LinearLayout; getRoot returns this same instance.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etActionToPlanAction;

  @NonNull
  public final EditText etActionToPlanDescription;

  @NonNull
  public final EditText etActionToPlanNumber;

  @NonNull
  public final EditText etActionToPlanRepeat;

  @NonNull
  public final EditText etActionToPlanRestTime;

  @NonNull
  public final LinearLayout layActionToPlanAction;

  @NonNull
  public final LinearLayout layDialogMakePlanDifficulty;

  @NonNull
  public final Spinner spActionToPlanUnit;

  /**
   * Private, so the only path to an instance is bind, which guarantees that every argument is
   * non-null.
   */
  private ActivityActionToPlanBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etActionToPlanAction, @NonNull EditText etActionToPlanDescription,
      @NonNull EditText etActionToPlanNumber, @NonNull EditText etActionToPlanRepeat,
      @NonNull EditText etActionToPlanRestTime, @NonNull LinearLayout layActionToPlanAction,
      @NonNull LinearLayout layDialogMakePlanDifficulty, @NonNull Spinner spActionToPlanUnit) {
    this.rootView = rootView;
    this.etActionToPlanAction = etActionToPlanAction;
    this.etActionToPlanDescription = etActionToPlanDescription;
    this.etActionToPlanNumber = etActionToPlanNumber;
    this.etActionToPlanRepeat = etActionToPlanRepeat;
    this.etActionToPlanRestTime = etActionToPlanRestTime;
    this.layActionToPlanAction = layActionToPlanAction;
    this.layDialogMakePlanDifficulty = layDialogMakePlanDifficulty;
    this.spActionToPlanUnit = spActionToPlanUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the root gets no parent-derived layout params and is not
   * attached.
   */
  @NonNull
  public static ActivityActionToPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActionToPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for computing layout params. Attachment happens in the
    // branch below, so attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_action_to_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActionToPlanBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Lookups run in declaration order and stop at the first null, leaving id on that child. If
    // both et_action_to_plan_number and sp_action_to_plan_unit were absent, only the number field
    // would be reported.
    missingId: {
      id = R.id.et_action_to_plan_action;
      EditText etActionToPlanAction = ViewBindings.findChildViewById(rootView, id);
      if (etActionToPlanAction == null) {
        break missingId;
      }

      id = R.id.et_action_to_plan_description;
      EditText etActionToPlanDescription = ViewBindings.findChildViewById(rootView, id);
      if (etActionToPlanDescription == null) {
        break missingId;
      }

      id = R.id.et_action_to_plan_number;
      EditText etActionToPlanNumber = ViewBindings.findChildViewById(rootView, id);
      if (etActionToPlanNumber == null) {
        break missingId;
      }

      id = R.id.et_action_to_plan_repeat;
      EditText etActionToPlanRepeat = ViewBindings.findChildViewById(rootView, id);
      if (etActionToPlanRepeat == null) {
        break missingId;
      }

      id = R.id.et_action_to_plan_rest_time;
      EditText etActionToPlanRestTime = ViewBindings.findChildViewById(rootView, id);
      if (etActionToPlanRestTime == null) {
        break missingId;
      }

      id = R.id.lay_action_to_plan_action;
      LinearLayout layActionToPlanAction = ViewBindings.findChildViewById(rootView, id);
      if (layActionToPlanAction == null) {
        break missingId;
      }

      id = R.id.lay_dialog_make_plan_difficulty;
      LinearLayout layDialogMakePlanDifficulty = ViewBindings.findChildViewById(rootView, id);
      if (layDialogMakePlanDifficulty == null) {
        break missingId;
      }

      // Last lookup; getting past it means all eight children exist.
      id = R.id.sp_action_to_plan_unit;
      Spinner spActionToPlanUnit = ViewBindings.findChildViewById(rootView, id);
      if (spActionToPlanUnit == null) {
        break missingId;
      }

      // Reached only when no lookup failed; the cast of rootView throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new ActivityActionToPlanBinding((LinearLayout) rootView, etActionToPlanAction,
          etActionToPlanDescription, etActionToPlanNumber, etActionToPlanRepeat,
          etActionToPlanRestTime, layActionToPlanAction, layDialogMakePlanDifficulty,
          spActionToPlanUnit);
    }
    // Looks up the name of the failing id in package:type/entry form, so the message names the
    // missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
