/*
 * Binds item_home_main_news: inflate builds a news row from the layout, and bind finds its
 * ImageView and the content, time and title text views under the LinearLayout root, storing them
 * in final fields. Its ids match those of item_home_main_news_big_image, but here the image is
 * typed as ImageView. bind throws with the first missing child's resource name instead of
 * returning an incomplete holder.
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

public final class ItemHomeMainNewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHomeMainItem;

  @NonNull
  public final TextView tvHomeMainItemNewsContent;

  @NonNull
  public final TextView tvHomeMainItemNewsTime;

  @NonNull
  public final TextView tvHomeMainItemNewsTitle;

  private ItemHomeMainNewsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivHomeMainItem, @NonNull TextView tvHomeMainItemNewsContent,
      @NonNull TextView tvHomeMainItemNewsTime, @NonNull TextView tvHomeMainItemNewsTitle) {
    this.rootView = rootView;
    this.ivHomeMainItem = ivHomeMainItem;
    this.tvHomeMainItemNewsContent = tvHomeMainItemNewsContent;
    this.tvHomeMainItemNewsTime = tvHomeMainItemNewsTime;
    this.tvHomeMainItemNewsTitle = tvHomeMainItemNewsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeMainNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and not attached, so no layout params come from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeMainNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only feeds layout params to the inflater; attaching is the explicit addView
    // below.
    View root = inflater.inflate(R.layout.item_home_main_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeMainNewsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go image, content, time, title. For example, if content and title are both missing,
    // id holds tv_home_main_item_news_content when the break fires, and the message names that
    // view.
    missingId: {
      id = R.id.iv_home_main_item;
      ImageView ivHomeMainItem = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeMainItem == null) {
        break missingId;
      }

      id = R.id.tv_home_main_item_news_content;
      TextView tvHomeMainItemNewsContent = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeMainItemNewsContent == null) {
        break missingId;
      }

      id = R.id.tv_home_main_item_news_time;
      TextView tvHomeMainItemNewsTime = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeMainItemNewsTime == null) {
        break missingId;
      }

      id = R.id.tv_home_main_item_news_title;
      TextView tvHomeMainItemNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeMainItemNewsTitle == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; any other type throws ClassCastException.
      return new ItemHomeMainNewsBinding((LinearLayout) rootView, ivHomeMainItem,
          tvHomeMainItemNewsContent, tvHomeMainItemNewsTime, tvHomeMainItemNewsTitle);
    }
    // getResourceName gives the readable package:type/entry form of id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
