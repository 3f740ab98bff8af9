/*
 * Provides a draggable overlay window for sales calls, added directly to the WindowManager as an
 * application overlay on Android O and later, and as a phone window before that. Touch handling
 * moves the window with the finger, then snaps it to the left or right screen edge on release,
 * depending on which half the finger lifts in. A release within 250 ms of the press, with no drift
 * beyond 20 px, counts as a tap and calls the listener. refreshView switches the card background
 * and side panels only when the moving state changes, but always pushes the current layout params.
 * show and dismiss are guarded by mIsShow, so repeated calls add or remove the window only once.
 */
package cn.vallario.app.crm.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.WindowManager;

import cn.vallario.app.R;
import cn.vallario.app.common.util.ScreenUtils;
import cn.vallario.app.common.view.BaseBindingLinearLayout;
import cn.vallario.app.databinding.ViewSaleCallFloatingWindowBinding;

public class ViewSaleCallFloatingWindow extends BaseBindingLinearLayout<ViewSaleCallFloatingWindowBinding> {

    public enum Direction {
        left, right, move,
    }

    public interface OnClickListener {
        void onClick();
    }

    private final OnClickListener mListener;
    /**
     * Starts on the left edge; move marks a drag in progress and selects the neutral card style.
     */
    private Direction mDirection = Direction.left;
    private int mScreenWidth;//屏幕宽度
    private int mOrientation;//用来判断横竖屏
    private boolean mIsShow;//是否添加到了windows中
    private boolean mIsMoving;//保存是否移动了位置
    /**
     * x and y hold the last raw touch point for incremental moves; startX and startY hold the
     * press point for the tap distance check.
     */
    private int x, y, startX, startY;//坐标
    /**
     * Press time; set to 0 once the finger drifts more than 20 px, so the release is not treated
     * as a tap.
     */
    private long mClickTime;
    private WindowManager mWindowManager;
    private WindowManager.LayoutParams mLayoutParams;

    public ViewSaleCallFloatingWindow(Context context, OnClickListener listener) {
        super(context);
        init();
        mListener = listener;
    }

    private void init() {
        mWindowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        mLayoutParams = new WindowManager.LayoutParams();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mLayoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            mLayoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        mLayoutParams.format = PixelFormat.RGBA_8888;
        mLayoutParams.gravity = Gravity.START | Gravity.TOP;
        // FLAG_NOT_FOCUSABLE keeps key input with the app underneath, and FLAG_NOT_TOUCH_MODAL
        // lets touches outside the window pass through.
        mLayoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        mLayoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        mLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        recordScreenWidth();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mWindowManager == null) {
            return true;
        }
        // Re-reads the width after a rotation so edge snapping uses the current screen width.
        if (getResources().getConfiguration().orientation != mOrientation) {
            recordScreenWidth();
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mClickTime = System.currentTimeMillis();
                x = startX = (int) event.getRawX();
                y = startY = (int) event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                //按下之后小距离移动连续触发了move，将其视为点击
                if (getMoveDistance((int) event.getRawX(), (int) event.getRawY()) > 20) {
                    mClickTime = 0;
                }
                mDirection = Direction.move;
                final int nowX = (int) event.getRawX();
                final int nowY = (int) event.getRawY();
                final int movedX = nowX - x;
                final int movedY = nowY - y;
                x = nowX;
                y = nowY;
                // The window moves by the delta since the last event and is clamped to
                // non-negative x and y.
                mLayoutParams.x = mLayoutParams.x + movedX;
                mLayoutParams.y = mLayoutParams.y + movedY;
                if (mLayoutParams.x < 0) {
                    mLayoutParams.x = 0;
                }
                if (mLayoutParams.y < 0) {
                    mLayoutParams.y = 0;
                }
                // The first real movement switches to the move style through refreshView(true).
                if (movedX != 0 || movedY != 0) {
                    refreshView(true);
                }
                break;
            case MotionEvent.ACTION_UP:
                // Snaps to an edge, then refreshView(false) swaps in that edge's style. Example:
                // pressed at t and released at t + 200 ms counts as a tap, while t + 300 ms does
                // not.
                handleDirection((int) event.getRawX(), (int) event.getRawY());
                refreshView(false);
                if (mClickTime + 250 > System.currentTimeMillis()) {
                    mListener.onClick();
                }
                break;
        }
        return true;
    }

    private int getMoveDistance(int x, int y) {
        // Euclidean distance in pixels, truncated to an int.
        return (int) Math.sqrt((startX - x) * (startX - x) + (startY - y) * (startY - y));
    }

    private void refreshView(boolean isMoving) {
        // Styling changes only on a transition between moving and resting; the layout update below
        // runs on every call.
        if (mIsMoving != isMoving) {
            mIsMoving = isMoving;
            if (mDirection == Direction.move) {
                b.layCard.setBackgroundResource(R.drawable.shape_call_sale_floating_window_move);
                b.layLeft.setVisibility(GONE);
                b.layRight.setVisibility(GONE);
            } else if (mDirection == Direction.left) {
                b.layCard.setBackgroundResource(R.drawable.shape_call_sale_floating_window_left);
                b.layLeft.setVisibility(VISIBLE);
                b.layRight.setVisibility(GONE);
            } else if (mDirection == Direction.right) {
                b.layCard.setBackgroundResource(R.drawable.shape_call_sale_floating_window_right);
                b.layLeft.setVisibility(GONE);
                b.layRight.setVisibility(VISIBLE);
            }
        }
        mWindowManager.updateViewLayout(this, mLayoutParams);
    }

    /**
     * 屏幕宽度以及方向记录
     */
    private void recordScreenWidth() {
        mOrientation = getResources().getConfiguration().orientation;
        DisplayMetrics metrics = new DisplayMetrics();
        mWindowManager.getDefaultDisplay().getMetrics(metrics);
        mScreenWidth = metrics.widthPixels;
    }

    /**
     * 根据拖拽后的位置情况判断吸附方向
     */
    private void handleDirection(int rawX, int rawY) {
        // Example: with a width of 1080, rawX 600 exceeds 540, so the window snaps right at x =
        // 1080 minus its measured width.
        if (rawX > mScreenWidth / 2) {//右
            mDirection = Direction.right;
            mLayoutParams.x = mScreenWidth - getMeasuredWidth();
        } else {//左
            mDirection = Direction.left;
            mLayoutParams.x = 0;
        }
    }

    public void show() {
        if (!mIsShow) {
            // A first show at the untouched default position starts a quarter of the way down the
            // screen.
            if (mLayoutParams.x == 0 && mLayoutParams.y == 0 && mDirection == Direction.left) {
                mLayoutParams.y = ScreenUtils.getScreenHeight() / 4;
            }
            if (mDirection == Direction.move) {
                // If it was hidden mid-drag, it snaps to an edge before being added again.
                handleDirection(mLayoutParams.x, mLayoutParams.y);
            }
            mWindowManager.addView(this, mLayoutParams);
            mIsShow = true;
        }
    }

    public void updateViewLayout(int x, int y) {
        if (mIsShow) {
            // Only x decides the snapped edge; y becomes the new vertical position.
            handleDirection(x, y);
            invalidate();
            mLayoutParams.y = y;
            // Marks the state as moving so that refreshView re-applies the edge styling.
            mIsMoving = true;
            refreshView(false);
        }
    }

    public void dismiss() {
        if (mIsShow) {
            // Removes the window only if it was added, so extra dismiss calls do nothing.
            mWindowManager.removeView(this);
            mIsShow = false;
        }
    }

    public void updateTime(String time) {
        b.tvTime.setText(time);
    }

}
