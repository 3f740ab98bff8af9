/*
 * Page transformer that slides an indicator view by rewriting its left margin as the pager
 * scrolls.
 */
package cn.vallario.app.common.widget;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPage 指示器移动动画
 */

public class PagerIndicatorTransformer implements ViewPager.PageTransformer {
    private View mIndicator;
    private int mWidth;
    private LinearLayout.LayoutParams mParams;
    private int mPagerRes;

    public PagerIndicatorTransformer(View indicator, int width, int pagerResId) {
        super();
        mIndicator = indicator;
        mWidth = width;
        mParams = (LinearLayout.LayoutParams) indicator.getLayoutParams();
        mPagerRes = pagerResId;
    }

    @Override
    public void transformPage(View page, float position) {

        // The view with the given id on each page must carry an Integer page index as its tag.
        // Only odd-indexed pages move the indicator.
        Integer pageFlag = (Integer) page.findViewById(mPagerRes).getTag();

        if (pageFlag % 2 == 1) {
            // Example: for page 1 with width 100, position 0 gives margin 100, and position 1
            // gives margin 0.
            int transWidth = (int) ((pageFlag - position) * mWidth);
            mParams.leftMargin = transWidth;
            mIndicator.setLayoutParams(mParams);
        }
    }
}
