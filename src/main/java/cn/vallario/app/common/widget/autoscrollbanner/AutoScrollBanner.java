/*
 * Shows a horizontally paging image banner: an auto-playing RecyclerView that fills the layout,
 * plus an optional page indicator pinned to the bottom. XML attributes are read once in the
 * constructor, before the views are built. setAdapter enables looping and a default color-point
 * indicator only when there is more than one item. One scroll listener turns the accumulated
 * horizontal offset into a page index for the indicator, and during a drag it disables an optional
 * conflicting view and pauses autoplay.
 */
package cn.vallario.app.common.widget.autoscrollbanner;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import cn.vallario.app.R;
import cn.vallario.app.common.util.ScreenUtils;
import cn.vallario.app.common.widget.hintview.ColorPointHintView;
import cn.vallario.app.common.widget.hintview.HintView;
import cn.vallario.app.common.widget.hintview.IconHintView;
import cn.vallario.app.common.widget.hintview.RectangleHintView;
import cn.vallario.app.common.widget.hintview.ShapeHintView;
import cn.vallario.app.common.widget.viewpagerlayoutmanager.AutoPlayRecyclerView;
import cn.vallario.app.common.widget.viewpagerlayoutmanager.ScaleLayoutManager;

public class AutoScrollBanner extends RelativeLayout {
    private Context mContext;
    private AutoPlayRecyclerView rv;
    private ScaleLayoutManager mLayoutManager;
    private HintView mHintView;

    private int delay;

    private int hintColorNormal;
    private int hintColorChecked;
    private int hintGravity;
    private int hintBgRes;
    private int hintPaddingMiddle;
    private int hintPaddingLeft;
    private int hintPaddingRight;
    private int hintPaddingTop;
    private int hintPaddingBottom;
    private int hintMarginLeft;
    private int hintMarginRight;
    private int hintMarginTop;
    private int hintMarginBottom;
    /**
     * Optional view that is disabled while the banner is dragged and re-enabled otherwise; when
     * null, the scroll listener also skips pausing and restarting autoplay.
     */
    private View conflictView;

    private OnPageScrollListener mScrollListener;

    public AutoScrollBanner(Context context) {
        this(context, null);
    }

    public AutoScrollBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoScrollBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        mScrollListener = new OnPageScrollListener();
        // initAttrs must run first because initView passes the parsed delay to the RecyclerView.
        initAttrs(attrs);
        initView();
    }

    private void initAttrs(AttributeSet attrs) {
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.AutoScrollBanner);
        delay = ta.getInt(R.styleable.AutoScrollBanner_auto_scroll_delay, 2500);
        hintColorNormal = ta.getColor(R.styleable.AutoScrollBanner_hint_color_normal, Color.parseColor("#80FFFFFF"));
        hintColorChecked = ta.getColor(R.styleable.AutoScrollBanner_hint_color_checked, Color.parseColor("#FFFFFF"));
        hintGravity = ta.getInteger(R.styleable.AutoScrollBanner_hint_gravity, 1);
        hintBgRes = ta.getResourceId(R.styleable.AutoScrollBanner_hint_bg_res, 0);
        // Defaults given to getDimension are returned unconverted, so 24 here and for the bottom
        // margin are raw pixels, not dp.
        hintPaddingMiddle = (int) ta.getDimension(R.styleable.AutoScrollBanner_hint_paddingMiddle, 24);
        hintPaddingLeft = (int) ta.getDimension(R.styleable.AutoScrollBanner_hint_paddingLeft, 0);
        hintPaddingRight = (int) ta.getDimension(R.styleable.AutoScrollBanner_hint_paddingRight, 0);
        hintPaddingTop = (int) ta.getDimension(R.styleable.AutoScrollBanner_hint_paddingTop, 0);
        hintPaddingBottom = (int) ta.getDimension(R.styleable.AutoScrollBanner_hint_paddingBottom, 0);
        hintMarginLeft = (int) ta.getDimension(R.styleable.AutoScrollBanner_hint_marginLeft, 0);
        hintMarginRight = (int) ta.getDimension(R.styleable.AutoScrollBanner_hint_marginRight, 0);
        hintMarginTop = (int) ta.getDimension(R.styleable.AutoScrollBanner_hint_marginTop, 0);
        hintMarginBottom = (int) ta.getDimension(R.styleable.AutoScrollBanner_hint_marginBottom, 24);
        ta.recycle();
    }

    private void initView() {
        rv = new AutoPlayRecyclerView(mContext);
        addView(rv, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        mLayoutManager = new ScaleLayoutManager(mContext, 0);
        mLayoutManager.setItemSpace(0);
        mLayoutManager.setMinScale(1f);

        rv.setDelay(delay);
        rv.setLayoutManager(mLayoutManager);
    }

    public void setConflictView(View conflictView) {
        this.conflictView = conflictView;
    }

    public void setAdapter(AdapterImageBanner adapter) {
        // Looping is enabled only for two or more items.
        mLayoutManager.setInfinite(adapter.getItemCount() > 1);
        rv.setAdapter(adapter);
        // Removing first keeps repeated setAdapter calls from registering the same listener twice.
        rv.removeOnScrollListener(mScrollListener);

        // With zero or one item the listener stays detached and any existing indicator is hidden
        // rather than removed.
        if (adapter.getItemCount() <= 1) {
            if (mHintView != null) {
                ((View) mHintView).setVisibility(GONE);
            }
        } else {
            rv.addOnScrollListener(mScrollListener);
            // Resetting to half a page restarts page counting for the new data.
            mScrollListener.init();
            // Always installs a fresh color-point indicator and replaces any custom one, so
            // setCustomHintView must be called after setAdapter for its view to stay.
            initHint(new ColorPointHintView(getContext(), hintColorChecked, hintColorNormal));
        }
    }

    /**
     * Replaces the current indicator with the given one, and null just removes it. The new view is
     * sized from the adapter present now, or from 0 items if none is set.
     */
    public void setCustomHintView(HintView hintview) {
        if (mHintView != null) {
            this.removeView((View) mHintView);
        }
        this.mHintView = hintview;
        if (this.mHintView != null) {
            initHint(hintview);
        }
    }

    private void initHint(HintView hintView) {
        if (mHintView != null) {
            this.removeView((View) mHintView);
        }

        this.mHintView = hintView;
        loadHintView();
    }

    private void loadHintView() {
        View hintView = (View) mHintView;
        this.addView(hintView);
        hintView.setPadding(hintPaddingLeft, hintPaddingTop, hintPaddingRight, hintPaddingBottom);
        // Only these three indicator types are cast to ShapeHintView to receive the spacing
        // between points.
        if (mHintView instanceof ColorPointHintView || mHintView instanceof IconHintView || mHintView instanceof RectangleHintView) {
            ((ShapeHintView) hintView).setPaddingMiddle(hintPaddingMiddle);
        }
        LayoutParams mParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        mParams.addRule(ALIGN_PARENT_BOTTOM);
        // hintGravity 0 aligns left, 1 (the default) centers and 2 aligns right; any other value
        // adds no horizontal rule.
        if (hintGravity == 0) {
            mParams.addRule(ALIGN_PARENT_LEFT);
        } else if (hintGravity == 1) {
            mParams.addRule(CENTER_HORIZONTAL);
        } else if (hintGravity == 2) {
            mParams.addRule(ALIGN_PARENT_RIGHT);
        }
        mParams.setMargins(hintMarginLeft, hintMarginTop, hintMarginRight, hintMarginBottom);
        hintView.setLayoutParams(mParams);
        if (hintBgRes != 0) {
            hintView.setBackgroundResource(hintBgRes);
        }
        mHintView.initView(rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount());
    }

    class OnPageScrollListener extends RecyclerView.OnScrollListener {
        /**
         * Width of one page, taken as the screen width, so the page math assumes each banner item
         * is as wide as the screen.
         */
        final int pageWidth;
        int mScrolledX;

        OnPageScrollListener() {
            this.pageWidth = ScreenUtils.getScreenWidth();
            init();
        }

        void init() {
            // Starting half a page in makes the computed page change at the midpoint between two
            // pages rather than at their edges.
            mScrolledX = pageWidth / 2;
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Current page derived from the accumulated horizontal offset, wrapped to the hint count
            mScrolledX += dx;
            // The offset is accumulated before this check so it stays correct while no indicator
            // is attached.
            if (mHintView == null) {
                return;
            }
            int page = (int) Math.floor((double) mScrolledX / pageWidth);
            int len = mHintView.getLength();
            // Wraps negative and overflowing pages into 0..len-1. With pageWidth 1080 and len 3,
            // the start is 540 and dx +1080 gives 1620, page 1, pos 1. From the start, dx −1080
            // gives −540, floor yields page −1, and ((−1 % 3) + 3) % 3 = 2, the last point.
            int pos = ((page % len) + len) % len;
            mHintView.setCurrent(pos);
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (conflictView != null) {
                // Dragging pauses autoplay and disables the conflicting view; idle or settling
                // re-enables it and restarts autoplay.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    conflictView.setEnabled(false);
                    rv.pause();
                } else {
                    conflictView.setEnabled(true);
                    rv.start();
                }
            }
        }
    }
}
