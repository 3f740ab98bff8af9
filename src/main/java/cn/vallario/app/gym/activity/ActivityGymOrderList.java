/*
 * Shows gym orders as swipeable pages with a tab strip above them, and keeps the pager and tabs
 * pointing at the same index. The pager's adapter is built from the gym id, and the starting index
 * is taken from the launch extras. mCurrentIndex is the shared position: page swipes push it to
 * the tabs, and tab clicks push it to the pager. The activity also owns a Volley request queue,
 * handed out through getRequestQueue and stopped when the screen is destroyed.
 */
package cn.vallario.app.gym.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import cn.vallario.app.R;
import cn.vallario.app.common.activity.BaseActivity;
import cn.vallario.app.gym.adapter.AdapterGymOrderListPager;
import cn.vallario.app.gym.view.TitleView;
import cn.vallario.app.gym.view.ViewGymOrderListTab;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class ActivityGymOrderList extends BaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener, ViewGymOrderListTab.OnTabClickListener {

    private static final String INTENT_GYM_ID = "intent_gym_id";
    private static final String INTENT_START_INDEX = "intent_start_index";

    private View layBack;
    private ViewGymOrderListTab layTabs;
    private ViewPager vpOrderList;

    /**
     * Created once per screen in initVariable and stopped in onDestroy; anything fetched through
     * getRequestQueue uses this queue.
     */
    private RequestQueue mQueue;
    private AdapterGymOrderListPager mAdapter;
    private int mCurrentIndex;

    /**
     * 跳转ActivityGymOrderList页面
     *
     * @param context    上下文
     * @param gymId      场馆id
     * @param startIndex 起始页
     */
    public static void redirectToActivity(Context context, int gymId, int startIndex) {
        Intent intent = new Intent(context, ActivityGymOrderList.class);
        intent.putExtra(INTENT_GYM_ID, gymId);
        intent.putExtra(INTENT_START_INDEX, startIndex);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gym_order_list);
        initVariable();
        initView();
        initListener();
        bindData();
    }

    /**
     * 初始化变量
     */
    private void initVariable() {
        mQueue = Volley.newRequestQueue(mActivity);
        // The gym id defaults to 0 when the extra is absent; the start index also defaults to 0,
        // the first page.
        mAdapter = new AdapterGymOrderListPager(getSupportFragmentManager(), getIntent().getIntExtra(INTENT_GYM_ID, 0));
        mCurrentIndex = getIntent().getIntExtra(INTENT_START_INDEX, 0);
    }

    /**
     * 初始化布局
     */
    private void initView() {
        layBack = ((TitleView) findViewById(R.id.lay_title)).getBackButton();
        layTabs = findViewById(R.id.lay_gym_order_list_tab);
        vpOrderList = findViewById(R.id.vp_gym_order_list);
        // A limit this large keeps every page alive once created, so switching tabs does not
        // rebuild a page or lose its loaded list.
        vpOrderList.setOffscreenPageLimit(999);
    }

    /**
     * 初始化监听事件
     */
    private void initListener() {
        layBack.setOnClickListener(this);
        layTabs.setOnTabClickListener(this);
        vpOrderList.addOnPageChangeListener(this);
    }

    /**
     * 绑定数据与布局
     */
    private void bindData() {
        vpOrderList.setAdapter(mAdapter);
        // mCurrentIndex already holds this position, so any resulting onPageSelected call is a
        // no-op and the tabs are set explicitly on the next line.
        vpOrderList.setCurrentItem(mCurrentIndex, false);
        layTabs.setCurrentIndex(mCurrentIndex);
    }

    @Override
    public void onPageSelected(int position) {
        // The equality guard stops the pager and tabs from echoing updates back and forth.
        if (mCurrentIndex != position) {
            mCurrentIndex = position;
            layTabs.setCurrentIndex(mCurrentIndex);
        }
    }

    @Override
    public void onTabClick(int index) {
        if (mCurrentIndex != index) {
            // mCurrentIndex is updated before scrolling, so the onPageSelected call from this
            // scroll finds no change and leaves the tabs alone.
            mCurrentIndex = index;
            vpOrderList.setCurrentItem(mCurrentIndex, true);
        }
    }

    @Override
    public void onClick(View view) {
        if (view == layBack) {
            finish();
        }
    }

    public RequestQueue getRequestQueue() {
        return mQueue;
    }

    @Override
    protected void onDestroy() {
        // The null check covers a destroy that happens before initVariable has created the queue.
        if (mQueue != null) {
            mQueue.stop();
        }
        super.onDestroy();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }
}
