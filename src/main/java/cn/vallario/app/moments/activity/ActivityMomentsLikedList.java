/*
 * Shows the likes on the user's moments, with the list itself in a fragment hosted in
 * lay_moments_liked_list and the unread count in the title. redirectToActivity closes existing
 * instances and then starts a new one with the count as an extra. onCreate reads the count back,
 * cancels the like push notification, picks the title and adds the fragment once.
 */
package cn.vallario.app.moments.activity;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.vallario.app.ActivitiesContainer;
import cn.vallario.app.R;
import cn.vallario.app.common.activity.BaseActivity;
import cn.vallario.app.common.view.TitleView;
import cn.vallario.app.moments.fragment.FragmentMomentsLikedList;

public class ActivityMomentsLikedList extends BaseActivity implements View.OnClickListener {
    /*************************************
     * 基础函数
     *************************************/
    public static final String INTENT_UNREAD_COUNT = "intent_unread_count";
    /**
     * Notification id cancelled by clearLikedNotification; it only clears a notification posted
     * under this same id.
     */
    public static final int NOTIFY_ID_PUSH_LIKED = 9011;
    /**
     * @param context
     * @param unreadCount 未读消息数量
     */
    public static void redirectToActivity(Context context, int unreadCount) {
        // 销毁已经存在的同类界面
        ActivitiesContainer.getInstance().finishSpecialActivities(ActivityMomentsLikedList.class);

        Intent intent = new Intent(context, ActivityMomentsLikedList.class);
        intent.putExtra(INTENT_UNREAD_COUNT, unreadCount);
        // No NEW_TASK flag is set here, so callers are expected to pass an Activity context.
        context.startActivity(intent);
    }

    /*************************************
     * Internal Activity Circle
     *************************************/
    /************** 成员变量 **************/
    // 标题
    private TitleView layTitle;
    private View ivBack;

    // 参数
    private int mUnreadCount;

    private Activity mActivity;

    /************** 生命周期函数 **************/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_moments_liked_list);
        this.initVariable();
        this.initView();
        this.initListener();
        this.bindData();
    }

    /************** 初始化 **************/
    private void initVariable() {
        mActivity = this;
        // A missing extra defaults to 0, which selects the plain title in bindData.
        mUnreadCount = getIntent().getIntExtra(INTENT_UNREAD_COUNT, 0);
    }

    private void initView() {
        layTitle = (TitleView) findViewById(R.id.lay_title);

        ivBack = layTitle.getBackButton();
    }

    private void initListener() {
        ivBack.setOnClickListener(this);
    }

    private void bindData() {
        // 清除点赞推送的通知
        clearLikedNotification(mActivity);

        // 设置标题
        if (mUnreadCount == 0) {
            layTitle.setTitle(R.string.txt_moments_liked_list_title);
        } else {
            // The count is formatted into the unread title as text; for example, 3 is passed as
            // "3".
            layTitle.setTitle(getString(R.string.txt_moments_liked_list_title_unread, String.valueOf(mUnreadCount)));
        }

        // After a recreation the fragment manager restores the fragment into this container, so
        // the check stops a second copy from being added.
        if (getSupportFragmentManager().findFragmentById(R.id.lay_moments_liked_list) == null) {
            FragmentMomentsLikedList fragmentMomentsLikedList = new FragmentMomentsLikedList();
            // commitAllowingStateLoss does not throw if the activity state has already been saved.
            getSupportFragmentManager().beginTransaction().add(R.id.lay_moments_liked_list, fragmentMomentsLikedList).commitAllowingStateLoss();
        }
    }

    /************** 点击函数 **************/
    @Override
    public void onClick(View v) {
        if (v == ivBack) {
            finish();
        }
    }

    /************** 相关静态函数 **************/
    public static void clearLikedNotification(Context activity) {
        // Static and Context-based, so code outside this screen can clear the like notification
        // too.
        NotificationManager notificationManager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(NOTIFY_ID_PUSH_LIKED);
    }
}
