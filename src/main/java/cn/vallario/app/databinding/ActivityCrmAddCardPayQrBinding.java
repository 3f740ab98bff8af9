/*
 * Binds the activity_crm_add_card_pay_qr layout, a LinearLayout root with a title, a countdown
 * text and a loading row made of an image and a text, to five final view fields. Both inflate
 * overloads end in bind, which resolves each id in a fixed order. The private constructor runs
 * only after all five lookups have succeeded. A missing view aborts with an exception naming its
 * id.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;
import cn.vallario.app.common.view.TitleView;

public final class ActivityCrmAddCardPayQrBinding implements ViewBinding {
  /**
   * Top of the tree passed to bind, returned by getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Never null once constructed, because bind throws before reaching the constructor if this or
   * any other lookup fails.
   */
  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final LinearLayout layLoading;

  @NonNull
  public final TitleView layTitle;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvLoading;

  /**
   * Only stores its arguments; every check happens earlier in bind.
   */
  private ActivityCrmAddCardPayQrBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLoading, @NonNull LinearLayout layLoading,
      @NonNull TitleView layTitle, @NonNull TextView tvCountdown, @NonNull TextView tvLoading) {
    this.rootView = rootView;
    this.ivLoading = ivLoading;
    this.layLoading = layLoading;
    this.layTitle = layTitle;
    this.tvCountdown = tvCountdown;
    this.tvLoading = tvLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCrmAddCardPayQrBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCrmAddCardPayQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root itself, which bind needs.
    View root = inflater.inflate(R.layout.activity_crm_add_card_pay_qr, parent, false);
    // parent must be non-null here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCrmAddCardPayQrBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any break from this block goes straight to the throw, with id set to the id that was not
    // found.
    missingId: {
      id = R.id.iv_loading;
      // findChildViewById looks only among the views under rootView and returns null on no match.
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.lay_loading;
      LinearLayout layLoading = ViewBindings.findChildViewById(rootView, id);
      if (layLoading == null) {
        break missingId;
      }

      id = R.id.lay_title;
      TitleView layTitle = ViewBindings.findChildViewById(rootView, id);
      if (layTitle == null) {
        break missingId;
      }

      // Lookups stop at the first miss, so if tv_countdown and tv_loading were both absent, only
      // tv_countdown would be reported.
      id = R.id.tv_countdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tv_loading;
      TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      // The cast requires a LinearLayout at the top of the layout, or it throws
      // ClassCastException.
      return new ActivityCrmAddCardPayQrBinding((LinearLayout) rootView, ivLoading, layLoading,
          layTitle, tvCountdown, tvLoading);
    }
    // Turns the failing numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
