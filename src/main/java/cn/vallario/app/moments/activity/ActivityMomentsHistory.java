/*
 * Shows moment history as a two-page ViewPager under two tab views, keeping the tabs and the pager
 * in step both ways. A tab click scrolls the pager, and every page change comes back through
 * onPageSelected to mark the matching tab. onCreate runs setup in a fixed order: build the
 * adapter, look up the views, attach the listeners, then bind the adapter and mark the first tab.
 */
package cn.vallario.app.moments.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import cn.vallario.app.R;
import cn.vallario.app.common.activity.BaseActivity;
import cn.vallario.app.common.view.TitleView;
import cn.vallario.app.moments.adapter.AdapterMomentsHistoryPager;

public class ActivityMomentsHistory extends BaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {
    /*************************************
     * 基础函数
     *************************************/
    public static void redirectToActivity(Context context) {
        Intent intent = new Intent(context, ActivityMomentsHistory.class);
        // NEW_TASK lets callers start this screen from a Context that is not an Activity, such as
        // the application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /*************************************
     * Internal Activity Circle
     *************************************/
    /************** 成员变量 **************/

    private View layBack;
    private View tvTabLeft;
    private View tvTabRight;
    private ViewPager vpMomentsHistory;
    /**
     * Pages are fragments served through the support fragment manager passed in initVariable.
     */
    private AdapterMomentsHistoryPager mAdapter;

    /************** 生命周期函数 **************/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_moments_history);
        this.initVariable();
        // initView must run before initListener, because the listeners attach to the fields it
        // fills.
        this.initView();
        this.initListener();
        this.bindData();
    }

    /************** 初始化 **************/
    private void initVariable() {
        mActivity = this;
        mAdapter = new AdapterMomentsHistoryPager(getSupportFragmentManager());
    }

    private void initView() {
        TitleView titleView = (TitleView) findViewById(R.id.lay_title);
        layBack = titleView.getBackButton();
        tvTabLeft = findViewById(R.id.tv_moments_history_tab_left);
        tvTabRight = findViewById(R.id.tv_moments_history_tab_right);
        vpMomentsHistory = (ViewPager) findViewById(R.id.vp_moments_history);
    }

    private void initListener() {
        layBack.setOnClickListener(this);
        tvTabLeft.setOnClickListener(this);
        tvTabRight.setOnClickListener(this);
        vpMomentsHistory.addOnPageChangeListener(this);
    }

    private void bindData() {
        vpMomentsHistory.setAdapter(mAdapter);
        // Marks the first tab by hand so the tabs match the pager's starting page before any swipe
        // or click.
        changeIndex(0);
    }

    /************** 逻辑处理 **************/
    private void changeIndex(int index) {
        // Any index other than 0 selects the right tab, so the method assumes exactly two pages.
        if (index == 0) {
            tvTabLeft.setSelected(true);
            tvTabRight.setSelected(false);
        } else {
            tvTabLeft.setSelected(false);
            tvTabRight.setSelected(true);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the highlight right for swipes as well as tab clicks.
        changeIndex(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /************** 点击函数 **************/
    @Override
    public void onClick(View v) {
        if (v == layBack) {
            finish();
        } else if (v == tvTabLeft) {
            // The smooth scroll leads to onPageSelected, which updates the tabs, so onClick does
            // not call changeIndex itself.
            vpMomentsHistory.setCurrentItem(0, true);
        } else if (v == tvTabRight) {
            vpMomentsHistory.setCurrentItem(1, true);
        }
    }

}
