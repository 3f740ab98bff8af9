/*
 * Implements a floating button that shows the current serve type's title and can be dragged inside
 * its parent. onTouchEvent tells a tap from a drag using movement distance and press length. A
 * drag moves the view within the parent's bounds, and on release it slides to the nearer
 * horizontal edge. The resting position goes to OnBtnClickListener.onPositionChanged in three
 * cases: when the listener is set, after the first layout, and after each drag; a tap calls
 * onClick. The parent's size is read once, in a step posted from resizeView. The listener must be
 * set before any touch, because onTouchEvent calls it without a null check.
 */
package cn.vallario.app.club.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import cn.vallario.app.club.model.ItemClubServeType;
import cn.vallario.app.common.view.BaseBindingLinearLayout;
import cn.vallario.app.databinding.ViewClubServeTypeButtonBinding;
import cn.vallario.app.home.activity.ActivityHome;

public class ViewClubServeTypeButton extends BaseBindingLinearLayout<ViewClubServeTypeButtonBinding> {
    public static final String TAG = "ViewClubServeTypeButton";

    /**
     * Cached parent size; it stays 0 until the posted step in resizeView runs, and it is not
     * refreshed if the parent later resizes.
     */
    private int parentWidth;
    private int parentHeight;
    /**
     * The fixed button height, equal to the 55-unit icon size, used for vertical clamping instead
     * of getHeight().
     */
    private int height;
    private int lastX;
    private int lastY;

    private boolean isDrag;         // 是否是拖拽
    private ViewGroup parent;
    private long startClickTime;

    private OnBtnClickListener mListener;

    /**
     * A per-instance value in design units, so the reduction to 110 inside ActivityHome happens
     * once per button.
     */
    private int DEFAULT_MARIN_BOTTOM_DP = 160;

    public ViewClubServeTypeButton(Context context) {
        this(context, null);
    }

    public ViewClubServeTypeButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewClubServeTypeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        if (context instanceof ActivityHome) {
            DEFAULT_MARIN_BOTTOM_DP -= 50;
        }
        this.setClickable(true);
    }

    @Override
    protected void resizeView() {
        resizeView(b.ivClubServeType, 55, 55);

        resizeHeight(b.tvClubServeType, 20);
        b.tvClubServeType.setMinWidth(realPx(55));
        resizePadding(b.tvClubServeType, 9, 0, 9, 0);
        resizeText(b.tvClubServeType, 12);
        resizeMargin(b.tvClubServeType, 7, 0, 7, 0);
        b.tvClubServeType.getShapeDrawableBuilder()
                .setStrokeSize(realPx(1))
                .intoBackground();

        // The height is set before the post, so both the posted placement and setListener use the
        // scaled value.
        height = realPx(55);
        // 设置初始位置
        post(() -> {
            // Posting delays this step until the parent has been laid out, so its size is
            // non-zero. At scale 1, a parentHeight of 1600 gives Y = 1600 - 55 - 160 = 1385.
            if (getParent() != null) {
                parent = (ViewGroup) getParent();
                parentHeight = parent.getHeight();
                parentWidth = parent.getWidth();

                setY(parentHeight - height - realPx(DEFAULT_MARIN_BOTTOM_DP));

                if (null != mListener) {
                    // The initial report uses isLeft false; only Y is set here, and X is left to
                    // the layout.
                    mListener.onPositionChanged(false, parentHeight, parentHeight - height - realPx(DEFAULT_MARIN_BOTTOM_DP), height);
                }
            }
        });
    }

    public void setCurrentType(ItemClubServeType type) {
        b.tvClubServeType.setText(type.title);
    }

    public void setListener(OnBtnClickListener listener) {
        mListener = listener;

        // Called at once with the current cached values, so before layout parentHeight is 0 and
        // btnY comes out negative until the posted step reports again.
        mListener.onPositionChanged(false, parentHeight, parentHeight - height - realPx(DEFAULT_MARIN_BOTTOM_DP), height);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        int action = e.getAction();
        boolean isHandle = false;
        // Raw screen coordinates are used so that the deltas do not change as the view itself
        // moves under the finger.
        int x = (int) e.getRawX();
        int y = (int) e.getRawY();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // 记录按下的时间
                startClickTime = System.currentTimeMillis();

                setAlpha(0.7f);
                isDrag = false;
                // Stops ancestors from intercepting the gesture, so a scrolling parent cannot take
                // over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);

                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_UP:
                setAlpha(1f);

                // 如果不是拖动视图，而且也没有在移动中，则不处理
                if (!isNotDrag()) {
                    // 向两边侧
                    boolean isLeft = goSide(x);

                    // A position is reported only after a drag, or when the button was left away
                    // from both edges. It passes the current Y, which is final because the snap
                    // animation changes only X.
                    mListener.onPositionChanged(isLeft, parentHeight, (int) getY(), height);
                }

                // 如果是拖动点击，则不触发Click事件
                if (!isDrag && startClickTime >= System.currentTimeMillis() - 250) {
                    // A click needs no drag and a press of at most 250 ms; a release 300 ms after
                    // the press fires nothing.
                    mListener.onClick();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // The distance is Euclidean in raw pixels, so dx 12 and dy 16 give exactly 20 and
                // start a drag.
                int dx = x - lastX;
                int dy = y - lastY;
                // 计算移动的距离
                int offset = (int) Math.sqrt(dx * dx + dy * dy);
                if (!isDrag) {
                    // For ints, "> 0.2" simply means the parent size is known. Until both the size
                    // check and the distance check pass, the view is not moved and the event
                    // returns early.
                    if (parentHeight > 0.2 && parentWidth > 0.2 && offset >= 20) {
                        isDrag = true;  // 移动的距离足够，则判断为拖动
                    } else {
                        if (isNotDrag()) {
                            isHandle = super.onTouchEvent(e);
                        } else {
                            isHandle = true;
                        }
                        return isHandle;
                    }
                }
                // Once dragging, each move adds the delta since the last event and clamps it. With
                // parentWidth 1080 and width 200, a newX of 950 becomes 880.
                float newX = getX() + dx;
                float newY = getY() + dy;
                // 边界判断，不允许滑出边界
                if (newX < 0) {
                    newX = 0;
                } else if (newX > parentWidth - getWidth()) {
                    newX = parentWidth - getWidth();
                }

                if (newY < 0) {
                    newY = 0;
                } else if (newY + height > parentHeight) {
                    newY = parentHeight - height;
                }
                setX(newX);
                setY(newY);

                // The reference point is updated only after a move is applied, so deltas never
                // build up twice.
                lastX = x;
                lastY = y;
                break;
        }

        // The default View handling, such as pressed state and click, runs only while the button
        // rests at an edge and is not being dragged; in every other case the event is consumed
        // here.
        if (isNotDrag()) {
            isHandle = super.onTouchEvent(e);
        } else {
            isHandle = true;
        }

        return isHandle;
    }

    /**
     * True only when not dragging and X is exactly 0 or exactly the right edge, which is where a
     * finished snap animation leaves it.
     */
    private boolean isNotDrag() {
        return !isDrag && (getX() == 0 || getX() == parentWidth - getWidth());
    }

    /**
     * Compares the raw screen X with half the parent's width. The right snap decelerates over 500
     * ms by the remaining distance; the left snap accelerates over 200 ms to 0. Returns true for
     * left.
     */
    private boolean goSide(int rawX) {
        boolean isLeft;
        if (rawX >= parentWidth / 2) {
            animate().setInterpolator(new DecelerateInterpolator())
                    .setDuration(500)
                    .xBy(parentWidth - getWidth() - getX())
                    .start();
            isLeft = false;
        } else { // 靠左吸附
            ObjectAnimator oa = ObjectAnimator.ofFloat(this, "x", getX(), 0).setDuration(200);
            oa.setInterpolator(new AccelerateInterpolator());
            oa.start();
            isLeft = true;
        }
        return isLeft;
    }

    public interface OnBtnClickListener {
        void onPositionChanged(boolean isLeft, int parentHeight, int btnY, int btnHeight);

        void onClick();
    }
}
