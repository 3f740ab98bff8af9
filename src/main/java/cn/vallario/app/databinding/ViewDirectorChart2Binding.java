/*
 * Binds the view_director_chart_2 layout. It has a pie view, coach and times legends with their
 * label and value text pairs, and the empty, more and title texts, but no total text. Both inflate
 * overloads inflate the layout and hand the root to bind. bind checks eleven child ids in order
 * and builds the immutable binding only if every one is found. Otherwise it reports the first
 * missing id by resource name.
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
 * All public fields are non-null once constructed, because the only path to the constructor runs
 * through bind's null checks.
 */
public final class ViewDirectorChart2Binding implements ViewBinding {
  /**
   * Same object as layRoot. getRoot exposes it under the ViewBinding contract.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by R.id.lay_chat. A view of another class under that id makes bind throw
   * ClassCastException on assignment.
   */
  @NonNull
  public final ViewDirectorChartPie layChat;

  @NonNull
  public final LinearLayout layContent;

  @NonNull
  public final LinearLayout layRoot;

  /**
   * Plain View fields impose no class requirement on the legend views.
   */
  @NonNull
  public final View legendCoach;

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
  public final TextView tvTimes;

  @NonNull
  public final TextView tvTimesValue;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so only bind creates instances.
   */
  private ViewDirectorChart2Binding(@NonNull LinearLayout rootView,
      @NonNull ViewDirectorChartPie layChat, @NonNull LinearLayout layContent,
      @NonNull LinearLayout layRoot, @NonNull View legendCoach, @NonNull View legendTimes,
      @NonNull TextView tvCoach, @NonNull TextView tvCoachValue, @NonNull TextView tvEmpty,
      @NonNull TextView tvMore, @NonNull TextView tvTimes, @NonNull TextView tvTimesValue,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.layChat = layChat;
    this.layContent = layContent;
    this.layRoot = layRoot;
    this.legendCoach = legendCoach;
    this.legendTimes = legendTimes;
    this.tvCoach = tvCoach;
    this.tvCoachValue = tvCoachValue;
    this.tvEmpty = tvEmpty;
    this.tvMore = tvMore;
    this.tvTimes = tvTimes;
    this.tvTimesValue = tvTimesValue;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflating with a null parent and no attach. The root stays detached and gets no
   * parent-derived layout params.
   */
  @NonNull
  public static ViewDirectorChart2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent ends in NullPointerException at addView, because
   * inflate never attaches the view itself.
   */
  @NonNull
  public static ViewDirectorChart2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_director_chart_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any attach has already happened when bind runs, so a failure in bind can leave the root
    // attached to parent.
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first absent id, or ClassCastException if the root is
   * not a LinearLayout or a found view has an unexpected class.
   */
  @NonNull
  public static ViewDirectorChart2Binding bind(@NonNull View rootView) {
    int id;
    // Each missing view breaks out of this block. The constructor is then skipped and control
    // reaches the error code after it.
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

      // The root is cast rather than looked up, so there is no null check. The cast runs after
      // lay_chat and lay_content are found, so a missing one of those is reported before a wrong
      // root class.
      LinearLayout layRoot = (LinearLayout) rootView;

      id = R.id.legend_coach;
      View legendCoach = ViewBindings.findChildViewById(rootView, id);
      if (legendCoach == null) {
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

      // Reached only after all eleven lookups succeed.
      return new ViewDirectorChart2Binding((LinearLayout) rootView, layChat, layContent, layRoot,
          legendCoach, legendTimes, tvCoach, tvCoachValue, tvEmpty, tvMore, tvTimes, tvTimesValue,
          tvTitle);
    }
    // id still holds the last id tried. Example: with tv_times missing, every lookup through
    // tv_more passes and the message ends with id/tv_times.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
