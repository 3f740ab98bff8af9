/*
 * Shows one member's details to front-desk staff and lets them check the member in or out, return
 * a band, open menu links and open card pages. The member item arrives in the intent and is drawn
 * at once. Each onResume and each pull-to-refresh then fetches the member again by phone and card
 * number and replaces mItem. Load callbacks post MSG_REFRESH_UI_SUCCESS or MSG_REFRESH_UI_FAIL to
 * mHandler, which stops the spinner and, on success, redraws through refreshUi. Check-in,
 * check-out and band-return requests update only the check fields of mItem and redraw just that
 * area.
 */
package cn.vallario.app.crm.activity;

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
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.vallario.app.Constant;
import cn.vallario.app.R;
import cn.vallario.app.club.activity.ActivityMemberCardDisabledList;
import cn.vallario.app.club.adapter.AdapterMemberCardList;
import cn.vallario.app.club.model.ItemMemberCard;
import cn.vallario.app.common.activity.ActivityWeb;
import cn.vallario.app.common.activity.BaseActivity;
import cn.vallario.app.common.model.BaseItem;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.network.VolleyUtils;
import cn.vallario.app.common.util.DialogUtils;
import cn.vallario.app.common.util.ImageUtils;
import cn.vallario.app.common.util.ScreenUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.view.SwipeFreeListView;
import cn.vallario.app.common.view.TitleView;
import cn.vallario.app.common.widget.roundedimageview.RoundedImageView;
import cn.vallario.app.crm.model.ItemMemberDetailMenuOld;
import cn.vallario.app.crm.model.ItemReceptionistMemberDetail;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityReceptionistMemberDetail extends BaseActivity implements View.OnClickListener, AdapterMemberCardList.CardButtonClickListener, AdapterView.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {

    private static final int MSG_REFRESH_UI_SUCCESS = 100;
    private static final int MSG_REFRESH_UI_FAIL = 101;

    private View ivBack;

    private SwipeRefreshLayout swipeMemberCards;
    private SwipeFreeListView lvMemberCards;

    private TitleView layTitle;
    private RoundedImageView ivMemberAvatar;
    private TextView tvMemberName;
    private TextView tvMemberPhone;
    private TextView tvMemberCardNumber;
    private LinearLayout layMenu;
    private View layCheck;
    private View layCheckIn;
    private EditText etBandNumber;
    private View tvCheckIn;
    private View tvCheckOut;
    private View layCheckOutAndReturnBand;
    private View tvReturnBand;
    private View tvCheckOutAndReturnBand;

    private Activity mActivity;

    private Dialog dialogWait;

    private AdapterMemberCardList mAdapter;
    private ItemReceptionistMemberDetail mItem;

    private RequestQueue mQueue;

    /**
     * Time of the last pull-to-refresh in milliseconds. It stays 0 until the first pull, so loads
     * started from onResume before then post their result without delay.
     */
    private long mRefreshTime;

    /**
     * Receives load results from the network callbacks. Both cases stop the refresh spinner; only
     * success redraws the screen from mItem.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_REFRESH_UI_SUCCESS:
                    swipeMemberCards.setRefreshing(false);
                    refreshUi();
                    break;
                case MSG_REFRESH_UI_FAIL:
                    swipeMemberCards.setRefreshing(false);
                    ToastUtils.show(R.string.toast_data_load_get_data_fail_please_try_again);
                    break;
            }
        }
    };

    /**
     * Passes the member as the Serializable extra "intent_item", which initVariable reads back.
     * FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start this screen.
     */
    public static void redirectToActivity(Context context, ItemReceptionistMemberDetail item) {
        Intent intent = new Intent(context, ActivityReceptionistMemberDetail.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("intent_item", item);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receptionist_member_detail);
        initVariable();
        initView();
        initListener();
        bindData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first start and on every return to the screen, so coming back from any screen
        // opened here reloads the member.
        getDataFromServer();
    }

    @Override
    protected void onDestroy() {
        // Stops the queue that is shared with the adapter, so no further queued requests are
        // processed once the screen is gone.
        mQueue.stop();
        super.onDestroy();
    }

    private void initVariable() {
        mActivity = this;
        mQueue = Volley.newRequestQueue(this);
        mItem = (ItemReceptionistMemberDetail) getIntent().getSerializableExtra("intent_item");
        // mItem must be read before the adapter is built, because canEliminate decides whether the
        // card buttons get this activity as their listener. refreshUi applies that choice again
        // after each reload.
        mAdapter = new AdapterMemberCardList(
                mActivity,
                mQueue,
                AdapterMemberCardList.Type.Receptionist,
                mItem.canEliminate ? this : null
        );
    }

    private void initView() {
        layTitle = findViewById(R.id.lay_title);
        ivBack = layTitle.getBackButton();

        swipeMemberCards = findViewById(R.id.swipe_receptionist_member_detail_cards);
        swipeMemberCards.setColorSchemeColors(Constant.BASE_COLOR_1);

        lvMemberCards = findViewById(R.id.lv_receptionist_member_detail_cards);
        lvMemberCards.setSwipeRefreshLayout(swipeMemberCards);
        // The header holds the avatar, name, phone, card number and menu row, and it scrolls with
        // the card list as its first position.
        View header = View.inflate(mActivity, R.layout.header_receptionist_member_detail, null);
        ivMemberAvatar = header.findViewById(R.id.iv_receptionist_member_detail_header_avatar);
        tvMemberName = header.findViewById(R.id.tv_receptionist_member_detail_header_name);
        tvMemberPhone = header.findViewById(R.id.tv_receptionist_member_detail_header_phone);
        tvMemberCardNumber = header.findViewById(R.id.tv_receptionist_member_detail_header_card_number);
        layMenu = header.findViewById(R.id.lay_receptionist_member_detail_header_menu);
        lvMemberCards.addHeaderView(header);
        // Makes the avatar a square half the screen width, e.g. 540 by 540 px on a 1080 px wide
        // screen.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ivMemberAvatar.getLayoutParams();
        params.width = ScreenUtils.getScreenWidth() / 2;
        params.height = params.width * 1;
        ivMemberAvatar.setLayoutParams(params);

        layCheck = findViewById(R.id.lay_receptionist_member_detail_check);
        layCheckIn = findViewById(R.id.lay_receptionist_member_detail_check_in);
        etBandNumber = findViewById(R.id.et_receptionist_member_detail_band_number);
        tvCheckIn = findViewById(R.id.tv_receptionist_member_detail_check_in);
        tvCheckOut = findViewById(R.id.tv_receptionist_member_detail_check_out);
        layCheckOutAndReturnBand = findViewById(R.id.lay_receptionist_member_detail_check_out_and_return_band);
        tvReturnBand = findViewById(R.id.tv_receptionist_member_detail_return_band);
        tvCheckOutAndReturnBand = findViewById(R.id.tv_receptionist_member_detail_check_out_and_return_band);

        dialogWait = DialogUtils.createWaitProgressDialog(mActivity, null);

        // The footer sits just after the last card. onItemClick treats a tap on it as a request
        // for the disabled card list.
        View footer = LayoutInflater.from(mActivity).inflate(R.layout.footer_member_card_list, null);
        lvMemberCards.addFooterView(footer);
    }

    private void initListener() {
        ivBack.setOnClickListener(this);
        swipeMemberCards.setOnRefreshListener(this);
        tvCheckIn.setOnClickListener(this);
        tvCheckOut.setOnClickListener(this);
        tvReturnBand.setOnClickListener(this);
        tvCheckOutAndReturnBand.setOnClickListener(this);
        lvMemberCards.setOnItemClickListener(this);
    }

    private void bindData() {
        layTitle.setTitle(mItem.userInfo.name);
        lvMemberCards.setAdapter(mAdapter);
        // Draws the intent's data right away, so the screen is filled before the first server
        // reply.
        mHandler.sendEmptyMessage(MSG_REFRESH_UI_SUCCESS);
    }

    private void getDataFromServer() {
        swipeMemberCards.setRefreshing(true);
        HashMap<String, String> params = VolleyUtils.getBaseParams();
        params.put("phone", mItem.userInfo.phone);
        params.put("cardNumber", mItem.userInfo.cardNumber);
        VolleyUtils.post(
                mQueue,
                Constant.getBaseUrl() + "app/club/membership/receptionist/member-search",
                params,
                new VolleyUtils.OnResponseListener() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            ItemResponseBase responseBase = ItemResponseBase.parse(response);
                            // cn 0 marks success. On any other code, or on a parse failure, the
                            // old mItem is kept and the fail message is sent instead.
                            if (responseBase.cn == 0) {
                                mItem = ItemReceptionistMemberDetail.parseItem(responseBase.data);
                                // The message may be held back so that a pull-to-refresh spinner
                                // stays visible for at least a second.
                                sendDelayMessage(MSG_REFRESH_UI_SUCCESS);
                                return;
                            }
                        } catch (JSONException e) {
                            Logger.e(e, e.getMessage());
                        }
                        sendDelayMessage(MSG_REFRESH_UI_FAIL);
                    }

                    @Override
                    public void onError(VolleyError error) {
                        // Request errors post at once, without the minimum spinner time that is
                        // applied to server replies.
                        mHandler.sendEmptyMessage(MSG_REFRESH_UI_FAIL);
                    }
                }
        );
    }

    private void refreshUi() {
        refreshMemberInfo();
        refreshMenuItems();
        refreshCheckStatus();
        // The listener is set again because the reloaded canEliminate may differ from the value
        // the adapter was built with.
        mAdapter.setCardButtonClickListener(mItem.canEliminate ? this : null);
        mAdapter.notifyDataSetChanged(mItem.memberCardsList);
    }

    private void refreshMemberInfo() {
        ImageUtils.loadImage(mActivity, mItem.userInfo.avatar, ivMemberAvatar, R.drawable.default_avatar);
        tvMemberName.setText(mItem.userInfo.name);
        tvMemberPhone.setText(String.format(getString(R.string.txt_receptionist_member_detail_phone_number), mItem.userInfo.phone));
        tvMemberCardNumber.setText(String.format(getString(R.string.txt_receptionist_member_detail_member_number), mItem.userInfo.cardNumber));
    }

    private void refreshMenuItems() {
        // Clearing first is needed because this runs on every refresh; without it the menu entries
        // would be appended again each time.
        layMenu.removeAllViews();
        if (mItem.menuItems != null && mItem.menuItems.size() > 0) {
            final List<ItemMemberDetailMenuOld> menuItems = mItem.menuItems;
            for (int i = 0; i < menuItems.size(); i++) {
                View v = View.inflate(mActivity, R.layout.item_member_detail_menu, null);

                // Copy of i for the lambda, which needs an effectively final value.
                final int index = i;
                v.setOnClickListener((v1) -> ActivityWeb.start(mActivity, menuItems.get(index).url, menuItems.get(index).title));

                ImageView ivMenu = v.findViewById(R.id.iv_member_detail_menu);
                ImageUtils.loadImage(mActivity, menuItems.get(i).imageUrl, ivMenu, R.drawable.default_img);
                TextView tvMenu = v.findViewById(R.id.tv_member_detail_menu);
                tvMenu.setText(menuItems.get(i).title);
                layMenu.addView(v);
                // The width is set after addView because a view inflated with no parent has no
                // layout params until it is added. Each entry gets an equal share, e.g. 1080 / 4 =
                // 270 px.
                v.getLayoutParams().width = ScreenUtils.getScreenWidth() / menuItems.size();
            }
        }
    }

    /**
     * Chooses one of three check states. The check-in form shows when the member is not checked
     * in. The combined check-out-and-return-band row shows when the member is checked in with an
     * unreturned band whose name is known. Plain check-out shows otherwise. The whole area is
     * hidden when canCheckIn is false.
     */
    private void refreshCheckStatus() {
        if (mItem.canCheckIn) {
            layCheck.setVisibility(View.VISIBLE);
            if (mItem.hasCheckIn) {
                if (mItem.unReturnBandCount > 0 && !TextUtils.isEmpty(mItem.lastBandName)) {
                    layCheckOutAndReturnBand.setVisibility(View.VISIBLE);
                    tvCheckOut.setVisibility(View.GONE);
                } else {
                    layCheckOutAndReturnBand.setVisibility(View.GONE);
                    tvCheckOut.setVisibility(View.VISIBLE);
                }
                layCheckIn.setVisibility(View.GONE);
            } else {
                layCheckOutAndReturnBand.setVisibility(View.GONE);
                tvCheckOut.setVisibility(View.GONE);
                layCheckIn.setVisibility(View.VISIBLE);
                // Resets the check-in button's selected state each time the form is shown.
                tvCheckIn.setSelected(false);
            }
        } else {
            layCheck.setVisibility(View.GONE);
        }
    }

    /**
     * 签到或签退
     *
     * @param isIn true:签到  false:签退
     */
    public void sendCheckInOrOutToServer(final boolean isIn) {
        // The wait dialog is dismissed in both callbacks.
        dialogWait.show();
        HashMap<String, String> params = VolleyUtils.getBaseParams();
        params.put("vipUserId", mItem.userInfo.vipUserId + "");
        if (isIn) {
            params.put("status", "in");
            // The band number is optional for check-in; an empty field sends no ringNum.
            String ringNum = etBandNumber.getText().toString();
            if (!TextUtils.isEmpty(ringNum)) {
                params.put("ringNum", ringNum);
            }
        } else {
            params.put("status", "out");
            // Check-out hands back the last band only under the same condition that shows the
            // combined button, so both check-out buttons send the same request.
            if (mItem.unReturnBandCount > 0 && !TextUtils.isEmpty(mItem.lastBandName)) {
                params.put("ringNum", mItem.lastBandName);
            }
        }
        VolleyUtils.post(
                mQueue,
                Constant.getBaseUrl() + "app/club/membership/receptionist/replace-sign",
                params,
                new VolleyUtils.OnResponseListener() {
                    @Override
                    public void onSuccess(String response) {
                        dialogWait.dismiss();
                        try {
                            ItemResponseBase base = ItemResponseBase.parse(response);
                            if (base.cn == 0) {
                                // The check fields are read from the "ringList" object. An isSign
                                // of 1 means checked in, and notExpiredCount together with ringNum
                                // decide whether the return-band row appears.
                                JSONObject data = BaseItem.getJSONObject(base.data, "ringList");
                                mItem.hasCheckIn = BaseItem.getInt(data, "isSign") == 1;
                                mItem.unReturnBandCount = BaseItem.getInt(data, "notExpiredCount");
                                mItem.lastBandName = BaseItem.getString(data, "ringNum");
                                refreshCheckStatus();
                            } else {
                                // A server-side rejection shows the server's message and leaves
                                // the check state unchanged.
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
                }
        );
    }

    /**
     * 归还手环
     */
    public void sendReturnBandToServer() {
        dialogWait.show();
        HashMap<String, String> params = VolleyUtils.getBaseParams();
        params.put("vipUserId", mItem.userInfo.vipUserId + "");
        // Sends the band last recorded for the member. The button that calls this is only visible
        // while lastBandName is non-empty and a band is unreturned.
        params.put("ringNum", mItem.lastBandName);
        VolleyUtils.post(
                mQueue,
                Constant.getBaseUrl() + "app/club/membership/receptionist/back-ring",
                params,
                new VolleyUtils.OnResponseListener() {
                    @Override
                    public void onSuccess(String response) {
                        dialogWait.dismiss();
                        try {
                            ItemResponseBase base = ItemResponseBase.parse(response);
                            // The server's message is shown for success and failure alike.
                            ToastUtils.show(base.message);
                            if (base.cn == 0) {
                                // Zeroing the count is enough to switch refreshCheckStatus from
                                // the combined row to plain check-out; lastBandName is kept.
                                mItem.unReturnBandCount = 0;
                                refreshCheckStatus();
                            }
                        } catch (JSONException e) {
                            Logger.e(e, e.getMessage());
                            ToastUtils.show(R.string.toast_network_error);
                            dialogWait.dismiss();
                        }
                    }

                    @Override
                    public void onError(VolleyError error) {
                        dialogWait.dismiss();
                        ToastUtils.show(R.string.toast_network_error);
                    }
                }
        );
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // ListView positions include the header views, so their count is subtracted first. With 1
        // header and 3 cards, the cards at 1..3 become 0..2, and the footer at 4 becomes 3, which
        // equals the adapter count.
        position -= lvMemberCards.getHeaderViewsCount();
        if (position >= 0 && position < mAdapter.getCount()) {
            ItemMemberCard item = mAdapter.getItem(position);
            if (item != null && !TextUtils.isEmpty(item.url)) {
                ActivityWeb.start(mActivity, item.url, null);
            }
        } else if (position == mAdapter.getCount()) {
            // Footer tap: opens the member's disabled cards by userId.
            ActivityMemberCardDisabledList.redirectToActivity(mActivity, mItem.userInfo.userId);
        }
    }

    @Override
    public void onRefresh() {
        // Marks the pull so that sendDelayMessage can hold the result until a second has passed.
        mRefreshTime = System.currentTimeMillis();
        getDataFromServer();
    }

    @Override
    public void onClick(View view) {
        if (view == ivBack) {
            finish();
        } else if (view == tvCheckIn) {
            sendCheckInOrOutToServer(true);
        } else if (view == tvCheckOutAndReturnBand || view == tvCheckOut) {
            sendCheckInOrOutToServer(false);
        } else if (view == tvReturnBand) {
            sendReturnBandToServer();
        }
    }

    @Override
    public void onCardButtonClick(ItemMemberCard item) {
        // Only reached when canEliminate was true, since otherwise the adapter is given no
        // listener.
        ActivityReceptionistEliminate.redirectToActivity(mActivity, item, mItem.userInfo);
    }

    /**
     * Posts at once if more than 1000 ms have passed since the last pull, and otherwise delays by
     * the remainder. For example, a reply arriving 300 ms after the pull waits 700 ms.
     */
    private void sendDelayMessage(int messageWhat) {
        if (System.currentTimeMillis() - mRefreshTime > 1000) {
            mHandler.sendEmptyMessage(messageWhat);
        } else {
            mHandler.sendEmptyMessageDelayed(messageWhat, 1000 - ((System.currentTimeMillis() - mRefreshTime)));
        }
    }
}
