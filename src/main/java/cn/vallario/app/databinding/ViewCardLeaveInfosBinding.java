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

/**
 * This class wraps a view with {@link android.R.id} ids to allow programmatic access to that view.
 *
 * <p>Instances of this class are intended to be used to hold references to views immediately after
 * they have been inflated and should not be used outside of the UI thread. Prefer retrieving the
 * view directly from the {@code Activity} if you are going to only immediately set a property on
 * that view.
 *
 * <p>Instances of this class should be used with care around operations the could result in a view
 * being removed from the view hierarchy and re-added.
 */
public final class ViewCardLeaveInfosBinding implements ViewBinding {
  /**
   * The root is typed as LinearLayout because bind casts the given view to it, so the top element
   * of view_card_leave_infos must stay a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layInfos1;

  @NonNull
  public final LinearLayout layInfos2;

  @NonNull
  public final LinearLayout layInfos3;

  @NonNull
  public final TextView tvInfos1;

  @NonNull
  public final TextView tvInfos1Value;

  @NonNull
  public final TextView tvInfos2;

  @NonNull
  public final TextView tvInfos2Value;

  @NonNull
  public final TextView tvInfos3;

  @NonNull
  public final TextView tvInfos3Value;

  private ViewCardLeaveInfosBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layInfos1, @NonNull LinearLayout layInfos2,
      @NonNull LinearLayout layInfos3, @NonNull TextView tvInfos1,
      @NonNull TextView tvInfos1Value, @NonNull TextView tvInfos2,
      @NonNull TextView tvInfos2Value, @NonNull TextView tvInfos3,
      @NonNull TextView tvInfos3Value) {
    this.rootView = rootView;
    this.layInfos1 = layInfos1;
    this.layInfos2 = layInfos2;
    this.layInfos3 = layInfos3;
    this.tvInfos1 = tvInfos1;
    this.tvInfos1Value = tvInfos1Value;
    this.tvInfos2 = tvInfos2;
    this.tvInfos2Value = tvInfos2Value;
    this.tvInfos3 = tvInfos3;
    this.tvInfos3Value = tvInfos3Value;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCardLeaveInfosBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout params from a container. The caller or
    // the receiving parent must provide them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCardLeaveInfosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here returns the layout's own root rather than the parent, while still letting
    // the parent supply layout params. Attaching happens separately below.
    View root = inflater.inflate(R.layout.view_card_leave_infos, parent, false);
    if (attachToParent) {
      // Passing attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCardLeaveInfosBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before searching, so after a break id still names the view that was not
    // found. Lookups run in a fixed order, so only the first missing ID is reported.
    missingId: {
      id = R.id.lay_infos1;
      LinearLayout layInfos1 = ViewBindings.findChildViewById(rootView, id);
      if (layInfos1 == null) {
        break missingId;
      }

      id = R.id.lay_infos2;
      LinearLayout layInfos2 = ViewBindings.findChildViewById(rootView, id);
      if (layInfos2 == null) {
        break missingId;
      }

      id = R.id.lay_infos3;
      LinearLayout layInfos3 = ViewBindings.findChildViewById(rootView, id);
      if (layInfos3 == null) {
        break missingId;
      }

      id = R.id.tv_infos1;
      TextView tvInfos1 = ViewBindings.findChildViewById(rootView, id);
      if (tvInfos1 == null) {
        break missingId;
      }

      id = R.id.tv_infos1_value;
      TextView tvInfos1Value = ViewBindings.findChildViewById(rootView, id);
      if (tvInfos1Value == null) {
        break missingId;
      }

      id = R.id.tv_infos2;
      TextView tvInfos2 = ViewBindings.findChildViewById(rootView, id);
      if (tvInfos2 == null) {
        break missingId;
      }

      id = R.id.tv_infos2_value;
      TextView tvInfos2Value = ViewBindings.findChildViewById(rootView, id);
      if (tvInfos2Value == null) {
        break missingId;
      }

      id = R.id.tv_infos3;
      TextView tvInfos3 = ViewBindings.findChildViewById(rootView, id);
      if (tvInfos3 == null) {
        break missingId;
      }

      id = R.id.tv_infos3_value;
      TextView tvInfos3Value = ViewBindings.findChildViewById(rootView, id);
      if (tvInfos3Value == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new ViewCardLeaveInfosBinding((LinearLayout) rootView, layInfos1, layInfos2, layInfos3,
          tvInfos1, tvInfos1Value, tvInfos2, tvInfos2Value, tvInfos3, tvInfos3Value);
    }
    // Reached only through a break. This turns the numeric ID into its resource name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
