/*
 * Inflates the item_club_news layout, or wraps a view tree already inflated from it, and keeps
 * typed references to its ShapeLinearLayout root and seven views beneath it. Both inflate
 * overloads end in bind. bind resolves the ids in a fixed order and throws a NullPointerException
 * naming the first one that is absent. Instances come only from bind, so each child reference is
 * checked non-null before the private constructor stores it, and it is never reassigned afterward.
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
import cn.vallario.app.common.widget.roundedimageview.RoundedImageView;

import com.hjq.shape.layout.ShapeLinearLayout;

public final class ItemClubNewsBinding implements ViewBinding {
  /**
   * Kept private; getRoot returns it with the narrower ShapeLinearLayout type, so callers need no
   * cast.
   */
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final RoundedImageView ivClubNewsItem;

  @NonNull
  public final RoundedImageView ivNews;

  @NonNull
  public final LinearLayout layClubNewsItemRightContent;

  @NonNull
  public final TextView tvClubNewsItemTime;

  @NonNull
  public final TextView tvClubNewsItemTitle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ItemClubNewsBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull RoundedImageView ivClubNewsItem, @NonNull RoundedImageView ivNews,
      @NonNull LinearLayout layClubNewsItemRightContent, @NonNull TextView tvClubNewsItemTime,
      @NonNull TextView tvClubNewsItemTitle, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClubNewsItem = ivClubNewsItem;
    this.ivNews = ivNews;
    this.layClubNewsItemRightContent = layClubNewsItemRightContent;
    this.tvClubNewsItemTime = tvClubNewsItemTime;
    this.tvClubNewsItemTitle = tvClubNewsItemTitle;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClubNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClubNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns the layout's own root rather than
    // parent, which bind needs. parent still supplies layout params for the root's layout_
    // attributes.
    View root = inflater.inflate(R.layout.item_club_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClubNewsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is written before each lookup, so after a break it still holds the failing id. For
    // example, if iv_club_news_item is present and iv_news is absent, id ends as R.id.iv_news and
    // the last five lookups never run.
    missingId: {
      id = R.id.iv_club_news_item;
      // findChildViewById searches the root's descendants, not the root itself. The result is cast
      // to the declared type, so a view of another class under this id throws ClassCastException
      // instead of counting as missing.
      RoundedImageView ivClubNewsItem = ViewBindings.findChildViewById(rootView, id);
      if (ivClubNewsItem == null) {
        break missingId;
      }

      id = R.id.iv_news;
      RoundedImageView ivNews = ViewBindings.findChildViewById(rootView, id);
      if (ivNews == null) {
        break missingId;
      }

      id = R.id.lay_club_news_item_right_content;
      LinearLayout layClubNewsItemRightContent = ViewBindings.findChildViewById(rootView, id);
      if (layClubNewsItemRightContent == null) {
        break missingId;
      }

      id = R.id.tv_club_news_item_time;
      TextView tvClubNewsItemTime = ViewBindings.findChildViewById(rootView, id);
      if (tvClubNewsItemTime == null) {
        break missingId;
      }

      id = R.id.tv_club_news_item_title;
      TextView tvClubNewsItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvClubNewsItemTitle == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ShapeLinearLayout, otherwise this cast throws ClassCastException.
      return new ItemClubNewsBinding((ShapeLinearLayout) rootView, ivClubNewsItem, ivNews,
          layClubNewsItemRightContent, tvClubNewsItemTime, tvClubNewsItemTitle, tvTime, tvTitle);
    }
    // Reached only through a break. getResourceName expands the int id into its package:type/entry
    // form, so in the example above the message ends in id/iv_news.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
