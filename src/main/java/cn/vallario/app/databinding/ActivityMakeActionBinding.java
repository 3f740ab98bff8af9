/*
 * Gives typed access to the views of the action-creation layout under a LinearLayout root: three
 * EditTexts, three ImageViews, two Spinners, and the LinearLayout and RelativeLayout containers
 * around them. The two inflate methods build the tree from R.layout.activity_make_action and pass
 * it to bind. bind resolves thirteen child ids in a fixed order and constructs the binding only
 * when all of them are found. A missing view or a root of the wrong type makes bind throw, so a
 * caller never receives a partly filled binding.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;

public final class ActivityMakeActionBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etMakeActionDescription;

  @NonNull
  public final EditText etMakeActionEquipment;

  @NonNull
  public final EditText etMakeActionName;

  @NonNull
  public final ImageView ivMakeActionRecording;

  @NonNull
  public final ImageView ivMakeActionRerecording;

  @NonNull
  public final ImageView ivMakeActionVideo;

  @NonNull
  public final LinearLayout layMakeActionBodyPart;

  @NonNull
  public final LinearLayout layMakeActionDifficulty;

  /**
   * Unlike the other four containers, this one is declared as RelativeLayout. The view with this
   * id must therefore be a RelativeLayout, or bind throws ClassCastException when assigning it.
   */
  @NonNull
  public final RelativeLayout layMakeActionDisplay;

  @NonNull
  public final LinearLayout layMakeActionEquipment;

  @NonNull
  public final LinearLayout layMakeActionName;

  @NonNull
  public final Spinner spMakeActionBodyPart;

  @NonNull
  public final Spinner spMakeActionDifficulty;

  /**
   * Private and reached only from bind, which passes views it has already checked to be non-null.
   */
  private ActivityMakeActionBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etMakeActionDescription, @NonNull EditText etMakeActionEquipment,
      @NonNull EditText etMakeActionName, @NonNull ImageView ivMakeActionRecording,
      @NonNull ImageView ivMakeActionRerecording, @NonNull ImageView ivMakeActionVideo,
      @NonNull LinearLayout layMakeActionBodyPart, @NonNull LinearLayout layMakeActionDifficulty,
      @NonNull RelativeLayout layMakeActionDisplay, @NonNull LinearLayout layMakeActionEquipment,
      @NonNull LinearLayout layMakeActionName, @NonNull Spinner spMakeActionBodyPart,
      @NonNull Spinner spMakeActionDifficulty) {
    this.rootView = rootView;
    this.etMakeActionDescription = etMakeActionDescription;
    this.etMakeActionEquipment = etMakeActionEquipment;
    this.etMakeActionName = etMakeActionName;
    this.ivMakeActionRecording = ivMakeActionRecording;
    this.ivMakeActionRerecording = ivMakeActionRerecording;
    this.ivMakeActionVideo = ivMakeActionVideo;
    this.layMakeActionBodyPart = layMakeActionBodyPart;
    this.layMakeActionDifficulty = layMakeActionDifficulty;
    this.layMakeActionDisplay = layMakeActionDisplay;
    this.layMakeActionEquipment = layMakeActionEquipment;
    this.layMakeActionName = layMakeActionName;
    this.spMakeActionBodyPart = spMakeActionBodyPart;
    this.spMakeActionDifficulty = spMakeActionDifficulty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMakeActionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false), so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMakeActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps attaching separate from inflating. With
    // true, LayoutInflater would return the parent, but bind must receive the layout's own root.
    // With attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_make_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMakeActionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block gives failures a single exit: each null lookup breaks to the throw below,
    // and id still holds the last id tried.
    missingId: {
      id = R.id.et_make_action_description;
      // findChildViewById returns null rather than throwing when the id is absent. Because its
      // return type is generic, a view of the wrong class surfaces as a ClassCastException on this
      // assignment instead.
      EditText etMakeActionDescription = ViewBindings.findChildViewById(rootView, id);
      if (etMakeActionDescription == null) {
        break missingId;
      }

      id = R.id.et_make_action_equipment;
      EditText etMakeActionEquipment = ViewBindings.findChildViewById(rootView, id);
      if (etMakeActionEquipment == null) {
        break missingId;
      }

      id = R.id.et_make_action_name;
      EditText etMakeActionName = ViewBindings.findChildViewById(rootView, id);
      if (etMakeActionName == null) {
        break missingId;
      }

      id = R.id.iv_make_action_recording;
      ImageView ivMakeActionRecording = ViewBindings.findChildViewById(rootView, id);
      if (ivMakeActionRecording == null) {
        break missingId;
      }

      id = R.id.iv_make_action_rerecording;
      ImageView ivMakeActionRerecording = ViewBindings.findChildViewById(rootView, id);
      if (ivMakeActionRerecording == null) {
        break missingId;
      }

      id = R.id.iv_make_action_video;
      ImageView ivMakeActionVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivMakeActionVideo == null) {
        break missingId;
      }

      id = R.id.lay_make_action_body_part;
      LinearLayout layMakeActionBodyPart = ViewBindings.findChildViewById(rootView, id);
      if (layMakeActionBodyPart == null) {
        break missingId;
      }

      id = R.id.lay_make_action_difficulty;
      LinearLayout layMakeActionDifficulty = ViewBindings.findChildViewById(rootView, id);
      if (layMakeActionDifficulty == null) {
        break missingId;
      }

      id = R.id.lay_make_action_display;
      RelativeLayout layMakeActionDisplay = ViewBindings.findChildViewById(rootView, id);
      if (layMakeActionDisplay == null) {
        break missingId;
      }

      id = R.id.lay_make_action_equipment;
      LinearLayout layMakeActionEquipment = ViewBindings.findChildViewById(rootView, id);
      if (layMakeActionEquipment == null) {
        break missingId;
      }

      id = R.id.lay_make_action_name;
      LinearLayout layMakeActionName = ViewBindings.findChildViewById(rootView, id);
      if (layMakeActionName == null) {
        break missingId;
      }

      // Order matters only for reporting. If both spinners are missing, sp_make_action_body_part
      // is named because it is checked first.
      id = R.id.sp_make_action_body_part;
      Spinner spMakeActionBodyPart = ViewBindings.findChildViewById(rootView, id);
      if (spMakeActionBodyPart == null) {
        break missingId;
      }

      id = R.id.sp_make_action_difficulty;
      Spinner spMakeActionDifficulty = ViewBindings.findChildViewById(rootView, id);
      if (spMakeActionDifficulty == null) {
        break missingId;
      }

      // The root cast to LinearLayout throws ClassCastException when bind is handed a tree whose
      // root is another view type.
      return new ActivityMakeActionBinding((LinearLayout) rootView, etMakeActionDescription,
          etMakeActionEquipment, etMakeActionName, ivMakeActionRecording, ivMakeActionRerecording,
          ivMakeActionVideo, layMakeActionBodyPart, layMakeActionDifficulty, layMakeActionDisplay,
          layMakeActionEquipment, layMakeActionName, spMakeActionBodyPart, spMakeActionDifficulty);
    }
    // Resolves the numeric id to its resource name. For example, a missing et_make_action_name
    // yields a message ending in that entry name with its package and type prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
