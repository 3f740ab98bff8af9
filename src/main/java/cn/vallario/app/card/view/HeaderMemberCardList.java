/*
 * Builds the member card list header: profile, points, membership, a barcode or a rotating QR
 * code, and a grid of menu entries. The constructors inflate the layout and find the views;
 * parseData reads the server JSON into fields and then refreshUI renders them. In QR mode,
 * refreshUI starts a handler loop in which getQRCodeFromServer fetches a batch of codes and
 * MSG_SHOW_NEXT_QR_CODE shows them one at a time, fetching again as the batch runs out. mQRCodes
 * stays null until that loop first starts, and onAttachedToWindow, onScreenshot and onClick use
 * this to decide whether to restart it. Detaching clears every pending message.
 */
package cn.vallario.app.card.view;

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

import cn.vallario.app.GlobalModels;
import cn.vallario.app.R;
import cn.vallario.app.card.model.ItemMemberCardMenu;
import cn.vallario.app.club.activity.ActivityPhysicalTest;
import cn.vallario.app.club.activity.ActivityPoint;
import cn.vallario.app.common.activity.ActivityWeb;
import cn.vallario.app.common.model.BaseItem;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.network.RxHttpUtils;
import cn.vallario.app.common.util.ImageUtils;
import cn.vallario.app.common.widget.qrcodereaderview.QRCodeCreator;
import cn.vallario.app.common.util.ScreenUtils;
import cn.vallario.app.common.view.RippleAnim;
import cn.vallario.app.common.widget.flowlayout.FlowLayout;
import cn.vallario.app.crm.view.DialogCrmCallMenu;

import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 会员(列表)头部
 */
public class HeaderMemberCardList extends LinearLayout implements View.OnClickListener {

    /**
     * Cast from the constructor context, so this view must be created with an Activity context or
     * the cast throws; all string lookups, image loads and screen launches go through it.
     */
    private Activity mActivity;
    private View layMembership;
    private View ivMembershipPhone;
    private View layQRCode;
    private View layBarCode;
    private View layQRCodeLoading;
    private FlowLayout layMemberCardMenu;
    //名字、电话、会员卡号、积分
    private TextView tvName, tvPhone, tvCardNumber, tvPoint;
    //会员、二维码、条形码
    private TextView tvMembership, tvQRCode, tvBarCode;
    //条形码数字
    private TextView tvBarCodeNumber;
    //头像、二维码、条形码
    private ImageView ivAvatar, ivQRCode, ivBarCode;
    //二维码
    private String mCardNumber, mMembershipName, mMembershipPhone, mPointsUrl;
    private String mName, mPhoneNumber, mClubName; //名称
    private int mPoints;
    private boolean mIsShowBarCode, mIsShowPoints; //是否显示条形码
    /**
     * Filled by parseData before refreshUI reads it; refreshUI is only reached through parseData,
     * so it is set whenever the menu is built.
     */
    private List<ItemMemberCardMenu> mMenuItems;
    /**
     * Queue of codes shown from the front and removed once shown; null means the QR loop has never
     * started, which keeps later refreshes from starting a second loop.
     */
    private List<String> mQRCodes;

    //=============== 二维码 倒计时 =====================================================================================
    private final int MSG_GET_QR_CODE = 999, MSG_SHOW_NEXT_QR_CODE = 1000;
    /**
     * Time in milliseconds each code stays on screen; after a batch response it becomes the
     * server's qrcodeSecs times 1000, raised to at least 10000.
     */
    private int mRefreshQRCodeInterval = 15 * 1000;
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the view, and
     * every QR fetch and code switch runs through its two message types.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Detached views drop ticks; onAttachedToWindow starts the chain again.
            if (getWindowToken() == null) return;
            switch (msg.what) {
                case MSG_GET_QR_CODE:
                    getQRCodeFromServer();
                    break;
                case MSG_SHOW_NEXT_QR_CODE:
                    // Shows the head of the queue and drops it; while codes remain, the next one
                    // is due after one interval, and after the last one a new batch is requested
                    // one second early, for example 14000 ms for a 15000 ms interval.
                    showQRCode(mQRCodes.get(0));
                    mQRCodes.remove(0);
                    if (!mQRCodes.isEmpty()) {
                        // Clears any queued switch so only one chain of MSG_SHOW_NEXT_QR_CODE
                        // messages is pending at a time.
                        removeMessages(MSG_SHOW_NEXT_QR_CODE);
                        sendEmptyMessageDelayed(MSG_SHOW_NEXT_QR_CODE, mRefreshQRCodeInterval);
                    } else {
                        sendEmptyMessageDelayed(MSG_GET_QR_CODE, mRefreshQRCodeInterval - 1000);
                    }
                    break;
            }
        }
    };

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

    /**
     * Order matters: initView needs mActivity from initVariable, and initListener needs the views
     * that initView finds.
     */
    private void init() {
        initVariable();
        initView();
        initListener();
        bindData();
    }

    private void initVariable() {
        mActivity = (Activity) getContext();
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
        View layQRCodeFrame = findViewById(R.id.lay_member_card_header_qr_code_frame);
        // Keeps the QR frame square at 35% of the screen width, for example 378 px on a 1080 px
        // wide screen.
        layQRCodeFrame.getLayoutParams().height = (int) (ScreenUtils.getScreenWidth() * 0.35);     //二维码方框高度
        layQRCodeFrame.getLayoutParams().width = (int) (ScreenUtils.getScreenWidth() * 0.35);       //二维码方框宽度
        layQRCodeLoading = findViewById(R.id.lay_member_card_header_qr_code_loading);

        layBarCode = findViewById(R.id.lay_member_card_header_bar_code);
        tvBarCode = (TextView) findViewById(R.id.tv_member_card_header_bar_code);
        ivBarCode = (ImageView) findViewById(R.id.iv_member_card_header_bar_code);
        tvBarCodeNumber = (TextView) findViewById(R.id.tv_member_card_header_bar_code_number);

        layPoint = findViewById(R.id.lay_member_card_header_point);
        tvPoint = (TextView) findViewById(R.id.tv_member_card_header_point);

        layMemberCardMenu = (FlowLayout) findViewById(R.id.lay_member_card_header_menu);
    }

    private void initListener() {
        layPoint.setOnClickListener(this);
        layMembership.setOnClickListener(this);
    }

    /**
     * Reads menu items, userInfo and clubInfo into fields and then redraws; a JSONException thrown
     * while parsing stops before refreshUI runs.
     */
    public void parseData(JSONObject json) throws JSONException {
        mMenuItems = ItemMemberCardMenu.parseList(json);

        final JSONObject user = BaseItem.getJSONObject(json, "userInfo");
        mName = BaseItem.getString(user, "realname");
        mPhoneNumber = BaseItem.getString(user, "phone");
        mCardNumber = BaseItem.getString(user, "cardNumber");
        mMembershipName = BaseItem.getString(user, "membershipName");
        mMembershipPhone = BaseItem.getString(user, "membershipTel");
        // Points are shown only when the flag equals 1.
        mIsShowPoints = BaseItem.getInt(user, "isShowPoints") == 1;
        mPointsUrl = BaseItem.getString(user, "isShowPointsUrl");
        mPoints = BaseItem.getInt(user, "points");

        final JSONObject club = BaseItem.getJSONObject(json, "clubInfo");
        mClubName = BaseItem.getString(club, "name");
        // Any signType other than 1, including a missing one read as 0, selects the QR code.
        mIsShowBarCode = BaseItem.getInt(club, "signType") == 1;  //0-二维码 1-条形码

        refreshUI();
    }

    /**
     * Redraws every field from the values parseData stored; in QR mode only the first call starts
     * the code loop.
     */
    private void refreshUI() {
        //头像
        ImageUtils.loadImage(mActivity, GlobalModels.getCurrentUser().avatar, ivAvatar, R.drawable.default_img);
        //名称
        tvName.setText(mName);
        //电话
        tvPhone.setText(mActivity.getString(R.string.txt_member_card_list_header_phone, mPhoneNumber));
        tvPhone.setText(mActivity.getString(R.string.txt_member_card_list_header_phone, mPhoneNumber));
        //积分
        if (mIsShowPoints) {
            layPoint.setVisibility(VISIBLE);
            tvPoint.setText(String.valueOf(mPoints));
        } else {
            layPoint.setVisibility(INVISIBLE);
        }
        //会籍卡号
        tvCardNumber.setText(mActivity.getString(R.string.txt_member_card_list_header_number, mCardNumber));

        //会籍
        if (TextUtils.isEmpty(mMembershipName)) {
            // With no membership name, the "none" text is shown and the call icon is hidden, since
            // there is no advisor to call.
            tvMembership.setText(mActivity.getString(R.string.txt_member_card_list_header_membership, mActivity.getString(R.string.none)));
            ivMembershipPhone.setVisibility(GONE);
        } else {
            tvMembership.setText(mActivity.getString(R.string.txt_member_card_list_header_membership, mMembershipName));
            // The call icon appears only when both a membership name and a phone number are
            // present, matching the check in onClick.
            ivMembershipPhone.setVisibility(TextUtils.isEmpty(mMembershipPhone) ? GONE : VISIBLE);
        }
        //二维码、条形码标题
        tvQRCode.setText(mActivity.getString(R.string.txt_member_card_list_header_qr_code, mClubName));
        tvBarCode.setText(mActivity.getString(R.string.txt_member_card_list_header_bar_code, mClubName));
        //显示二维码或者条形码
        if (mIsShowBarCode) {
            layBarCode.setVisibility(VISIBLE);
            layQRCode.setVisibility(GONE);
            // Draws the barcode at 252 by 80 dp; if encoding fails, the error is logged and the
            // image is left unchanged.
            if (!TextUtils.isEmpty(mCardNumber)) {
                try {
                    Bitmap bitmap = QRCodeCreator.createBarcode(mCardNumber, ScreenUtils.dp2px(252), ScreenUtils.dp2px(80));
                    ivBarCode.setImageBitmap(bitmap);
                } catch (Exception e) {
                    Logger.e(e, e.getMessage());
                }
            }
            //条形码数字 加空格 //4-4-4-4
            StringBuilder sb = new StringBuilder();
            // Adds a space after every fourth character, so "1234567890" becomes "1234 5678 90"
            // and a 16-digit number ends with a trailing space.
            for (int i = 0; i < mCardNumber.length(); i++) {
                sb.append(mCardNumber.charAt(i));
                if (i % 4 == 3) sb.append(" ");
            }
            tvBarCodeNumber.setText(sb.toString());
        } else {
            layBarCode.setVisibility(GONE);
            layQRCode.setVisibility(VISIBLE);
            // On the first QR-mode refresh, the card number is shown as a QR code while the first
            // server request is pending.
            if (null == mQRCodes) {
                if (!TextUtils.isEmpty(mCardNumber)) showQRCode(mCardNumber);
                mQRCodes = new ArrayList<>();
                mHandler.sendEmptyMessage(MSG_GET_QR_CODE);
            }
        }
        //菜单
        // Clears old items so repeated refreshes do not duplicate them, and an empty list leaves
        // no menu.
        layMemberCardMenu.removeAllViews();
        if (!mMenuItems.isEmpty()) {
            for (int i = 0, size = mMenuItems.size(); i < size; i++) {
                final ItemMemberCardMenu item = mMenuItems.get(i);
                // Each row of four starts with a grey hairline, at items 0, 4, 8 and so on.
                if (i % 4 == 0) { //上边框
                    final View viewTopLine = new View(mActivity);
                    viewTopLine.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils.dp2px(0.5f)));
                    viewTopLine.setBackgroundColor(Color.parseColor("#dedede"));
                    layMemberCardMenu.addView(viewTopLine);
                }
                //菜单
                final View view = View.inflate(mActivity, R.layout.item_member_detail_menu, null);
                layMemberCardMenu.addView(view);
                // Divides the screen width by at most four, so 3 items on a 1080 px screen get 360
                // px each, and 6 items get 270 px each and wrap into a second row of two.
                view.getLayoutParams().width = ScreenUtils.getScreenWidth() / Math.min(size, 4);
                view.setOnClickListener(v -> {
                    // The physical test record type opens the native screen; every other item
                    // opens its url in the web screen with its title.
                    if ("physicalTestRecord".equals(item.type)) ActivityPhysicalTest.redirectToActivity(mActivity, 0);
                    else ActivityWeb.start(mActivity, item.url, item.title);
                });
                final ImageView ivMenu = (ImageView) view.findViewById(R.id.iv_member_detail_menu);
                ImageUtils.loadImage(mActivity, mMenuItems.get(i).imageUrl, ivMenu, R.drawable.default_img);
                final TextView tvMenu = (TextView) view.findViewById(R.id.tv_member_detail_menu);
                tvMenu.setText(item.title);
                // A closing hairline follows the last item, whatever its position in the row.
                if (i == mMenuItems.size() - 1) { //下边框
                    final View viewBottomLine = new View(mActivity);
                    viewBottomLine.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils.dp2px(0.5f)));
                    viewBottomLine.setBackgroundColor(Color.parseColor("#dedede"));
                    layMemberCardMenu.addView(viewBottomLine);
                }
            }
        }
    }

    /**
     * An empty code returns early and leaves the loading overlay as it was; otherwise the QR image
     * is drawn at half the screen width.
     */
    private void showQRCode(String code) {
        if (TextUtils.isEmpty(code)) return;

        layQRCodeLoading.setVisibility(GONE);
        try {
            Bitmap bitmap = QRCodeCreator.createQRCode(code, ScreenUtils.getScreenWidth() / 2);
            ivQRCode.setImageBitmap(bitmap);
        } catch (Exception e) {
            Logger.e(e, e.getMessage());
        }
    }

    private void getQRCodeFromServer() {
        // Posts with no parameters. Status 1 means a batch of codes to rotate. Any other status
        // means one fixed qrcodeId, and no further fetch is scheduled, so the loop waits for an
        // attach, a screenshot or a tap.
        RxHttpUtils.post("app/club/member-cards/getTrendsQrcode", null, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase response, String msg) throws JSONException {
                int qrcodeStatus = BaseItem.getInt(response.data, "qrcodeStatus");
                if (qrcodeStatus == 1) {    //客户端本地生成二维码
                    // Tap-to-refresh on the QR image is enabled only after a batch response has
                    // arrived.
                    ivQRCode.setOnClickListener(HeaderMemberCardList.this);
                    mRefreshQRCodeInterval = BaseItem.getInt(response.data, "qrcodeSecs") * 1000;
                    // Example: qrcodeSecs of 5 gives 5000, which is raised to 10000.
                    if (mRefreshQRCodeInterval < 10000) mRefreshQRCodeInterval = 10000;
                    final JSONArray qrcodeIdList = BaseItem.getJSONArray(response.data, "qrcodeIdList");
                    // Replaces any codes left from the previous batch, so stale codes are never
                    // shown after a refresh.
                    mQRCodes.clear();
                    for (int i = 0; i < qrcodeIdList.length(); i++) {
                        mQRCodes.add(qrcodeIdList.getString(i));
                    }
                    // An empty batch is retried after 10 seconds instead of going into the display
                    // chain.
                    if (!mQRCodes.isEmpty()) mHandler.sendEmptyMessage(MSG_SHOW_NEXT_QR_CODE);
                    else mHandler.sendEmptyMessageDelayed(MSG_GET_QR_CODE, 10 * 1000);
                } else {    //客户端本地展示二维码ID
                    final String qrcodeId = BaseItem.getString(response.data, "qrcodeId");
                    showQRCode(qrcodeId);
                }
            }

            @Override
            public void onError(int code, String error) {
                // Failed requests are retried every 2 seconds with no limit while the view stays
                // attached.
                mHandler.sendEmptyMessageDelayed(MSG_GET_QR_CODE, 2000);
            }
        });
    }

    /**
     * Once the QR loop has started, cancels pending work and fetches a new batch at once, so the
     * code on screen is replaced right away.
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
        // Restarts the loop only in QR mode and only if it had started before; clearing both
        // message types first keeps duplicate chains from forming.
        if (null != mQRCodes && !mIsShowBarCode) {
            mHandler.removeMessages(MSG_GET_QR_CODE);
            mHandler.removeMessages(MSG_SHOW_NEXT_QR_CODE);
            mHandler.sendEmptyMessage(MSG_GET_QR_CODE);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removes every pending fetch and switch; nothing is scheduled again until the view is
        // attached again.
        mHandler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }

    ///////////////////////////////////////////////////////////////////////////
    // 绑定会员卡
    ///////////////////////////////////////////////////////////////////////////
    private View layPoint;

    private void bindData() {

    }

    @Override
    public void onClick(View v) {
        // Without a points url, a ripple fills the activity and then opens the native points
        // screen with the current total; with a url, the web page opens instead.
        if (v == layPoint) {
            if (TextUtils.isEmpty(mPointsUrl)) {
                RippleAnim.fullActivity(mActivity, layPoint)
                        .colorOrImageRes(R.color.point_blue)
                        .go(() -> ActivityPoint.redirectToActivity(mActivity, mPoints));
            } else {
                ActivityWeb.start(mActivity, mPointsUrl, null);
            }
        } else if (v == ivQRCode) {     //更新二维码
            mHandler.removeMessages(MSG_GET_QR_CODE);
            mHandler.removeMessages(MSG_SHOW_NEXT_QR_CODE);
            layQRCodeLoading.setVisibility(VISIBLE);
            mHandler.sendEmptyMessageDelayed(MSG_GET_QR_CODE, 600);
        } else if (v == layMembership) {
            // Does nothing when there is no advisor phone number, the same case in which the call
            // icon is hidden.
            if (TextUtils.isEmpty(mMembershipPhone)) return;
            DialogCrmCallMenu.systemCall(mActivity, mMembershipPhone);
        }
    }
}
