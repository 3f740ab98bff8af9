/*
 * Binds the web detail layout, whose LinearLayout root holds a pull TextView and a
 * VerticalSlideX5WebView. inflate inflates the layout and delegates to bind. bind finds both
 * children by ID and only then builds the binding, so neither field is ever null.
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
import cn.vallario.app.mall.widget.verticalslideview.VerticalSlideX5WebView;

public final class FragmentMallGoodsDetailWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMallGoodsDetailWebPull;

  @NonNull
  public final VerticalSlideX5WebView wvMallGoodsDetailX5;

  private FragmentMallGoodsDetailWebBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvMallGoodsDetailWebPull,
      @NonNull VerticalSlideX5WebView wvMallGoodsDetailX5) {
    this.rootView = rootView;
    this.tvMallGoodsDetailWebPull = tvMallGoodsDetailWebPull;
    this.wvMallGoodsDetailX5 = wvMallGoodsDetailX5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMallGoodsDetailWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMallGoodsDetailWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout root rather than the parent; addView
    // does the attaching when requested, and a null parent is then not allowed.
    View root = inflater.inflate(R.layout.fragment_mall_goods_detail_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMallGoodsDetailWebBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks past the return with id still set to the missing view. If the pull
    // text is found but the web view is not, the message names wv_mall_goods_detail_x5.
    missingId: {
      id = R.id.tv_mall_goods_detail_web_pull;
      TextView tvMallGoodsDetailWebPull = ViewBindings.findChildViewById(rootView, id);
      if (tvMallGoodsDetailWebPull == null) {
        break missingId;
      }

      id = R.id.wv_mall_goods_detail_x5;
      VerticalSlideX5WebView wvMallGoodsDetailX5 = ViewBindings.findChildViewById(rootView, id);
      if (wvMallGoodsDetailX5 == null) {
        break missingId;
      }

      // The passed root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentMallGoodsDetailWebBinding((LinearLayout) rootView,
          tvMallGoodsDetailWebPull, wvMallGoodsDetailX5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
