/*
 * Holds direct references to the two text views of the item_moments_item_comment layout, which has
 * a LinearLayout root. inflate inflates the layout and passes its root to bind. bind finds the
 * content view and then the name view, and throws with the id of whichever it cannot find first.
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

/**
 * Implementing ViewBinding lets generic code reach the root through getRoot.
 */
public final class ItemMomentsItemCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMomentsItemCommentContent;

  @NonNull
  public final TextView tvMomentsItemCommentName;

  /**
   * Private, so bindings exist only after bind has found both views.
   */
  private ItemMomentsItemCommentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvMomentsItemCommentContent, @NonNull TextView tvMomentsItemCommentName) {
    this.rootView = rootView;
    this.tvMomentsItemCommentContent = tvMomentsItemCommentContent;
    this.tvMomentsItemCommentName = tvMomentsItemCommentName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMomentsItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the caller must attach the root and supply any layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMomentsItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root rather than the parent, which is what
    // bind expects.
    View root = inflater.inflate(R.layout.item_moments_item_comment, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMomentsItemCommentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If the content view is missing, the name lookup never runs, so the error always names the
    // first absent view.
    missingId: {
      id = R.id.tv_moments_item_comment_content;
      TextView tvMomentsItemCommentContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMomentsItemCommentContent == null) {
        break missingId;
      }

      id = R.id.tv_moments_item_comment_name;
      TextView tvMomentsItemCommentName = ViewBindings.findChildViewById(rootView, id);
      if (tvMomentsItemCommentName == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayout.
      return new ItemMomentsItemCommentBinding((LinearLayout) rootView, tvMomentsItemCommentContent,
          tvMomentsItemCommentName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
