/*
 * Lists the clubs the user has joined and lets a tap on one join it on the server, then returns to
 * the home screen on the club tab. loadData fetches the whole list in one request and appends one
 * blank entry. The adapter's listener hands the tapped item to joinClubToServer. That method sends
 * the item's authCode and a display name, then on success clears the stored group-course
 * reminders, parses the reply into the user model and finishes every activity down to home. A
 * launch flag decides whether the title bar gets a skip button.
 */
package cn.vallario.app.club.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.vallario.app.ActivitiesContainer;
import cn.vallario.app.App;
import cn.vallario.app.GlobalModels;
import cn.vallario.app.R;
import cn.vallario.app.club.adapter.AdapterClubJoinedList2;
import cn.vallario.app.club.model.ItemClubJoined;
import cn.vallario.app.common.activity.BaseLoadActivity;
import cn.vallario.app.common.adapter.BaseBindingAdapter;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.model.ItemUser;
import cn.vallario.app.common.network.RxHttpUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.view.loadrecyclerview.LoadMoreRecyclerView;
import cn.vallario.app.databinding.ActivityClubJoinedList2Binding;
import cn.vallario.app.databinding.ItemClubJoined2Binding;
import cn.vallario.app.home.view.ViewHomeTab;
import cn.vallario.app.order.util.DBGroupCourseRemindUtils;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

/**
 * Description: 已加入俱乐部列表
 */
public class ActivityClubJoinedList2 extends BaseLoadActivity<ItemClubJoined, ItemClubJoined2Binding, ActivityClubJoinedList2Binding> {
    /**
     * Starts this screen; isShowSkipBtn is stored as an extra that initData reads back to decide
     * whether the title bar shows a skip button.
     */
    public static void start(Context context, boolean isShowSkipBtn) {
        Intent intent = new Intent(context, ActivityClubJoinedList2.class);
        intent.putExtra(INTENT_SHOW_SKIP_BTN, isShowSkipBtn);
        context.startActivity(intent);
    }

    private static final String INTENT_SHOW_SKIP_BTN = "intent_show_skip_btn";

    private AdapterClubJoinedList2 mAdapter;

    @Override
    protected void initData() {
        // The extra defaults to true, so the skip button appears unless the caller passed false;
        // the button only closes this screen.
        if (getIntent().getBooleanExtra(INTENT_SHOW_SKIP_BTN, true)) {
            b.layTitle.addTextButton(false, getString(R.string.txt_club_joined_list_title_skip))
                    .setOnClickListener(v -> finish());
        }
    }

    @Override
    protected void onListener() {
        // onListener dereferences mAdapter, so getAdapter must already have run and set it.
        mAdapter.setListener(clubJoined -> {
            // When App.isFastClick() reports true the tap is dropped, so a quick repeat tap does
            // not send a second join request.
            if (App.isFastClick()) return;

            joinClubToServer(clubJoined);
        });
    }

    @Override
    public boolean canLoadMore() {
        // Paging is off: the server returns every joined club at once, and loadData ignores
        // isLoadMore.
        return false;
    }

    @Override
    public BaseBindingAdapter<ItemClubJoined, ItemClubJoined2Binding> getAdapter() {
        // Sets mAdapter as a side effect, so the join listener in onListener can reach the
        // adapter.
        return mAdapter = new AdapterClubJoinedList2(mActivity);
    }

    @Override
    public LoadMoreRecyclerView getLoadListView() {
        return b.rvClubs;
    }

    @Override
    public void loadData(boolean isLoadMore) {
        // Posts with null params rather than RxHttpUtils.getBaseParams().
        RxHttpUtils.post("app/users/in-club", null, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase response, String msg) throws JSONException {
                List<ItemClubJoined> list = ItemClubJoined.parseList(response.dataArray);
                // Appends one blank ItemClubJoined after the parsed clubs, so the list has at
                // least one row even when the server returns none.
                list.add(new ItemClubJoined());
                loadSuccess(list);
            }

            @Override
            public void onError(int code, String msg) {
                loadFail(msg);
            }
        });
    }

    private void joinClubToServer(ItemClubJoined clubJoined) {
        showWaitDialog();
        HashMap<String, Object> params = RxHttpUtils.getBaseParams();
        params.put("authCode", clubJoined.authCode);
        ItemUser currentUser = GlobalModels.getCurrentUser();
        // The name sent falls back in order: realName, then name, then "NoName". For example,
        // realName "" and name "Li" sends "Li".
        params.put("realname", !TextUtils.isEmpty(currentUser.realName) ? currentUser.realName :
                !TextUtils.isEmpty(currentUser.name) ? currentUser.name : "NoName");
        RxHttpUtils.post("app/clubs/join-club", params, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase response, String msg) throws JSONException {
                dismissWaitDialog();

                ToastUtils.show(msg);

                // Stored group-course reminders are deleted before the join reply is parsed into
                // the user model.
                DBGroupCourseRemindUtils.getInstance().deleteAllOrderedCourse();
                ItemUser.parseJoinClub(response.data);

                //进入主页
                ActivitiesContainer.getInstance().finishAllActivitiesUntilHome(ViewHomeTab.TabType.Club);
            }

            @Override
            public void onError(int code, String msg) {
                dismissWaitDialog();
                // Shows msg together with the network-error string resource.
                ToastUtils.show(msg, R.string.toast_network_error);
            }
        });
    }
}
