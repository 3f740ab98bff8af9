/*
 * Gives typed access to the head image and three text views of one member search result row, whose
 * root is a LinearLayout. Both inflate methods inflate that row and pass the root to bind, which
 * can also take a root that was inflated elsewhere. bind looks up the four children by ID in order
 * and builds the instance only if all are present. Otherwise it throws a NullPointerException
 * naming the first ID it could not find.
 */
package cn.vallario.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.vallario.app.R;

public final class ItemMembersSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMemberHead;

  @NonNull
  public final TextView tvMemberLatestCourse;

  @NonNull
  public final TextView tvOrderCoachAddMemberLatestCourse;

  @NonNull
  public final TextView tvStudentRealName;

  private ItemMembersSearchBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMemberHead,
      @NonNull TextView tvMemberLatestCourse, @NonNull TextView tvOrderCoachAddMemberLatestCourse,
      @NonNull TextView tvStudentRealName) {
    this.rootView = rootView;
    this.ivMemberHead = ivMemberHead;
    this.tvMemberLatestCourse = tvMemberLatestCourse;
    this.tvOrderCoachAddMemberLatestCourse = tvOrderCoachAddMemberLatestCourse;
    this.tvStudentRealName = tvStudentRealName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMembersSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMembersSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated without attaching, so bind gets the row root and not the parent; when
    // asked, it is added here, and a null parent then throws.
    View root = inflater.inflate(R.layout.item_members_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMembersSearchBinding bind(@NonNull View rootView) {
    int id;
    // id is written before each lookup, so a break leaves it on the view that failed. For example,
    // a row lacking tv_student_real_name passes the first three checks and is reported by that
    // last ID.
    missingId: {
      id = R.id.iv_member_head;
      ImageView ivMemberHead = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberHead == null) {
        break missingId;
      }

      id = R.id.tv_member_latest_course;
      TextView tvMemberLatestCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberLatestCourse == null) {
        break missingId;
      }

      id = R.id.tv_order_coach_add_member_latest_course;
      TextView tvOrderCoachAddMemberLatestCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCoachAddMemberLatestCourse == null) {
        break missingId;
      }

      id = R.id.tv_student_real_name;
      TextView tvStudentRealName = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentRealName == null) {
        break missingId;
      }

      // The cast requires the row root to be a LinearLayout and throws ClassCastException
      // otherwise.
      return new ItemMembersSearchBinding((LinearLayout) rootView, ivMemberHead,
          tvMemberLatestCourse, tvOrderCoachAddMemberLatestCourse, tvStudentRealName);
    }
    // The numeric ID is turned into its resource name so the message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
