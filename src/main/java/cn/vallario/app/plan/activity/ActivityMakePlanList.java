/*
 * Shows the user's custom plans in a pull-to-refresh list: it first fills the list from a local
 * cache, then replaces it with the server's list and writes the fresh response back to the cache.
 * Network and cache callbacks never touch views directly; they post message codes to mHandler,
 * which updates the list, the refresh spinner and the empty layout. Tapping a row animates an
 * inline menu open or closed, with only one row expanded at a time. Long-pressing a row asks for
 * confirmation, sends a remove request and drops the row locally once the server reports success.
 */
package cn.vallario.app.plan.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.vallario.app.Constant;
import cn.vallario.app.R;
import cn.vallario.app.common.activity.BaseActivity;
import cn.vallario.app.common.greendao.cache.DBCacheUtils;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.network.VolleyUtils;
import cn.vallario.app.common.util.DialogUtils;
import cn.vallario.app.common.util.ScreenUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.view.SwipeFreeListView;
import cn.vallario.app.common.view.TitleView;
import cn.vallario.app.common.view.dialog.DialogConfirm;
import cn.vallario.app.plan.adapter.AdapterMakePlanList;
import cn.vallario.app.plan.model.ItemMakePlan;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

public class ActivityMakePlanList extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener , AdapterView.OnItemClickListener , AdapterView.OnItemLongClickListener{

    /**
     * Message codes handled by mHandler; each one names the UI update to run on the thread that
     * owns the handler.
     */
    private static final int MSG_GET_DATA_SUCCESS = 1001;
    private static final int MSG_GET_DATA_FAIL = 1002;
    private static final int MSG_SHOW_SWIPE = 1003;
    private static final int MSG_REFRESH_LIST = 1004;
    private static final int MSG_DELETE_ITEM = 1005;

    /**
     * Key under which the raw JSON of the last successful list response is stored and later
     * re-read by getDataFromCache.
     */
    private final String DB_CACHE_KEY = "db_cache_key_make_plan_list3f3";

    /**
     * Passed to the create screen; onActivityResult reloads on RESULT_OK without checking which
     * request code came back.
     */
    public final static  int REQUEST_CODE_EDIT_PLAN = 3001;

    private Activity mActivity;
    private RequestQueue mQueue;

    private View layTitleBack;
    private View layTitleAdd;
    private SwipeRefreshLayout swipeMakePlan;
    private SwipeFreeListView lvMakePlan;
    private View layEmpty;
    private View tvEmpty;

    /**
     * Adapter position of the row whose menu is open, or -1 when none is; mExpandedView holds that
     * row's view for the collapse animation.
     */
    private int mExpandedPosition = -1;
    private View mExpandedView;
    private Dialog dialogWait;

    private AdapterMakePlanList mAdapter;
    private List<ItemMakePlan> mItems;

    /**
     * Set by showDeleteDialog and read both to build the remove request and, after success, to
     * remove the item from mItems.
     */
    private int mDeletePosition;
    /**
     * Time the spinner was last shown; sendHandlerMSGWithDelay measures the minimum spinner
     * duration from it.
     */
    private long mRefreshStartTime;
    /**
     * True while a menu animation runs, so taps that arrive during the animation are ignored.
     */
    private boolean mIsExpanding = false;

    public static void redirectToActivity(Context from){
        Intent intent = new Intent(from,ActivityMakePlanList.class);
        // NEW_TASK allows the caller to be a non-Activity context such as an application or
        // service context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        from.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any successful result from a launched screen triggers a full reload, not only results
        // from REQUEST_CODE_EDIT_PLAN.
        if (resultCode == RESULT_OK){
            getDataFromServer();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_make_plan_list);

        // Order matters: the adapter must exist before initView attaches it, and the views must
        // exist before listeners are set and data is bound.
        initVariable();
        initView();
        initListener();
        bindData();
    }

    private void initVariable(){
        mActivity = this;
        mQueue = Volley.newRequestQueue(this);
        mItems = new ArrayList<>();
        mAdapter = new AdapterMakePlanList(mActivity,mQueue,mItems);
    }

    private void initView(){

        TitleView title = (TitleView) findViewById(R.id.lay_title);

        layTitleBack = title.getBackButton();
        layTitleAdd = title.addImageButton(false,R.drawable.selector_plan_title_add,8);

        swipeMakePlan = (SwipeRefreshLayout) findViewById(R.id.swipe_make_plan_list);
        swipeMakePlan.setColorSchemeColors(Constant.BASE_COLOR_1);

        lvMakePlan = (SwipeFreeListView) findViewById(R.id.lv_make_plan_list);
        lvMakePlan.setSwipeRefreshLayout(swipeMakePlan);
        lvMakePlan.setAdapter(mAdapter);

        layEmpty = findViewById(R.id.lay_make_plan_list_empty);
        View ivEmpty = findViewById(R.id.iv_make_plan_empty);
        tvEmpty = findViewById(R.id.tv_make_plan_list_empty);

        RelativeLayout.LayoutParams layImage = (RelativeLayout.LayoutParams) ivEmpty.getLayoutParams();
        // The empty-state image is a square 60% of the screen width, e.g. 1080 px wide gives 648 ×
        // 648, and the text below it gets the same width.
        layImage.height = (int) (ScreenUtils.getScreenWidth() * 0.6);
        layImage.width = layImage.height;

        LinearLayout.LayoutParams layText = (LinearLayout.LayoutParams) tvEmpty.getLayoutParams();
        layText.width = layImage.height;
    }

    private void initListener(){
        layTitleBack.setOnClickListener(this);
        layTitleAdd.setOnClickListener(this);
        tvEmpty.setOnClickListener(this);
        swipeMakePlan.setOnRefreshListener(this);
        lvMakePlan.setOnItemClickListener(this);
        lvMakePlan.setOnItemLongClickListener(this);
    }

    private void bindData(){
        getDataFromCache();
    }

    /**
     * Built without a Looper argument on the thread constructing the activity, so every message
     * below runs on the main thread and may safely touch views.
     */
    @SuppressLint("HandlerLeak")
    private final Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case MSG_GET_DATA_SUCCESS:
                    swipeMakePlan.setRefreshing(false);
                    refreshList();
                    break;

                case MSG_GET_DATA_FAIL:
                    // A failed load keeps whatever items are already shown and shows the empty
                    // layout only if there are none.
                    layEmpty.setVisibility(mItems.size() > 0 ? View.GONE : View.VISIBLE);
                    swipeMakePlan.setRefreshing(false);
                    ToastUtils.show(R.string.toast_network_error);
                    break;

                case MSG_SHOW_SWIPE:
                    swipeMakePlan.setRefreshing(true);
                    mRefreshStartTime = System.currentTimeMillis();
                    break;

                case MSG_REFRESH_LIST:
                    refreshList();
                    break;

                case MSG_DELETE_ITEM:
                    // Removes by the stored index, so mItems must not have been replaced by a
                    // reload between the confirm and this message.
                    mItems.remove(mDeletePosition);
                    refreshList();
                    dialogWait.dismiss();
                    break;
            }
        }
    };

    private void refreshList(){
        // Any data change may shift positions, so the expanded-row bookkeeping is cleared rather
        // than kept pointing at a stale index or view.
        mExpandedPosition = -1;
        mExpandedView = null;
        mAdapter.notifyDataSetChanged(mItems);
        layEmpty.setVisibility(mItems.size() > 0 ? View.GONE : View.VISIBLE);
    }

    private void getDataFromCache(){
        // Shows cached data first, then always asks the server, whether the cache was empty,
        // unparsable or valid.
        DBCacheUtils.getData(DB_CACHE_KEY, data -> {

            if (data != null && !data.isEmpty()){
                try {
                    ItemResponseBase response = ItemResponseBase.parse(data);
                    mItems = ItemMakePlan.parseList(response.data);
                    mHandler.sendEmptyMessage(MSG_REFRESH_LIST);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            getDataFromServer();
        });
    }

    private void getDataFromServer(){
        // The spinner is shown here only when there is nothing to display; with cached rows the
        // list stays visible while loading silently.
        if (mItems.size() == 0){
            mHandler.sendEmptyMessage(MSG_SHOW_SWIPE);
        }
        HashMap<String,String> params = VolleyUtils.getBaseParams();
        params.put("start","0");
        // Requests the first page of at most 100 plans; nothing here asks for further pages.
        params.put("limit","100");
        VolleyUtils.post(mQueue, Constant.getBaseUrl() + "app/customplan/get-list", params, new VolleyUtils.OnResponseListener() {
            @Override
            public void onSuccess(String result) {
                try {
                    ItemResponseBase response = ItemResponseBase.parse(result);

                    // A cn of 0 is treated as success; any other value is handled like a network
                    // failure.
                    if (response.cn == 0){
                        mItems = ItemMakePlan.parseList(response.data);
                        sendHandlerMSGWithDelay(MSG_GET_DATA_SUCCESS);

                        // Caches the raw response string, the same format getDataFromCache parses
                        // back.
                        DBCacheUtils.putData(DB_CACHE_KEY,result);
                    } else {
                        sendHandlerMSGWithDelay(MSG_GET_DATA_FAIL);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    sendHandlerMSGWithDelay(MSG_GET_DATA_FAIL);
                }
            }

            @Override
            public void onError(VolleyError error) {
                sendHandlerMSGWithDelay(MSG_GET_DATA_FAIL);
            }
        });
    }

    private void changeItemMenuStatus(View view, boolean isExpand){
        // Expects the row view to contain these ids; the menu's height and the other views' alpha
        // are animated together.
        View layMask = view.findViewById(R.id.lay_item_make_plan_mask);
        View layMenu = view.findViewById(R.id.lay_item_make_plan_menu);
        View tvTitle = view.findViewById(R.id.tv_item_make_plan);
        View tvTime = view.findViewById(R.id.tv_item_make_plan_time);
        View ivDifficulty = view.findViewById(R.id.iv_item_make_plan_difficulty);
        View ivQRCode = view.findViewById(R.id.iv_item_make_plan_qr_code);

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layMenu.getLayoutParams();

        //执行一个渐变的动画
        ValueAnimator animator = new ValueAnimator();
        animator.setDuration(150);
        if (isExpand){
            // 0 to 1 opens the menu, 1 to 0 closes it, over 150 ms.
            animator.setFloatValues(0f,1f);
        } else {
            animator.setFloatValues(1f,0f);
        }

        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animator) {
                mIsExpanding = true;
                super.onAnimationStart(animator);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                mIsExpanding = false;
                super.onAnimationEnd(animator);
            }
        });

        animator.addUpdateListener((ValueAnimator animation )-> {
            float value = (Float) animation.getAnimatedValue();

            // At value 0.5 the menu is half of 46 dp tall, the mask alpha is 0.3 (from 0.2 up to
            // 0.4), and the title, time, difficulty and QR icons are at alpha 0.5, fading out as
            // the menu grows.
            params.height = (int) (ScreenUtils.dp2px(46f) * value);
            layMask.setAlpha(0.2f + value * 0.2f);

            value = 1f - value;
            tvTitle.setAlpha(value);
            tvTime.setAlpha(value);
            ivDifficulty.setAlpha(value);
            ivQRCode.setAlpha(value);

            // Reassigning the layout params makes the parent apply the changed height on every
            // frame.
            layMenu.setLayoutParams(params);
        });


        animator.start();
    }

    @Override
    public void onClick(View view) {
        if (view == layTitleBack){
            finish();
        } else if (view == layTitleAdd
                || view == tvEmpty){
            ActivityMakePlan.redirectToActivityCreate(this,REQUEST_CODE_EDIT_PLAN);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // Converts the ListView position into an adapter index by skipping header rows; taps on
        // footers or during an animation are ignored.
        int realPosition = position - lvMakePlan.getHeaderViewsCount();
        if (realPosition >= mAdapter.getCount() || mIsExpanding) return;
        // Set before the animation starts so a second quick tap cannot begin another toggle before
        // onAnimationStart runs.
        mIsExpanding = true;
        //如果上一个打开的和当前的不一样
        if (realPosition != mExpandedPosition){
            //点击的不是当前打开的view
            if (mExpandedPosition != -1){
                //如果要收起的上个item显示在界面上 -- 触发动画
                if (lvMakePlan.getFirstVisiblePosition() <= mExpandedPosition
                        && mExpandedPosition <= lvMakePlan.getLastVisiblePosition()){
                    // The old row is animated only while it is visible, because an off-screen
                    // row's view may already have been reused by the ListView for another item.
                    changeItemMenuStatus(mExpandedView,false);
                }
                // The expanded flag is also kept on the model item itself, not only in the row's
                // view.
                mAdapter.getItem(mExpandedPosition).isExpanded = false;
            }

            //改变当前item的展开状态
            changeItemMenuStatus(view,true);
            mExpandedPosition = realPosition;
            mExpandedView = view;

            mAdapter.getItem(realPosition).isExpanded = true;
        }
        //如果上一个打开的和当前的一样 -- 收起菜单
        else {
            changeItemMenuStatus(view,false);
            mExpandedView = null;
            mExpandedPosition = -1;

            mAdapter.getItem(realPosition).isExpanded = false;
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long l) {

        // Passes the raw ListView position; returning true consumes the long press so the click
        // handler does not also fire.
        showDeleteDialog(position);

        return true;
    }

    private void showDeleteDialog(int position){
        this.mDeletePosition = position;

        DialogConfirm dialogConfirm = new DialogConfirm(mActivity, getString(R.string.txt_make_plan_item_delete_title), getString(R.string.txt_make_plan_item_delete_content), new DialogConfirm.OnDialogButtonClickListener() {
            @Override
            public boolean onConfirm(DialogConfirm dialog) {
                deletePlanFromServer();
                // Deletion proceeds in the background; the wait dialog, not this dialog, shows
                // progress.
                return false;
            }

            @Override
            public void onCancel(DialogConfirm dialog) {

            }
        });

        dialogConfirm.show();
    }

    private void deletePlanFromServer(){
        // The wait dialog is created once and reused for later deletions.
        if (dialogWait == null){
            dialogWait = DialogUtils.createWaitProgressDialog(mActivity,null);
        }
        dialogWait.show();

        HashMap<String,String> params = VolleyUtils.getBaseParams();
        params.put("id",""+mItems.get(mDeletePosition).id);

        VolleyUtils.post(mQueue, Constant.getBaseUrl() + "app/customplan/remove", params, new VolleyUtils.OnResponseListener() {
            @Override
            public void onSuccess(String result) {
                try {
                    ItemResponseBase response = ItemResponseBase.parse(result);
                    if (response.cn == 0){
                        // Removal from mItems happens on the handler's thread, not in this
                        // callback.
                        mHandler.sendEmptyMessage(MSG_DELETE_ITEM);
                    } else {
                        dialogWait.dismiss();
                        // A non-zero cn shows the server's own message instead of the generic
                        // failure text.
                        ToastUtils.show(response.message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    dialogWait.dismiss();
                    ToastUtils.show(R.string.toast_make_plan_delete_fail);
                }
            }

            @Override
            public void onError(VolleyError error) {
                error.printStackTrace();
                dialogWait.dismiss();
                ToastUtils.show(R.string.toast_make_plan_delete_fail);
            }
        });

    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh reloads from the server; it does not set mRefreshStartTime, so the
        // minimum delay counts from the last MSG_SHOW_SWIPE.
        getDataFromServer();
    }

    @Override
    protected void onDestroy() {
        // Stops the request queue as the activity goes away.
        mQueue.stop();
        super.onDestroy();
    }

    /**
     * Keeps the spinner up for at least 1500 ms after MSG_SHOW_SWIPE: a reply 400 ms after the
     * start is delivered 1100 ms later, while one after 2000 ms is delivered at once. With no
     * spinner ever shown, mRefreshStartTime is 0 and the delay is huge, so messages go out
     * immediately.
     */
    private void sendHandlerMSGWithDelay(int MSG_TYPE){
        long CURRENT_TIME = System.currentTimeMillis();
        long delay = CURRENT_TIME - mRefreshStartTime;
        if (delay > 1500){
            mHandler.sendEmptyMessage(MSG_TYPE);
        } else {
            mHandler.sendEmptyMessageDelayed(MSG_TYPE,1500 - (System.currentTimeMillis() - mRefreshStartTime));
        }
    }
}
