/*
 * Holds typed references to the view_crm_detail_header_menu layout, whose LinearLayout root
 * contains a title, a divider and a RecyclerView. The inflate overloads pass their root to bind,
 * which checks each required child by id. On success every field is non-null and layView is the
 * root itself. Otherwise bind throws a NullPointerException naming the first missing id.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;

public final class ViewCrmDetailHeaderMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View layDivider;

  @NonNull
  public final LinearLayout layView;

  @NonNull
  public final RecyclerView rvMenu;

  @NonNull
  public final TextView tvTitle;

  private ViewCrmDetailHeaderMenuBinding(@NonNull LinearLayout rootView, @NonNull View layDivider,
      @NonNull LinearLayout layView, @NonNull RecyclerView rvMenu, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.layDivider = layDivider;
    this.layView = layView;
    this.rvMenu = rvMenu;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCrmDetailHeaderMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCrmDetailHeaderMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so the layout's own root comes back. The parent only supplies layout
    // params until it is attached below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_crm_detail_header_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCrmDetailHeaderMenuBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and throw below.
    int id;
    missingId: {
      id = R.id.lay_divider;
      View layDivider = ViewBindings.findChildViewById(rootView, id);
      if (layDivider == null) {
        break missingId;
      }

      // The root doubles as lay_view without a lookup, so it must be a LinearLayout or this cast
      // throws ClassCastException.
      LinearLayout layView = (LinearLayout) rootView;

      id = R.id.rv_menu;
      // The lookup is assigned to a RecyclerView local, so a different view class with this id
      // fails here with a ClassCastException.
      RecyclerView rvMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvMenu == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ViewCrmDetailHeaderMenuBinding((LinearLayout) rootView, layDivider, layView, rvMenu,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
