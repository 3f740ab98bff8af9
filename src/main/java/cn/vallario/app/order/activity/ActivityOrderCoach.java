/*
 * Shows a coach's avatar, name and specialty above a seven-slot day picker, with one booking
 * fragment per day, and lets the user call, message, open the coach's details or share. Each day's
 * fragment is created the first time that day is chosen and kept after that; switching days hides
 * every created fragment and shows the chosen one. Other code can mark each day as a rest day or a
 * booked day, share the activity's request queue, and supply share data. The share button stays
 * hidden until setShareData is called, and the share dialog reads those stored fields only when a
 * platform is tapped.
 */
package cn.vallario.app.order.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import cn.vallario.app.ActivitiesContainer;
import cn.vallario.app.R;
import cn.vallario.app.club.activity.ActivityCoachDetail;
import cn.vallario.app.club.model.ItemCoach;
import cn.vallario.app.common.activity.BaseActivity;
import cn.vallario.app.common.util.DialogUtils;
import cn.vallario.app.common.util.ImageUtils;
import cn.vallario.app.common.util.share.DialogShare;
import cn.vallario.app.common.util.share.ShareContent;
import cn.vallario.app.common.util.share.SharePlatform;
import cn.vallario.app.common.view.DialogShareQRCode;
import cn.vallario.app.common.view.TitleView;
import cn.vallario.app.crm.view.DialogCrmCallMenu;
import cn.vallario.app.im.activity.ActivityIM;
import cn.vallario.app.order.fragment.FragmentOrderCoach;
import cn.vallario.app.order.model.ItemCoachOrderDayStatus;
import cn.vallario.app.order.view.ViewOrderCoachLeftDate;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import java.util.List;

/**
 * 约课页面
 */

public class ActivityOrderCoach extends BaseActivity implements View.OnClickListener, ViewOrderCoachLeftDate.OnCoachOrderDateListener {

    public static final String INTENT_COACH = "coach";

    private Activity mActivity;

    private TitleView mTitleView;

    private View ivBack;
    private View ivShare;

    private ImageView ivMessage, ivCall;
    private ViewOrderCoachLeftDate viewOrderCoachLeftDate;
    private FragmentManager mFragmentManager;
    private FragmentOrderCoach[] mFragments;
    private ImageView ivCoachHead;
    private TextView tvCoachName;
    private TextView tvCoachIntroduce;

    private RequestQueue mQueue;

    private int mCoachUserId;//教练userId
    private String mCoachHead;//教练头像
    private String mCoachName;//教练姓名
    private String mCoachIntroduce;//教练擅长
    private String mCoachPhone;

    private ItemCoach mItemCoach;//教练

    private Dialog dialogWait;

    private DialogShare dialogShare;
    private DialogShareQRCode dialogShareQRCode;

    private String mShareTitle;
    private String mShareContent;
    private String mShareUrl;
    private String mShareImg;

    public static void redirectToActivity(Context context, ItemCoach itemCoach) {
        // Passes this class to finishSpecialActivities before starting the new instance.
        ActivitiesContainer.getInstance().finishSpecialActivities(ActivityOrderCoach.class);
        Intent intent = new Intent(context, ActivityOrderCoach.class);
        intent.putExtra(ActivityOrderCoach.INTENT_COACH, itemCoach);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_coach);
        initVariable();
        initView();
        initListener();
        bindData();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The wait dialog is shown when a share platform is tapped, so it is dismissed here as
        // well as in onFinish; this keeps it from staying up after the user leaves the screen.
        dialogWait.dismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mQueue != null) {
            // Stops the queue that was handed out through getRequestQueue, so any request still
            // pending on it gets no response once the screen is gone.
            mQueue.stop();
        }
    }

    private void initVariable() {
        mActivity = this;
        mQueue = Volley.newRequestQueue(mActivity);
        mFragmentManager = getSupportFragmentManager();
        // There are seven slots, with index 0 to 6 used directly as the day, so showFragment with
        // a day outside 0 to 6 throws an ArrayIndexOutOfBoundsException.
        mFragments = new FragmentOrderCoach[7];
        // The intent must carry a coach under INTENT_COACH, because the next lines read its fields
        // without a null check.
        mItemCoach = (ItemCoach) getIntent().getSerializableExtra(INTENT_COACH);
        mCoachUserId = mItemCoach.userId;
        mCoachHead = mItemCoach.avatar;
        mCoachIntroduce = mItemCoach.goodAt;
        mCoachName = mItemCoach.nickname;
        mCoachPhone = mItemCoach.phone;
    }


    private void initView() {
        mTitleView = (TitleView) findViewById(R.id.lay_title);
        ivBack = mTitleView.getBackButton();
        ivShare = mTitleView.addImageButton(false, R.drawable.ic_title_share, 6.5f);
        // Hidden until setShareData supplies the title, content, URL and image.
        ivShare.setVisibility(View.GONE);
        ivMessage = (ImageView) findViewById(R.id.iv_order_coach_message);
        ivCall = (ImageView) findViewById(R.id.iv_order_coach_call);
        // A null or empty phone hides the call button, so systemCall is never reached with an
        // empty number.
        ivCall.setVisibility(TextUtils.isEmpty(mCoachPhone) ? View.GONE : View.VISIBLE);
        // A coach userId of 0 hides the message button, because there is no user to open a chat
        // with.
        ivMessage.setVisibility(mItemCoach.userId == 0 ? View.GONE : View.VISIBLE);
        viewOrderCoachLeftDate = (ViewOrderCoachLeftDate) findViewById(R.id.lay_order_coach_date_view);
        ivCoachHead = (ImageView) findViewById(R.id.iv_order_coach_coach_avatar);
        tvCoachName = (TextView) findViewById(R.id.tv_order_coach_coach_name);
        tvCoachIntroduce = (TextView) findViewById(R.id.tv_order_coach_coach_introduce);
        dialogWait = DialogUtils.createWaitProgressDialog(mActivity, null);

        initShareDialog();
        dialogShareQRCode = DialogShareQRCode.build(mActivity);
    }

    private void initShareDialog() {
        dialogShare = DialogShare.build(mActivity)
                .showButtons(true, true, false, true, true)
                .setShareListener(new OnShareItemClickDialogListener());
    }


    private void initListener() {
        ivBack.setOnClickListener(this);
        ivShare.setOnClickListener(this);
        ivCall.setOnClickListener(this);
        ivMessage.setOnClickListener(this);
        ivCoachHead.setOnClickListener(this);
        viewOrderCoachLeftDate.setDateClickListener(this);
    }

    private void bindData() {
        ImageUtils.loadImage(mActivity, mCoachHead, ivCoachHead, R.drawable.default_coach);
        tvCoachName.setText(mCoachName);
        tvCoachIntroduce.setText(mCoachIntroduce);
        // Day 0 is created and shown on entry, so at least one fragment is always present.
        showFragment(0);
    }

    @Override
    public void onClick(View v) {
        if (v == ivBack) {
            finish();
        } else if (v == ivShare) {
            dialogShare.show();
        } else if (v == ivCall) {
            DialogCrmCallMenu.systemCall(mActivity, mCoachPhone);
        } else if (v == ivMessage) {
            ActivityIM.redirectToActivity(mActivity, mCoachUserId);
        } else if (v == ivCoachHead) {
            //查看教练详情
            ActivityCoachDetail.redirectToActivity(mActivity, mItemCoach.id);
        }
    }

    @Override
    public void onClickDay(int day) {
        showFragment(day);

    }

    /**
     * List position i is taken as day i. For each day the date view gets the booked marker and the
     * rest-day background. The fragment's empty page is set only if that fragment already exists,
     * and it shows only on a rest day with no booking by the user. For example, rest=true with
     * ordered=true leaves the page non-empty. A list longer than seven throws once it reaches
     * mFragments[7].
     */
    public void refreshCoachOrderDayStatusView(List<ItemCoachOrderDayStatus> orderStatusList) {
        for (int i = 0; i < orderStatusList.size(); i++) {
            ItemCoachOrderDayStatus remindState = orderStatusList.get(i);
            boolean isCoachRestDay = remindState.isCoachRest;
            boolean isUserOrder = remindState.isUserOrdered;
            viewOrderCoachLeftDate.refreshCourseRemind(i, isUserOrder);
            viewOrderCoachLeftDate.setCoachRestDayBg(i, isCoachRestDay);
            FragmentOrderCoach fragmentOrderCoach = mFragments[i];
            if (fragmentOrderCoach != null) {
                fragmentOrderCoach.showEmptyPage(isCoachRestDay && !isUserOrder);
            }
        }
    }

    public void showFragment(int day) {
        // Lazy creation means each day's fragment is added to the container only once, and later
        // visits only toggle visibility.
        if (mFragments[day] == null) {
            mFragments[day] = FragmentOrderCoach.getFragment(day, mItemCoach);
            mFragmentManager.beginTransaction().add(R.id.lay_order_coach_content, mFragments[day]).commitAllowingStateLoss();
        }
        viewOrderCoachLeftDate.refreshSelectedDay(day);
        // Every created fragment is hidden first, including the chosen one, and then only the
        // chosen one is shown again. Each hide and show is its own transaction.
        // commitAllowingStateLoss lets these commits run even after the activity's state has been
        // saved.
        for (FragmentOrderCoach fragment : mFragments) {
            if (fragment != null) {
                mFragmentManager.beginTransaction().hide(fragment).commitAllowingStateLoss();
            }
        }
        mFragmentManager.beginTransaction().show(mFragments[day]).commitAllowingStateLoss();
    }

    public RequestQueue getRequestQueue() {
        return mQueue;
    }

    public void setShareData(String shareTitle, String shareContent, String shareUrl, String shareImg) {
        mShareTitle = shareTitle;
        mShareContent = shareContent;
        mShareUrl = shareUrl;
        mShareImg = shareImg;
        // Revealing the button only here means a tap on it always finds share fields that have
        // been set, though any of them may still be null.
        ivShare.setVisibility(View.VISIBLE);
    }

    /**
     * 分享监听
     */
    private class OnShareItemClickDialogListener extends DialogShare.OnShareDialogListener {

        @Override
        public boolean onPlatformClick(SharePlatform platform) {
            dialogShare.dismiss();
            dialogWait.show();
            // The share content is rebuilt on every tap from the current fields, so a later
            // setShareData call takes effect without rebuilding the dialog.
            dialogShare.setShareContent(ShareContent.makeWeb(mActivity, mShareTitle, mShareContent, mShareUrl, mShareImg));
            // The parent's result is returned unchanged; the override only adds the dialog
            // handling and the content setup.
            return super.onPlatformClick(platform);
        }

        @Override
        public void onQRCodeClick() {
            /**二维码**/
            dialogShare.dismiss();
            // The QR code is built from the same share URL, so it is null if setShareData has not
            // run.
            dialogShareQRCode.setData(getString(R.string.txt_coach_list_share_qr_code_dialog_title),
                    getString(R.string.txt_coach_list_share_qr_code_dialog_content), mShareUrl).show();
        }

        @Override
        public void onFinish() {
            // Closes the wait dialog opened in onPlatformClick when the share completes.
            dialogWait.dismiss();
        }
    }
}
