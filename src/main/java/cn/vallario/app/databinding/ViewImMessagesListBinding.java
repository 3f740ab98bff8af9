/*
 * Inflates or binds the view_im_messages_list layout and keeps its ListView and its com.baoyz
 * PullRefreshLayout. bind looks up the list first, then the refresh layout. It returns the holder
 * only when both are found beneath a LinearLayout root, and otherwise throws NullPointerException
 * naming the missing id.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;

import com.baoyz.widget.PullRefreshLayout;

public final class ViewImMessagesListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lvImMessages;

  /**
   * Found as a descendant of the root rather than being the root itself, so the root and this
   * refresh layout are different objects.
   */
  @NonNull
  public final PullRefreshLayout swipeImMessagesList;

  private ViewImMessagesListBinding(@NonNull LinearLayout rootView, @NonNull ListView lvImMessages,
      @NonNull PullRefreshLayout swipeImMessagesList) {
    this.rootView = rootView;
    this.lvImMessages = lvImMessages;
    this.swipeImMessagesList = swipeImMessagesList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewImMessagesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewImMessagesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching afterwards means bind gets the inflated LinearLayout root even
    // when a parent is supplied.
    View root = inflater.inflate(R.layout.view_im_messages_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewImMessagesListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is updated before each lookup so a miss on either child is reported by its own resource
      // name.
      id = R.id.lv_im_messages;
      ListView lvImMessages = ViewBindings.findChildViewById(rootView, id);
      if (lvImMessages == null) {
        break missingId;
      }

      // The refresh layout is checked after the list, so a layout missing both reports
      // lv_im_messages.
      id = R.id.swipe_im_messages_list;
      PullRefreshLayout swipeImMessagesList = ViewBindings.findChildViewById(rootView, id);
      if (swipeImMessagesList == null) {
        break missingId;
      }

      return new ViewImMessagesListBinding((LinearLayout) rootView, lvImMessages,
          swipeImMessagesList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
