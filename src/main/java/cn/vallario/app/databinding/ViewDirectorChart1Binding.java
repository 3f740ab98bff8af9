/*
 * Wraps the view_director_chart_1 layout so callers reach its pie view, four legend views, four
 * label and value text pairs, and the empty, more, title and total texts through typed final
 * fields instead of repeated lookups. Both inflate overloads build the view tree and pass its root
 * to bind. bind resolves every required child in a fixed order and calls the private constructor
 * only when all of them are found, so a finished binding never holds a null field. The layout's
 * top view must be a LinearLayout, or bind fails when it casts the root.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;
import cn.vallario.app.club.view.clubbtn.ViewDirectorChartPie;

/**
 * Instances are immutable, and each field holds the exact view object found under the root, so
 * changes made through a field show in the displayed layout.
 */
public final class ViewDirectorChart1Binding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as layRoot, because bind fills both from the one
   * root view.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by R.id.lay_chat. If the view with that id is not a ViewDirectorChartPie, the typed
   * assignment in bind throws ClassCastException rather than returning a binding.
   */
  @NonNull
  public final ViewDirectorChartPie layChat;

  @NonNull
  public final LinearLayout layContent;

  @NonNull
  public final LinearLayout layRoot;

  /**
   * The legend fields are typed as plain View, so any view class carrying these ids is accepted
   * without a cast failure.
   */
  @NonNull
  public final View legendCoach;

  @NonNull
  public final View legendPrepaid;

  @NonNull
  public final View legendTime;

  @NonNull
  public final View legendTimes;

  @NonNull
  public final TextView tvCoach;

  @NonNull
  public final TextView tvCoachValue;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvPrepaid;

  @NonNull
  public final TextView tvPrepaidValue;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeValue;

  @NonNull
  public final TextView tvTimes;

  @NonNull
  public final TextView tvTimesValue;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotal;

  /**
   * Private, so every instance comes from bind after each view has been checked for null.
   */
  private ViewDirectorChart1Binding(@NonNull LinearLayout rootView,
      @NonNull ViewDirectorChartPie layChat, @NonNull LinearLayout layContent,
      @NonNull LinearLayout layRoot, @NonNull View legendCoach, @NonNull View legendPrepaid,
      @NonNull View legendTime, @NonNull View legendTimes, @NonNull TextView tvCoach,
      @NonNull TextView tvCoachValue, @NonNull TextView tvEmpty, @NonNull TextView tvMore,
      @NonNull TextView tvPrepaid, @NonNull TextView tvPrepaidValue, @NonNull TextView tvTime,
      @NonNull TextView tvTimeValue, @NonNull TextView tvTimes, @NonNull TextView tvTimesValue,
      @NonNull TextView tvTitle, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.layChat = layChat;
    this.layContent = layContent;
    this.layRoot = layRoot;
    this.legendCoach = legendCoach;
    this.legendPrepaid = legendPrepaid;
    this.legendTime = legendTime;
    this.legendTimes = legendTimes;
    this.tvCoach = tvCoach;
    this.tvCoachValue = tvCoachValue;
    this.tvEmpty = tvEmpty;
    this.tvMore = tvMore;
    this.tvPrepaid = tvPrepaid;
    this.tvPrepaidValue = tvPrepaidValue;
    this.tvTime = tvTime;
    this.tvTimeValue = tvTimeValue;
    this.tvTimes = tvTimes;
    this.tvTimesValue = tvTimesValue;
    this.tvTitle = tvTitle;
    this.tvTotal = tvTotal;
  }

  /**
   * Returns the LinearLayout that was passed to bind, unchanged. This is the view to attach to a
   * screen or container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached and no parent is available to turn the
   * root's layout attributes into layout params.
   */
  @NonNull
  public static ViewDirectorChart1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only to build the root's layout params, and attaching is a separate addView
   * step. So parent must be non-null whenever attachToParent is true, or addView throws
   * NullPointerException.
   */
  @NonNull
  public static ViewDirectorChart1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_director_chart_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing-view failure can leave the root already added to
    // parent.
    return bind(root);
  }

  /**
   * Accepts any root that already holds this layout's tree, not only roots made by inflate. It
   * throws NullPointerException for the first missing id in lookup order, and ClassCastException
   * if a view has the wrong class.
   */
  @NonNull
  public static ViewDirectorChart1Binding bind(@NonNull View rootView) {
    // Set just before each lookup, so after a break it still names the view that was not found.
    int id;
    // A failed lookup breaks out of this labeled block instead of returning. That skips the
    // constructor and falls through to the error report below.
    missingId: {
      id = R.id.lay_chat;
      ViewDirectorChartPie layChat = ViewBindings.findChildViewById(rootView, id);
      if (layChat == null) {
        break missingId;
      }

      id = R.id.lay_content;
      LinearLayout layContent = ViewBindings.findChildViewById(rootView, id);
      if (layContent == null) {
        break missingId;
      }

      // This is the root itself, not a child lookup, so it needs no null check. The cast throws if
      // the top view is not a LinearLayout, but only after lay_chat and lay_content have been
      // found.
      LinearLayout layRoot = (LinearLayout) rootView;

      id = R.id.legend_coach;
      View legendCoach = ViewBindings.findChildViewById(rootView, id);
      if (legendCoach == null) {
        break missingId;
      }

      id = R.id.legend_prepaid;
      View legendPrepaid = ViewBindings.findChildViewById(rootView, id);
      if (legendPrepaid == null) {
        break missingId;
      }

      id = R.id.legend_time;
      View legendTime = ViewBindings.findChildViewById(rootView, id);
      if (legendTime == null) {
        break missingId;
      }

      id = R.id.legend_times;
      View legendTimes = ViewBindings.findChildViewById(rootView, id);
      if (legendTimes == null) {
        break missingId;
      }

      id = R.id.tv_coach;
      TextView tvCoach = ViewBindings.findChildViewById(rootView, id);
      if (tvCoach == null) {
        break missingId;
      }

      id = R.id.tv_coach_value;
      TextView tvCoachValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCoachValue == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_prepaid;
      TextView tvPrepaid = ViewBindings.findChildViewById(rootView, id);
      if (tvPrepaid == null) {
        break missingId;
      }

      id = R.id.tv_prepaid_value;
      TextView tvPrepaidValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPrepaidValue == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_value;
      TextView tvTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeValue == null) {
        break missingId;
      }

      id = R.id.tv_times;
      TextView tvTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvTimes == null) {
        break missingId;
      }

      id = R.id.tv_times_value;
      TextView tvTimesValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTimesValue == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // Reached only when all 18 lookups succeed. rootView is cast again for the root field and
      // ends up identical to layRoot.
      return new ViewDirectorChart1Binding((LinearLayout) rootView, layChat, layContent, layRoot,
          legendCoach, legendPrepaid, legendTime, legendTimes, tvCoach, tvCoachValue, tvEmpty,
          tvMore, tvPrepaid, tvPrepaidValue, tvTime, tvTimeValue, tvTimes, tvTimesValue, tvTitle,
          tvTotal);
    }
    // Example: if tv_more is absent, every lookup through tv_empty succeeds, id is left as
    // R.id.tv_more, and getResourceName turns it into its package:type/entry form ending in
    // id/tv_more.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here makes a broken layout show up at bind time with the view's name, rather than
    // later as an anonymous null dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
