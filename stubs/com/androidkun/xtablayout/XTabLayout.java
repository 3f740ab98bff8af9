// Stand-in for the XTabLayout library (com.androidkun.xtablayout): a row of tab titles that follows a ViewPager.
package com.androidkun.xtablayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.Arrays;

public class XTabLayout extends HorizontalScrollView {

    public static final int MODE_SCROLLABLE = 0;
    public static final int MODE_FIXED = 1;

    /**
     * Only these nine attributes are read, in this stub; the library's other x-prefixed
     * attributes, such as tab padding, are ignored.
     */
    private static final String[] ATTRS = {
            "xTabTextColor", "xTabSelectedTextColor", "xTabIndicatorColor", "xTabIndicatorHeight",
            "xTabIndicatorWidth", "xTabTextSize", "xTabSelectedTextSize", "xTabMode", "xTabTextSelectedBold"};

    private final LinearLayout mTabStrip;
    private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private int mTextColor = 0xFF666666;
    private int mSelectedTextColor = 0xFF333333;
    private int mIndicatorHeight;
    private int mIndicatorWidth;
    private float mTextSize;
    private float mSelectedTextSize;
    private int mMode = MODE_FIXED;
    private boolean mSelectedBold;

    private ViewPager mViewPager;
    private int mSelectedPosition;
    private float mSelectionOffset;

    private final ViewPager.OnPageChangeListener mPageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            mSelectedPosition = position;
            mSelectionOffset = positionOffset;
            invalidate();
        }

        @Override
        public void onPageSelected(int position) {
            selectTab(position);
        }
    };

    private final ViewPager.OnAdapterChangeListener mAdapterChangeListener =
            (viewPager, oldAdapter, newAdapter) -> populateFromPagerAdapter();

    public XTabLayout(Context context) {
        this(context, null);
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        setWillNotDraw(false);
        float density = getResources().getDisplayMetrics().density;
        mIndicatorHeight = (int) (2 * density);
        mTextSize = 14 * getResources().getDisplayMetrics().scaledDensity;
        mIndicatorPaint.setColor(mSelectedTextColor);
        readAttributes(context, attrs);
        if (mSelectedTextSize == 0) {
            mSelectedTextSize = mTextSize;
        }
        mTabStrip = new LinearLayout(context);
        mTabStrip.setOrientation(LinearLayout.HORIZONTAL);
        addView(mTabStrip, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        int[] index = new int[ATTRS.length];
        Arrays.fill(index, -1);
        long[] pairs = new long[ATTRS.length];
        int count = 0;
        for (int i = 0; i < ATTRS.length; i++) {
            // Attribute ids are looked up by name in the app's own resources, so a value takes
            // effect only if the app itself declares an attribute with that name; the library
            // ships its own declarations for them.
            int id = context.getResources().getIdentifier(ATTRS[i], "attr", context.getPackageName());
            if (id != 0) {
                pairs[count++] = ((long) id << 32) | i;
            }
        }
        if (count == 0) {
            return;
        }
        Arrays.sort(pairs, 0, count);
        int[] ids = new int[count];
        for (int i = 0; i < count; i++) {
            ids[i] = (int) (pairs[i] >>> 32);
            index[(int) (pairs[i] & 0xffffffffL)] = i;
        }
        TypedArray a = context.obtainStyledAttributes(attrs, ids);
        if (index[0] >= 0) mTextColor = a.getColor(index[0], mTextColor);
        if (index[1] >= 0) mSelectedTextColor = a.getColor(index[1], mSelectedTextColor);
        mIndicatorPaint.setColor(index[2] >= 0 ? a.getColor(index[2], mSelectedTextColor) : mSelectedTextColor);
        if (index[3] >= 0) mIndicatorHeight = a.getDimensionPixelSize(index[3], mIndicatorHeight);
        if (index[4] >= 0) mIndicatorWidth = a.getDimensionPixelSize(index[4], 0);
        if (index[5] >= 0) mTextSize = a.getDimension(index[5], mTextSize);
        if (index[6] >= 0) mSelectedTextSize = a.getDimension(index[6], 0);
        if (index[7] >= 0) mMode = a.getInt(index[7], mMode);
        if (index[8] >= 0) mSelectedBold = a.getBoolean(index[8], false);
        a.recycle();
    }

    public void setupWithViewPager(ViewPager viewPager) {
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(mPageChangeListener);
            mViewPager.removeOnAdapterChangeListener(mAdapterChangeListener);
        }
        mViewPager = viewPager;
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(mPageChangeListener);
            viewPager.addOnAdapterChangeListener(mAdapterChangeListener);
            mSelectedPosition = viewPager.getCurrentItem();
        }
        populateFromPagerAdapter();
    }

    private void populateFromPagerAdapter() {
        mTabStrip.removeAllViews();
        PagerAdapter adapter = mViewPager == null ? null : mViewPager.getAdapter();
        if (adapter == null) {
            return;
        }
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each tab is a plain TextView built from the adapter's page titles, so there is no
            // newTab or addTab path and no custom tab view, unlike the library, whose tabs can
            // also be added by hand.
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine(true);
            tab.setPadding(padding, 0, padding, 0);
            CharSequence title = adapter.getPageTitle(i);
            tab.setText(title == null ? "" : title);
            final int position = i;
            tab.setOnClickListener(v -> mViewPager.setCurrentItem(position));
            LinearLayout.LayoutParams lp = mMode == MODE_FIXED
                    ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mTabStrip.addView(tab, lp);
        }
        selectTab(mViewPager.getCurrentItem());
    }

    private void selectTab(int position) {
        mSelectedPosition = position;
        mSelectionOffset = 0;
        for (int i = 0; i < mTabStrip.getChildCount(); i++) {
            TextView tab = (TextView) mTabStrip.getChildAt(i);
            boolean selected = i == position;
            tab.setSelected(selected);
            tab.setTextColor(selected ? mSelectedTextColor : mTextColor);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, selected ? mSelectedTextSize : mTextSize);
            tab.setTypeface(selected && mSelectedBold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
        View tab = mTabStrip.getChildAt(position);
        if (tab != null) {
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(@NonNull Canvas canvas) {
        super.dispatchDraw(canvas);
        View tab = mTabStrip.getChildAt(mSelectedPosition);
        if (tab == null || mIndicatorHeight <= 0) {
            return;
        }
        float left = tab.getLeft();
        float right = tab.getRight();
        View next = mTabStrip.getChildAt(mSelectedPosition + 1);
        if (mSelectionOffset > 0 && next != null) {
            left += (next.getLeft() - left) * mSelectionOffset;
            right += (next.getRight() - right) * mSelectionOffset;
        }
        if (mIndicatorWidth > 0 && mIndicatorWidth < right - left) {
            float center = (left + right) / 2f;
            left = center - mIndicatorWidth / 2f;
            right = center + mIndicatorWidth / 2f;
        }
        canvas.drawRect(left, getHeight() - mIndicatorHeight, right, getHeight(), mIndicatorPaint);
    }
}
