/*
 * Gives typed access to the single ListView in the receptionist member search list layout. inflate
 * builds the tree from R.layout.activity_receptionist_member_search_list and hands it to bind,
 * which finds the list by id among the root's children and wraps both in a new instance. If the
 * list is missing, bind throws a NullPointerException naming its id.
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

public final class ActivityReceptionistMemberSearchListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lvReceptionistMemberSearch;

  private ActivityReceptionistMemberSearchListBinding(@NonNull LinearLayout rootView,
      @NonNull ListView lvReceptionistMemberSearch) {
    this.rootView = rootView;
    this.lvReceptionistMemberSearch = lvReceptionistMemberSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReceptionistMemberSearchListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root keeps only the layout params from its own XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReceptionistMemberSearchListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached here, so the returned root is the inflated LinearLayout rather
    // than parent.
    View root = inflater.inflate(R.layout.activity_receptionist_member_search_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReceptionistMemberSearchListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.lv_receptionist_member_search;
      ListView lvReceptionistMemberSearch = ViewBindings.findChildViewById(rootView, id);
      if (lvReceptionistMemberSearch == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityReceptionistMemberSearchListBinding((LinearLayout) rootView,
          lvReceptionistMemberSearch);
    }
    // There is only one lookup, so reaching this line means lv_receptionist_member_search was not
    // found among the root's children.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
