/*
 * Shows the member's cards in a pull-to-refresh list with a header view and a footer holding the
 * empty-state block and the disabled-cards entry. Card JSON reaches parseSuccessData from the
 * fragment arguments on each resume, and also from the host activity, which onRefresh asks to
 * reload. Its results go through mHandler and are held until at least 1.5 s after the last pull
 * began. While resumed, the same handler polls a push-message endpoint every 5 s until a non-empty
 * batch arrives or onStop runs. Card buttons route by card kind to contract signing, QR scanning,
 * eliminate scanning, or a password dialog that uses up a times card.
 */
package cn.vallario.app.club.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.vallario.app.Constant;
import cn.vallario.app.GlobalModels;
import cn.vallario.app.R;
import cn.vallario.app.club.activity.ActivityEliminateScan;
import cn.vallario.app.club.activity.ActivityMemberCard;
import cn.vallario.app.club.activity.ActivityMemberCardDisabledList;
import cn.vallario.app.club.adapter.AdapterMemberCardList;
import cn.vallario.app.club.model.ItemMemberCard;
import cn.vallario.app.club.view.HeaderMemberCardList;
import cn.vallario.app.common.activity.ActivityQRCodeScan;
import cn.vallario.app.common.activity.ActivityWeb;
import cn.vallario.app.common.model.BaseItem;
import cn.vallario.app.common.model.ItemPushMessageBase;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.network.VolleyUtils;
import cn.vallario.app.common.util.DialogUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.view.DialogEditOne;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FragmentMemberCardList extends Fragment implements SwipeRefreshLayout.OnRefreshListener, AdapterMemberCardList.CardButtonClickListener, AdapterView.OnItemClickListener, View.OnClickListener {
    /**
     * Three consecutive codes (1001, 1002, 1003) that mHandler switches on; they only need to
     * differ from each other.
     */
    private final int MSG_GET_DATA_SUCCESS = 1001;
    private final int MSG_GET_DATA_FAIL = MSG_GET_DATA_SUCCESS + 1;
    private final int MSG_GET_PUSH_MESSAGE = MSG_GET_DATA_FAIL + 1;
    private static final String ARGS_DATA = "args_data";

    /**
     * The JSON is stored as a string, and bindData re-parses it on every onResume; data must be
     * non-null because toString is called on it.
     */
    public static FragmentMemberCardList getFragment(JSONObject data) {
        FragmentMemberCardList fragment = new FragmentMemberCardList();
        Bundle args = new Bundle();
        args.putString(ARGS_DATA, data.toString());
        fragment.setArguments(args);
        return fragment;
    }

    private View mView;
    private ActivityMemberCard mActivity;
    private RequestQueue mQueue;
    private String mBuyCardUrl;

    private ListView lvMemberCards;
    private View layEmptyCard;
    private View tvEmptyBuy;
    private View layDisabledList;
    private AdapterMemberCardList mAdapter;
    private List<ItemMemberCard> mItems;
    private SwipeRefreshLayout swipe;
    private HeaderMemberCardList layHeader;
    private Dialog dialogWait;
    private DialogEditOne dialogUseTimesCard;
    /**
     * Start of the last pull-to-refresh; it stays 0 until the first pull, so before that
     * sendHandlerMSGWithDelay always delivers at once.
     */
    private long mRefreshStartTime;
    /**
     * True only between onResume and onStop; sendGetPushMessage checks it, so a poll response that
     * arrives after onStop does not restart polling.
     */
    private boolean mIsGetPushing;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_member_card_list, null);
        initVariable();
        initView();
        initListener();

        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is set before the first poll is queued, so that poll's callback is allowed to
        // reschedule.
        mIsGetPushing = true;
        bindData();
        mHandler.sendEmptyMessage(MSG_GET_PUSH_MESSAGE);
    }

    @Override
    public void onStop() {
        mIsGetPushing = false;
        // Dropping the queued poll together with clearing the flag ends the cycle; a request
        // already in flight finds the flag false and schedules nothing.
        mHandler.removeMessages(MSG_GET_PUSH_MESSAGE);
        super.onStop();
    }

    private void initVariable() {
        mActivity = (ActivityMemberCard) getActivity();
        mQueue = mActivity.getRequestQueue();
        mAdapter = new AdapterMemberCardList(mActivity, mQueue, AdapterMemberCardList.Type.Member, this);
    }

    private void initView() {
        swipe = mView.findViewById(R.id.swipe_member_card);
        swipe.setColorSchemeColors(Constant.BASE_COLOR_1);
        lvMemberCards = mView.findViewById(R.id.lv_member_card);
        layHeader = new HeaderMemberCardList(mActivity);
        // The header is added first, so list positions are shifted by the header count that
        // onItemClick subtracts.
        lvMemberCards.addHeaderView(layHeader);
        lvMemberCards.setAdapter(mAdapter);
        dialogWait = DialogUtils.createWaitProgressDialog(mActivity, null);
        // Built once and reused; showUseTimesCardDialog resets its description and content before
        // each show.
        dialogUseTimesCard = DialogEditOne.build(mActivity).setData(mActivity.getString(R.string.txt_member_card_list_use_times_card_title), "", getString(R.string.hint_member_card_list_use_times_card), "", 20);

        View layFooter = LayoutInflater.from(mActivity).inflate(R.layout.footer_member_card_list, null);
        lvMemberCards.addFooterView(layFooter);
        layEmptyCard = layFooter.findViewById(R.id.lay_member_card_list_footer_empty);
        tvEmptyBuy = layFooter.findViewById(R.id.tv_member_card_list_footer_empty_buy);
        layDisabledList = layFooter.findViewById(R.id.lay_member_card_list_footer_disabled_list);
    }

    private void initListener() {
        swipe.setOnRefreshListener(this);
        lvMemberCards.setOnItemClickListener(this);
        layEmptyCard.setOnClickListener(this);
        layDisabledList.setOnClickListener(this);
    }

    /**
     * Rebuilds the list from the creation-time JSON on every resume. Missing or empty arguments
     * leave the current state, and malformed JSON is only logged.
     */
    private void bindData() {
        try {
            if (getArguments() != null) {
                String dataStr = getArguments().getString(ARGS_DATA);
                if (!TextUtils.isEmpty(dataStr)) {
                    parseSuccessData(new JSONObject(dataStr));
                }
            }
        } catch (JSONException e) {
            Logger.e(e, e.getMessage());
        }
    }

    private void getPushMessageFromServer() {
        VolleyUtils.post(mQueue, Constant.getBaseUrl() + "app/club/membership/receptionist/member-value-spend-info", null, new VolleyUtils.OnResponseListener() {
            @Override
            public void onSuccess(String response) {
                try {
                    ItemResponseBase base = ItemResponseBase.parse(response);
                    if (base.cn == 0) {
                        List<ItemPushMessageBase> items = ItemPushMessageBase.parseList(base.data);
                            for (ItemPushMessageBase item : items) {
                                ItemPushMessageBase.handlePushMessage(mActivity, item);
                            }
                        // Only a non-empty batch ends polling; an empty list, a non-zero cn or a
                        // parse error all fall through to the 5 s reschedule below.
                        if (!items.isEmpty()) {
                            return;
                        }
                    }
                } catch (JSONException e) {
                    Logger.e(e, e.getMessage());
                }
                sendGetPushMessage();
            }

            @Override
            public void onError(VolleyError error) {
                sendGetPushMessage();
            }
        });
    }

    private void sendGetPushMessage() {
        // The hasMessages check stops two schedule chains from running at once, for example when a
        // callback fires while a poll is already queued.
        if (mIsGetPushing && !mHandler.hasMessages(MSG_GET_PUSH_MESSAGE)) {
            mHandler.sendEmptyMessageDelayed(MSG_GET_PUSH_MESSAGE, 1000 * 5);
        }
    }

    /**
     * Called by this fragment on resume and by the host activity with fresh data. Fields and the
     * header update at once, but the list itself is redrawn in the handler after the minimum
     * spinner time. JSON errors go back to the caller.
     */
    public void parseSuccessData(JSONObject data) throws JSONException {
        mItems = ItemMemberCard.parseList(data, "cardList", BaseItem.getString(data, "reCoachName"), BaseItem.getString(data, "reMembershipName"));
        mBuyCardUrl = BaseItem.getString(data, "onlineCardUrl");

        layHeader.parseData(data);
        // Only showInvalidCardStatus == 1 shows the disabled-cards entry; any other value hides
        // it.
        layDisabledList.setVisibility(BaseItem.getInt(data, "showInvalidCardStatus") == 1 ? View.VISIBLE : View.GONE);
        sendHandlerMSGWithDelay(MSG_GET_DATA_SUCCESS);
    }

    /**
     * On failure only the spinner stops, after the same minimum delay as a success, and the old
     * list stays.
     */
    public void getDataFail() {
        sendHandlerMSGWithDelay(MSG_GET_DATA_FAIL);
    }

    public void onScreenshot() {
        layHeader.onScreenshot();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // With one header, tapping the first card gives position 1 and adapter index 0. The header
        // gives -1 and the footer gives getCount(), so the range check rejects both.
        position = position - lvMemberCards.getHeaderViewsCount();
        if (position >= 0 && position < mAdapter.getCount()) {
            ItemMemberCard item = mAdapter.getItem(position);
            if (item != null) {
                if (!TextUtils.isEmpty(item.url)) {
                    ActivityWeb.start(mActivity, item.url, null);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The empty-card footer opens the buy page only when the last data supplied an
        // onlineCardUrl.
        if (v == layEmptyCard) {
            if (!TextUtils.isEmpty(mBuyCardUrl)) {
                ActivityWeb.start(mActivity, mBuyCardUrl, null);
            }
        } else if (v == layDisabledList) {
            ActivityMemberCardDisabledList.redirectToActivity(mActivity);
        }
    }

    @Override
    public void onRefresh() {
        // The time is taken before the reload is requested, so the 1.5 s minimum counts from the
        // gesture.
        mRefreshStartTime = System.currentTimeMillis();
        mActivity.getDataFromServer();
    }

    @Override
    public void onCardButtonClick(final ItemMemberCard item) {
        // An unsigned contract takes priority over the card type, so such a card always opens
        // signing. Types not listed here, such as Locker, do nothing.
        if (item.isExistNoSignContract == 1) { // 存在未签约的会员卡
            ActivityWeb.start(mActivity, item.signContractUrl, "");
        } else if (item.type == ItemMemberCard.Type.TimeCard) { // 扫码
            ActivityQRCodeScan.start(mActivity);
        } else if (item.type == ItemMemberCard.Type.TimesCard) { // 次卡签到
            showUseTimesCardDialog(item);
        } else if (item.type == ItemMemberCard.Type.CoachCard) { // 消课扫码
            ActivityEliminateScan.redirectToActivity(mActivity);
        }
    }

    private void showUseTimesCardDialog(final ItemMemberCard item) {
        // pwdType 1 selects a different instruction text. Content is cleared so a password from an
        // earlier attempt is not shown again.
        dialogUseTimesCard.setDescription(item.pwdType == 1 ? mActivity.getString(R.string.txt_member_card_list_use_times_card_content_pwd1) : mActivity.getString(R.string.txt_member_card_list_use_times_card_content)).setContent("").setOnClickListener(new DialogEditOne.OnDialogButtonClickListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public boolean onConfirm(String password) {
                useTimesCard(password, item);
                // The dialog is closed explicitly only after the server accepts the password, in
                // useTimesCard.
                return false;
            }
        }).show();
    }

    /**
     * Posts the card's encryptId, the current club id and the password. On success the activity
     * reloads the cards and the dialog closes. A server error shows its message and leaves the
     * dialog open for another try.
     */
    private void useTimesCard(String password, ItemMemberCard item) {
        dialogWait.show();
        HashMap<String, String> params = VolleyUtils.getBaseParams();
        params.put("encryptId", item.encryptId);
        params.put("clubId", GlobalModels.getCurrentClubId() + "");
        params.put("password", password);
        VolleyUtils.post(mQueue, Constant.getBaseUrl() + "app/club/member-cards/sign-by-once-card", params, new VolleyUtils.OnResponseListener() {
            @Override
            public void onSuccess(String response) {
                dialogWait.dismiss();
                try {
                    ItemResponseBase base = ItemResponseBase.parse(response);
                    if (base.cn == 0) {
                        mActivity.getDataFromServer();
                        dialogUseTimesCard.dismiss();
                        ToastUtils.show(R.string.txt_member_card_list_use_times_card_success);
                    } else {
                        ToastUtils.show(base.message);
                    }
                } catch (JSONException e) {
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

    private void sendHandlerMSGWithDelay(int what) {
        // Example: a response 400 ms after the pull is posted with a 1100 ms delay, and one after
        // 1600 ms runs at once. Before any pull, mRefreshStartTime is 0, so the difference is
        // large and delivery is immediate.
        if ((System.currentTimeMillis() - mRefreshStartTime) > 1500) {
            mHandler.sendEmptyMessage(what);
        } else {
            mHandler.sendEmptyMessageDelayed(what, 1500 - (System.currentTimeMillis() - mRefreshStartTime));
        }
    }

    /**
     * Created with the no-argument constructor, so it runs on the looper of the thread that
     * constructs the fragment. All list and view updates from the network callbacks pass through
     * it.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_GET_DATA_SUCCESS:
                    try {
                        swipe.setRefreshing(false);
                        mAdapter.notifyDataSetChanged(mItems);
                        // The empty state shows when there are no cards or when the only card is a
                        // locker. Its buy link is hidden when no buy URL was supplied.
                        if (mItems.isEmpty() || (mItems.size() == 1 && mItems.get(0).type == ItemMemberCard.Type.Locker)) {
                            layEmptyCard.setVisibility(View.VISIBLE);
                            tvEmptyBuy.setVisibility(TextUtils.isEmpty(mBuyCardUrl) ? View.GONE : View.VISIBLE);
                        } else {
                            layEmptyCard.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        Logger.e(e, e.getMessage());
                    }
                    break;
                case MSG_GET_DATA_FAIL:
                    try {
                        swipe.setRefreshing(false);
                    } catch (Exception e) {
                        Logger.e(e, e.getMessage());
                    }
                    break;
                case MSG_GET_PUSH_MESSAGE:
                    // Each poll message sends one request; the next poll is scheduled only from
                    // that request's callbacks.
                    getPushMessageFromServer();
                    break;
            }
        }
    };
}
