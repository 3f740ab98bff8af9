/*
 * Binds the item_moment_detail_recomment layout, whose LinearLayout root holds two plain Views
 * used as top and bottom padding and two text views for a name and content. inflate builds the
 * tree, optionally adds it to a parent, and hands the root to bind. bind resolves the four
 * children by id, then either builds the binding through the private constructor or throws, naming
 * the first id it did not find.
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

public final class ItemMomentDetailRecommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both padding fields are plain Views, so the id lookup accepts any view type for them.
   */
  @NonNull
  public final View layMomentsDetailRecommentsItemBottomPadding;

  @NonNull
  public final View layMomentsDetailRecommentsItemTopPadding;

  @NonNull
  public final TextView tvMomentDetailRecommentsItemContent;

  @NonNull
  public final TextView tvMomentDetailRecommentsItemName;

  private ItemMomentDetailRecommentBinding(@NonNull LinearLayout rootView,
      @NonNull View layMomentsDetailRecommentsItemBottomPadding,
      @NonNull View layMomentsDetailRecommentsItemTopPadding,
      @NonNull TextView tvMomentDetailRecommentsItemContent,
      @NonNull TextView tvMomentDetailRecommentsItemName) {
    this.rootView = rootView;
    this.layMomentsDetailRecommentsItemBottomPadding = layMomentsDetailRecommentsItemBottomPadding;
    this.layMomentsDetailRecommentsItemTopPadding = layMomentsDetailRecommentsItemTopPadding;
    this.tvMomentDetailRecommentsItemContent = tvMomentDetailRecommentsItemContent;
    this.tvMomentDetailRecommentsItemName = tvMomentDetailRecommentsItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMomentDetailRecommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMomentDetailRecommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params while attachment stays false, so inflate returns
    // the item root for bind. A true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_moment_detail_recomment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMomentDetailRecommentBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with its id still in "id".
    int id;
    // Lookups go bottom padding, top padding, content, then name. For example, if only the name
    // view is missing, three lookups succeed and id ends at
    // R.id.tv_moment_detail_recomments_item_name, which the message then names.
    missingId: {
      id = R.id.lay_moments_detail_recomments_item_bottom_padding;
      View layMomentsDetailRecommentsItemBottomPadding = ViewBindings.findChildViewById(rootView, id);
      if (layMomentsDetailRecommentsItemBottomPadding == null) {
        break missingId;
      }

      id = R.id.lay_moments_detail_recomments_item_top_padding;
      View layMomentsDetailRecommentsItemTopPadding = ViewBindings.findChildViewById(rootView, id);
      if (layMomentsDetailRecommentsItemTopPadding == null) {
        break missingId;
      }

      id = R.id.tv_moment_detail_recomments_item_content;
      TextView tvMomentDetailRecommentsItemContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMomentDetailRecommentsItemContent == null) {
        break missingId;
      }

      id = R.id.tv_moment_detail_recomments_item_name;
      TextView tvMomentDetailRecommentsItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvMomentDetailRecommentsItemName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so bind must be given the root of this layout and
      // not one of its children.
      return new ItemMomentDetailRecommentBinding((LinearLayout) rootView,
          layMomentsDetailRecommentsItemBottomPadding, layMomentsDetailRecommentsItemTopPadding,
          tvMomentDetailRecommentsItemContent, tvMomentDetailRecommentsItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
