/*
 * Shows a coach's profile screen, loading its content from the server by the coach id passed in
 * the launching intent. initVariable, initView, initListener and bindData run in that order from
 * onCreate. The Volley response is parsed into mItem, and a Handler message then runs refreshView
 * on the main thread to fill the header, buttons and the selected tab. The two tabs swap between a
 * three-column picture wall and a diary list, or an empty or private notice. Scrolling fades the
 * title bar and shifts the header image, and button clicks open the edit, share, call, chat, diary
 * and booking screens once data has loaded.
 */
package cn.vallario.app.club.activity;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.vallario.app.Constant;
import cn.vallario.app.GlobalModels;
import cn.vallario.app.R;
import cn.vallario.app.club.model.ItemCoach;
import cn.vallario.app.club.model.ItemCoachDetail;
import cn.vallario.app.club.view.ViewCoachDetailDiaryList;
import cn.vallario.app.common.activity.ActivityImageViewer;
import cn.vallario.app.common.activity.BaseActivity;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.model.enums.RoleType;
import cn.vallario.app.common.network.VolleyUtils;
import cn.vallario.app.common.util.DialogUtils;
import cn.vallario.app.common.util.ImageUtils;
import cn.vallario.app.common.util.ScreenUtils;
import cn.vallario.app.common.util.StatusBarUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.util.share.DialogShare;
import cn.vallario.app.common.util.share.ShareContent;
import cn.vallario.app.common.util.share.SharePlatform;
import cn.vallario.app.common.view.EmptyPage;
import cn.vallario.app.common.view.TitleView;
import cn.vallario.app.common.widget.ObservableScrollView;
import cn.vallario.app.common.widget.flowlayout.FlowLayout;
import cn.vallario.app.common.widget.roundedimageview.RoundedImageView;
import cn.vallario.app.crm.view.DialogCrmCallMenu;
import cn.vallario.app.home.activity.ActivityDiary;
import cn.vallario.app.home.activity.ActivityProfile;
import cn.vallario.app.im.activity.ActivityIM;
import cn.vallario.app.order.activity.ActivityOrderCoach;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.orhanobut.logger.Logger;

import java.util.HashMap;

import org.json.JSONException;

public class ActivityCoachDetail extends BaseActivity implements View.OnClickListener, ObservableScrollView.ScrollListener
{
    /**
     * Extra key written by redirectToActivity and read by initVariable, which falls back to 0 when
     * it is absent.
     */
    private static final String INTENT_COACH_ID = "intent_coach_id";    // 教练ID

    // Handler消息
    private static final int MSG_GET_DATA_SUCCESS = 1001;       // 获取信息成功
    private static final int MSG_GET_DATA_FAIL = 1002;          // 获取信息失败
    private static final int MSG_SHOW_DIALOG_WAIT = 1003;       // 显示等待弹出框

    /*==============================变量=================================*/
    private ItemCoachDetail mItem;

    private Activity mActivity;
    private RequestQueue mQueue;
    private Dialog dialogWait;

    /**
     * -1 means no tab has been shown yet, so the first refreshView picks tab 0; afterwards it
     * holds the last tab passed to setTabPosition.
     */
    private int mTabPosition = -1;      // Tab 位置，0：形象展示；1：教练日志
    private int mCoachId;               // 教练ID
    /**
     * Scroll offset in pixels at which the title bar appears; refreshView replaces the initial
     * 96dp with 80dp or 200dp depending on whether a large header image exists.
     */
    private int mHideTitleDistance;     // 隐藏标题的滑动距离

    /**
     * One listener instance is shared by every picture-wall image; each image carries its index in
     * a view tag.
     */
    private OnPicWallClickListener mOnPicWallImageClick;

    /*=======================控件===================================*/
    private TitleView layTitle;
    private View ivBack;
    private View ivEdit;
    private View ivShare;

    private ObservableScrollView svCoach;

    private ImageView ivTop;                // 顶部大图

    /**
     * Spacer views whose margin and height set where the profile card sits below the header image;
     * refreshView sizes them.
     */
    private View layMarginTop;
    private View layMarginBottom;

    private ImageView ivAvatar;             // 头像图片
    private ImageView ivGender;             // 性别图片
    private TextView tvName;                // 名字标签
    private View ivCall;                    // 呼叫按钮
    private View ivMessage;                 // 消息按钮
    private TextView tvGoodAt;              // 擅长项目
    private TextView tvDes;                 // 教练描述
    private TextView tvDesTitle;

    private TextView tvTabPics;             // Tab-形象展示
    private View ivTabPicsCursor;           // Tab-形象展示的指示符
    private TextView tvTabDiary;            // Tab-教练日志
    private View ivTabDiaryCursor;          // Tab-教练日志的指示符

    private EmptyPage layEmpty;             // 空提示布局
    private FlowLayout flPics;              // 形象展示图片的容器布局

    private View layDiary;                  // 教练日志布局
    private ViewCoachDetailDiaryList layDiaryItems; // 学员最新的教练日志列表
    private View layDiaryMore;              // 查看更多布局

    private View layOrder;                  // 预约布局
    private TextView tvOrder;

    private DialogShare dialogShare;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers pass a non-Activity context such as the application
     * context.
     */
    public static void redirectToActivity(Context context, int coachId)
    {
        Intent intent = new Intent(context, ActivityCoachDetail.class);
        intent.putExtra(INTENT_COACH_ID, coachId);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    // Handler，处理消息
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg)
        {
            // The handler is created on the main thread with the activity, so these cases run
            // there even though they are posted from network callbacks.
            switch (msg.what) {
                case MSG_SHOW_DIALOG_WAIT:
                    dialogWait.show();
                    break;

                // The wait dialog is already dismissed in onSuccess before this message is sent,
                // so only the views are filled here.
                case MSG_GET_DATA_SUCCESS:
                    refreshView();
                    break;

                case MSG_GET_DATA_FAIL:
                    dialogWait.dismiss();
                    ToastUtils.show(R.string.toast_network_error);
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // 全屏
        ScreenUtils.setFullScreen(this);
        // 设置状态栏字体深色
        StatusBarUtils.setStatusBarIconColor(this, true);
        // 设置Activity视图
        setContentView(R.layout.activity_coach_detail);

        // Order matters: initView builds its dialogs with mActivity set in initVariable,
        // initListener needs the views from initView, and bindData starts the request only once
        // everything is wired.
        initVariable();
        initView();
        initListener();
        bindData();
    }

    @Override
    protected void onDestroy()
    {
        // Stopping the queue halts request dispatch when the screen closes.
        mQueue.stop();
        super.onDestroy();
    }

    // 初始化变量
    private void initVariable()
    {
        mActivity = this;
        mQueue = Volley.newRequestQueue(this);
        mOnPicWallImageClick = new OnPicWallClickListener();

        mCoachId = getIntent().getIntExtra(INTENT_COACH_ID, 0);

        // Provisional threshold used only if the user scrolls before data arrives.
        mHideTitleDistance = ScreenUtils.dp2px(96);
    }

    // 初始化控件及状态
    private void initView()
    {
        layTitle = findViewById(R.id.lay_title);
        // The title bar starts fully transparent over the header image; onScrollChanged brings it
        // in.
        layTitle.setBgAlpha(0);
        ivBack = layTitle.getBackButton();
        ivEdit = layTitle.addImageButton(false, R.drawable.ic_coach_detail_title_edit, 6.5f);
        ivShare = layTitle.addImageButton(false, R.drawable.ic_coach_detail_title_share, 6.5f);
        // Edit and share stay hidden until refreshView knows whether this is the user's own
        // profile and whether a share URL exists.
        ivEdit.setVisibility(View.GONE);
        ivShare.setVisibility(View.GONE);

        // 滚动布局
        svCoach = findViewById(R.id.sv_coach_detail);

        // 顶部大背景
        ivTop = findViewById(R.id.iv_coach_detail_top);
        layMarginTop = findViewById(R.id.lay_coach_detail_margin_top);
        layMarginBottom = findViewById(R.id.lay_coach_detail_margin_bottom);

        // 头像图片
        ivAvatar = findViewById(R.id.iv_coach_detail_avatar);
        // 性别图片
        ivGender = findViewById(R.id.iv_coach_detail_gender);
        // 名字标签
        tvName = findViewById(R.id.tv_coach_detail_name);
        // 呼叫按钮
        ivCall = findViewById(R.id.iv_coach_detail_call);
        ivMessage = findViewById(R.id.iv_coach_detail_message);
        // 擅长项目
        tvGoodAt = findViewById(R.id.tv_coach_detail_good_at);
        // 教练描述
        tvDes = findViewById(R.id.tv_coach_detail_des);
        // 教练描述标题
        tvDesTitle = findViewById(R.id.tv_coach_detail_des_title);

        // 形象展示
        tvTabPics = findViewById(R.id.tv_coach_detail_tab_pics);
        ivTabPicsCursor = findViewById(R.id.iv_coach_detail_tab_pics);
        // 教练日志
        tvTabDiary = findViewById(R.id.tv_coach_detail_tab_diary);
        ivTabDiaryCursor = findViewById(R.id.iv_coach_detail_tab_diary);

        // 空提示
        layEmpty = findViewById(R.id.lay_empty);
        // 形象展示-图片容器布局
        flPics = findViewById(R.id.fl_coach_detail_pics);

        // 教练日志列表
        layDiary = findViewById(R.id.lay_coach_detail_diary_list);
        // 学员最新的教练日志
        layDiaryItems = findViewById(R.id.lay_coach_detail_diary_items);
        // 查看更多
        layDiaryMore = findViewById(R.id.lay_coach_detail_diary_more);

        // 预约按钮布局
        layOrder = findViewById(R.id.lay_coach_detail_order);
        // 预约内容
        tvOrder = findViewById(R.id.tv_coach_detail_order);

        // 分享Dialog
        dialogShare = DialogShare.build(mActivity);
        // 等待Dialog
        dialogWait = DialogUtils.createMallWaitProgressDialog(mActivity, null);
    }

    // 初始化监听器
    private void initListener()
    {
        ivBack.setOnClickListener(this);
        ivEdit.setOnClickListener(this);
        ivShare.setOnClickListener(this);
        ivCall.setOnClickListener(this);
        ivMessage.setOnClickListener(this);
        tvTabPics.setOnClickListener(this);
        tvTabDiary.setOnClickListener(this);
        layDiaryMore.setOnClickListener(this);
        layOrder.setOnClickListener(this);

        // The scroll view reports offsets to onScrollChanged on this activity.
        svCoach.setOnScrollChangedListener(this);
        dialogShare.setShareListener(new OnShareButtonClickDialogListener());
    }

    // 绑定数据
    private void bindData()
    {
        getDataFromServer();
    }

    // 刷新视图
    private void refreshView()
    {
        // Without a large image, the header uses a fixed 144dp background with the card 96dp down.
        // With one, the header is 266dp and the card slides from 96dp to 218dp. The title
        // threshold is set to match each layout.
        if (TextUtils.isEmpty(mItem.bigImage)) {
            ((FrameLayout.LayoutParams) layMarginTop.getLayoutParams()).topMargin = ScreenUtils.dp2px(96);
            layMarginBottom.getLayoutParams().height = ScreenUtils.dp2px(96);
            ivTop.getLayoutParams().height = ScreenUtils.dp2px(144);
            ivTop.setImageResource(R.drawable.ic_coach_detail_top_bg);
            mHideTitleDistance = ScreenUtils.dp2px(80);
        } else {
            // Only the top margin animates; the bottom spacer jumps straight to 218dp, the same
            // value the animation ends at.
            startTopMarginAnim();
            layMarginBottom.getLayoutParams().height = ScreenUtils.dp2px(218);
            ivTop.getLayoutParams().height = ScreenUtils.dp2px(266);
            ImageUtils.loadImage(mActivity, mItem.bigImage, ivTop, R.drawable.ic_coach_detail_top_bg);
            mHideTitleDistance = ScreenUtils.dp2px(200);
        }

        // 标题
        layTitle.setTitle(getString(R.string.txt_coach_detail_title, mItem.coachText));
        // 教练描述标题
        tvDesTitle.setText(getString(R.string.txt_coach_detail_des, mItem.coachText));
        tvOrder.setText(getString(R.string.txt_coach_detail_order, mItem.coachText));

        // 是否是自己
        boolean isSelf = (mItem.userId == GlobalModels.getCurrentUserId());

        // 分享按钮，如果URL为空，不显示分享按钮
        ivShare.setVisibility(TextUtils.isEmpty(mItem.shareUrl) ? View.GONE : View.VISIBLE);
        // 如果是自己，编辑按钮可见
        ivEdit.setVisibility(isSelf ? View.VISIBLE : View.GONE);
        // 如果不是自己，且用户角色为普通用户，可以预约教练
        layOrder.setVisibility((!isSelf && GlobalModels.getCurrentRole() == RoleType.User) ? View.VISIBLE : View.GONE);

        // 头像图片
        ImageUtils.loadImage(mActivity, mItem.avatar, ivAvatar, R.drawable.default_avatar);
        // 性别图片
        if (mItem.gender == 0) {
            // Gender 0 hides the icon, 1 shows the male icon, and any other value shows the female
            // icon.
            ivGender.setVisibility(View.GONE);
        } else {
            ivGender.setVisibility(View.VISIBLE);
            ivGender.setImageResource(
                    (mItem.gender == 1) ? R.drawable.ic_coach_detail_male : R.drawable.ic_coach_detail_female);
        }
        // 名字
        tvName.setText(mItem.name);
        // 呼叫按钮
        ivCall.setVisibility(TextUtils.isEmpty(mItem.phone) ? View.GONE : View.VISIBLE);
        // On one's own profile, both call and message are hidden even if a phone number exists.
        // Otherwise message shows only when the coach has a non-zero user id, and call stays as
        // set above by whether a phone number is present.
        if (isSelf) {
            ivCall.setVisibility(View.GONE);
            ivMessage.setVisibility(View.GONE);
        } else {
            ivMessage.setVisibility((mItem.userId != 0) ? View.VISIBLE : View.GONE);
        }
        // 擅长项目
        tvGoodAt.setText(TextUtils.isEmpty(mItem.goodAt)
                ? getString(R.string.txt_coach_detail_des_empty) : mItem.goodAt);
        // 教练描述
        tvDes.setText(TextUtils.isEmpty(mItem.des)
                ? getString(R.string.txt_coach_detail_des_empty) : mItem.des);

        // 设置 Tab 位置
        setTabPosition(mTabPosition != -1 ? mTabPosition : 0);
    }

    // 开始顶部视图外边距变化动画
    private void startTopMarginAnim()
    {
        FrameLayout.LayoutParams layoutParams =
                (FrameLayout.LayoutParams) layMarginTop.getLayoutParams();
        // Animates from 96dp to 218dp over 500ms, starting slowly and speeding up.
        ValueAnimator animator = ValueAnimator.ofInt(ScreenUtils.dp2px(96), ScreenUtils.dp2px(218));
        animator.setDuration(500);
        animator.setInterpolator(new AccelerateInterpolator());
        animator.addUpdateListener(animation -> {
            // Writing the field alone does not relayout the view, so the same params object is set
            // again on every frame.
            layoutParams.topMargin = (int) animation.getAnimatedValue();
            layMarginTop.setLayoutParams(layoutParams);
        });
        animator.start();
    }

    // 设置 Tab 位置
    private void setTabPosition(int position)
    {
        // Re-selecting the current tab leaves its views as they are. This also makes refreshView's
        // call a no-op for a tab that is already showing.
        if (mTabPosition == position)
            return;

        mTabPosition = position;
        if (position == 0) {
            // 形象展示Tab
            tvTabPics.setTextColor(ContextCompat.getColor(mActivity, R.color.theme_color));
            ivTabPicsCursor.setVisibility(View.VISIBLE);
            tvTabDiary.setTextColor(Color.BLACK);
            ivTabDiaryCursor.setVisibility(View.INVISIBLE);

            layDiary.setVisibility(View.GONE);

            // 形象展示
            if (mItem.picWall.size() == 0) {
                // An empty picture list shows the notice instead of the wall, so setDataToPicWall
                // is only reached with at least one picture.
                layEmpty.setVisibility(View.VISIBLE);
                layEmpty.setText(R.string.txt_coach_detail_pics_empty);
                flPics.setVisibility(View.GONE);
            } else {
                layEmpty.setVisibility(View.GONE);
                flPics.setVisibility(View.VISIBLE);
                setDataToPicWall();
            }
        } else {
            // 教练日志Tab
            tvTabPics.setTextColor(Color.BLACK);
            ivTabPicsCursor.setVisibility(View.INVISIBLE);
            tvTabDiary.setTextColor(ContextCompat.getColor(mActivity, R.color.theme_color));
            ivTabDiaryCursor.setVisibility(View.VISIBLE);

            flPics.setVisibility(View.GONE);

            // A locked diary shows the private notice even when items exist. An unlocked but empty
            // diary shows the plain empty notice.
            if (mItem.isDiaryLocked || mItem.diaryItems.size() == 0) {
                // 如果教练阻止用户查看，显示私有提示空布局；否则显示空提示空布局
                layEmpty.setVisibility(View.VISIBLE);
                layDiary.setVisibility(View.GONE);
                layEmpty.setText(mItem.isDiaryLocked ?
                        R.string.txt_coach_detail_diary_private : R.string.txt_coach_detail_diary_empty);
            } else {
                layEmpty.setVisibility(View.GONE);
                layDiary.setVisibility(View.VISIBLE);
                layDiaryItems.setData(mItem.diaryItems);
            }
        }
    }

    // 设置数据到形象展示Tab
    private void setDataToPicWall()
    {
        // Three images per row share the screen width minus 60dp. For example, on a 1080px screen
        // where 1dp is 3px: (1080 - 180) / 3 = 300px squares, with padding of 15px.
        int padding = ScreenUtils.dp2px(5);
        int width = (ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(60)) / 3;
        RoundedImageView image;
        for (int i = 0; i < mItem.picWall.size(); i++) {
            // On the last picture, surplus child views from an earlier, longer list are removed.
            // For example, 4 pictures with 6 children removes 2 views starting at index 4.
            if (i == mItem.picWall.size() - 1 && mItem.picWall.size() < flPics.getChildCount()) {
                flPics.removeViews(mItem.picWall.size(), flPics.getChildCount() - mItem.picWall.size());
            }
            // Existing children are reused in place; only positions beyond the current child count
            // get a new rounded image view.
            if (i < flPics.getChildCount()) {
                image = (RoundedImageView) flPics.getChildAt(i);
            } else {
                image = new RoundedImageView(mActivity);
                image.setCornerRadius(ScreenUtils.dp2px(3));
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                flPics.addView(image);
            }
            FlowLayout.LayoutParams layoutParams = (FlowLayout.LayoutParams) image.getLayoutParams();
            // Scale type is set here again so reused views get it as well as new ones.
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            layoutParams.height = width;
            layoutParams.width = width;
            // First column gets a 20dp left margin, other columns 10dp, every image 10dp on top,
            // and the third column 15dp on the right. That totals 55dp per row, within the 60dp
            // taken out of the width.
            layoutParams.setMargins((i % 3 == 0) ? padding * 4 : padding * 2, padding * 2,
                    (i % 3 == 2) ? padding * 3 : 0, 0);

            ImageUtils.loadImage(mActivity, ImageUtils.formatImageUrl(mItem.picWall.get(i), 300300),
                    image, R.drawable.default_img);
            // The index stored here is what OnPicWallClickListener uses to open the viewer at the
            // tapped picture.
            image.setTag(R.id.id_view_position_tag, i);
            image.setOnClickListener(mOnPicWallImageClick);
        }
    }

    // 从服务器取数据
    private void getDataFromServer() {
        // Showing the dialog is posted through the handler rather than called directly, so it
        // happens on the next main-loop pass.
        mHandler.sendEmptyMessage(MSG_SHOW_DIALOG_WAIT);
        HashMap<String, String> params = VolleyUtils.getBaseParams();
        params.put("coachId", String.valueOf(mCoachId));
        VolleyUtils.post(mQueue, Constant.getBaseUrl()
                + "app/club/coaches/coach-detail", params, new VolleyUtils.OnResponseListener() {
            @Override
            public void onSuccess(String response)
            {
                dialogWait.dismiss();
                try {
                    ItemResponseBase itemResponseBase = ItemResponseBase.parse(response);
                    // A cn of 0 marks success. Any other value only toasts the server's message,
                    // leaving mItem unchanged and the views unfilled.
                    if (itemResponseBase.cn == 0) {
                        mItem = ItemCoachDetail.parseItem(mActivity, itemResponseBase.data);
                        mHandler.sendEmptyMessage(MSG_GET_DATA_SUCCESS);
                    } else {
                        ToastUtils.show(itemResponseBase.message);
                    }
                } catch (JSONException e) {
                    Logger.e(e, e.getMessage());
                    // A malformed body is reported the same way as a network error: a toast
                    // through MSG_GET_DATA_FAIL.
                    mHandler.sendEmptyMessage(MSG_GET_DATA_FAIL);
                }
            }

            @Override
            public void onError(VolleyError error)
            {
                dialogWait.dismiss();
                mHandler.sendEmptyMessage(MSG_GET_DATA_FAIL);
            }
        });
    }

    /*=============================== 点击事件 ===================================*/
    @Override
    public void onClick(View v)
    {
        // Until a load succeeds mItem is null, so every button except back is ignored rather than
        // reading fields from it.
        if (v != ivBack && mItem == null)
            return;
        if (v == ivBack) {                  // 返回按钮
            finish();
        } else if (v == ivEdit) {           // 编辑按钮
            ActivityProfile.redirectToActivity(mActivity);
        } else if (v == ivShare) {          // 分享按钮
            dialogShare.show();
        } else if (v == ivCall) {           // 呼叫按钮
            DialogCrmCallMenu.systemCall(mActivity, mItem.phone);
        } else if (v == ivMessage) {
            ActivityIM.redirectToActivity(mActivity, mItem.userId);
        } else if (v == tvTabPics) {        // Tab-形象展示
            setTabPosition(0);
        } else if (v == tvTabDiary) {       // Tab-教练日志
            setTabPosition(1);
        } else if (v == layDiaryMore) {     // Tab-教练日志-学员最新教练日志，查看更多
            ActivityDiary.redirectToActivity(mActivity, mItem.userId);
        } else if (v == layOrder) {         // 预约布局
            // The booking screen receives an ItemCoach built from the loaded detail.
            ActivityOrderCoach.redirectToActivity(mActivity, ItemCoach.parseItem(mItem));
        }
    }

    // 滚动布局滚动事件监听
    @Override
    public void onScrollChanged(ObservableScrollView observableScrollView, int y, int oldY)
    {
        // Two thresholds form a dead band. With a 200dp distance, the title hides below 160dp,
        // shows above 200dp, and keeps its state in between, so small scrolls near the edge do not
        // flicker it.
        if (y < mHideTitleDistance * 0.8) {
            layTitle.showTitleAnim(false, false, false);
        } else if (y > mHideTitleDistance) {
            layTitle.showTitleAnim(true, false, false);
        }
        RelativeLayout.LayoutParams layoutParams
                = (RelativeLayout.LayoutParams) ivTop.getLayoutParams();
        // The header image moves up by a third of the scroll offset for a parallax effect. For
        // example, y = 300px gives a top margin of -100px.
        layoutParams.topMargin = -(int) (y / 3.0f);
        ivTop.setLayoutParams(layoutParams);
    }

    // 形象展示图片
    private class OnPicWallClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v)
        {
            // Reads the index stored by setDataToPicWall for this image.
            int position = (int) v.getTag(R.id.id_view_position_tag);
            ActivityImageViewer.start(mActivity, mItem.picWall, position);
        }
    }

    // 分享Dialog监听器
    private class OnShareButtonClickDialogListener extends DialogShare.OnShareDialogListener {
        @Override
        public boolean onPlatformClick(SharePlatform sharePlatform)
        {
            // Share content is built from mItem at click time, so it uses the loaded detail. The
            // wait dialog stays up until onFinish.
            dialogShare.setShareContent(ShareContent.makeWeb(mActivity,
                    mItem.shareTitle, mItem.shareContent, mItem.shareUrl, mItem.shareImg));
            dialogWait.show();
            return super.onPlatformClick(sharePlatform);
        }

        @Override
        public void onFinish()
        {
            // Runs when the share flow ends, closing the dialog shown in onPlatformClick.
            dialogWait.dismiss();
        }
    }
}
