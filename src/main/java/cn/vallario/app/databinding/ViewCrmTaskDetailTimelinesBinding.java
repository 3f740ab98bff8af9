/*
 * Binds the view_crm_task_detail_timelines layout, whose root is a ShadowLayout, to typed fields.
 * inflate builds the tree and passes its root to bind. bind looks up four required children by id,
 * reuses the root itself as layTimelines, and passes them all to the private constructor. Lookups
 * stop at the first missing id, which is reported by name in a NullPointerException, so no field
 * is ever null. rootView and layTimelines end up referring to the same object.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;

import com.lihang.ShadowLayout;

/**
 * View binding for <code>view_crm_task_detail_timelines.xml</code> layout file.
 */
public final class ViewCrmTaskDetailTimelinesBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final LinearLayout layRecordInner;

  @NonNull
  public final ShadowLayout layTimelines;

  @NonNull
  public final RecyclerView rvTimeline;

  @NonNull
  public final TextView tvRecordTitle;

  @NonNull
  public final TextView tvTimelineEmpty;

  @NonNull
  public final TextView tvTimelineStatus;

  private ViewCrmTaskDetailTimelinesBinding(@NonNull ShadowLayout rootView,
      @NonNull LinearLayout layRecordInner, @NonNull ShadowLayout layTimelines,
      @NonNull RecyclerView rvTimeline, @NonNull TextView tvRecordTitle,
      @NonNull TextView tvTimelineEmpty, @NonNull TextView tvTimelineStatus) {
    this.rootView = rootView;
    this.layRecordInner = layRecordInner;
    this.layTimelines = layTimelines;
    this.rvTimeline = rvTimeline;
    this.tvRecordTitle = tvRecordTitle;
    this.tvTimelineEmpty = tvTimelineEmpty;
    this.tvTimelineStatus = tvTimelineStatus;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCrmTaskDetailTimelinesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCrmTaskDetailTimelinesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take its layout params from that
    // parent while inflate still returns the root itself. Attaching happens by hand below.
    View root = inflater.inflate(R.layout.view_crm_task_detail_timelines, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCrmTaskDetailTimelinesBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be reported by name.
    int id;
    // A null lookup breaks out past the return, so the code after this block runs only for the
    // view whose id was assigned last.
    missingId: {
      id = R.id.lay_record_inner;
      LinearLayout layRecordInner = ViewBindings.findChildViewById(rootView, id);
      if (layRecordInner == null) {
        break missingId;
      }

      // layTimelines is taken from the root by a cast rather than a lookup, because
      // findChildViewById searches only the root's descendants and would not return the root. id
      // is left unchanged by this step.
      ShadowLayout layTimelines = (ShadowLayout) rootView;

      id = R.id.rv_timeline;
      RecyclerView rvTimeline = ViewBindings.findChildViewById(rootView, id);
      if (rvTimeline == null) {
        break missingId;
      }

      id = R.id.tv_record_title;
      TextView tvRecordTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTitle == null) {
        break missingId;
      }

      id = R.id.tv_timeline_empty;
      TextView tvTimelineEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvTimelineEmpty == null) {
        break missingId;
      }

      id = R.id.tv_timeline_status;
      TextView tvTimelineStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTimelineStatus == null) {
        break missingId;
      }

      return new ViewCrmTaskDetailTimelinesBinding((ShadowLayout) rootView, layRecordInner,
          layTimelines, rvTimeline, tvRecordTitle, tvTimelineEmpty, tvTimelineStatus);
    }
    // getResourceName turns the saved id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
