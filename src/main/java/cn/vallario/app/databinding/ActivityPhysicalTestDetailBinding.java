/*
 * Holds typed references to the views of the activity_physical_test_detail layout so callers can
 * reach them without their own lookups. Either inflate overload builds the view tree and hands its
 * root to bind. bind finds all 24 required child views by id, in a fixed order, and passes them
 * with the root to the private constructor. An instance therefore exists only once every required
 * view has been found; a missing one makes bind throw instead of returning a partial binding. The
 * object keeps no state beyond these final references, which getRoot and the public fields expose.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;
import cn.vallario.app.common.view.MeasuredGridView;

/**
 * Implements ViewBinding so that code working with any binding can call getRoot. Every field is
 * final and is set once in the constructor.
 */
public final class ActivityPhysicalTestDetailBinding implements ViewBinding {
  /**
   * The inflated top-level view. It is private and reached only through getRoot, which narrows the
   * ViewBinding return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Seventeen EditText fields follow, one per input. Each holds the view found under its matching
   * et_physical_test_detail_ id and is never null, because bind refuses to build the object
   * otherwise.
   */
  @NonNull
  public final EditText etPhysicalTestDetailBicepsLeft;

  @NonNull
  public final EditText etPhysicalTestDetailBicepsRight;

  @NonNull
  public final EditText etPhysicalTestDetailCalfLeft;

  @NonNull
  public final EditText etPhysicalTestDetailCalfRight;

  @NonNull
  public final EditText etPhysicalTestDetailChest;

  @NonNull
  public final EditText etPhysicalTestDetailFat;

  @NonNull
  public final EditText etPhysicalTestDetailHeight;

  @NonNull
  public final EditText etPhysicalTestDetailHipLines;

  @NonNull
  public final EditText etPhysicalTestDetailMetabolicRate;

  @NonNull
  public final EditText etPhysicalTestDetailMuscle;

  @NonNull
  public final EditText etPhysicalTestDetailPhysicalFatRate;

  @NonNull
  public final EditText etPhysicalTestDetailThighLeft;

  @NonNull
  public final EditText etPhysicalTestDetailThighRight;

  @NonNull
  public final EditText etPhysicalTestDetailWaistLine;

  @NonNull
  public final EditText etPhysicalTestDetailWater;

  @NonNull
  public final EditText etPhysicalTestDetailWeight;

  @NonNull
  public final EditText etPhysicalTestDetailWhr;

  /**
   * Declared with the project's MeasuredGridView type, so the view under
   * gv_physical_test_detail_images must be that class or a subclass for the assignment in bind to
   * succeed.
   */
  @NonNull
  public final MeasuredGridView gvPhysicalTestDetailImages;

  /**
   * bind requires lay_custom_lines and lay_custom_lines_container separately, so both ids must
   * exist somewhere under the root.
   */
  @NonNull
  public final LinearLayout layCustomLines;

  @NonNull
  public final LinearLayout layCustomLinesContainer;

  @NonNull
  public final LinearLayout layPhysicalTestDetailDelete;

  @NonNull
  public final LinearLayout layPhysicalTestDetailTime;

  /**
   * Declared as a TextView rather than an EditText like the inputs above, so any TextView under
   * tv_physical_test_detail_bmi satisfies bind.
   */
  @NonNull
  public final TextView tvPhysicalTestDetailBmi;

  @NonNull
  public final TextView tvPhysicalTestDetailTime;

  /**
   * Private, so an instance can only be obtained through bind or the inflate overloads that call
   * it. Parameters arrive in the order bind collects them, and each is stored unchanged in the
   * field of the same name.
   */
  private ActivityPhysicalTestDetailBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etPhysicalTestDetailBicepsLeft,
      @NonNull EditText etPhysicalTestDetailBicepsRight,
      @NonNull EditText etPhysicalTestDetailCalfLeft,
      @NonNull EditText etPhysicalTestDetailCalfRight, @NonNull EditText etPhysicalTestDetailChest,
      @NonNull EditText etPhysicalTestDetailFat, @NonNull EditText etPhysicalTestDetailHeight,
      @NonNull EditText etPhysicalTestDetailHipLines,
      @NonNull EditText etPhysicalTestDetailMetabolicRate,
      @NonNull EditText etPhysicalTestDetailMuscle,
      @NonNull EditText etPhysicalTestDetailPhysicalFatRate,
      @NonNull EditText etPhysicalTestDetailThighLeft,
      @NonNull EditText etPhysicalTestDetailThighRight,
      @NonNull EditText etPhysicalTestDetailWaistLine, @NonNull EditText etPhysicalTestDetailWater,
      @NonNull EditText etPhysicalTestDetailWeight, @NonNull EditText etPhysicalTestDetailWhr,
      @NonNull MeasuredGridView gvPhysicalTestDetailImages, @NonNull LinearLayout layCustomLines,
      @NonNull LinearLayout layCustomLinesContainer,
      @NonNull LinearLayout layPhysicalTestDetailDelete,
      @NonNull LinearLayout layPhysicalTestDetailTime, @NonNull TextView tvPhysicalTestDetailBmi,
      @NonNull TextView tvPhysicalTestDetailTime) {
    this.rootView = rootView;
    this.etPhysicalTestDetailBicepsLeft = etPhysicalTestDetailBicepsLeft;
    this.etPhysicalTestDetailBicepsRight = etPhysicalTestDetailBicepsRight;
    this.etPhysicalTestDetailCalfLeft = etPhysicalTestDetailCalfLeft;
    this.etPhysicalTestDetailCalfRight = etPhysicalTestDetailCalfRight;
    this.etPhysicalTestDetailChest = etPhysicalTestDetailChest;
    this.etPhysicalTestDetailFat = etPhysicalTestDetailFat;
    this.etPhysicalTestDetailHeight = etPhysicalTestDetailHeight;
    this.etPhysicalTestDetailHipLines = etPhysicalTestDetailHipLines;
    this.etPhysicalTestDetailMetabolicRate = etPhysicalTestDetailMetabolicRate;
    this.etPhysicalTestDetailMuscle = etPhysicalTestDetailMuscle;
    this.etPhysicalTestDetailPhysicalFatRate = etPhysicalTestDetailPhysicalFatRate;
    this.etPhysicalTestDetailThighLeft = etPhysicalTestDetailThighLeft;
    this.etPhysicalTestDetailThighRight = etPhysicalTestDetailThighRight;
    this.etPhysicalTestDetailWaistLine = etPhysicalTestDetailWaistLine;
    this.etPhysicalTestDetailWater = etPhysicalTestDetailWater;
    this.etPhysicalTestDetailWeight = etPhysicalTestDetailWeight;
    this.etPhysicalTestDetailWhr = etPhysicalTestDetailWhr;
    this.gvPhysicalTestDetailImages = gvPhysicalTestDetailImages;
    this.layCustomLines = layCustomLines;
    this.layCustomLinesContainer = layCustomLinesContainer;
    this.layPhysicalTestDetailDelete = layPhysicalTestDetailDelete;
    this.layPhysicalTestDetailTime = layPhysicalTestDetailTime;
    this.tvPhysicalTestDetailBmi = tvPhysicalTestDetailBmi;
    this.tvPhysicalTestDetailTime = tvPhysicalTestDetailTime;
  }

  /**
   * Returns the root stored at construction, which is the view bind received, already cast to
   * LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. The root therefore gets no layout params from a
   * parent and is not added anywhere, so the caller must place it itself.
   */
  @NonNull
  public static ActivityPhysicalTestDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent to inflate while forcing attachToRoot to false lets the inflater build the
   * root's LayoutParams from parent without adding it. Attachment is then done explicitly, so bind
   * always receives the layout root and never the parent, which inflate would return if it
   * attached.
   */
  @NonNull
  public static ActivityPhysicalTestDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_physical_test_detail, parent, false);
    // parent may be null only when attachToParent is false; with true and a null parent, the
    // addView call throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment. If a required view is missing, the root has already been
    // added to parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds these ids, for example one inflated earlier. rootView
   * must be a LinearLayout, or the cast in the final return throws ClassCastException.
   */
  @NonNull
  public static ActivityPhysicalTestDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before searching, so at the first null the break leaves id
    // naming exactly that missing view. Later ids are never checked, and the error reports only
    // the first missing view in this order. Each result is also cast to its declared type on
    // assignment, so a view of the wrong class under a correct id fails with ClassCastException
    // instead of reaching the message below.
    missingId: {
      // Worked case: if biceps_left is found but biceps_right is not, the block is left at the
      // second check with id holding et_physical_test_detail_biceps_right. The lookups from
      // calf_left onward never run.
      id = R.id.et_physical_test_detail_biceps_left;
      EditText etPhysicalTestDetailBicepsLeft = ViewBindings.findChildViewById(rootView, id);
      if (etPhysicalTestDetailBicepsLeft == null) {
        break missingId;
      }

      id = R.id.et_physical_test_detail_biceps_right;
      EditText etPhysicalTestDetailBicepsRight = ViewBindings.findChildViewById(rootView, id);
      if (etPhysicalTestDetailBicepsRight == null) {
        break missingId;
      }

      id = R.id.et_physical_test_detail_calf_left;
      EditText etPhysicalTestDetailCalfLeft = ViewBindings.findChildViewById(rootView, id);
      if (etPhysicalTestDetailCalfLeft == null) {
        break missingId;
      }

      id = R.id.et_physical_test_detail_calf_right;
      EditText etPhysicalTestDetailCalfRight = ViewBindings.findChildViewById(rootView, id);
      if (etPhysicalTestDetailCalfRight == null) {
        break missingId;
      }

      id = R.id.et_physical_test_detail_chest;
      EditText etPhysicalTestDetailChest = ViewBindings.findChildViewById(rootView, id);
      if (etPhysicalTestDetailChest == null) {
        break missingId;
      }

      id = R.id.et_physical_test_detail_fat;
      EditText etPhysicalTestDetailFat = ViewBindings.findChildViewById(rootView, id);
      if (etPhysicalTestDetailFat == null) {
        break missingId;
      }

      id = R.id.et_physical_test_detail_height;
      EditText etPhysicalTestDetailHeight = ViewBindings.findChildViewById(rootView, id);
      if (etPhysicalTestDetailHeight == null) {
        break missingId;
      }

      id = R.id.et_physical_test_detail_hip_lines;
      EditText etPhysicalTestDetailHipLines = ViewBindings.findChildViewById(rootView, id);
      if (etPhysicalTestDetailHipLines == null) {
        break missingId;
      }

      id = R.id.et_physical_test_detail_metabolic_rate;
      EditText etPhysicalTestDetailMetabolicRate = ViewBindings.findChildViewById(rootView, id);
      if (etPhysicalTestDetailMetabolicRate == null) {
        break missingId;
      }

      id = R.id.et_physical_test_detail_muscle;
      EditText etPhysicalTestDetailMuscle = ViewBindings.findChildViewById(rootView, id);
      if (etPhysicalTestDetailMuscle == null) {
        break missingId;
      }

      id = R.id.et_physical_test_detail_physical_fat_rate;
      EditText etPhysicalTestDetailPhysicalFatRate = ViewBindings.findChildViewById(rootView, id);
      if (etPhysicalTestDetailPhysicalFatRate == null) {
        break missingId;
      }

      id = R.id.et_physical_test_detail_thigh_left;
      EditText etPhysicalTestDetailThighLeft = ViewBindings.findChildViewById(rootView, id);
      if (etPhysicalTestDetailThighLeft == null) {
        break missingId;
      }

      id = R.id.et_physical_test_detail_thigh_right;
      EditText etPhysicalTestDetailThighRight = ViewBindings.findChildViewById(rootView, id);
      if (etPhysicalTestDetailThighRight == null) {
        break missingId;
      }

      id = R.id.et_physical_test_detail_waist_line;
      EditText etPhysicalTestDetailWaistLine = ViewBindings.findChildViewById(rootView, id);
      if (etPhysicalTestDetailWaistLine == null) {
        break missingId;
      }

      id = R.id.et_physical_test_detail_water;
      EditText etPhysicalTestDetailWater = ViewBindings.findChildViewById(rootView, id);
      if (etPhysicalTestDetailWater == null) {
        break missingId;
      }

      id = R.id.et_physical_test_detail_weight;
      EditText etPhysicalTestDetailWeight = ViewBindings.findChildViewById(rootView, id);
      if (etPhysicalTestDetailWeight == null) {
        break missingId;
      }

      id = R.id.et_physical_test_detail_whr;
      EditText etPhysicalTestDetailWhr = ViewBindings.findChildViewById(rootView, id);
      if (etPhysicalTestDetailWhr == null) {
        break missingId;
      }

      // The assignment checks that this view is a MeasuredGridView; any other class under this id
      // throws ClassCastException here.
      id = R.id.gv_physical_test_detail_images;
      MeasuredGridView gvPhysicalTestDetailImages = ViewBindings.findChildViewById(rootView, id);
      if (gvPhysicalTestDetailImages == null) {
        break missingId;
      }

      id = R.id.lay_custom_lines;
      LinearLayout layCustomLines = ViewBindings.findChildViewById(rootView, id);
      if (layCustomLines == null) {
        break missingId;
      }

      id = R.id.lay_custom_lines_container;
      LinearLayout layCustomLinesContainer = ViewBindings.findChildViewById(rootView, id);
      if (layCustomLinesContainer == null) {
        break missingId;
      }

      id = R.id.lay_physical_test_detail_delete;
      LinearLayout layPhysicalTestDetailDelete = ViewBindings.findChildViewById(rootView, id);
      if (layPhysicalTestDetailDelete == null) {
        break missingId;
      }

      id = R.id.lay_physical_test_detail_time;
      LinearLayout layPhysicalTestDetailTime = ViewBindings.findChildViewById(rootView, id);
      if (layPhysicalTestDetailTime == null) {
        break missingId;
      }

      id = R.id.tv_physical_test_detail_bmi;
      TextView tvPhysicalTestDetailBmi = ViewBindings.findChildViewById(rootView, id);
      if (tvPhysicalTestDetailBmi == null) {
        break missingId;
      }

      id = R.id.tv_physical_test_detail_time;
      TextView tvPhysicalTestDetailTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPhysicalTestDetailTime == null) {
        break missingId;
      }

      // Reached only when all 24 lookups returned non-null. The argument order must match the
      // constructor's parameter list: adjacent parameters share the EditText type, so a swap would
      // compile yet bind the wrong views.
      return new ActivityPhysicalTestDetailBinding((LinearLayout) rootView,
          etPhysicalTestDetailBicepsLeft, etPhysicalTestDetailBicepsRight,
          etPhysicalTestDetailCalfLeft, etPhysicalTestDetailCalfRight, etPhysicalTestDetailChest,
          etPhysicalTestDetailFat, etPhysicalTestDetailHeight, etPhysicalTestDetailHipLines,
          etPhysicalTestDetailMetabolicRate, etPhysicalTestDetailMuscle,
          etPhysicalTestDetailPhysicalFatRate, etPhysicalTestDetailThighLeft,
          etPhysicalTestDetailThighRight, etPhysicalTestDetailWaistLine, etPhysicalTestDetailWater,
          etPhysicalTestDetailWeight, etPhysicalTestDetailWhr, gvPhysicalTestDetailImages,
          layCustomLines, layCustomLinesContainer, layPhysicalTestDetailDelete,
          layPhysicalTestDetailTime, tvPhysicalTestDetailBmi, tvPhysicalTestDetailTime);
    }
    // getResourceName turns the numeric id back into its full package:type/entry name for the
    // message. It throws Resources.NotFoundException if the id is unknown to rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carries the failure; its message is the fixed prefix joined with the
    // resource name from the line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
