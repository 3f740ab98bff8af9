/*
 * Club management screen: it shows the current club's name and logo, lists clubs the user was
 * certified with before, and lets the user quit the current club or rejoin one from that list. On
 * creation, cached club info is shown first, fresh info is fetched and written back to the cache
 * under the same key, and the history list is requested. The history result reaches the UI through
 * mHandler, which either rebuilds the rows or hides the list. Both quitting and rejoining reset
 * the "coach_has_ordered" flag, clear ordered group-course reminders and unwind to the home Main
 * tab. All requests share mQueue, which is stopped in onDestroy.
 */
package cn.vallario.app.club.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.vallario.app.ActivitiesContainer;
import cn.vallario.app.Constant;
import cn.vallario.app.GlobalModels;
import cn.vallario.app.R;
import cn.vallario.app.club.model.ItemClub;
import cn.vallario.app.club.model.ItemClubChangeHistory;
import cn.vallario.app.common.activity.BaseActivity;
import cn.vallario.app.common.greendao.cache.DBCacheUtils;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.model.ItemUser;
import cn.vallario.app.common.network.VolleyUtils;
import cn.vallario.app.common.util.ImageUtils;
import cn.vallario.app.common.util.SPUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.view.TitleView;
import cn.vallario.app.home.view.ViewHomeTab;
import cn.vallario.app.order.util.DBGroupCourseRemindUtils;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

public class ActivityClubChange extends BaseActivity implements View.OnClickListener {
    /**
     * Message codes sent by getJoinClubHistoryFromServer to mHandler.
     */
    private final static int MSG_GET_SUCCESS = 100;
    private final static int MSG_GET_FAIL = 101;
    private RequestQueue mQueue;
    private Activity mActivity;
    private OnHistoryItemClickListener mOnHistoryItemClickListener;
    private List<ItemClubChangeHistory> mItems;
    /**
     * Set when a join request starts and cleared only on failure, so repeated history taps cannot
     * send overlapping joins. On success it stays set because the screen is being closed.
     */
    private boolean mIsSwitching;

    /**
     * Created while the activity is constructed, so it runs on that thread's looper and
     * handleMessage can update views.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_GET_FAIL:
                    ToastUtils.show(getString(R.string.toast_network_error));

                    // On failure the header and the list are both hidden instead of showing stale
                    // rows.
                    layTop.setVisibility(View.GONE);
                    layListContainer.setVisibility(View.GONE);
                    break;
                case MSG_GET_SUCCESS:
                    refreshUI();
                    break;
            }
            super.handleMessage(msg);
        }
    };
    private View layBack, btnQuit;
    private ImageView ivClubLogo;
    private TextView tvClubName;
    private LinearLayout layListContainer, layTop;


    public static void redirectToActivity(Context context) {
        Intent intent = new Intent(context, ActivityClubChange.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_club_change);

        // bindData needs the views and mQueue, so it runs last.
        initVariable();
        initView();
        bindData();
    }

    private void initVariable() {
        mActivity = this;
        mQueue = Volley.newRequestQueue(this);
        mOnHistoryItemClickListener = new OnHistoryItemClickListener();
        mItems = new ArrayList<>();
    }

    private void initView() {
        TitleView layTitle = findViewById(R.id.lay_title);
        layBack = layTitle.getBackButton();

        ivClubLogo = findViewById(R.id.iv_club_change_logo);

        tvClubName = findViewById(R.id.tv_club_change_name);
        layListContainer = findViewById(R.id.lay_club_change_history);
        layTop = findViewById(R.id.lay_club_change_history_top);

        btnQuit = findViewById(R.id.tv_club_change_quit);
        btnQuit.setOnClickListener(this);

        layBack.setOnClickListener(this);
    }

    private void bindData() {
        // The cached info is shown first so name and logo appear before the network answers; the
        // server result then overwrites it.
        getDataFromCache();
        getDataFromServer();
        getJoinClubHistoryFromServer();
    }

    private void getDataFromCache() {
        // The key is the base URL, the path and the club id joined with no separator; it must
        // match the key written in getDataFromServer.
        String cacheKey = Constant.getBaseUrl() + "app/clubs/info2" + GlobalModels.getCurrentClubId();
        DBCacheUtils.getData(cacheKey, data -> {
            if (!TextUtils.isEmpty(data)) {
                try {
                    ItemResponseBase response = ItemResponseBase.parse(data);
                    // A cn of 0 counts as success here, the same test used for live responses.
                    if (response.cn == 0) {
                        ItemClub club = ItemClub.parseItem(response.data);

                        tvClubName.setText(club.name);
                        ImageUtils.loadImage(mActivity, club.logo, ivClubLogo, R.drawable.default_img_fit);
                    }
                } catch (Exception e) {
                    Logger.e(e, e.getMessage());
                }
            }
        });
    }

    private void getDataFromServer() {
        VolleyUtils.post(mQueue, Constant.getBaseUrl() + "app/clubs/info2", null,
            new VolleyUtils.OnResponseListener() {
                @Override
                public void onSuccess(String response) {
                    try {
                        ItemResponseBase rspBase = ItemResponseBase.parse(response);
                        if (rspBase.cn == 0) {
                            ItemClub item = ItemClub.parseItem(rspBase.data);

                            tvClubName.setText(item.name);
                            ImageUtils.loadImage(mActivity, item.logo, ivClubLogo, R.drawable.default_img_fit);
                            //存入缓存
                            String cacheKey = Constant.getBaseUrl() + "app/clubs/info2" + GlobalModels.getCurrentClubId();
                            // The raw response string is stored, so getDataFromCache can parse it
                            // the same way next time.
                            DBCacheUtils.putData(cacheKey, response);
                        }
                    } catch (Exception e) {
                        Logger.e(e, e.getMessage());
                    }
                }

                @Override
                public void onError(VolleyError error) {
                }
            });
    }

    private void getJoinClubHistoryFromServer() {
        HashMap<String, String> params = VolleyUtils.getBaseParams();
        VolleyUtils.post(mQueue, Constant.getBaseUrl() + "app/users/get-cert-history", params,
            new VolleyUtils.OnResponseListener() {
                @Override
                public void onSuccess(String response) {
                    try {
                        ItemResponseBase rspBase = ItemResponseBase.parse(response);
                        if (rspBase.cn == 0) {
                            mItems.clear();
                            // The parsed list replaces mItems entirely before the handler triggers
                            // refreshUI.
                            mItems = ItemClubChangeHistory.parseList(rspBase.data);
                            mHandler.sendEmptyMessage(MSG_GET_SUCCESS);
                        } else {
                            // A non-zero cn only shows the server message; the list keeps whatever
                            // visibility it had.
                            ToastUtils.show(rspBase.message);
                        }
                    } catch (Exception e) {
                        Logger.e(e, e.getMessage());
                        // Parse failures are treated like network errors and hide the list.
                        mHandler.sendEmptyMessage(MSG_GET_FAIL);
                    }
                }

                @Override
                public void onError(VolleyError error) {
                    mHandler.sendEmptyMessage(MSG_GET_FAIL);
                }
            });
    }

    private void refreshUI() {
        // With no history, the header and container are hidden and no rows are built.
        if (mItems == null || mItems.size() == 0) {
            layTop.setVisibility(View.GONE);
            layListContainer.setVisibility(View.GONE);
            return;
        }

        layTop.setVisibility(View.VISIBLE);
        layListContainer.setVisibility(View.VISIBLE);

        // Earlier rows are removed so that a repeated refresh does not duplicate them.
        layListContainer.removeAllViews();
        for (int i = 0; i < mItems.size(); i++) {
            ItemClubChangeHistory item = mItems.get(i);
            View view = View.inflate(mActivity, R.layout.item_club_change_joined_history, null);

            LinearLayout layItem = view.findViewById(R.id.lay_change_history_item);

            ImageView ivLogo = view.findViewById(R.id.iv_club_change_history_item_club_logo);
            TextView tvName = view.findViewById(R.id.tv_club_change_history_item_club_name);
            TextView tvJoinTime = view.findViewById(R.id.tv_club_change_history_item_join_time);

            ImageUtils.loadImage(mActivity, item.logo, ivLogo, R.drawable.default_img_fit);
            tvName.setText(item.name);
            tvJoinTime.setText(item.joinTimeStr);

            // The row index is stored so the click listener can find the entry; tapping the third
            // row reads tag 2 and uses mItems.get(2).authCode.
            layItem.setTag(R.id.id_view_position_tag, i);
            layItem.setOnClickListener(mOnHistoryItemClickListener);

            layListContainer.addView(view);
        }
    }

    private void quitClub() {
        showWaitDialog();

        HashMap<String, String> params = VolleyUtils.getBaseParams();
        VolleyUtils.post(mQueue, Constant.getBaseUrl() + "app/clubs/quit-club", params,
            new VolleyUtils.OnResponseListener() {
                @Override
                public void onSuccess(String response) {
                    dismissWaitDialog();

                    try {
                        ItemResponseBase rspBase = ItemResponseBase.parse(response);
                        // Only a successful response resets the local state below; any other cn
                        // just shows the server message.
                        if (rspBase.cn == 0) {
                            ToastUtils.show(R.string.toast_club_change_exit_success);
                            // A clubId of 0 marks the user as having no club, and it is saved so
                            // the change persists.
                            GlobalModels.getCurrentUser().clubId = 0;
                            GlobalModels.saveCurrentUser();

                            // Quitting clears the ordered flag and the reminders, so nothing from
                            // the old club carries over.
                            SPUtils.getInstance().putBoolean("coach_has_ordered", false);
                            DBGroupCourseRemindUtils.getInstance().deleteAllOrderedCourse();

                            ActivitiesContainer.getInstance().finishAllActivitiesUntilHome(ViewHomeTab.TabType.Main);
                        } else {
                            ToastUtils.show(rspBase.message);
                        }
                    } catch (JSONException e) {
                        Logger.e(e, e.getMessage());
                        ToastUtils.show(R.string.toast_club_change_exit_fail);
                    }
                }

                @Override
                public void onError(VolleyError error) {
                    ToastUtils.show(R.string.toast_club_change_exit_fail);
                    dismissWaitDialog();
                }
            });
    }

    private void joinClub(String authCode) {
        // Ignores taps while an earlier join is still pending.
        if (mIsSwitching) return;
        mIsSwitching = true;

        showWaitDialog();

        String realName = GlobalModels.getCurrentUser().name;
        HashMap<String, String> params = VolleyUtils.getBaseParams();
        params.put("realname", realName);
        params.put("authCode", authCode);
        VolleyUtils.post(mQueue, Constant.getBaseUrl() + "app/clubs/join-club", params,
            new VolleyUtils.OnResponseListener() {
                @Override
                public void onSuccess(String response) {
                    dismissWaitDialog();
                    try {
                        ItemResponseBase rspBase = ItemResponseBase.parse(response);
                        if (rspBase.cn == 0) {
                            // Reminders from the previous club are cleared before the new club
                            // data is parsed into the user.
                            DBGroupCourseRemindUtils.getInstance().deleteAllOrderedCourse();
                            ItemUser.parseJoinClub(rspBase.data);
                            ToastUtils.show(R.string.toast_club_change_join_success);

                            SPUtils.getInstance().putBoolean("coach_has_ordered", false);
                            ActivitiesContainer.getInstance().finishAllActivitiesUntilHome(ViewHomeTab.TabType.Main);
                            // Returning here skips resetting mIsSwitching, since the screen is
                            // being closed.
                            return;
                        }
                        ToastUtils.show(rspBase.message);
                    } catch (JSONException e) {
                        Logger.e(e, e.getMessage());
                        ToastUtils.show(R.string.toast_club_change_join_fail);
                    }

                    // Reached after a rejected or unparsable response, so the user can try another
                    // entry.
                    mIsSwitching = false;
                }

                @Override
                public void onError(VolleyError error) {
                    dismissWaitDialog();
                    mIsSwitching = false;
                    ToastUtils.show(R.string.toast_club_change_join_fail);
                }
            });
    }

    @Override
    protected void onDestroy() {
        // Stops this screen's queue when the activity is destroyed.
        mQueue.stop();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        if (v == layBack) {
            finish();
        } else if (v == btnQuit) {
            quitClub();
        }
    }

    private class OnHistoryItemClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // The tag is the index set in refreshUI, so it indexes the current mItems.
            int position = (int) v.getTag(R.id.id_view_position_tag);
            ItemClubChangeHistory item = mItems.get(position);
            joinClub(item.authCode);
        }
    }
}
