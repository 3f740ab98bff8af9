/*
 * Renders a member card header from JSON passed to parseData: name, phone, points, membership,
 * card number, a menu grid and either a barcode or a QR code. The barcode is drawn locally from
 * the card number; the QR code is fetched from the server and, in dynamic mode, a list of codes is
 * shown one at a time by mHandler messages, with a refetch when the list runs out. mQRCodes
 * doubles as the flag that the QR flow has started. Attaching and detaching pause and resume that
 * cycle and the request queue, and taps on points, membership and the QR code are handled in
 * onClick.
 */
package cn.vallario.app.club.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.vallario.app.Constant;
import cn.vallario.app.GlobalModels;
import cn.vallario.app.R;
import cn.vallario.app.club.activity.ActivityPhysicalTest;
import cn.vallario.app.club.activity.ActivityPoint;
import cn.vallario.app.club.model.ItemMemberCardMenu;
import cn.vallario.app.common.activity.ActivityWeb;
import cn.vallario.app.common.model.BaseItem;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.network.VolleyUtils;
import cn.vallario.app.common.util.ImageUtils;
import cn.vallario.app.common.util.ScreenUtils;
import cn.vallario.app.common.view.RippleAnim;
import cn.vallario.app.common.widget.flowlayout.FlowLayout;
import cn.vallario.app.common.widget.qrcodereaderview.QRCodeCreator;
import cn.vallario.app.crm.view.DialogCrmCallMenu;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HeaderMemberCardList extends LinearLayout implements View.OnClickListener {
    private Activity mActivity;
    private ImageView ivAvatar;
    private TextView tvName;
    private TextView tvPhone;
    private TextView tvPoint;
    private TextView tvCardNumber;
    private TextView tvMembership;
    private View ivMembershipPhone;
    private TextView tvQRCode;
    private TextView tvBarCode;
    private View layMembership;
    private View layPoint;
    private View layQRCode;
    private View layQRCodeLoading;
    private View layBarCode;
    private ImageView ivQRCode;
    private ImageView ivBarCode;
    private TextView tvBarCodeNumber;
    private FlowLayout layMemberCardMenu;
    private RequestQueue mQueue;
    private List<ItemMemberCardMenu> mMenuItems;
    private List<String> mQRCodes;
    private String mName;
    private String mPhoneNumber;
    private String mMembershipName;
    private String mMembershipPhone;
    private String mCardNumber;
    private String mPointsUrl;
    private String mClubName;
    /**
     * Points, URLs and display flags are filled only by parseData and read by refreshUI and
     * onClick.
     */
    private int mPoints;
    private boolean mIsShowBarCode;
    private boolean mIsShowPoints;
    /**
     * Set only by onDetachedFromWindow, so the first attach skips the restart logic.
     */
    private boolean mDetached;

    public HeaderMemberCardList(Context context) {
        this(context, null);
    }

    public HeaderMemberCardList(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeaderMemberCardList(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        initVariable();
        initView();
        initListener();
        bindData();
    }

    private void initVariable() {
        // The context is cast to Activity, so this view can only be inflated with an Activity
        // context.
        mQueue = Volley.newRequestQueue(mActivity = (Activity) getContext());
    }

    private void initView() {
        inflate(mActivity, R.layout.header_member_card_list, this);
        ivAvatar = (ImageView) findViewById(R.id.iv_member_card_header_avatar);
        tvName = (TextView) findViewById(R.id.tv_member_card_header_name);
        tvPhone = (TextView) findViewById(R.id.tv_member_card_header_phone);
        tvCardNumber = (TextView) findViewById(R.id.tv_member_card_header_card_number);
        layMembership = findViewById(R.id.lay_member_card_header_membership);
        tvMembership = (TextView) findViewById(R.id.tv_member_card_header_membership);
        ivMembershipPhone = findViewById(R.id.iv_member_card_header_membership_phone);
        layQRCode = findViewById(R.id.lay_member_card_header_qr_code);
        tvQRCode = (TextView) findViewById(R.id.tv_member_card_header_qr_code);
        ivQRCode = (ImageView) findViewById(R.id.iv_member_card_header_qr_code);
        // Sizes follow the screen width, e.g. on a 1080 px screen the QR area is 723 px tall and
        // the frame 378 px square.
        layQRCode.getLayoutParams().height = (int) (ScreenUtils.getScreenWidth() * 0.67);
        View layQRCodeFrame = findViewById(R.id.lay_member_card_header_qr_code_frame);
        layQRCodeFrame.getLayoutParams().height = (int) (ScreenUtils.getScreenWidth() * 0.35);
        layQRCodeFrame.getLayoutParams().width = (int) (ScreenUtils.getScreenWidth() * 0.35);
        layQRCodeLoading = findViewById(R.id.lay_member_card_header_qr_code_loading);
        layBarCode = findViewById(R.id.lay_member_card_header_bar_code);
        tvBarCode = (TextView) findViewById(R.id.tv_member_card_header_bar_code);
        ivBarCode = (ImageView) findViewById(R.id.iv_member_card_header_bar_code);
        tvBarCodeNumber = (TextView) findViewById(R.id.tv_member_card_header_bar_code_number);
        layPoint = findViewById(R.id.lay_member_card_header_point);
        tvPoint = (TextView) findViewById(R.id.tv_member_card_header_point);
        layMemberCardMenu = (FlowLayout) findViewById(R.id.lay_member_card_header_menu);
    }

    private void bindData() {
    }

    private void initListener() {
        layPoint.setOnClickListener(this);
        layMembership.setOnClickListener(this);
    }

    private void refreshUI() {
        ImageUtils.loadImage(mActivity, GlobalModels.getCurrentUser().avatar, ivAvatar, R.drawable.default_img);
        tvName.setText(mName);
        tvPhone.setText(mActivity.getString(R.string.txt_member_card_list_header_phone, mPhoneNumber));
        tvPhone.setText(mActivity.getString(R.string.txt_member_card_list_header_phone, mPhoneNumber));
        if (mIsShowPoints) {
            layPoint.setVisibility(VISIBLE);
            tvPoint.setText(String.valueOf(mPoints));
        } else {
            // INVISIBLE rather than GONE keeps the points area's space in the layout.
            layPoint.setVisibility(INVISIBLE);
        }
        tvCardNumber.setText(mActivity.getString(R.string.txt_member_card_list_header_number, mCardNumber));
        // With no membership name the text shows the "none" string and the phone icon is hidden;
        // the icon shows only when both name and phone are present.
        if (TextUtils.isEmpty(mMembershipName)) {
            tvMembership.setText(mActivity.getString(R.string.txt_member_card_list_header_membership, mActivity.getString(R.string.none)));
            ivMembershipPhone.setVisibility(GONE);
        } else {
            tvMembership.setText(mActivity.getString(R.string.txt_member_card_list_header_membership, mMembershipName));
            ivMembershipPhone.setVisibility(TextUtils.isEmpty(mMembershipPhone) ? GONE : VISIBLE);
        }
        tvQRCode.setText(mActivity.getString(R.string.txt_member_card_list_header_qr_code, mClubName));
        tvBarCode.setText(mActivity.getString(R.string.txt_member_card_list_header_bar_code, mClubName));
        if (mIsShowBarCode) {
            layBarCode.setVisibility(VISIBLE);
            layQRCode.setVisibility(GONE);
            if (!TextUtils.isEmpty(mCardNumber)) {
                try {
                    // The barcode is 70% of the screen width by 70 dp; on failure the exception is
                    // logged and the image keeps its previous bitmap.
                    Bitmap bitmap = QRCodeCreator.createBarcode(mCardNumber, (int) (ScreenUtils.getScreenWidth() * 0.7), ScreenUtils.dp2px(70));
                    ivBarCode.setImageBitmap(bitmap);
                } catch (Exception e) {
                    Logger.e(e, e.getMessage());
                }
            }
            StringBuilder stringBuilder = new StringBuilder();
            // Inserts a space after every fourth character, e.g. "1234567890" shows "1234 5678
            // 90"; a length that is a multiple of four ends with a trailing space.
            for (int i = 0; i < mCardNumber.length(); i++) {
                stringBuilder.append(mCardNumber.charAt(i));
                if (i % 4 == 3) {
                    stringBuilder.append(" ");
                }
            }
            tvBarCodeNumber.setText(stringBuilder.toString());
        } else {
            layBarCode.setVisibility(GONE);
            layQRCode.setVisibility(VISIBLE);
            // Runs only on the first refresh in QR mode: the card number is shown as a placeholder
            // code, then an empty list marks the flow as started and the first fetch is queued.
            // Later refreshes leave the running cycle alone.
            if (mQRCodes == null) {
                if (!TextUtils.isEmpty(mCardNumber)) {
                    showQRCode(mCardNumber);
                }
                mQRCodes = new ArrayList<>();
                mHandler.sendEmptyMessage(MSG_GET_QR_CODE);
            }
        }
        // The menu is rebuilt from scratch on every refresh, so repeated parseData calls do not
        // stack items.
        layMemberCardMenu.removeAllViews();
        if (mMenuItems.size() == 0) return;
        int menuItemSize = mMenuItems.size();
        for (int i = 0; i < menuItemSize; i++) {
            final ItemMemberCardMenu menu = mMenuItems.get(i);
            // A thin divider goes before each row of four items, and another after the last item
            // below.
            if (i % 4 == 0) {
                View view = new View(mActivity);
                view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils.dp2px(0.5f)));
                view.setBackgroundColor(Color.parseColor("#dedede"));
                layMemberCardMenu.addView(view);
            }
            View view = View.inflate(mActivity, R.layout.item_member_detail_menu, null);
            layMemberCardMenu.addView(view);
            ((FlowLayout.LayoutParams) view.getLayoutParams()).width = ScreenUtils.getScreenWidth() / Math.min(menuItemSize, 4);
            view.setOnClickListener((v) -> {
                // The "physicalTestRecord" type opens the native physical test screen; every other
                // type opens its URL in the web activity with its title.
                if ("physicalTestRecord".equals(menu.type)) {
                    ActivityPhysicalTest.redirectToActivity(mActivity, 0);
                } else {
                    ActivityWeb.start(mActivity, menu.url, menu.title);
                }
            });
            ImageView iv = (ImageView) view.findViewById(R.id.iv_member_detail_menu);
            ImageUtils.loadImage(mActivity, mMenuItems.get(i).imageUrl, iv, R.drawable.default_img);
            ((TextView) view.findViewById(R.id.tv_member_detail_menu)).setText(menu.title);
            if (i == mMenuItems.size() - 1) {
                View viewBottomLine = new View(mActivity);
                viewBottomLine.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils.dp2px(0.5f)));
                viewBottomLine.setBackgroundColor(Color.parseColor("#dedede"));
                layMemberCardMenu.addView(viewBottomLine);
            }
        }
    }

    /**
     * An empty value returns early and leaves the loading indicator as it was; otherwise the
     * indicator is hidden before drawing a code half the screen width wide.
     */
    private void showQRCode(String info) {
        if (TextUtils.isEmpty(info)) return;
        layQRCodeLoading.setVisibility(GONE);
        try {
            Bitmap bitmap = QRCodeCreator.createQRCode(info, ScreenUtils.getScreenWidth() / 2);
            ivQRCode.setImageBitmap(bitmap);
        } catch (Exception e) {
            Logger.e(e, e.getMessage());
        }
    }

    /**
     * Stores every field and then calls refreshUI at once, so the header shows nothing meaningful
     * until this has been called.
     */
    public void parseData(JSONObject object) throws JSONException {
        mMenuItems = ItemMemberCardMenu.parseList(object);
        JSONObject userInfo = BaseItem.getJSONObject(object, "userInfo");
        mName = BaseItem.getString(userInfo, "realname");
        mPhoneNumber = BaseItem.getString(userInfo, "phone");
        mCardNumber = BaseItem.getString(userInfo, "cardNumber");
        mMembershipName = BaseItem.getString(userInfo, "membershipName");
        mMembershipPhone = BaseItem.getString(userInfo, "membershipTel");
        mIsShowPoints = BaseItem.getInt(userInfo, "isShowPoints") == 1;
        // The points link is read from the "isShowPointsUrl" key; an empty value makes a points
        // tap open the native points screen instead.
        mPointsUrl = BaseItem.getString(userInfo, "isShowPointsUrl");
        mPoints = BaseItem.getInt(userInfo, "points");
        JSONObject clubInfo = BaseItem.getJSONObject(object, "clubInfo");
        mClubName = BaseItem.getString(clubInfo, "name");
        // A signType of 1 selects barcode mode; any other value selects QR mode.
        mIsShowBarCode = BaseItem.getInt(clubInfo, "signType") == 1;
        refreshUI();
    }

    private void getQRCodeFromServer() {
        VolleyUtils.post(mQueue, Constant.getBaseUrl() + "app/club/member-cards/getTrendsQrcode", null, new VolleyUtils.OnResponseListener() {
            @Override
            public void onSuccess(String response) {
                try {
                    ItemResponseBase baseItem = ItemResponseBase.parse(response);
                    if (baseItem.cn == 0) {
                        // A qrcodeStatus of 1 means a rotating list of codes; any other status
                        // shows the single "qrcodeId" code with no further scheduling.
                        int qrcodeStatus = BaseItem.getInt(baseItem.data, "qrcodeStatus");
                        if (qrcodeStatus == 1) {
                            // Tap-to-refresh on the QR image is enabled only in rotating mode.
                            ivQRCode.setOnClickListener(HeaderMemberCardList.this);
                            // Seconds from the server become milliseconds, e.g. 30 gives 30000 and
                            // 5 is raised to 10000.
                            mRefreshQRCodeInterval = BaseItem.getInt(baseItem.data, "qrcodeSecs") * 1000;
                            if (mRefreshQRCodeInterval < 10000) {
                                mRefreshQRCodeInterval = 10000; // 至少间隔10s刷新一次
                            }
                            JSONArray qrcodeIdList = BaseItem.getJSONArray(baseItem.data, "qrcodeIdList");
                            mQRCodes.clear();
                            for (int i = 0; i < qrcodeIdList.length(); i++) {
                                mQRCodes.add(qrcodeIdList.getString(i));
                            }
                            // A non-empty list starts showing at once; an empty one retries the
                            // fetch after 10 s.
                            if (mQRCodes.size() > 0) {
                                mHandler.sendEmptyMessage(MSG_SHOW_NEXT_QR_CODE);
                            } else {
                                mHandler.sendEmptyMessageDelayed(MSG_GET_QR_CODE, 10000);
                            }
                        } else {
                            showQRCode(BaseItem.getString(baseItem.data, "qrcodeId"));
                        }
                    }
                } catch (JSONException e) {
                    Logger.e(e, e.getMessage());
                }
            }

            @Override
            public void onError(VolleyError error) {
                // Network errors retry after 2 s, and keep retrying while errors continue.
                mHandler.sendEmptyMessageDelayed(MSG_GET_QR_CODE, 2000);
            }
        });
    }

    private final int MSG_GET_QR_CODE = 999;
    private final int MSG_SHOW_NEXT_QR_CODE = 1000;
    /**
     * Default interval used until a rotating-mode response sets it.
     */
    private int mRefreshQRCodeInterval = 15000;
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_GET_QR_CODE: {
                    getQRCodeFromServer();
                    break;
                }
                case MSG_SHOW_NEXT_QR_CODE: {
                    // Shows and removes the head of the list, so each code is displayed once, in
                    // server order.
                    showQRCode(mQRCodes.get(0));
                    mQRCodes.remove(0);
                    if (mQRCodes.size() > 0) {
                        // Clears any pending show message first so only one timer drives the
                        // rotation.
                        removeMessages(MSG_SHOW_NEXT_QR_CODE);
                        sendEmptyMessageDelayed(MSG_SHOW_NEXT_QR_CODE, mRefreshQRCodeInterval);
                    } else {
                        // After the last code, the refetch is scheduled one second before its
                        // interval ends, e.g. at 14000 ms with a 15000 ms interval, so a new list
                        // can arrive before that code's time is up.
                        sendEmptyMessageDelayed(MSG_GET_QR_CODE, mRefreshQRCodeInterval - 1000);
                    }
                    break;
                }
            }
        }
    };

    /**
     * Does nothing before the QR flow has started; otherwise cancels pending timers and requests a
     * fresh list at once.
     */
    public void onScreenshot() {
        if (mQRCodes == null) return;
        mHandler.removeMessages(MSG_GET_QR_CODE);
        mHandler.removeMessages(MSG_SHOW_NEXT_QR_CODE);
        mHandler.sendEmptyMessage(MSG_GET_QR_CODE);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // On a reattach the queue restarts and, in QR mode with the flow started, codes are
        // fetched again, since detaching cleared every pending message.
        if (mDetached) {
            mDetached = false;
            mQueue.start();
            if (!mIsShowBarCode && mQRCodes != null) {
                mHandler.sendEmptyMessage(MSG_GET_QR_CODE);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removes every queued message, stopping rotation and retries, then cancels all in-flight
        // requests so no callback schedules new work while detached.
        mHandler.removeCallbacksAndMessages(null);
        mQueue.cancelAll(request -> true);
        mQueue.stop();
        mDetached = true;
        super.onDetachedFromWindow();
    }

    @Override
    public void onClick(View v) {
        if (v == layPoint) {
            if (TextUtils.isEmpty(mPointsUrl)) {
                // Without a points URL a ripple animation fills the activity before opening the
                // native points screen with the current balance.
                RippleAnim.fullActivity(mActivity, layPoint)
                        .colorOrImageRes(R.color.point_blue)
                        .go(() -> ActivityPoint.redirectToActivity(mActivity, mPoints));
            } else {
                ActivityWeb.start(mActivity, mPointsUrl, null);
            }
        } else if (v == layMembership) {
            // Membership taps dial only when a membership phone exists.
            if (TextUtils.isEmpty(mMembershipPhone)) return;
            DialogCrmCallMenu.systemCall(mActivity, mMembershipPhone);
        } else if (v == ivQRCode) {
            // A QR tap cancels pending timers, shows the loading indicator and refetches after 600
            // ms; this listener is set only in rotating mode.
            mHandler.removeMessages(MSG_GET_QR_CODE);
            mHandler.removeMessages(MSG_SHOW_NEXT_QR_CODE);
            layQRCodeLoading.setVisibility(VISIBLE);
            mHandler.sendEmptyMessageDelayed(MSG_GET_QR_CODE, 600);
        }
    }
}
