/*
 * Runs a store's home screen as four bottom tabs: main, category, cart and user. Each tab's
 * fragment is created on first visit, added with tag mall_home_tab_i to lay_mall_home_content, and
 * afterwards only shown or hidden. refreshFragments records the chosen tab, creates or reloads its
 * fragment and marks its tab view selected; showFragment then hides the others and shows it.
 * onResume re-shows the current tab and, unless the cart tab is current, posts a cart request
 * whose result updates the cart badge. The ItemStore from the intent supplies the store id for
 * every fragment and request, and the Volley queue is shared through getRequestQueue.
 */
package cn.vallario.app.mall.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import cn.vallario.app.Constant;
import cn.vallario.app.R;
import cn.vallario.app.common.activity.BaseActivity;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.network.VolleyUtils;
import cn.vallario.app.common.util.ScreenUtils;
import cn.vallario.app.common.util.StatusBarUtils;
import cn.vallario.app.common.view.BadgeView;
import cn.vallario.app.mall.fragment.FragmentMallCart;
import cn.vallario.app.mall.fragment.FragmentMallHomeCategory;
import cn.vallario.app.mall.fragment.FragmentMallHomeMain;
import cn.vallario.app.mall.fragment.FragmentMallHomeUser;
import cn.vallario.app.mall.model.ItemCart;
import cn.vallario.app.mall.model.ItemStore;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;

import java.util.HashMap;

public class ActivityMallHome extends BaseActivity implements View.OnClickListener {

    private Activity mActivity;
    private FragmentManager mFragmentManager;
    /**
     * Volley queue created in initVariable, handed out through getRequestQueue and stopped in
     * onDestroy.
     */
    private RequestQueue mQueue;

    // Variable
    private int mCurrentIndex;
    /**
     * Store from the intent; its id keys the cart request and the cart count, so the intent must
     * carry it.
     */
    private ItemStore mItemStore;

    // Widget
    private View[] layTabs;
    private BadgeView tvCartNumber;

    // Fragment
    private Fragment[] mFragments;

    public static void redirectToActivity(Context context, ItemStore store) {
        Intent intent = new Intent(context, ActivityMallHome.class);
        intent.putExtra("intent_item", store);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Builds an ItemStore from only id, name and phone; any other fields keep their defaults.
     */
    public static void redirectToActivity(Context context, int id, String name, String phone) {
        ItemStore store = new ItemStore();
        store.id = id;
        store.name = name;
        store.phone = phone;
        redirectToActivity(context, store);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenUtils.setFullScreen(this);
        setContentView(R.layout.activity_mall_home);

        initVariable();
        initView();
        initListener();
        bindData();

    }

    @Override
    protected void onResume() {
        super.onResume();

        // mCurrentIndex starts at 0, so the first resume opens the main tab; later resumes re-show
        // whichever tab was last chosen.
        refreshFragments(mCurrentIndex);
        // On the cart tab, refreshFragments has already created the cart fragment or called its
        // getDataFromServer, so the badge request is skipped.
        if (mCurrentIndex != 2) {
            getCartDataFromServer();
        }
    }

    private void initVariable() {
        mActivity = this;
        mFragments = new Fragment[6];
        mFragmentManager = getSupportFragmentManager();
        for (int i = 0; i < 4; i++) {
            // The tags match the ones used when adding, so after recreation the restored fragments
            // are reused instead of being added a second time. Slots with no match stay null and
            // are created on demand.
            mFragments[i] = mFragmentManager.findFragmentByTag("mall_home_tab_" + i);
        }
        mQueue = Volley.newRequestQueue(mActivity);
        mItemStore = (ItemStore) getIntent().getSerializableExtra("intent_item");
    }

    private void initView() {
        layTabs = new View[4];
        layTabs[0] = findViewById(R.id.lay_mall_home_tab_mall);
        layTabs[1] = findViewById(R.id.lay_mall_home_tab_category);
        layTabs[2] = findViewById(R.id.lay_mall_home_tab_cart);
        layTabs[3] = findViewById(R.id.lay_mall_home_tab_user);
        tvCartNumber = (BadgeView) findViewById(R.id.tv_mall_home_tab_cart_number_label);
    }

    private void initListener() {
        layTabs[0].setOnClickListener(this);
        layTabs[1].setOnClickListener(this);
        layTabs[2].setOnClickListener(this);
        layTabs[3].setOnClickListener(this);
    }

    private void bindData() {
    }

    /**
     * 从服务器下载购物车数据
     */
    private void getCartDataFromServer() {
        HashMap<String, String> params = VolleyUtils.getBaseParams();
        params.put("storeId", String.valueOf(mItemStore.id));
        VolleyUtils.post(mQueue, Constant.getBaseUrl() + "app/shop/cart/getStoreCartList", params, new VolleyUtils.OnResponseListener() {
            @Override
            public void onSuccess(String response) {
                try {
                    ItemResponseBase itemResponse = ItemResponseBase.parse(response);
                    if (itemResponse.cn == 0) {
                        // parseList receives the store id, and refreshCartCount reads the count
                        // back by that same id, so the badge shows what parseList stored for this
                        // store.
                        ItemCart.parseList(itemResponse.data, mItemStore.id);
                        refreshCartCount();
                    }
                } catch (Exception e) {
                    // A parse failure is only logged and the badge keeps its previous value;
                    // network errors reaching onError are ignored in the same way.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {
            }

        });
    }

    private void refreshFragments(int tab) {
        // Set first because showFragment reads mCurrentIndex to pick the fragment to show.
        mCurrentIndex = tab;
        switch (tab) {
            case 0:
                if (mFragments[0] == null) {
                    mFragments[0] = FragmentMallHomeMain.getFragment(mItemStore);
                    mFragmentManager.beginTransaction().add(R.id.lay_mall_home_content, mFragments[0], "mall_home_tab_0").commitAllowingStateLoss();
                }
                changeEffect(0);
                break;
            case 1:
                if (mFragments[1] == null) {
                    mFragments[1] = FragmentMallHomeCategory.getFragment(mItemStore.id);
                    mFragmentManager.beginTransaction().add(R.id.lay_mall_home_content, mFragments[1], "mall_home_tab_1").commitAllowingStateLoss();
                }
                changeEffect(1);
                break;
            case 2:
                // Tabs 2 and 3 reload from the server when revisited; tabs 0 and 1 are only shown
                // again.
                if (mFragments[2] == null) {
                    mFragments[2] = FragmentMallCart.getFragment(mItemStore.id);
                    mFragmentManager.beginTransaction().add(R.id.lay_mall_home_content, mFragments[2], "mall_home_tab_2").commitAllowingStateLoss();
                } else {
                    ((FragmentMallCart) mFragments[2]).getDataFromServer();
                }
                changeEffect(2);
                break;
            case 3:
                if (mFragments[3] == null) {
                    mFragments[3] = FragmentMallHomeUser.getFragment(mItemStore);
                    mFragmentManager.beginTransaction().add(R.id.lay_mall_home_content, mFragments[3], "mall_home_tab_3").commitAllowingStateLoss();
                } else {
                    ((FragmentMallHomeUser) mFragments[3]).getDataFromServer();
                }
                changeEffect(3);
                break;
        }
        showFragment();
    }

    private void showFragment() {
        // Each hide is its own transaction. The loop skips null slots and hides every visible
        // fragment, including the target, which the show transaction below then reveals.
        for (Fragment f : mFragments) {
            if (f != null && !f.isHidden()) {
                mFragmentManager.beginTransaction().hide(f).commitAllowingStateLoss();
            }
        }
        mFragmentManager.beginTransaction().show(mFragments[mCurrentIndex]).commitAllowingStateLoss();

        // 处理页面顶部白色文字的绘制
        if (mCurrentIndex == 0 || mCurrentIndex == 1 || mCurrentIndex == 2) {
            StatusBarUtils.setStatusBarIconColor(mActivity, false);
        } else {
            StatusBarUtils.setStatusBarIconColor(mActivity, true);
        }
    }

    /**
     * Only the view at index gets setSelected(true), so exactly one tab view is selected when
     * index is 0 to 3.
     */
    private void changeEffect(int index) {
        for (int i = 0; i < layTabs.length; i++) {
            if (i == index) {
                layTabs[i].setSelected(true);
            } else {
                layTabs[i].setSelected(false);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v == layTabs[0]) {
            refreshFragments(0);
        } else if (v == layTabs[1]) {
            refreshFragments(1);
        } else if (v == layTabs[2]) {
            refreshFragments(2);
        } else if (v == layTabs[3]) {
            refreshFragments(3);
        }
    }

    public RequestQueue getRequestQueue() {
        return this.mQueue;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // stop halts the queue's dispatching, so requests still queued are no longer processed
        // once the activity is gone.
        if (mQueue != null) {
            mQueue.stop();
        }
    }

    /**
     * 刷新购物车数量
     */
    public void refreshCartCount() {
        // The count comes from the cart data ItemCart holds for this store, which parseList fills
        // in getCartDataFromServer.
        int count = ItemCart.getCartGoodsCount(mItemStore.id);
        tvCartNumber.setCount(count);
    }

}
