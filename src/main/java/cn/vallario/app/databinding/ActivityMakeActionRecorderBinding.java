/*
 * Gives typed access to the recorder screen's views under a RelativeLayout root: a SurfaceView, a
 * ProgressBar, a TitlePlaceHolderView, two LinearLayouts and six TextViews. Inflating goes through
 * bind, which looks up these eleven ids one after another. It returns a binding only when each id
 * is present, and otherwise throws a NullPointerException that names the first absent id. getRoot
 * hands back the same root the lookups were made from.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;
import cn.vallario.app.common.view.TitlePlaceHolderView;

public final class ActivityMakeActionRecorderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layRecorderInfo;

  @NonNull
  public final LinearLayout layRecorderSave;

  /**
   * The only custom view type in this binding. bind requires the view with id lay_status_bar to be
   * a TitlePlaceHolderView.
   */
  @NonNull
  public final TitlePlaceHolderView layStatusBar;

  @NonNull
  public final ProgressBar pbRecorder;

  /**
   * The binding only holds this reference; it does nothing with the view's surface.
   */
  @NonNull
  public final SurfaceView svRecorder;

  @NonNull
  public final TextView tvRecorderMake;

  @NonNull
  public final TextView tvRecorderMoveUpCancel;

  @NonNull
  public final TextView tvRecorderReleaseCancel;

  @NonNull
  public final TextView tvRecorderRemake;

  @NonNull
  public final TextView tvRecorderRemind;

  @NonNull
  public final TextView tvRecorderSave;

  /**
   * Only bind calls this, after all eleven lookups have returned non-null views.
   */
  private ActivityMakeActionRecorderBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layRecorderInfo, @NonNull LinearLayout layRecorderSave,
      @NonNull TitlePlaceHolderView layStatusBar, @NonNull ProgressBar pbRecorder,
      @NonNull SurfaceView svRecorder, @NonNull TextView tvRecorderMake,
      @NonNull TextView tvRecorderMoveUpCancel, @NonNull TextView tvRecorderReleaseCancel,
      @NonNull TextView tvRecorderRemake, @NonNull TextView tvRecorderRemind,
      @NonNull TextView tvRecorderSave) {
    this.rootView = rootView;
    this.layRecorderInfo = layRecorderInfo;
    this.layRecorderSave = layRecorderSave;
    this.layStatusBar = layStatusBar;
    this.pbRecorder = pbRecorder;
    this.svRecorder = svRecorder;
    this.tvRecorderMake = tvRecorderMake;
    this.tvRecorderMoveUpCancel = tvRecorderMoveUpCancel;
    this.tvRecorderReleaseCancel = tvRecorderReleaseCancel;
    this.tvRecorderRemake = tvRecorderRemake;
    this.tvRecorderRemind = tvRecorderRemind;
    this.tvRecorderSave = tvRecorderSave;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMakeActionRecorderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so nothing is attached and the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMakeActionRecorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument makes inflate return the layout's own root instead of the parent, which
    // bind needs. Attaching, when requested, happens in the next step and requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_make_action_recorder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMakeActionRecorderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any null lookup jumps past the return to the throw, with id left on the id that failed. For
    // example, if only tv_recorder_remind is missing, the nine lookups before it succeed, the last
    // one is never made, and the message names tv_recorder_remind.
    missingId: {
      id = R.id.lay_recorder_info;
      LinearLayout layRecorderInfo = ViewBindings.findChildViewById(rootView, id);
      if (layRecorderInfo == null) {
        break missingId;
      }

      id = R.id.lay_recorder_save;
      LinearLayout layRecorderSave = ViewBindings.findChildViewById(rootView, id);
      if (layRecorderSave == null) {
        break missingId;
      }

      id = R.id.lay_status_bar;
      TitlePlaceHolderView layStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (layStatusBar == null) {
        break missingId;
      }

      id = R.id.pb_recorder;
      ProgressBar pbRecorder = ViewBindings.findChildViewById(rootView, id);
      if (pbRecorder == null) {
        break missingId;
      }

      id = R.id.sv_recorder;
      SurfaceView svRecorder = ViewBindings.findChildViewById(rootView, id);
      if (svRecorder == null) {
        break missingId;
      }

      id = R.id.tv_recorder_make;
      TextView tvRecorderMake = ViewBindings.findChildViewById(rootView, id);
      if (tvRecorderMake == null) {
        break missingId;
      }

      id = R.id.tv_recorder_move_up_cancel;
      TextView tvRecorderMoveUpCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvRecorderMoveUpCancel == null) {
        break missingId;
      }

      id = R.id.tv_recorder_release_cancel;
      TextView tvRecorderReleaseCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvRecorderReleaseCancel == null) {
        break missingId;
      }

      id = R.id.tv_recorder_remake;
      TextView tvRecorderRemake = ViewBindings.findChildViewById(rootView, id);
      if (tvRecorderRemake == null) {
        break missingId;
      }

      id = R.id.tv_recorder_remind;
      TextView tvRecorderRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvRecorderRemind == null) {
        break missingId;
      }

      id = R.id.tv_recorder_save;
      TextView tvRecorderSave = ViewBindings.findChildViewById(rootView, id);
      if (tvRecorderSave == null) {
        break missingId;
      }

      // The RelativeLayout cast fails with ClassCastException if the root passed to bind has
      // another type.
      return new ActivityMakeActionRecorderBinding((RelativeLayout) rootView, layRecorderInfo,
          layRecorderSave, layStatusBar, pbRecorder, svRecorder, tvRecorderMake,
          tvRecorderMoveUpCancel, tvRecorderReleaseCancel, tvRecorderRemake, tvRecorderRemind,
          tvRecorderSave);
    }
    // Builds the message from the resource name of the failed id, so the error names the view's
    // entry in the layout rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
