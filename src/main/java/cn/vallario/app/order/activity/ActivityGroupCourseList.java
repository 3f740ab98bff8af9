/*
 * Hosts a group-course day-list fragment in Manage or Order mode, chosen by the intent. initData
 * sets mPageType and mFragment, and the other hooks read both, so they rely on initData having run
 * first. mSelectedDate is the day shared by every reload. The calendar popup, a tag change,
 * updateContent and each onResume all pass it, with the current tag id, to mFragment.updateData.
 * Order mode also adds remind and share buttons, can open on a day taken from a reminder
 * notification, prunes past reminders and finishes other Order instances.
 */
package cn.vallario.app.order.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.vallario.app.ActivitiesContainer;
import cn.vallario.app.Constant;
import cn.vallario.app.R;
import cn.vallario.app.common.activity.BaseBindingActivity;
import cn.vallario.app.common.util.DateUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.util.share.DialogShare;
import cn.vallario.app.common.util.share.ShareContent;
import cn.vallario.app.common.util.share.SharePlatform;
import cn.vallario.app.common.view.DialogShareQRCode;
import cn.vallario.app.crm.fragment.FragmentGroupCourseDayList2;
import cn.vallario.app.crm.model.ItemGroupCourseDay;
import cn.vallario.app.databinding.ActivityGroupCourseListBinding;
import cn.vallario.app.order.adapter.AdapterGroupCourseTopDatePager;
import cn.vallario.app.order.model.ItemGroupCourseShareInfo;
import cn.vallario.app.order.util.DBGroupCourseRemindUtils;
import cn.vallario.app.order.view.PWGroupCourseCalendar;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import java.util.List;

public class ActivityGroupCourseList extends BaseBindingActivity<ActivityGroupCourseListBinding> {

    private                        ImageView                     ivCalender;
    /**
     * ivRemind and ivShare are created and wired only in Order mode and stay null otherwise.
     */
    private                        ImageView                     ivRemind;
    private                        ImageView                     ivShare;
    private ItemGroupCourseShareInfo mShareItem;
    private                        DialogShare                   dialogShare;
    private                        PWGroupCourseCalendar         pwCalendar;
    private AdapterGroupCourseTopDatePager mDateAdapter;
    /**
     * Starts at the start of today. It is replaced by the notification day, a calendar pick or
     * updateContent.
     */
    private long                                mSelectedDate              = DateUtils.getTodayStartTimeMillis();
    private long                                mDayTimeFromRemindNotification;//从课程提醒的notification进来的时候需要这个值
    private FragmentGroupCourseDayList2 mFragment;
    private String mTitle;
    private ItemGroupCourseDay.GroupCoursePageType mPageType;
    private RequestQueue mQueue;

    private DialogShareQRCode dialogShareQRCode;

    private static final String INTENT_TITLE     = "intent_title";
    public static final  String INTENT_PAGE_TYPE = "intent_page_type";
    public static final  String INTENT_INDEX     = "intent_index";

    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers start this screen from a non-Activity context. Both
     * launchers differ only in the page type they pass.
     */
    public static void redirectToActivityByManage(Context context, String title) {
        Intent intent = new Intent(context, ActivityGroupCourseList.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(ActivityGroupCourseList.INTENT_TITLE, title);
        intent.putExtra(ActivityGroupCourseList.INTENT_PAGE_TYPE, ItemGroupCourseDay.GroupCoursePageType.Manage);
        context.startActivity(intent);
    }

    public static void redirectToActivityByOrder(Context context, String title) {
        Intent intent = new Intent(context, ActivityGroupCourseList.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(ActivityGroupCourseList.INTENT_TITLE, title);
        intent.putExtra(ActivityGroupCourseList.INTENT_PAGE_TYPE, ItemGroupCourseDay.GroupCoursePageType.Order);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        // This queue is shared with the calendar popup and getRequestQueue, and onDestroy stops
        // it.
        mQueue = Volley.newRequestQueue(mActivity);
        mTitle = getIntent().getStringExtra(INTENT_TITLE);
        // If the extra is missing, this is null, and every Order-only branch is skipped.
        mPageType = (ItemGroupCourseDay.GroupCoursePageType) getIntent()
                .getSerializableExtra(INTENT_PAGE_TYPE);
        if (mPageType == ItemGroupCourseDay.GroupCoursePageType.Order){//从提醒列表来的Intent值时，需初始日期
            mDayTimeFromRemindNotification = getIntent().getLongExtra(INTENT_INDEX, 0);
            // An extra of 0 means there was no notification day, so today stays selected.
            // Otherwise the time is truncated to its day start.
            if (mDayTimeFromRemindNotification != 0) {
                mSelectedDate = DateUtils.getDayStartTimeMillis(mDayTimeFromRemindNotification);
            }
            //清除今天之前的课程提醒
            DBGroupCourseRemindUtils.getInstance().deleteOrderCourseTimeBeforeToday((int) (DateUtils
                    .getTodayStartTimeMillis() / 1000));
        }

        // Every later data update goes through this fragment instance. commitAllowingStateLoss
        // does not throw if the state has already been saved.
        mFragment = FragmentGroupCourseDayList2.getFragment(mPageType);
        getSupportFragmentManager().beginTransaction().add(R.id.lay_fragment, mFragment)
                .commitAllowingStateLoss();
    }

    @Override
    protected void initView() {
        dialogShare = DialogShare.build(mActivity)
                .showButtons(true, true, false, true, true)
                .setShareListener(new OnShareItemClickDialogListener());

        // The calendar button appears in both modes. The extra buttons below exist only in Order
        // mode, which the listeners in onListener must match.
        ivCalender = b.layTitle.addImageButton(false, R.drawable.ic_group_course_calendar, 6.5f);
        if (mPageType == ItemGroupCourseDay.GroupCoursePageType.Order) {//预约列表才有提醒和分享按钮
            ivRemind = b.layTitle
                    .addImageButton(false, R.drawable.ic_group_course_alarm, 6.5f);
            ivShare = b.layTitle.addImageButton(false, R.drawable.ic_title_share, 6.5f);
        }

        // realPx converts 62.0 to pixels for the tag column width.
        b.layTags.getLayoutParams().width = realPx(62.0);

        //此版本隐藏标签
        if (Constant.UNIQUE_NAME.equals("LikingFit")) {
            b.layTags.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onListener() {
        ivCalender.setOnClickListener(v -> {
            // The popup is built on first use and then reused. Its date pick goes to
            // updateCourseDateAndContentByCalendar.
            if (pwCalendar == null) {
                pwCalendar = PWGroupCourseCalendar.create(mActivity, mQueue)
                        .setCalendarUseType(mPageType)
                        .setCalendarListener(ActivityGroupCourseList.this::updateCourseDateAndContentByCalendar);
            }
            // The popup opens on the currently selected day.
            pwCalendar.showWindow(b.layTitle, b.layCourseBg, mSelectedDate);
        });

        if (mPageType == ItemGroupCourseDay.GroupCoursePageType.Order) {
            ivRemind.setOnClickListener(v -> ActivityGroupCourseRemindSetting
                    .redirectToActivity(mActivity));
            ivShare.setOnClickListener(v -> dialogShare.show());
        }

        // Choosing a tag reloads the same day, filtered by that tag's id.
        b.layTags.setListener(tag -> {
            mFragment.updateData(mSelectedDate, tag.id);
        });
    }

    @Override
    protected void bindData() {
        if (!TextUtils.isEmpty(mTitle)) {
            b.layTitle.setTitle(mTitle);
        }else {
            // If no title was passed, the title falls back to a string chosen by mode.
            b.layTitle.setTitle(getString(mPageType == ItemGroupCourseDay.GroupCoursePageType.Order ? R.string.txt_group_course_list_title_order : R.string.txt_group_course_list_title_manage));
        }

        //关闭其他的ActivityGroupCourseList
        if (mPageType == ItemGroupCourseDay.GroupCoursePageType.Order) {
            // In Order mode only this instance stays open. Manage lists are left alone.
            for (Activity activity : ActivitiesContainer.getInstance().getActivityStack()) {
                if (activity instanceof ActivityGroupCourseList && activity != this) {
                    activity.finish();
                }
            }
        }
        // The top date pager gets the notification day, which is 0 when there is none.
        mDateAdapter = new AdapterGroupCourseTopDatePager(getSupportFragmentManager(),
                b.vpDate, mDayTimeFromRemindNotification);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The list reloads on every resume, so changes made on screens such as the remind settings
        // show up on return.
        mFragment.updateData(mSelectedDate, b.layTags.getTagId());
    }

    @Override
    protected void onDestroy() {
        // Stopping the queue cancels the processing of requests still pending for this screen.
        if (mQueue != null) {
            mQueue.stop();
        }
        super.onDestroy();
    }

    private void showShareQRCodeDialog() {
        if (dialogShareQRCode == null) {
            // The dialog and its texts are built once. The QR code is set again on each show.
            dialogShareQRCode = DialogShareQRCode.build(mActivity)
                    .setData(getString(R.string.txt_group_course_list_share_dialog_title),
                            getString(R.string.txt_group_course_list_share_dialog_content), "");
        }
        // mShareItem must already hold the value that getShareInfo refreshed. Both callers check
        // it for null first.
        dialogShareQRCode.setQRCode(mShareItem.url);

        dialogShareQRCode.show();
    }

    private class OnShareItemClickDialogListener extends DialogShare.OnShareDialogListener {
        @Override
        public boolean onPlatformClick(SharePlatform platform) {
            // Share info is fetched fresh from the fragment. The wait dialog shown here is closed
            // in onFinish. The content is set before super handles the platform, so the share uses
            // it.
            dialogShare.dismiss();
            if (getShareInfo() != null) {
                showWaitDialog();
                dialogShare.setShareContent(ShareContent
                        .makeWeb(mActivity, mShareItem.title, mShareItem.desc, mShareItem.url, mShareItem.image));
            } else {
                ToastUtils.show(R.string.toast_group_course_list_no_share_data);
            }
            // If there is no share data, the toast is shown but super still runs.
            return super.onPlatformClick(platform);
        }

        @Override
        public void onQRCodeClick() {
            if (getShareInfo() != null) {
                showShareQRCodeDialog();
            } else {
                ToastUtils.show(R.string.toast_group_course_list_no_share_data);
            }
            // The share dialog is dismissed after the QR dialog or toast in both cases.
            dialogShare.dismiss();
        }

        @Override
        public void onSucceed() {
            ToastUtils.show(R.string.toast_group_course_list_course_share_success);
        }

        @Override
        public void onError(String message) {
            ToastUtils.show(getString(R.string.toast_group_course_list_course_share_fail) + "\n" + message);
        }

        @Override
        public void onCancel() {
            ToastUtils.show(R.string.toast_group_course_list_course_share_cancel);
        }

        @Override
        public void onFinish() {
            dismissWaitDialog();
        }
    }

    /**
     * This has a side effect: it caches the fragment's current share info in mShareItem for the
     * share and QR code paths.
     */
    private ItemGroupCourseShareInfo getShareInfo() {
        mShareItem = mFragment.getShareInfo();
        return mShareItem;
    }

    /**
     * A calendar pick also moves the top date pager to that day, which updateContent does not do.
     */
    private void updateCourseDateAndContentByCalendar(long utc_time) {
        mDateAdapter.updateCourseTopDateByCalender(utc_time);
        mSelectedDate = utc_time;
        mFragment.updateData(utc_time, b.layTags.getTagId());
    }

    /**
     * This updates the shared day and reloads the list without touching the date pager.
     */
    public void updateContent(long utc_time) {
        mSelectedDate = utc_time;
        mFragment.updateData(mSelectedDate, b.layTags.getTagId());
    }

    /**
     * This forwards the reminder flags to the date pager.
     */
    public void setGroupCourseHasCourseRemind(List<Boolean> hasCourseRemindList) {
        mDateAdapter.setGroupCourseHasCourseRemind(hasCourseRemindList);
    }

    public RequestQueue getRequestQueue() {
        return mQueue;
    }
}
