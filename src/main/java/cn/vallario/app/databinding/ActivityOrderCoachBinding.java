/*
 * Inflates the activity_order_coach layout, or wraps an existing view, and exposes its root
 * LinearLayout and seven child views as typed final fields. Among the children are a
 * RoundedImageView and a ViewOrderCoachLeftDate. Both inflate overloads pass the new root to bind.
 * bind resolves the children by id one after another and either builds the object or throws naming
 * the first id it could not find.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;
import cn.vallario.app.common.widget.roundedimageview.RoundedImageView;
import cn.vallario.app.order.view.ViewOrderCoachLeftDate;

public final class ActivityOrderCoachBinding implements ViewBinding {
  /**
   * Handed out by getRoot. bind casts the bound view to LinearLayout, so this layout's top element
   * must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivOrderCoachCall;

  @NonNull
  public final RoundedImageView ivOrderCoachCoachAvatar;

  @NonNull
  public final ImageView ivOrderCoachMessage;

  @NonNull
  public final FrameLayout layOrderCoachContent;

  @NonNull
  public final ViewOrderCoachLeftDate layOrderCoachDateView;

  @NonNull
  public final TextView tvOrderCoachCoachIntroduce;

  @NonNull
  public final TextView tvOrderCoachCoachName;

  private ActivityOrderCoachBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivOrderCoachCall, @NonNull RoundedImageView ivOrderCoachCoachAvatar,
      @NonNull ImageView ivOrderCoachMessage, @NonNull FrameLayout layOrderCoachContent,
      @NonNull ViewOrderCoachLeftDate layOrderCoachDateView,
      @NonNull TextView tvOrderCoachCoachIntroduce, @NonNull TextView tvOrderCoachCoachName) {
    this.rootView = rootView;
    this.ivOrderCoachCall = ivOrderCoachCall;
    this.ivOrderCoachCoachAvatar = ivOrderCoachCoachAvatar;
    this.ivOrderCoachMessage = ivOrderCoachMessage;
    this.layOrderCoachContent = layOrderCoachContent;
    this.layOrderCoachDateView = layOrderCoachDateView;
    this.tvOrderCoachCoachIntroduce = tvOrderCoachCoachIntroduce;
    this.tvOrderCoachCoachName = tvOrderCoachCoachName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderCoachBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the view unattached, so no container layout params are
    // applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderCoachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplies parent only so its layout params can be applied to the root. Attaching is done
    // separately below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_order_coach, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderCoachBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is updated before every lookup, so when the block is left early it still holds the id
    // that failed. With the call icon present but the message icon missing, id ends as
    // R.id.iv_order_coach_message.
    missingId: {
      id = R.id.iv_order_coach_call;
      // Looks among the descendants of rootView and returns null if no view has this id, which
      // triggers the break.
      ImageView ivOrderCoachCall = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderCoachCall == null) {
        break missingId;
      }

      id = R.id.iv_order_coach_coach_avatar;
      RoundedImageView ivOrderCoachCoachAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderCoachCoachAvatar == null) {
        break missingId;
      }

      id = R.id.iv_order_coach_message;
      ImageView ivOrderCoachMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderCoachMessage == null) {
        break missingId;
      }

      id = R.id.lay_order_coach_content;
      FrameLayout layOrderCoachContent = ViewBindings.findChildViewById(rootView, id);
      if (layOrderCoachContent == null) {
        break missingId;
      }

      id = R.id.lay_order_coach_date_view;
      // Typed as the custom ViewOrderCoachLeftDate, so the view in the layout under this id must
      // be that class for the returned reference to be used as one.
      ViewOrderCoachLeftDate layOrderCoachDateView = ViewBindings.findChildViewById(rootView, id);
      if (layOrderCoachDateView == null) {
        break missingId;
      }

      id = R.id.tv_order_coach_coach_introduce;
      TextView tvOrderCoachCoachIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCoachCoachIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_order_coach_coach_name;
      TextView tvOrderCoachCoachName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCoachCoachName == null) {
        break missingId;
      }

      // Runs only after all seven lookups succeeded. Casting rootView to LinearLayout throws if
      // the bound view has another type.
      return new ActivityOrderCoachBinding((LinearLayout) rootView, ivOrderCoachCall,
          ivOrderCoachCoachAvatar, ivOrderCoachMessage, layOrderCoachContent,
          layOrderCoachDateView, tvOrderCoachCoachIntroduce, tvOrderCoachCoachName);
    }
    // Resolves the failing id to its resource name so the thrown message states which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
