/*
 * Attached to an activity through assistActivity, it listens for global layout changes. On each
 * change it sets the content root's first child's height to the bottom of the window's visible
 * frame, so the child shrinks above the soft keyboard. The listener keeps the instance alive even
 * though assistActivity discards the reference.
 */
package cn.vallario.app.common.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

public class WindowSoftModeAdjustResizeExecutor {

  private final View mChildOfContent;
  private final FrameLayout.LayoutParams frameLayoutParams;

  /**
   * Starts at 0, so the first layout pass always resizes.
   */
  private int usableHeightPrevious;

  public static void assistActivity(Activity activity) {
    new WindowSoftModeAdjustResizeExecutor(activity);
  }

  private WindowSoftModeAdjustResizeExecutor(Activity activity) {
    FrameLayout content = activity.findViewById(android.R.id.content);
    mChildOfContent = content.getChildAt(0);
    mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(this::possiblyResizeChildOfContent);
    frameLayoutParams = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();
  }

  /**
   * The subtraction cancels out, so the height is always usableHeightNow: a root of 2000 and a
   * bottom of 1200 give a difference of 800 and a height of 1200.
   */
  private void possiblyResizeChildOfContent() {
    int usableHeightNow = computeUsableHeight();
    if (usableHeightNow != usableHeightPrevious) {
      int usableHeightSansKeyboard = mChildOfContent.getRootView().getHeight();
      int heightDifference = usableHeightSansKeyboard - usableHeightNow;
      frameLayoutParams.height = usableHeightSansKeyboard - heightDifference;
      mChildOfContent.requestLayout();
      usableHeightPrevious = usableHeightNow;
    }
  }

  private int computeUsableHeight() {
    Rect r = new Rect();
    mChildOfContent.getWindowVisibleDisplayFrame(r);
    return r.bottom;
  }

}
