/*
 * Binds the view_director_chart_3 layout. It has a line chart view, a RelativeLayout content area,
 * a title row, and the empty, more, title and total texts. inflate builds the tree and passes the
 * root to bind. bind looks up seven child ids in turn and constructs the binding only when all are
 * present, so every public field is non-null.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;
import cn.vallario.app.club.view.clubbtn.ViewDirectorChart3LineChart;

/**
 * An immutable holder, so each field keeps pointing at the view found during bind for the
 * binding's lifetime.
 */
public final class ViewDirectorChart3Binding implements ViewBinding {
  /**
   * The same object as layRoot, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Unlike the pie layouts, this field is found by R.id.lay_chart. It must be a
   * ViewDirectorChart3LineChart, or bind throws ClassCastException.
   */
  @NonNull
  public final ViewDirectorChart3LineChart layChart;

  /**
   * Typed as RelativeLayout here, so a LinearLayout under lay_content in this layout would fail
   * the assignment in bind.
   */
  @NonNull
  public final RelativeLayout layContent;

  @NonNull
  public final LinearLayout layRoot;

  @NonNull
  public final LinearLayout layTitle;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotal;

  /**
   * Private, so instances exist only after bind's checks pass.
   */
  private ViewDirectorChart3Binding(@NonNull LinearLayout rootView,
      @NonNull ViewDirectorChart3LineChart layChart, @NonNull RelativeLayout layContent,
      @NonNull LinearLayout layRoot, @NonNull LinearLayout layTitle, @NonNull TextView tvEmpty,
      @NonNull TextView tvMore, @NonNull TextView tvTitle, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.layChart = layChart;
    this.layContent = layContent;
    this.layRoot = layRoot;
    this.layTitle = layTitle;
    this.tvEmpty = tvEmpty;
    this.tvMore = tvMore;
    this.tvTitle = tvTitle;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and does not attach, so no parent supplies layout params for the
   * root.
   */
  @NonNull
  public static ViewDirectorChart3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done by addView after inflation, so parent must be non-null whenever
   * attachToParent is true.
   */
  @NonNull
  public static ViewDirectorChart3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_director_chart_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Reports the first missing id in lookup order as a NullPointerException. Wrong view classes,
   * including a non-LinearLayout root, surface as ClassCastException.
   */
  @NonNull
  public static ViewDirectorChart3Binding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so a break leaves it naming the view that was not found.
    missingId: {
      id = R.id.lay_chart;
      ViewDirectorChart3LineChart layChart = ViewBindings.findChildViewById(rootView, id);
      if (layChart == null) {
        break missingId;
      }

      id = R.id.lay_content;
      RelativeLayout layContent = ViewBindings.findChildViewById(rootView, id);
      if (layContent == null) {
        break missingId;
      }

      // The cast root needs no null check. It is checked only after lay_chart and lay_content are
      // found.
      LinearLayout layRoot = (LinearLayout) rootView;

      id = R.id.lay_title;
      LinearLayout layTitle = ViewBindings.findChildViewById(rootView, id);
      if (layTitle == null) {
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

      // Only reached when all seven lookups succeed.
      return new ViewDirectorChart3Binding((LinearLayout) rootView, layChart, layContent, layRoot,
          layTitle, tvEmpty, tvMore, tvTitle, tvTotal);
    }
    // Example: if lay_title is missing, the break happens with id equal to R.id.lay_title, and the
    // message ends with id/lay_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
