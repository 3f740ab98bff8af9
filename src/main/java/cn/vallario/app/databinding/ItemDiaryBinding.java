/*
 * Wraps the views of the item_diary layout in one object so callers reach them as typed fields
 * instead of doing separate lookups. Either inflate overload builds the layout and hands its root
 * to bind. bind finds eleven child views by ID and passes them, with the root, to the private
 * constructor. bind is public, so it can also be called on a tree inflated elsewhere. Every field
 * is final and set once, so a binding stays tied to the one view tree it was built from.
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
import cn.vallario.app.common.widget.flowlayout.FlowLayout;

/** @noinspection unused */
public final class ItemDiaryBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind fills it by casting the view it receives to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the app's own FlowLayout, so the view bind finds at this ID must be that class or the
   * assignment there throws ClassCastException.
   */
  @NonNull
  public final FlowLayout flDiaryItemImages;

  @NonNull
  public final LinearLayout layDiaryItemCheck;

  @NonNull
  public final LinearLayout layDiaryItemDayTime;

  @NonNull
  public final LinearLayout layDiaryItemPostInfo;

  @NonNull
  public final TextView tvDiaryItemCheckCount;

  @NonNull
  public final TextView tvDiaryItemContent;

  @NonNull
  public final TextView tvDiaryItemDayCount;

  @NonNull
  public final TextView tvDiaryItemDayTime;

  @NonNull
  public final TextView tvDiaryItemPostClub;

  @NonNull
  public final TextView tvDiaryItemPostSource;

  @NonNull
  public final TextView tvDiaryItemPostTime;

  private ItemDiaryBinding(@NonNull LinearLayout rootView,
      @NonNull FlowLayout flDiaryItemImages, @NonNull LinearLayout layDiaryItemCheck,
      @NonNull LinearLayout layDiaryItemDayTime, @NonNull LinearLayout layDiaryItemPostInfo,
      @NonNull TextView tvDiaryItemCheckCount, @NonNull TextView tvDiaryItemContent,
      @NonNull TextView tvDiaryItemDayCount, @NonNull TextView tvDiaryItemDayTime,
      @NonNull TextView tvDiaryItemPostClub, @NonNull TextView tvDiaryItemPostSource,
      @NonNull TextView tvDiaryItemPostTime) {
    this.rootView = rootView;
    this.flDiaryItemImages = flDiaryItemImages;
    this.layDiaryItemCheck = layDiaryItemCheck;
    this.layDiaryItemDayTime = layDiaryItemDayTime;
    this.layDiaryItemPostInfo = layDiaryItemPostInfo;
    this.tvDiaryItemCheckCount = tvDiaryItemCheckCount;
    this.tvDiaryItemContent = tvDiaryItemContent;
    this.tvDiaryItemDayCount = tvDiaryItemDayCount;
    this.tvDiaryItemDayTime = tvDiaryItemDayTime;
    this.tvDiaryItemPostClub = tvDiaryItemPostClub;
    this.tvDiaryItemPostSource = tvDiaryItemPostSource;
    this.tvDiaryItemPostTime = tvDiaryItemPostTime;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout parameters. Attaching is
    // done separately by addView below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_diary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiaryBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when a break leaves the block it still holds the ID of the view
    // that was missing.
    int id;
    missingId: {
      // A miss at any step breaks out at once, so later IDs are never looked up and only the first
      // missing one is reported.
      id = R.id.fl_diary_item_images;
      FlowLayout flDiaryItemImages = ViewBindings.findChildViewById(rootView, id);
      if (flDiaryItemImages == null) {
        break missingId;
      }

      id = R.id.lay_diary_item_check;
      LinearLayout layDiaryItemCheck = ViewBindings.findChildViewById(rootView, id);
      if (layDiaryItemCheck == null) {
        break missingId;
      }

      id = R.id.lay_diary_item_day_time;
      LinearLayout layDiaryItemDayTime = ViewBindings.findChildViewById(rootView, id);
      if (layDiaryItemDayTime == null) {
        break missingId;
      }

      id = R.id.lay_diary_item_post_info;
      LinearLayout layDiaryItemPostInfo = ViewBindings.findChildViewById(rootView, id);
      if (layDiaryItemPostInfo == null) {
        break missingId;
      }

      id = R.id.tv_diary_item_check_count;
      TextView tvDiaryItemCheckCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiaryItemCheckCount == null) {
        break missingId;
      }

      id = R.id.tv_diary_item_content;
      TextView tvDiaryItemContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDiaryItemContent == null) {
        break missingId;
      }

      id = R.id.tv_diary_item_day_count;
      TextView tvDiaryItemDayCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiaryItemDayCount == null) {
        break missingId;
      }

      id = R.id.tv_diary_item_day_time;
      TextView tvDiaryItemDayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDiaryItemDayTime == null) {
        break missingId;
      }

      id = R.id.tv_diary_item_post_club;
      TextView tvDiaryItemPostClub = ViewBindings.findChildViewById(rootView, id);
      if (tvDiaryItemPostClub == null) {
        break missingId;
      }

      id = R.id.tv_diary_item_post_source;
      TextView tvDiaryItemPostSource = ViewBindings.findChildViewById(rootView, id);
      if (tvDiaryItemPostSource == null) {
        break missingId;
      }

      id = R.id.tv_diary_item_post_time;
      TextView tvDiaryItemPostTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDiaryItemPostTime == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the view handed to bind is not a LinearLayout.
      return new ItemDiaryBinding((LinearLayout) rootView, flDiaryItemImages,
          layDiaryItemCheck, layDiaryItemDayTime, layDiaryItemPostInfo, tvDiaryItemCheckCount,
          tvDiaryItemContent, tvDiaryItemDayCount, tvDiaryItemDayTime, tvDiaryItemPostClub,
          tvDiaryItemPostSource, tvDiaryItemPostTime);
    }
    // This is reached only through a break. The message carries the full resource name, for
    // example cn.vallario.app:id/tv_diary_item_content.
    throw new NullPointerException(
        "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
