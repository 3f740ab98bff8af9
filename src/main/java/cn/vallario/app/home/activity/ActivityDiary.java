/*
 * Shows one user's diary entries in a pull-to-refresh list with paging, and lets the owner lock
 * the diary or delete entries. On creation, the owner's cached first page is shown at once, then
 * the server is asked for a fresh first page. Network callbacks only store results in fields and
 * post a message to mHandler. The handler pushes those fields into the adapter and then calls
 * refreshPageStatus, which picks the lock controls, chat button and empty page. Lock changes go to
 * SharedPreferences and the server together, and refreshPageStatus rereads the lock state from
 * preferences.
 */
package cn.vallario.app.home.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.vallario.app.Constant;
import cn.vallario.app.GlobalModels;
import cn.vallario.app.R;
import cn.vallario.app.common.activity.BaseActivity;
import cn.vallario.app.common.greendao.cache.DBCacheUtils;
import cn.vallario.app.common.model.BaseItem;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.network.VolleyUtils;
import cn.vallario.app.common.util.DialogUtils;
import cn.vallario.app.common.util.SPUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.util.UserInfoUtils;
import cn.vallario.app.common.view.EmptyPage;
import cn.vallario.app.common.view.FooterListView;
import cn.vallario.app.common.view.TitleView;
import cn.vallario.app.common.view.dialog.DialogConfirm;
import cn.vallario.app.databinding.ViewLikingChatBinding;
import cn.vallario.app.home.adapter.AdapterDiary;
import cn.vallario.app.home.model.ItemDiary;
import cn.vallario.app.im.activity.ActivityIM;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

public class ActivityDiary extends BaseActivity implements View.OnClickListener, AbsListView.OnScrollListener,
        AdapterView.OnItemLongClickListener, FooterListView.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {


    /**
     * Preferences key for the owner's lock flag; it is written after each server load and each
     * toggle, and read back by refreshPageStatus.
     */
    public static final String SP_DIARY_LOCKED = "sp_diary_locked ";
    private static final String INTENT_USER_ID = "INTENT_USER_ID";
    /**
     * Prefix of the database cache key; the current user id is appended, so each account caches
     * its own first page.
     */
    private static final String DB_CACHE_KEY = "db_cache_diary3drf4";

    /**
     * Handler message codes; each network path ends by posting exactly one of these through
     * sendMsgDelay.
     */
    private static final int MSG_LOAD_DATA_SUCCESS = 100;
    private static final int MSG_LOAD_DATA_FAIL = 101;
    private static final int MSG_LOAD_MORE_DATA_SUCCESS = 103;
    private static final int MSG_LOAD_MORE_DATA_FAIL = 104;

    /**
     * Minimum time in milliseconds between a pull-to-refresh start and its result reaching the UI.
     */
    private static final int MSG_DEFAULT_TIME = 1000;
    /**
     * Page size sent as "count", and also the cut-off in deleteDiaryFromServer for whether a
     * deleted entry sat in the cached first page.
     */
    private static final int MSG_DEFAULT_LOAD_COUNT = 20;

    private Activity mActivity;
    private RequestQueue mQueue;

    /**
     * Logged-in user; when it equals mUserId the page is the owner's own diary, which enables
     * caching, locking and deleting.
     */
    private int mCurrentUserId;
    private int mUserId;

    private boolean mIsMineLocked;//我自己设置的锁定状态
    private boolean mIsLocked;//别人锁定了自己日记

    /**
     * Holds only the most recently parsed page, not the whole list; on load-more the adapter
     * appends it to what it already shows.
     */
    private List<ItemDiary> mItems;

    private View ivBack;
    private View ivChat;
    private ImageView ivAvatar;
    private TitleView layTitle;

    private EmptyPage layEmpty;

    private View layPrivateEnable;//未锁定时显示,点击锁定日记本
    private View layPrivateDisable;//锁定时显示,点击弹窗确认解锁

    private TextView tvName;
    private TextView tvDiaryCount;
    /**
     * Total entry count reported by the server as "total"; it is decremented locally after each
     * successful delete.
     */
    private int mDiaryCount;

    private SwipeRefreshLayout swipeDiary;
    private FooterListView lvDiary;

    private AdapterDiary mAdapter;

    private Dialog dialogPrivateEnable;//锁住日记本时显示的出提示弹窗
    private View tvDialogPrivateDisable;//弹窗的"取消"按钮
    private View TvDialogPrivateEnable;//弹窗的"解锁"按钮

    private Dialog dialogWait;

    /**
     * Screen Y of the adapter's second view, captured once, the first time a nonzero reading is
     * seen; zero means not captured yet.
     */
    private float mSecondViewPosition;

    /**
     * Start time of the last pull-to-refresh; it stays 0 until the user pulls, so the first load
     * is never delayed.
     */
    private long mRefreshTime;

    /**
     * Created on the main thread, so every message handled here runs on the UI thread, which makes
     * it safe to touch views from network results.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_LOAD_DATA_SUCCESS:
                    // A full load replaces the adapter contents and refreshes the total; a
                    // load-more appends without touching the count text.
                    swipeDiary.setRefreshing(false);
                    mAdapter.notifyDataSetChanged(mItems);
                    tvDiaryCount.setText(getString(R.string.txt_diary_total,String.valueOf(mDiaryCount)));
                    refreshPageStatus();
                    break;
                case MSG_LOAD_MORE_DATA_SUCCESS:
                    mAdapter.notifyDataSetChangedMore(mItems);
                    refreshPageStatus();
                    break;
                case MSG_LOAD_DATA_FAIL:
                    swipeDiary.setRefreshing(false);
                    ToastUtils.show(R.string.toast_network_error);
                    break;
                case MSG_LOAD_MORE_DATA_FAIL:
                    // A failed page only marks the footer as failed, leaving already loaded
                    // entries in place.
                    lvDiary.setLoadError();
                    break;
            }
        }
    };

    public static void redirectToActivity(Context context, int userId) {
        Intent intent = new Intent(context, ActivityDiary.class);
        // NEW_TASK lets callers holding a non-Activity context start this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(INTENT_USER_ID, userId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diary);
        initVariable();
        initView();
        initListener();
        bindData();
    }

    private void initVariable() {
        mActivity = this;
        mQueue = Volley.newRequestQueue(this);
        mAdapter = new AdapterDiary(mActivity);
        mItems = new ArrayList<>();

        mCurrentUserId = GlobalModels.getCurrentUserId();

        // A missing or zero extra falls back to the logged-in user, so the page opens on the
        // caller's own diary.
        mUserId = getIntent().getIntExtra(INTENT_USER_ID, 0);
        if (mUserId == 0) mUserId = mCurrentUserId;
    }

    private void initView() {
        layTitle = findViewById(R.id.lay_title);
        ivBack = layTitle.getBackButton();
        layTitle.getTitleTextView().setAlpha(0);

        // The chat button comes from a dedicated layout for one build name and from a plain image
        // button otherwise; both start hidden until refreshPageStatus decides.
        if (Constant.UNIQUE_NAME.equals("LikingFit")) {
            ivChat = ViewLikingChatBinding.inflate(getLayoutInflater()).getRoot();
            layTitle.getBtnContainer(false).addView(ivChat);
        } else {
            ivChat = layTitle.addImageButton(false, R.drawable.ic_diary_chat);
        }
        ivChat.setVisibility(View.GONE);

        layPrivateEnable = findViewById(R.id.lay_diary_private_enable);
        layPrivateDisable = findViewById(R.id.lay_diary_private_disable);

        // Title background and text start fully transparent; changeTitleAlpha reveals them once
        // the list scrolls under the title.
        layTitle.setBgAlpha(0f);
        swipeDiary = findViewById(R.id.swipe_diary);
        swipeDiary.setColorSchemeColors(Constant.BASE_COLOR_1);

        lvDiary = findViewById(R.id.lv_diary);
        lvDiary.initVariable(MSG_DEFAULT_LOAD_COUNT, 3, this, swipeDiary);
        initHeaderView();

        dialogWait = DialogUtils.createWaitProgressDialog(mActivity, null);
    }

    private void initListener() {
        ivBack.setOnClickListener(this);
        ivChat.setOnClickListener(this);
        layPrivateEnable.setOnClickListener(this);
        layPrivateDisable.setOnClickListener(this);
        lvDiary.setOnScrollListener(this);
        lvDiary.setOnItemLongClickListener(this);
        swipeDiary.setOnRefreshListener(this);
    }

    private void initHeaderView() {
        View headerView = LayoutInflater.from(this).inflate(R.layout.header_diary, null);
        ivAvatar = headerView.findViewById(R.id.iv_diary_header_avatar);
        tvName = headerView.findViewById(R.id.tv_diary_header_name);
        tvDiaryCount = headerView.findViewById(R.id.tv_diary_header_diary_count);
        layEmpty = headerView.findViewById(R.id.lay_empty);
        // The header takes list position 0, which is why long-click ignores position 0 and
        // subtracts the header count.
        lvDiary.addHeaderView(headerView);
    }

    private void bindData() {
        lvDiary.setAdapter(mAdapter);
        // The cache read comes first so the owner sees entries before the server answers; the
        // server result later replaces them.
        getDataFromCache();
        getUserDataFromServer();
        getDataFromServer(false);
    }

    private void getUserDataFromServer() {
        UserInfoUtils.setUserInfoNeedUpdate(mUserId, ivAvatar, R.drawable.default_student, tvName, "");
    }

    private void getDataFromCache() {
        // Only the owner's own diary is ever cached, so other users' pages skip straight to the
        // network.
        if (mCurrentUserId != mUserId) return;
        DBCacheUtils.getData(DB_CACHE_KEY + mCurrentUserId, data -> {
            if (TextUtils.isEmpty(data)) return;
            try {
                ItemResponseBase response = ItemResponseBase.parse(data);
                if (response.cn == 0) {
                    // The lock state is taken from preferences rather than the cached JSON,
                    // because preferences also reflect toggles made after that JSON was saved.
                    mIsMineLocked = SPUtils.getInstance().getBoolean(SP_DIARY_LOCKED, false);
                    mItems = ItemDiary.parseList(mActivity, response.data);
                    mDiaryCount = BaseItem.getInt(response.data, "total");
                    sendMsgDelay(MSG_LOAD_DATA_SUCCESS);
                }
            } catch (JSONException e) {
                Logger.e(e, e.getMessage());
            }
        });
    }

    private void getDataFromServer(boolean isLoadMore) {
        HashMap<String, String> params = VolleyUtils.getBaseParams();
        if (mUserId != mCurrentUserId)
            params.put("userId", String.valueOf(mUserId));
        // Paging is offset-based: load-more asks from the adapter's current count, so with 20
        // entries shown the next request sends start=20, count=20.
        params.put("start", String.valueOf(isLoadMore ? mAdapter.getCount() : 0));
        params.put("count", String.valueOf(MSG_DEFAULT_LOAD_COUNT));

        VolleyUtils.post(mQueue, Constant.getBaseUrl() + "app/user/diarys-new/get-diarys-list", params, new VolleyUtils.OnResponseListener() {
            @Override
            public void onSuccess(String json) {
                try {
                    ItemResponseBase response = ItemResponseBase.parse(json);
                    if (response.cn == 0) {//服务器成功返回
                        // cn 0 is success and cn 2 means another user's diary is locked; any other
                        // code is treated as a failure.
                        mIsLocked = false;
                        // The server is the source of truth for the owner's lock, so each
                        // successful load overwrites the preference with it.
                        mIsMineLocked = BaseItem.getInt(response.data, "locked") == 1;
                        SPUtils.getInstance().putBoolean(SP_DIARY_LOCKED, mIsMineLocked);
                        mDiaryCount = BaseItem.getInt(response.data, "total");
                        mItems = ItemDiary.parseList(mActivity, response.data);
                        sendMsgDelay(isLoadMore ? MSG_LOAD_MORE_DATA_SUCCESS : MSG_LOAD_DATA_SUCCESS);
                        //第一页缓存
                        if (!isLoadMore && mUserId == mCurrentUserId)
                            DBCacheUtils.putData(DB_CACHE_KEY + mCurrentUserId, json);
                    } else if (response.cn == 2) {//其他人日记被锁定的情况
                        mIsLocked = true;
                        ToastUtils.show(response.message);
                        // A locked diary still posts the success message with mItems unchanged, so
                        // refreshPageStatus can show the locked empty page when the adapter holds
                        // nothing.
                        sendMsgDelay(isLoadMore ? MSG_LOAD_MORE_DATA_SUCCESS : MSG_LOAD_DATA_SUCCESS);
                    } else {
                        sendMsgDelay(isLoadMore ? MSG_LOAD_MORE_DATA_FAIL : MSG_LOAD_DATA_FAIL);
                    }
                } catch (JSONException e) {
                    Logger.e(e, e.getMessage());
                    sendMsgDelay(isLoadMore ? MSG_LOAD_MORE_DATA_FAIL : MSG_LOAD_DATA_FAIL);
                }
            }

            @Override
            public void onError(VolleyError error) {
                sendMsgDelay(isLoadMore ? MSG_LOAD_MORE_DATA_FAIL : MSG_LOAD_DATA_FAIL);
            }
        });
    }

    /**
     * Recomputes visibility from the current adapter count and flags; it runs after every load,
     * toggle and delete, so it must stay free of side effects beyond views.
     */
    private void refreshPageStatus() {
        if (mCurrentUserId == mUserId) {//自己日记页面的时候,需要设置锁状态
            mIsMineLocked = SPUtils.getInstance().getBoolean(SP_DIARY_LOCKED, false);
            ivChat.setVisibility(View.GONE);
            if (mIsMineLocked) {
                layPrivateDisable.setVisibility(View.VISIBLE);
                layPrivateEnable.setVisibility(View.GONE);
            } else {
                layPrivateDisable.setVisibility(View.GONE);
                layPrivateEnable.setVisibility(View.VISIBLE);
            }
            if (mAdapter.getCount() == 0) {
                layEmpty.setVisibility(View.VISIBLE);
                layEmpty.setText(R.string.txt_diary_empty);
                layEmpty.setImage(R.drawable.ic_empty_dariy);
            } else {
                layEmpty.setVisibility(View.GONE);
                lvDiary.setHasMore(mItems.size() > 10);
            }
        } else {//其他人的日记页面
            // The chat button depends on the viewer's own canChat flag, not on the diary owner.
            ivChat.setVisibility(GlobalModels.getCurrentUser().canChat ?View.VISIBLE:View.GONE);
            layPrivateDisable.setVisibility(View.GONE);
            layPrivateEnable.setVisibility(View.GONE);
            if (mAdapter.getCount() == 0) {
                layEmpty.setVisibility(View.VISIBLE);
                if (mIsLocked) {//其他人锁住日记本的情况
                    layEmpty.setText(R.string.txt_diary_empty_locked);
                    layEmpty.setImage(R.drawable.ic_empty_diary_locked);
                } else {
                    layEmpty.setText(R.string.txt_diary_empty_other);
                    layEmpty.setImage(R.drawable.ic_empty_dariy);
                }
            } else {
                layEmpty.setVisibility(View.GONE);
                lvDiary.setHasMore(mItems.size() > 10);
            }
        }
    }

    /**
     * Keeps the refresh spinner visible for at least MSG_DEFAULT_TIME: if a refresh started at t
     * and the reply arrives at t+300, the message is delayed 700 ms, while a reply after t+1000 is
     * delivered at once.
     */
    private void sendMsgDelay(int what) {
        if (System.currentTimeMillis() - mRefreshTime > MSG_DEFAULT_TIME)
            mHandler.sendEmptyMessage(what);
        else
            mHandler.sendEmptyMessageDelayed(what, MSG_DEFAULT_TIME - (System.currentTimeMillis() - mRefreshTime));
    }

    @Override
    public void onClick(View v) {
        if (v == ivBack) {
            finish();
        } else if (v == ivChat) {//去聊天
            ActivityIM.redirectToActivity(mActivity, mUserId);
        } else if (v == layPrivateEnable) {
            mIsMineLocked = !mIsMineLocked;
            SPUtils.getInstance().putBoolean(SP_DIARY_LOCKED, mIsMineLocked);
            // Preferences are updated before the server call, so the UI shows the new state at
            // once; a server error only shows a toast and the stored flag keeps the new value.
            sendDiaryLockedFlagToServer();
            refreshPageStatus();
        } else if (v == layPrivateDisable) {
            showPrivateDisableDialog();
        } else if (v == tvDialogPrivateDisable) {
            dialogPrivateEnable.dismiss();
        } else if (v == TvDialogPrivateEnable) {
            dialogPrivateEnable.dismiss();
            mIsMineLocked = !mIsMineLocked;
            SPUtils.getInstance().putBoolean(SP_DIARY_LOCKED, mIsMineLocked);
            sendDiaryLockedFlagToServer();
            refreshPageStatus();
        }
    }

    private void showPrivateDisableDialog() {
        // The dialog is built once and reused; its two buttons route back into onClick, which
        // tells them apart by identity.
        if (dialogPrivateEnable == null) {
            dialogPrivateEnable = new Dialog(mActivity, R.style.CustomDialog);
            View view = View.inflate(mActivity, R.layout.dialog_diary_private, null);
            tvDialogPrivateDisable = view.findViewById(R.id.tv_diary_private_dialog_disable);
            TvDialogPrivateEnable = view.findViewById(R.id.tv_diary_private_dialog_enable);
            tvDialogPrivateDisable.setOnClickListener(this);
            TvDialogPrivateEnable.setOnClickListener(this);
            dialogPrivateEnable.setContentView(view);
        }
        dialogPrivateEnable.show();
    }

    private void sendDiaryLockedFlagToServer() {
        HashMap<String, String> params = VolleyUtils.getBaseParams();
        // Sends 1 for locked and 0 for unlocked; the success reply is ignored.
        params.put("locked", String.valueOf(mIsMineLocked ? 1 : 0));

        VolleyUtils.post(mQueue, Constant.getBaseUrl() + "app/user/diarys/set-setting", params, new VolleyUtils.OnResponseListener() {
            @Override
            public void onSuccess(String json) {}

            @Override
            public void onError(VolleyError error) {
                ToastUtils.show(R.string.toast_network_error);
            }
        });
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {}

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Title fading is only computed while the first two rows are visible, since further down
        // the title stays in its shown state.
        if (firstVisibleItem < 2) changeTitleAlpha();
    }

    private void changeTitleAlpha() {
        if (mAdapter != null && mAdapter.getSecondView() != null) {
            final int[] location = new int[2];
            mAdapter.getSecondView().getLocationOnScreen(location);
            // The first nonzero Y becomes the baseline, and later positions are measured as
            // distance scrolled from it.
            if (mSecondViewPosition == 0 && location[1] != 0)
                mSecondViewPosition = location[1];
            // Scroll distance is expressed in title heights: with a 150 px title, moving 30 px
            // gives delta 0.2, which is the point at which the title is shown.
            float delta = ((mSecondViewPosition - location[1]) / getResources().getDimensionPixelSize(R.dimen.title_height));
            layTitle.showTitleAnim(!(delta < 0.2f), true, false);
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Deleting is limited to the owner's own diary and skips the header row.
        if (position != 0 && mUserId == mCurrentUserId) {
            // Converts the list position to an adapter index: with one header, list position 3
            // becomes index 2.
            final int deletePosition = position - lvDiary.getHeaderViewsCount();
            DialogConfirm dialog = new DialogConfirm(mActivity, getString(R.string.txt_diary_delete_dialog_title),
                    getString(R.string.txt_diary_delete_dialog_content), new DialogConfirm.OnDialogButtonClickListener() {
                @Override
                public boolean onConfirm(DialogConfirm dialog) {
                    deleteDiaryFromServer(deletePosition);
                    return false;
                }

                @Override
                public void onCancel(DialogConfirm dialog) {}
            });
            dialog.show();
        }
        return false;
    }

    /**
     * realPosition is an adapter index; the item is removed from the adapter only after the server
     * confirms with cn 0.
     */
    private void deleteDiaryFromServer(final int realPosition) {
        dialogWait.show();
        HashMap<String, String> params = VolleyUtils.getBaseParams();
        params.put("id", String.valueOf(mAdapter.getItem(realPosition).id));

        VolleyUtils.post(mQueue, Constant.getBaseUrl() + "app/user/diarys/remove-diary", params, new VolleyUtils.OnResponseListener() {
            @Override
            public void onSuccess(String response) {
                try {
                    dialogWait.dismiss();
                    if (ItemResponseBase.parse(response).cn == 0) {
                        mAdapter.removeItem(realPosition);
                        mDiaryCount--;
                        tvDiaryCount.setText(getString(R.string.txt_diary_total,String.valueOf(mDiaryCount)));
                        refreshPageStatus();
                        // Entries below index MSG_DEFAULT_LOAD_COUNT belonged to the cached first
                        // page, so the cache is emptied, and getDataFromCache then returns early
                        // on the empty string.
                        if (realPosition < MSG_DEFAULT_LOAD_COUNT) DBCacheUtils.putData(DB_CACHE_KEY + mCurrentUserId, "");
                    } else {
                        ToastUtils.show(R.string.toast_network_error);
                    }
                } catch (Exception e) {
                    Logger.e(e, e.getMessage());
                    ToastUtils.show(R.string.toast_network_error);
                }
            }

            @Override
            public void onError(VolleyError error) {
                dialogWait.dismiss();
                ToastUtils.show(R.string.toast_network_error);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Stops the request queue's dispatchers before the activity is torn down.
        mQueue.stop();
        super.onDestroy();
    }

    @Override
    public void onLoadMore() {
        // The footer list calls this to request the next page, which starts at the adapter's
        // current count.
        getDataFromServer(true);
    }

    @Override
    public void onClickFooter(FooterListView.FooterStatus status) {
        if (status != FooterListView.FooterStatus.LOADING)
            lvDiary.setFooterLoading();
    }

    @Override
    public void onRefresh() {
        // Recording the start time lets sendMsgDelay hold this refresh's result until at least one
        // second has passed.
        mRefreshTime = System.currentTimeMillis();
        getDataFromServer(false);
    }
}
