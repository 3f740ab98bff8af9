/*
 * Runs a two-tab screen where a RadioGroup and a ViewPager of fragment pages keep the same
 * selection. onCreate calls initVariable, initView, initListener and bindData in that order, so
 * the views exist before listeners attach and the adapter is set last. Either side can start a
 * change, and mCurrentIndex stops it after one round trip. The back button finishes the screen,
 * the search area opens ActivityActionSearch, and the Volley queue created here lasts until
 * onDestroy stops it.
 */
package cn.vallario.app.plan.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.viewpager.widget.ViewPager;

import cn.vallario.app.R;
import cn.vallario.app.common.activity.BaseActivity;
import cn.vallario.app.common.util.ScreenUtils;
import cn.vallario.app.common.view.TitleView;
import cn.vallario.app.common.widget.PagerIndicatorTransformer;
import cn.vallario.app.plan.adapter.AdapterActionFilterPager;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class ActivityActionFilter extends BaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener, RadioGroup.OnCheckedChangeListener {

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this start from a non-Activity context.
     */
    public static void redirectToActivity(Context context) {
        Intent intent = new Intent(context, ActivityActionFilter.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private Activity mActivity;
    private RequestQueue mQueue;
    private View layBack;
    private View laySearch;
    private RadioGroup rgActionList;
    private RadioButton rb0;
    private RadioButton rb1;
    private View indicator;
    private ViewPager vpActionList;

    private AdapterActionFilterPager mAdapter;
    /**
     * Selection shared by onCheckedChanged and onPageSelected. Each returns early when the
     * selection already matches, which ends the loop where checking a radio button moves the pager
     * and the new page checks the button again.
     */
    private int mCurrentIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_action_filter);
        initVariable();
        initView();
        initListener();
        bindData();
    }

    private void initVariable() {
        mCurrentIndex = 0;
        mActivity = this;
        mQueue = Volley.newRequestQueue(this);

        mAdapter = new AdapterActionFilterPager(getSupportFragmentManager());
    }

    private void initView() {
        layBack = ((TitleView) findViewById(R.id.lay_title)).getBackButton();
        laySearch = findViewById(R.id.lay_action_filter_search);
        indicator = findViewById(R.id.lay_action_filter_indicator);
        // Each of the two tabs takes half the screen width, so the indicator is sized to one tab.
        indicator.getLayoutParams().width = ScreenUtils.getScreenWidth() / 2;

        rgActionList = findViewById(R.id.rg_action_filter);
        rb0 = findViewById(R.id.rb_action_filter_0);
        rb1 = findViewById(R.id.rb_action_filter_1);
        vpActionList = findViewById(R.id.vp_action_filter);
        //预加载
        vpActionList.setOffscreenPageLimit(999);
    }

    private void initListener() {
        layBack.setOnClickListener(this);
        laySearch.setOnClickListener(this);
        rgActionList.setOnCheckedChangeListener(this);
        vpActionList.setPageTransformer(true, new PagerIndicatorTransformer(indicator, ScreenUtils.getScreenWidth()/2, R.id.rv_action_filter));
        vpActionList.addOnPageChangeListener(this);
    }

    private void bindData() {
        vpActionList.setAdapter(mAdapter);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // An unknown id falls back to page 0.
        int index = 0;
        if (checkedId == R.id.rb_action_filter_0) {
            index = 0;
        } else if (checkedId == R.id.rb_action_filter_1) {
            index = 1;
        }

        if (mCurrentIndex == index) {
            return;
        } else {
            mCurrentIndex = index;
        }

        vpActionList.setCurrentItem(index, true);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        if (mCurrentIndex == position) {
            return;
        } else {
            mCurrentIndex = position;
        }

        // Example: swiping to page 1 sets mCurrentIndex to 1 before rb1 is checked, so the
        // resulting onCheckedChanged sees index 1 and skips setCurrentItem.
        switch (position) {
            case 0:
                rb0.setChecked(true);
                break;
            case 1:
                rb1.setChecked(true);
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onClick(View v) {
        if (v == layBack) {
            finish();
        } else if (v == laySearch) {
            ActivityActionSearch.redirectToActivity(mActivity);
        }
    }

    @Override
    protected void onDestroy() {
        mQueue.stop();
        super.onDestroy();
    }

    public RequestQueue getRequestQueue() {
        return mQueue;
    }
}
