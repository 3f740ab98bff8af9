/*
 * Inflates item_club_serve_type, or wraps a view tree already inflated from it, and holds its
 * LinearLayout root, a ShapeView and a TextView beneath it. The root also fills layItem, so the
 * binding has three fields but searches for only two ids. bind throws a NullPointerException
 * naming lay_circle or tv, whichever it fails on first.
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

import com.hjq.shape.view.ShapeView;

public final class ItemClubServeTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeView layCircle;

  @NonNull
  public final LinearLayout layItem;

  @NonNull
  public final TextView tv;

  private ItemClubServeTypeBinding(@NonNull LinearLayout rootView, @NonNull ShapeView layCircle,
      @NonNull LinearLayout layItem, @NonNull TextView tv) {
    this.rootView = rootView;
    this.layCircle = layCircle;
    this.layItem = layItem;
    this.tv = tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClubServeTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClubServeTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_club_serve_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClubServeTypeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.lay_circle;
      ShapeView layCircle = ViewBindings.findChildViewById(rootView, id);
      if (layCircle == null) {
        break missingId;
      }

      // layItem is the root itself, and findChildViewById looks only below the root, so the root
      // is cast rather than searched; layItem and getRoot therefore return the same object. This
      // cast comes before the tv lookup, so a root of the wrong class throws ClassCastException
      // even when tv is missing.
      LinearLayout layItem = (LinearLayout) rootView;

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      return new ItemClubServeTypeBinding((LinearLayout) rootView, layCircle, layItem, tv);
    }
    // Only lay_circle and tv can bring control here; the layItem step never breaks out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
