/*
 * Hosts a four-tab screen where a radio group and a ViewPager are kept in step with each other.
 * onCreate builds state, views, listeners and then the adapter in that order, because the
 * listeners need the views and the page transformer needs the indicator view. mCurrentIndex is
 * shared by both change callbacks and stops a tab tap and a page swipe from re-triggering each
 * other. A Volley request queue is created with the activity, exposed through getRequestQueue and
 * stopped in onDestroy.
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
import cn.vallario.app.plan.adapter.AdapterSystemPlanPager;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class ActivitySystemPlan extends BaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener, RadioGroup.OnCheckedChangeListener {
    /**
     * Set to this activity in initVariable.
     */
    private Activity mActivity;
    private RequestQueue mQueue;
    /**
     * Last tab or page both callbacks agreed on; it starts at 0, matching the pager's first page.
     */
    private int mCurrentIndex;
    private AdapterSystemPlanPager mAdapter;
    private View layBack, indicator;
    private RadioGroup rgAddPlan;
    private RadioButton rb0, rb1, rb2, rb3;
    private ViewPager vpAddPlan;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets a Context that is not an Activity, such as an application
     * context, start this screen.
     */
    public static void redirectToActivity(Context context) {
        Intent intent = new Intent(context, ActivitySystemPlan.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_system_plan);

        initVariable();
        initView();
        initListener();
        bindData();
    }

    /**
     * Must run first: initView and bindData use the queue and adapter created here.
     */
    private void initVariable() {
        mActivity = this;
        mQueue = Volley.newRequestQueue(ActivitySystemPlan.this);
        mAdapter = new AdapterSystemPlanPager(getSupportFragmentManager());
    }

    private void initView() {
        layBack = ((TitleView) findViewById(R.id.lay_title)).getBackButton();
        indicator = findViewById(R.id.lay_system_plan_indicator);
        // The indicator is one quarter of the screen wide, one slot per radio button; for example,
        // a 1080 px screen gives 270 px.
        indicator.getLayoutParams().width = ScreenUtils.getScreenWidth() / 4;

        rgAddPlan = (RadioGroup) findViewById(R.id.rg_system_plan);
        rb0 = (RadioButton) findViewById(R.id.rb_system_plan_0);
        rb1 = (RadioButton) findViewById(R.id.rb_system_plan_1);
        rb2 = (RadioButton) findViewById(R.id.rb_system_plan_2);
        rb3 = (RadioButton) findViewById(R.id.rb_system_plan_3);
        vpAddPlan = (ViewPager) findViewById(R.id.vp_system_plan);
        // A limit this large keeps every page the adapter supplies alive once created instead of
        // destroying pages that scroll out of range.
        vpAddPlan.setOffscreenPageLimit(999);
    }

    private void initListener() {
        layBack.setOnClickListener(this);
        rgAddPlan.setOnCheckedChangeListener(this);
        // The transformer receives the same quarter-screen width as the indicator, so the two
        // sizes stay equal.
        vpAddPlan.setPageTransformer(true, new PagerIndicatorTransformer(indicator, ScreenUtils.getScreenWidth() / 4, R.id.lv_add_plan_pager));
        vpAddPlan.addOnPageChangeListener(this);
    }

    private void bindData() {
        // Runs last, after the page-change listener and transformer are in place.
        vpAddPlan.setAdapter(mAdapter);
    }

    @Override
    public void onClick(View v) {
        if (v == layBack) {
            finish();
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any checked id other than the four buttons falls back to page 0.
        int index = 0;
        if (checkedId == R.id.rb_system_plan_0) {
            index = 0;
        } else if (checkedId == R.id.rb_system_plan_1) {
            index = 1;
        } else if (checkedId == R.id.rb_system_plan_2) {
            index = 2;
        } else if (checkedId == R.id.rb_system_plan_3) {
            index = 3;
        }

        // The guard breaks the loop: after a swipe, onPageSelected sets mCurrentIndex and then
        // checks the button, so this callback sees equal values and does not move the pager again.
        if (mCurrentIndex != index) {
            mCurrentIndex = index;
            vpAddPlan.setCurrentItem(index, true);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Mirrors the guard in onCheckedChanged; a tab tap has already stored the index, so the
        // page change it causes does not re-check the button. Positions above 3 update the index
        // but check no button.
        if (mCurrentIndex != position) {
            mCurrentIndex = position;
            switch (position) {
                case 0:
                    rb0.setChecked(true);
                    break;
                case 1:
                    rb1.setChecked(true);
                    break;
                case 2:
                    rb2.setChecked(true);
                    break;
                case 3:
                    rb3.setChecked(true);
                    break;
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    @Override
    protected void onDestroy() {
        // The queue is stopped before the activity is torn down.
        mQueue.stop();
        super.onDestroy();
    }

    /**
     * Other code holding this activity can add requests to this queue; it stops working after
     * onDestroy.
     */
    public RequestQueue getRequestQueue() {
        return mQueue;
    }
}
