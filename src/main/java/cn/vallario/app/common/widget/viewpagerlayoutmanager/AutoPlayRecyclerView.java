/*
 * Advances a ScaleLayoutManager by one page on a repeating timer posted to this view. start posts
 * the task, the task reposts itself while mRunning is true, and pause clears the flag and the
 * queue. Touches pause the timer, and attaching or detaching starts or stops it.
 */
package cn.vallario.app.common.widget.viewpagerlayoutmanager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView that moves its ScaleLayoutManager to the next page every delay milliseconds while
 * it is attached and not held by a finger.
 */
public class AutoPlayRecyclerView extends RecyclerView {
    private int mDelay = 3000;
    private boolean mRunning;

    private final Runnable mAutoPlayTask = new Runnable() {
        @Override
        public void run() {
            // Once paused, the task stops reposting itself, which ends the cycle.
            if (!mRunning) {
                return;
            }
            LayoutManager layoutManager = getLayoutManager();
            Adapter<?> adapter = getAdapter();
            // With another layout manager or fewer than two items, a tick skips the scroll but
            // keeps the timer running.
            if (layoutManager instanceof ScaleLayoutManager && adapter != null && adapter.getItemCount() > 1) {
                ((ScaleLayoutManager) layoutManager).smoothScrollToNext();
            }
            postDelayed(this, mDelay);
        }
    };

    public AutoPlayRecyclerView(Context context) {
        this(context, null);
    }

    public AutoPlayRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDelay(int delay) {
        // Clamped to at least 100 ms; the new delay applies from the next post.
        mDelay = Math.max(100, delay);
    }

    /**
     * Starts, or restarts, the timer for the next page.
     */
    public void start() {
        // Clearing any pending run first keeps repeated starts from stacking several timers.
        removeCallbacks(mAutoPlayTask);
        mRunning = true;
        postDelayed(mAutoPlayTask, mDelay);
    }

    public void pause() {
        mRunning = false;
        removeCallbacks(mAutoPlayTask);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            pause();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // Lifting the finger restarts a full delay, so a page never turns straight after a
            // drag.
            start();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        start();
    }

    @Override
    protected void onDetachedFromWindow() {
        pause();
        super.onDetachedFromWindow();
    }
}
