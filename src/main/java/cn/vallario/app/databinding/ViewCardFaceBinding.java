/*
 * Gives typed access to sixteen views of the view_card_face layout, whose root is a
 * RelativeLayout. Both inflate overloads inflate that layout, optionally add it to a parent, and
 * hand the root to bind. bind finds fifteen descendants by id and takes the root itself as
 * layCard, so layCard and getRoot return the same object. The first absent id ends the lookups and
 * is reported by name in a NullPointerException; otherwise the private constructor stores each
 * reference once in a final field.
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
import cn.vallario.app.common.widget.roundedimageview.RoundedImageView;

import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;

/**
 * A view Binding object can inflate XML layout resources and provide type-safe references to the views within them.
 */
public final class ViewCardFaceBinding implements ViewBinding {
  /**
   * The same object as layCard; both are assigned from the view passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView ivCardBg;

  /**
   * Not looked up by id: bind casts the root view into this field, so any change made through
   * layCard also affects the view returned by getRoot.
   */
  @NonNull
  public final RelativeLayout layCard;

  /**
   * Declared as ShapeView, so the view carrying lay_card_bg_disable_mask must be assignable to
   * that class or the assignment in bind fails.
   */
  @NonNull
  public final ShapeView layCardBgDisableMask;

  @NonNull
  public final LinearLayout layCardBtns;

  @NonNull
  public final LinearLayout layCardContent;

  @NonNull
  public final TextView tvCardBig;

  @NonNull
  public final TextView tvCardDueTime;

  @NonNull
  public final TextView tvCardInfo1;

  @NonNull
  public final TextView tvCardInfo2;

  @NonNull
  public final TextView tvCardOpenTime;

  @NonNull
  public final TextView tvCardSmall;

  @NonNull
  public final TextView tvCardStaff1;

  @NonNull
  public final TextView tvCardStaff2;

  @NonNull
  public final TextView tvCardSuffix;

  @NonNull
  public final TextView tvCardTitle;

  /**
   * Declared as ShapeTextView rather than a plain TextView, so the tv_card_type view must be of
   * that class.
   */
  @NonNull
  public final ShapeTextView tvCardType;

  /**
   * Private, so only bind constructs instances. The argument order must match the call in bind
   * exactly, because most parameters share the TextView type and a swapped pair would still
   * compile.
   */
  private ViewCardFaceBinding(@NonNull RelativeLayout rootView, @NonNull RoundedImageView ivCardBg,
      @NonNull RelativeLayout layCard, @NonNull ShapeView layCardBgDisableMask,
      @NonNull LinearLayout layCardBtns, @NonNull LinearLayout layCardContent,
      @NonNull TextView tvCardBig, @NonNull TextView tvCardDueTime, @NonNull TextView tvCardInfo1,
      @NonNull TextView tvCardInfo2, @NonNull TextView tvCardOpenTime,
      @NonNull TextView tvCardSmall, @NonNull TextView tvCardStaff1, @NonNull TextView tvCardStaff2,
      @NonNull TextView tvCardSuffix, @NonNull TextView tvCardTitle,
      @NonNull ShapeTextView tvCardType) {
    this.rootView = rootView;
    this.ivCardBg = ivCardBg;
    this.layCard = layCard;
    this.layCardBgDisableMask = layCardBgDisableMask;
    this.layCardBtns = layCardBtns;
    this.layCardContent = layCardContent;
    this.tvCardBig = tvCardBig;
    this.tvCardDueTime = tvCardDueTime;
    this.tvCardInfo1 = tvCardInfo1;
    this.tvCardInfo2 = tvCardInfo2;
    this.tvCardOpenTime = tvCardOpenTime;
    this.tvCardSmall = tvCardSmall;
    this.tvCardStaff1 = tvCardStaff1;
    this.tvCardStaff2 = tvCardStaff2;
    this.tvCardSuffix = tvCardSuffix;
    this.tvCardTitle = tvCardTitle;
    this.tvCardType = tvCardType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCardFaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCardFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the card's own root rather than the parent. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.view_card_face, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCardFaceBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its id.
    int id;
    // A break exits with id left at the lookup that failed, so the throw after the block names
    // that view.
    missingId: {
      id = R.id.iv_card_bg;
      RoundedImageView ivCardBg = ViewBindings.findChildViewById(rootView, id);
      if (ivCardBg == null) {
        break missingId;
      }

      // The root itself serves as layCard, with no lookup and no id assigned. A root that is not a
      // RelativeLayout fails here with ClassCastException, before any later lookup runs.
      RelativeLayout layCard = (RelativeLayout) rootView;

      id = R.id.lay_card_bg_disable_mask;
      ShapeView layCardBgDisableMask = ViewBindings.findChildViewById(rootView, id);
      if (layCardBgDisableMask == null) {
        break missingId;
      }

      id = R.id.lay_card_btns;
      LinearLayout layCardBtns = ViewBindings.findChildViewById(rootView, id);
      if (layCardBtns == null) {
        break missingId;
      }

      id = R.id.lay_card_content;
      LinearLayout layCardContent = ViewBindings.findChildViewById(rootView, id);
      if (layCardContent == null) {
        break missingId;
      }

      // The TextView lookups below follow alphabetical id order, so only the earliest absent one
      // is reported; for example, if tv_card_big and tv_card_title are both missing, the message
      // names tv_card_big.
      id = R.id.tv_card_big;
      TextView tvCardBig = ViewBindings.findChildViewById(rootView, id);
      if (tvCardBig == null) {
        break missingId;
      }

      id = R.id.tv_card_due_time;
      TextView tvCardDueTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCardDueTime == null) {
        break missingId;
      }

      id = R.id.tv_card_info1;
      TextView tvCardInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCardInfo1 == null) {
        break missingId;
      }

      id = R.id.tv_card_info2;
      TextView tvCardInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCardInfo2 == null) {
        break missingId;
      }

      id = R.id.tv_card_open_time;
      TextView tvCardOpenTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCardOpenTime == null) {
        break missingId;
      }

      id = R.id.tv_card_small;
      TextView tvCardSmall = ViewBindings.findChildViewById(rootView, id);
      if (tvCardSmall == null) {
        break missingId;
      }

      id = R.id.tv_card_staff1;
      TextView tvCardStaff1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCardStaff1 == null) {
        break missingId;
      }

      id = R.id.tv_card_staff2;
      TextView tvCardStaff2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCardStaff2 == null) {
        break missingId;
      }

      id = R.id.tv_card_suffix;
      TextView tvCardSuffix = ViewBindings.findChildViewById(rootView, id);
      if (tvCardSuffix == null) {
        break missingId;
      }

      id = R.id.tv_card_title;
      TextView tvCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCardTitle == null) {
        break missingId;
      }

      id = R.id.tv_card_type;
      ShapeTextView tvCardType = ViewBindings.findChildViewById(rootView, id);
      if (tvCardType == null) {
        break missingId;
      }

      // The root is cast again here and passed as rootView; it is the same object already passed
      // as layCard.
      return new ViewCardFaceBinding((RelativeLayout) rootView, ivCardBg, layCard,
          layCardBgDisableMask, layCardBtns, layCardContent, tvCardBig, tvCardDueTime, tvCardInfo1,
          tvCardInfo2, tvCardOpenTime, tvCardSmall, tvCardStaff1, tvCardStaff2, tvCardSuffix,
          tvCardTitle, tvCardType);
    }
    // Reached only by a break. id can never be lay_card here, because that step assigns no id and
    // cannot break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
