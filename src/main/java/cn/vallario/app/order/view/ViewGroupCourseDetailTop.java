/*
 * Shows the top card of a group-course order detail: coach avatar, course-type icon, title, time,
 * coach name, labels, a countdown, and a status button. The button's colours, text and click
 * action depend on the order status and on the waitlist ("alternate") state. setData stores the
 * detail in mItem, and every click handler later reads it, so setData must run before the button
 * can be used. The listener from setListener is asked to reload when the countdown ends, when a
 * waitlist deadline has already passed, or when a cancel request succeeds. Cancelling goes through
 * postCancelCourseOrder, which posts to the server and shows a wait dialog on the hosting
 * BaseActivity.
 */
package cn.vallario.app.order.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import cn.vallario.app.Constant;
import cn.vallario.app.R;
import cn.vallario.app.common.activity.BaseActivity;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.network.RxHttpUtils;
import cn.vallario.app.common.util.DateUtils;
import cn.vallario.app.common.util.ImageUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.view.BaseBindingLinearLayout;
import cn.vallario.app.common.view.dialog.DialogAlert;
import cn.vallario.app.common.view.dialog.DialogConfirm;
import cn.vallario.app.databinding.ViewGroupCourseDetailTopBinding;
import cn.vallario.app.order.activity.ActivityGroupCourseOrder;
import cn.vallario.app.order.model.ItemGroupCourse;
import cn.vallario.app.order.model.ItemGroupCourseLabel;
import cn.vallario.app.order.model.ItemGroupCourseOrderDetail;

import java.util.HashMap;
import java.util.List;

/**
 * 顶部视图
 *
 */
public class ViewGroupCourseDetailTop extends BaseBindingLinearLayout<ViewGroupCourseDetailTopBinding> {
    public ViewGroupCourseDetailTop(Context context) {
        this(context, null);
    }

    public ViewGroupCourseDetailTop(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewGroupCourseDetailTop(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The lambda reads mListener only when the countdown fires, so setListener may be called
        // after construction, as long as it is called before the countdown finishes.
        b.layCancelTime.setCountdownListener(() -> mListener.onRefresh());
    }

    /**
     * Detail last passed to setData; the status button, dialogs and cancel request all read it.
     */
    private ItemGroupCourseOrderDetail mItem;

    private OnNeedRefreshDataListener mListener;

    /**
     * Stops the countdown so it does not keep ticking or trigger a refresh while the host is
     * stopped.
     */
    public void onStop() {
        b.layCancelTime.cancel();
    }

    public void setListener(OnNeedRefreshDataListener listener) {
        this.mListener = listener;
    }

    /**
     * Scales padding, sizes, margins, text sizes and the status button's corner radius through the
     * base class helpers, so the card keeps its proportions on different screens.
     */
    @Override
    protected void resizeView() {
        resizePadding(b.layTop, 14, 27, 14, 27);
        resizeView(b.ivCoach, 58, 58);
        resizeMargin(b.ivCoach, 0, 0, 14, 0);
        resizeView(b.ivCourseType, 17, 17);
        resizeText(b.tvCourseTitle, 15);
        resizeMargin(b.tvCourseTitle, 5, 0, 0, 0);
        resizeMargin(b.layTime, 0, 5, 0, 6);
        resizeText(b.tvTime, 12);
        resizeText(b.tvCoach, 12);
        resizeMargin(b.tvCoach, 13, 0, 0, 0);
        resizeView(b.tvStatus, 82, 33);
        resizeMargin(b.tvStatus, 10, 12, 0, 0);
        resizeText(b.tvStatus, 12);
        b.tvStatus.getShapeDrawableBuilder().setRadius(realPx(2)).intoBackground();
        resizePadding(b.layAlternate, 12, 4, 12, 4);
        resizeView(b.ivAlternate, 16, 16);
        resizeText(b.tvAlternate, 14);
        resizeMargin(b.tvAlternate, 5, 0, 0, 0);
    }

    public void setData(ItemGroupCourseOrderDetail item) {
        mItem = item;
        // The waitlist banner appears only when the course is in the Alternate state and the user
        // is already waitlisted (isAlternated == 1); it shows the waitlist deadline formatted as
        // yyyy-MM-dd HH:mm.
        if (mItem.courseOrderStatus == ItemGroupCourse.CourseStatus.Alternate && mItem.isAlternated == 1) {
            b.layAlternate.setVisibility(VISIBLE);
            b.tvAlternate.setText(mContext.getString(R.string.txt_group_course_detail_alternate_time, DateUtils.formatDate(mItem.alternateDeadline, "yyyy-MM-dd HH:mm")));
        } else {
            b.layAlternate.setVisibility(GONE);
        }
        //  教练头像
        ImageUtils.loadImage(mContext, mItem.coachAvatar, b.ivCoach, R.drawable.default_coach);
        //  课程类型图
        if (mItem.courseType == ItemGroupCourse.CourseType.GroupCourse) {
            b.ivCourseType.setImageResource(R.drawable.ic_group_course_type_group);
        } else if (mItem.courseType == ItemGroupCourse.CourseType.NormalCourse) {
            b.ivCourseType.setImageResource(R.drawable.ic_group_course_type_normal);
        } else if (mItem.courseType == ItemGroupCourse.CourseType.CampCourse) {
            b.ivCourseType.setImageResource(R.drawable.ic_group_course_type_camp);
        }
        //  课程名称
        b.tvCourseTitle.setText(mItem.name);
        //  时间
        b.tvTime.setText(mItem.duration);
        //  教练名称
        b.tvCoach.setText(mItem.coachName);
        //  课程标签
        b.flLabels.removeAllViews();
        // Old label views were removed just above, so calling setData again does not stack labels;
        // a null or empty list hides the flow layout.
        List<ItemGroupCourseLabel> labels = mItem.labels;
        if (labels == null || labels.size() == 0) {
            b.flLabels.setVisibility(GONE);
        } else {
            b.flLabels.setVisibility(VISIBLE);
            for (int i = 0; i < labels.size(); i++) {
                // The label is added before setLabelContent runs, because that method edits the
                // layout params, which a view only has once it is in a parent.
                ViewGroupCourseLabel label = new ViewGroupCourseLabel(mContext);
                b.flLabels.addView(label);
                label.setLabelContent(labels.get(i).name);
            }
        }
        //  状态
        refreshStateUi();
        //  倒计时显示
        b.layCancelTime.showCountdownView(mItem);
    }

    //  刷新状态UI
    private void refreshStateUi() {
        // The old click listener is cleared first, so only the statuses below that set a new one
        // stay clickable after a refresh.
        b.tvStatus.setOnClickListener(null);
        b.tvStatus.setText(mItem.status.mCourseValue);
        // Defaults for any status without a case, such as HasOrdered: colour 0 gives a transparent
        // background, and the text is grey.
        int solidNormal = 0, solidPressed = 0, textColor = Color.parseColor("#898989");
        switch (mItem.status) {
            case OrderCourse:
                solidNormal = ContextCompat.getColor(mContext, R.color.theme_color);
                solidPressed = ContextCompat.getColor(mContext, R.color.theme_color_pressed);
                textColor = Color.parseColor("#21232B");
                b.tvStatus.setOnClickListener(v -> onOrderBtnClick());
                break;
            case EnableCancelOrder:
                solidNormal = ContextCompat.getColor(mContext, R.color.theme_color);
                solidPressed = ContextCompat.getColor(mContext, R.color.theme_color_pressed);
                textColor = Color.parseColor("#21232B");
                b.tvStatus.setOnClickListener(v -> showCancelCourseOrderConfirmDialog());
                break;
            case UnNeedOrder:
            case CourseIng:
                textColor = Constant.BASE_COLOR_1;
                break;
        }
        b.tvStatus.getShapeDrawableBuilder()
                .setSolidColor(solidNormal)
                .setSolidPressedColor(solidPressed)
                .intoBackground();
        b.tvStatus.setTextColor(textColor);
        // Overrides the switch result. An Alternate-state course that is neither cancellable nor
        // already booked gets a theme-coloured waitlist button. Its text changes only if the user
        // is already waitlisted; otherwise it keeps the status text.
        if (mItem.courseOrderStatus == ItemGroupCourse.CourseStatus.Alternate
                && mItem.status != ItemGroupCourseOrderDetail.CourseStatus.EnableCancelOrder
                && mItem.status != ItemGroupCourseOrderDetail.CourseStatus.HasOrdered) {
            b.tvStatus.getShapeDrawableBuilder()
                    .setSolidColor(ContextCompat.getColor(mContext, R.color.theme_color))
                    .setSolidPressedColor(ContextCompat.getColor(mContext, R.color.theme_color_pressed))
                    .intoBackground();
            b.tvStatus.setTextColor(Color.parseColor("#21232B"));
            if (mItem.isAlternated == 1) {
                b.tvStatus.setText(R.string.txt_group_course_detail_order_alternated);
            }
            // A waitlisted user is offered cancellation of the waitlist entry; anyone else picks a
            // waitlist deadline.
            b.tvStatus.setOnClickListener(v -> {
                if (mItem.isAlternated == 1) {
                    showCancelAlternateDialog();
                } else {
                    showAlternateChooseTimeDialog();
                }
            });
        }
    }

    //  预约按钮点击，跳转到预约页面
    private void onOrderBtnClick() {
        // Camp courses need confirmation. Members see how many units will be deducted before going
        // on to the order page. Non-members get an alert only and cannot book. Other course types
        // open the order page directly.
        if (mItem.courseType == ItemGroupCourse.CourseType.CampCourse) {
            if (mItem.isMember) {
                String content = mContext.getString(R.string.txt_group_course_camp_order_content, mItem.deductNum);
                new DialogConfirm(mContext, mContext.getString(R.string.txt_group_course_camp_order_title),
                        content, mContext.getString(R.string.cancel), mContext.getString(R.string.txt_group_course_camp_order_confirm),
                        new DialogConfirm.OnDialogButtonClickListener() {
                            @Override
                            public boolean onConfirm(DialogConfirm dialogConfirm) {
                                ActivityGroupCourseOrder.start(mContext, mItem);
                                return false;
                            }

                            @Override
                            public void onCancel(DialogConfirm dialogConfirm) {

                            }
                        }).show();
            } else {
                new DialogAlert(mContext, mContext.getString(R.string.txt_group_course_camp_order_title),
                        mContext.getString(R.string.txt_group_course_camp_order_content_not_member),
                        mContext.getString(R.string.txt_group_course_camp_order_confirm_not_member), null).show();
            }
        } else {
            ActivityGroupCourseOrder.start(mContext, mItem);
        }
    }

    //  显示候补选择时间对话框
    private void showAlternateChooseTimeDialog() {
        // The deadline picker is bounded by the course start time. A chosen deadline opens the
        // waitlist order page. If the deadline window has already passed, the detail is reloaded
        // and the countdown stopped.
        new DialogGroupCourseAlternateEndTime(mContext).show(mItem.courseStartTimeDate, new DialogGroupCourseAlternateEndTime.AlternateEndTimeListener() {
            @Override
            public void onTimeChosen(long deadline) {
                ActivityGroupCourseOrder.startAlternate(mContext, mItem, deadline);
            }

            @Override
            public void onTimeOverdue() {
                mListener.onRefresh();
                b.layCancelTime.cancel();
            }
        });
    }

    //  显示取消预约确认对话框
    private void showCancelCourseOrderConfirmDialog() {
        // Confirming sends the cancel request; the cancel button does nothing.
        new DialogConfirm(mContext, mContext.getString(R.string.txt_group_course_order_detail_cancel_order_dialog_title),
                mContext.getString(R.string.txt_group_course_order_detail_cancel_order_dialog_content), new DialogConfirm.OnDialogButtonClickListener() {
            @Override
            public boolean onConfirm(DialogConfirm dialogConfirm) {
                postCancelCourseOrder();
                return false;
            }

            @Override
            public void onCancel(DialogConfirm dialogConfirm) {

            }
        }).show();
    }

    //  显示取消候补确认对话框
    private void showCancelAlternateDialog() {
        // Uses the same cancel request as a booking cancel; postCancelCourseOrder tells the two
        // apart by isAlternated.
        new DialogConfirm(mContext, mContext.getString(R.string.txt_group_course_order_detail_cancel_alternate_dialog_title),
                mContext.getString(R.string.txt_group_course_order_detail_cancel_alternate_dialog_content),
                new DialogConfirm.OnDialogButtonClickListener() {
                    @Override
                    public boolean onConfirm(DialogConfirm dialogConfirm) {
                        postCancelCourseOrder();
                        return false;
                    }

                    @Override
                    public void onCancel(DialogConfirm dialogConfirm) {

                    }
                }).show();
    }

    //  提交取消预约（或取消候补）
    private void postCancelCourseOrder() {
        ((BaseActivity) mContext).showWaitDialog();
        // mContext must be a BaseActivity, since the wait dialog is shown and dismissed through
        // it. The params carry the order id and clubId; isWaited=1 is added only when the user is
        // waitlisted, so one endpoint cancels either a booking or a waitlist entry.
        HashMap<String, Object> params = RxHttpUtils.getBaseParams();
        params.put("id", mItem.id);
        params.put("clubId", mItem.clubId);
        if (mItem.isAlternated == 1) {
            params.put("isWaited", 1);
        }

        // On success, the wait dialog closes, the countdown stops and the listener reloads the
        // detail. On error, the dialog closes and a toast shows the server message, with the
        // network-error string passed as well.
        RxHttpUtils.post("app/club/syllabuses/newCancelSubscribe", params, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase response, String resultMessage) {
                ((BaseActivity) mContext).dismissWaitDialog();
                b.layCancelTime.cancel();
                mListener.onRefresh();
            }

            @Override
            public void onError(int code, String message) {
                ((BaseActivity) mContext).dismissWaitDialog();
                ToastUtils.show(message, R.string.toast_network_error);
            }
        });
    }

    //  详情需要刷新监听
    public interface OnNeedRefreshDataListener {
        /**
         * Called when the detail should be reloaded: the countdown has ended, a waitlist deadline
         * has passed, or a cancel request has succeeded.
         */
        void onRefresh();
    }
}
