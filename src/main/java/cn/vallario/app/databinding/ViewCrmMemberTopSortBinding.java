/*
 * Binds the view_crm_member_top_sort layout to typed fields. inflate builds the view tree from the
 * layout resource and hands its root to bind. bind looks up five required children by id and
 * passes them, with the root cast to RelativeLayout, to the private constructor. bind stops at the
 * first missing id, so an instance never holds a null view.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;

import com.lihang.ShadowLayout;

public final class ViewCrmMemberTopSortBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout layDialog;

  @NonNull
  public final View layEmpty;

  @NonNull
  public final ShadowLayout layFrame;

  @NonNull
  public final LinearLayout layList;

  private ViewCrmMemberTopSortBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivArrow,
      @NonNull LinearLayout layDialog, @NonNull View layEmpty, @NonNull ShadowLayout layFrame,
      @NonNull LinearLayout layList) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.layDialog = layDialog;
    this.layEmpty = layEmpty;
    this.layFrame = layFrame;
    this.layList = layList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCrmMemberTopSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCrmMemberTopSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes are resolved against its layout
    // params. Passing false keeps inflate returning the layout root, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.view_crm_member_top_sort, parent, false);
    // A true flag needs a non-null parent, or addView fails with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCrmMemberTopSortBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be reported by name.
    int id;
    // A null lookup breaks out of this block past the return, so the lines after it run only when
    // the view whose id was set last is missing.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.lay_dialog;
      LinearLayout layDialog = ViewBindings.findChildViewById(rootView, id);
      if (layDialog == null) {
        break missingId;
      }

      id = R.id.lay_empty;
      View layEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layEmpty == null) {
        break missingId;
      }

      id = R.id.lay_frame;
      ShadowLayout layFrame = ViewBindings.findChildViewById(rootView, id);
      if (layFrame == null) {
        break missingId;
      }

      id = R.id.lay_list;
      LinearLayout layList = ViewBindings.findChildViewById(rootView, id);
      if (layList == null) {
        break missingId;
      }

      return new ViewCrmMemberTopSortBinding((RelativeLayout) rootView, ivArrow, layDialog,
          layEmpty, layFrame, layList);
    }
    // getResourceName gives the full package:type/entry name of that id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
