/*
 * Holds typed references to the required views of the goods search layout: a text input, a frame
 * and a cancel row. Through inflate or bind it finds them under a LinearLayout root, and fails
 * with a NullPointerException naming the first id it cannot find.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;

public final class ActivityMallGoodsSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etGoodsSearch;

  @NonNull
  public final FrameLayout flGoodsSearch;

  @NonNull
  public final LinearLayout lyGoodsSearchCancel;

  private ActivityMallGoodsSearchBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etGoodsSearch, @NonNull FrameLayout flGoodsSearch,
      @NonNull LinearLayout lyGoodsSearchCancel) {
    this.rootView = rootView;
    this.etGoodsSearch = etGoodsSearch;
    this.flGoodsSearch = flGoodsSearch;
    this.lyGoodsSearchCancel = lyGoodsSearchCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMallGoodsSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent true with a null parent throws at addView. With false, parent only
   * shapes the root's layout params, and the caller attaches the returned root.
   */
  @NonNull
  public static ActivityMallGoodsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_mall_goods_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMallGoodsSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Three lookups run in the order et_goods_search, fl_goods_search, ly_goods_search_cancel,
    // with id set before each. If only the frame is missing, the error names fl_goods_search and
    // the cancel row is never looked up.
    missingId: {
      id = R.id.et_goods_search;
      EditText etGoodsSearch = ViewBindings.findChildViewById(rootView, id);
      if (etGoodsSearch == null) {
        break missingId;
      }

      id = R.id.fl_goods_search;
      FrameLayout flGoodsSearch = ViewBindings.findChildViewById(rootView, id);
      if (flGoodsSearch == null) {
        break missingId;
      }

      id = R.id.ly_goods_search_cancel;
      LinearLayout lyGoodsSearchCancel = ViewBindings.findChildViewById(rootView, id);
      if (lyGoodsSearchCancel == null) {
        break missingId;
      }

      return new ActivityMallGoodsSearchBinding((LinearLayout) rootView, etGoodsSearch,
          flGoodsSearch, lyGoodsSearchCancel);
    }
    // Built only on the failure path, so a successful bind never reads resource names.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
