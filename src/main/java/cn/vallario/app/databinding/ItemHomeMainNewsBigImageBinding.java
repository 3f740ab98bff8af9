/*
 * Binds item_home_main_news_big_image, a news row with a RoundedImageView and content, time and
 * title text views under a LinearLayout root. inflate creates the layout and passes the root to
 * bind, which looks up the four children in turn and stores them in final fields. It uses the same
 * view ids as item_home_main_news, but the image is typed as RoundedImageView here. Each binding
 * class must therefore be used only with its own layout.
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

public final class ItemHomeMainNewsBigImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView ivHomeMainItem;

  @NonNull
  public final TextView tvHomeMainItemNewsContent;

  @NonNull
  public final TextView tvHomeMainItemNewsTime;

  @NonNull
  public final TextView tvHomeMainItemNewsTitle;

  private ItemHomeMainNewsBigImageBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView ivHomeMainItem, @NonNull TextView tvHomeMainItemNewsContent,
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
  public static ItemHomeMainNewsBigImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached result: with no parent, the root's layout_ attributes are not turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeMainNewsBigImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. When attachToParent is true the addView below does it, and a null
    // parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.item_home_main_news_big_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeMainNewsBigImageBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks here with id still naming that view, giving one throw site
    // after the block for all four checks.
    missingId: {
      id = R.id.iv_home_main_item;
      // findChildViewById is generic, so an iv_home_main_item view that is not a RoundedImageView
      // fails with ClassCastException at this assignment.
      RoundedImageView ivHomeMainItem = ViewBindings.findChildViewById(rootView, id);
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

      return new ItemHomeMainNewsBigImageBinding((LinearLayout) rootView, ivHomeMainItem,
          tvHomeMainItemNewsContent, tvHomeMainItemNewsTime, tvHomeMainItemNewsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
