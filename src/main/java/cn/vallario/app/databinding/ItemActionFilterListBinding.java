/*
 * Inflates one layout and binds its RelativeLayout root to four descendants: a RoundedImageView, a
 * LinearLayout and two TextViews. The inflate overloads inflate and optionally attach the root,
 * then hand it to bind. bind resolves every id before calling the private constructor, so a layout
 * missing any of them never yields an instance.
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

public final class ItemActionFilterListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView ivActionFilterList;

  @NonNull
  public final LinearLayout layActionFilterList;

  @NonNull
  public final TextView tvActionFilterListContent;

  @NonNull
  public final TextView tvActionFilterListTitle;

  /**
   * Arguments arrive from bind already checked non-null, in the same order as the fields.
   */
  private ItemActionFilterListBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView ivActionFilterList, @NonNull LinearLayout layActionFilterList,
      @NonNull TextView tvActionFilterListContent, @NonNull TextView tvActionFilterListTitle) {
    this.rootView = rootView;
    this.ivActionFilterList = ivActionFilterList;
    this.layActionFilterList = layActionFilterList;
    this.tvActionFilterListContent = tvActionFilterListContent;
    this.tvActionFilterListTitle = tvActionFilterListTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActionFilterListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent gives the root no parent-derived layout params and attaches it
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActionFilterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the item root itself because attachToRoot is false; parent, if any, only contributes
    // layout params here.
    View root = inflater.inflate(R.layout.item_action_filter_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActionFilterListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id to the error below.
    int id;
    // The order is image, container, content text, title text. Content is checked before title, so
    // a layout missing both reports the content id.
    missingId: {
      id = R.id.iv_action_filter_list;
      RoundedImageView ivActionFilterList = ViewBindings.findChildViewById(rootView, id);
      if (ivActionFilterList == null) {
        break missingId;
      }

      id = R.id.lay_action_filter_list;
      LinearLayout layActionFilterList = ViewBindings.findChildViewById(rootView, id);
      if (layActionFilterList == null) {
        break missingId;
      }

      id = R.id.tv_action_filter_list_content;
      TextView tvActionFilterListContent = ViewBindings.findChildViewById(rootView, id);
      if (tvActionFilterListContent == null) {
        break missingId;
      }

      id = R.id.tv_action_filter_list_title;
      TextView tvActionFilterListTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActionFilterListTitle == null) {
        break missingId;
      }

      // Succeeds only when the layout's top element is a RelativeLayout; otherwise the cast throws
      // ClassCastException.
      return new ItemActionFilterListBinding((RelativeLayout) rootView, ivActionFilterList,
          layActionFilterList, tvActionFilterListContent, tvActionFilterListTitle);
    }
    // The resource name of the last id tried, the one that found nothing, is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
