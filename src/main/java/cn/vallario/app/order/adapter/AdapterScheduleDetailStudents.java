/*
 * Turns each scheduled-lesson row into a student card with avatar, name, tags, shortcuts to
 * details, chat and call, and confirm and cancel buttons. resizeView sets fixed sizes through the
 * base adapter helpers, and onBindItem fills in the data, wires the clicks and finishes with
 * refreshViewByStatus. Which buttons appear depends on the row's type, its isCancelClass flag and
 * the edit flag given to the constructor. Confirm posts at once, while cancel first asks through a
 * DialogConfirm. A successful post shows a toast, sends the student an IM message with the lesson
 * start time and calls the listener from setListener, so that listener needs to be set before any
 * button is pressed.
 */
package cn.vallario.app.order.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import cn.vallario.app.GlobalModels;
import cn.vallario.app.R;
import cn.vallario.app.common.activity.BaseActivity;
import cn.vallario.app.common.adapter.BaseBindingAdapter;
import cn.vallario.app.common.model.ItemResponseBase;
import cn.vallario.app.common.model.enums.MemberRole;
import cn.vallario.app.common.network.RxHttpUtils;
import cn.vallario.app.common.util.DateUtils;
import cn.vallario.app.common.util.ImageUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.view.dialog.DialogConfirm;
import cn.vallario.app.crm.activity.ActivityCrmCoachAlternate;
import cn.vallario.app.crm.activity.ActivityCrmDetail;
import cn.vallario.app.crm.activity.ActivityCrmDetailOld;
import cn.vallario.app.crm.model.ItemCrmRelative;
import cn.vallario.app.crm.view.DialogCrmCallMenu;
import cn.vallario.app.databinding.ItemScheduleDetailStudentBinding;
import cn.vallario.app.im.activity.ActivityIM;
import cn.vallario.app.im.utils.IMSendMsgUtils;
import cn.vallario.app.order.model.ItemScheduleRow;

import com.hjq.shape.view.ShapeTextView;

import java.util.HashMap;

/**
 * 约课排课详情学员适配器
 */
public class AdapterScheduleDetailStudents extends BaseBindingAdapter<ItemScheduleRow, ItemScheduleDetailStudentBinding> {
    /**
     * The same object as the constructor's context, kept as a BaseActivity so the requests can
     * show and dismiss its wait dialog.
     */
    private final BaseActivity mActivity;
    /**
     * When false, refreshViewByStatus hides both confirm and cancel whatever the row's status.
     */
    private final boolean mCanEdit;
    /**
     * Called by the success callbacks of both requests, and it is dereferenced there without a
     * check.
     */
    private OnDetailItemListener mListener;

    public AdapterScheduleDetailStudents(Context context, boolean canEdit) {
        super(context);
        // Throws ClassCastException if the adapter is built with a context that is not a
        // BaseActivity.
        mActivity = (BaseActivity) context;
        mCanEdit = canEdit;
    }

    /**
     * Sets sizes, margins, paddings and text sizes in the units of the base adapter helpers.
     * Properties set directly on views, such as corner radius and shadow limit, go through realPx
     * first.
     */
    @Override
    protected void resizeView(ItemScheduleDetailStudentBinding b, int index) {
        // 整体
        resizeMargin(b.layItem, 8, 3, 8, 3);
        b.layItem.setCornerRadius(realPx(4));
        b.layItem.setShadowLimit(realPx(4));
        // 顶部信息
        resizePadding(b.layTop, 8, 10, 8, 20);
        // 头像
        resizeView(b.ivAvatar, 40, 40);
        resizeMargin(b.ivAvatar, 0, 0, 10, 0);
        b.ivAvatar.setCornerRadius(realPx(2));
        // 姓名信息
        resizeHeight(b.layInfo, 40);
        resizeView(b.ivIsMember, 14, 14);
        resizeMargin(b.ivIsMember, 0, 0, 2, 0);
        resizeText(b.tvName, 13);
        // 状态
        resizeText(b.tvStatus, 13);
        // 标签
        resizeHeight(b.layTags, 16);
        // 代课
        resizeMargin(b.tvAlternate, 3, 0, 3, 0);
        resizeText(b.tvAlternate, 12);
        resizeView(b.ivAlternate, 12, 12);
        // 按钮
        resizePadding(b.layBottom, 0, 10, 8, 10);
        resizeHeight(b.layBottom, 42);
        // 详情
        resizePadding(b.layDetail, 8, 0, 8, 0);
        resizeView(b.ivDetail, 16, 16);
        resizeMargin(b.ivDetail, 0, 0, 1, 0);
        resizeText(b.tvDetail, 12);
        // 聊天
        resizePadding(b.layChat, 8, 0, 8, 0);
        resizeView(b.ivChat, 16, 16);
        resizeMargin(b.ivChat, 0, 0, 1, 0);
        resizeText(b.tvChat, 12);
        // 打电话
        resizePadding(b.layCall, 8, 0, 8, 0);
        resizeView(b.ivCall, 16, 16);
        resizeMargin(b.ivCall, 0, 0, 1, 0);
        resizeText(b.tvCall, 12);
        // 分隔符
        resizeView(b.layDivider1, 1, 8);
        resizeView(b.layDivider2, 1, 8);
        // 确认按钮
        resizeView(b.btnConfirm, 61, 23);
        resizeMargin(b.btnConfirm, 0, 0, 8, 0);
        resizeText(b.btnConfirm, 12);
        // The shape builder applies the 2-unit radius only when intoBackground is called. The
        // cancel button below also gets a 1-unit stroke.
        b.btnConfirm.getShapeDrawableBuilder().setRadius(realPx(2)).intoBackground();
        // 取消按钮
        resizeView(b.btnCancel, 61, 23);
        resizeMargin(b.btnCancel, 0, 0, 8, 0);
        resizeText(b.btnCancel, 12);
        b.btnCancel.getShapeDrawableBuilder().setRadius(realPx(2)).setStrokeSize(realPx(1)).intoBackground();
    }

    /**
     * Every view whose content depends on the row is set in both branches, so a reused card never
     * keeps an earlier student's values.
     */
    @Override
    protected void onBindItem(ItemScheduleDetailStudentBinding b, ItemScheduleRow item, int index) {
        // 头像
        ImageUtils.loadImage(mContext, item.student.avatar, b.ivAvatar, R.drawable.default_student);
        // 姓名
        if (!TextUtils.isEmpty(item.student.realName)) {
            b.tvName.setText(item.student.realName);
        } else if (!TextUtils.isEmpty(item.student.nickname)) {
            b.tvName.setText(item.student.nickname);
        } else {
            b.tvName.setText("");
        }
        // 标签
        if (item.student.tags.size() == 0) {
            b.layTags.setVisibility(View.INVISIBLE);
        } else {
            b.layTags.setVisibility(View.VISIBLE);
            b.layTags.removeAllViews();
            for (int i = 0; i < item.student.tags.size(); ++i) {
                addTag(b.layTags, item.student.tags.get(i));
            }
        }
        // 是否是会员
        if (item.student.vipUserId != 0) {
            b.ivIsMember.setVisibility(View.VISIBLE);
            b.layDetail.setVisibility(View.VISIBLE);
        } else {
            b.ivIsMember.setVisibility(View.GONE);
            b.layDetail.setVisibility(View.GONE);
        }
        // 是否可以聊天
        if (item.student.id != 0) {
            b.layChat.setVisibility(View.VISIBLE);
        } else {
            b.layChat.setVisibility(View.GONE);
        }
        // 是否可以拨打电话
        if (!TextUtils.isEmpty(item.student.phone)) {
            b.layCall.setVisibility(View.VISIBLE);
        } else {
            b.layCall.setVisibility(View.GONE);
        }
        // 分隔符
        if (b.layDetail.getVisibility() == View.GONE || (b.layChat.getVisibility() == View.GONE && b.layCall.getVisibility() == View.GONE)) {
            b.layDivider1.setVisibility(View.GONE);
        } else {
            b.layDivider1.setVisibility(View.VISIBLE);
        }
        if (b.layCall.getVisibility() == View.GONE || (b.layDetail.getVisibility() == View.GONE && b.layChat.getVisibility() == View.GONE)) {
            b.layDivider2.setVisibility(View.GONE);
        } else {
            b.layDivider2.setVisibility(View.VISIBLE);
        }
        // 代课
        b.layAlternate.setOnClickListener(v -> ActivityCrmCoachAlternate.start(mContext, item.scheduleId));
        // 详情
        b.layDetail.setOnClickListener(v -> {
            // A studentType of 3 opens the older detail screen with the PotentialCustomer role.
            // Any other value opens the member detail screen with the Member role. Both pass the
            // current role and vipUserId.
            if (item.studentType == 3) {
                ActivityCrmDetailOld.start(mContext, new ItemCrmRelative(GlobalModels.getCurrentRole(), MemberRole.PotentialCustomer, item.student.vipUserId));
            } else {
                ActivityCrmDetail.start(mContext, new ItemCrmRelative(GlobalModels.getCurrentRole(), MemberRole.Member, item.student.vipUserId));
            }
        });
        // 聊天
        b.layChat.setOnClickListener(v -> ActivityIM.redirectToActivity(mContext, item.student.id));
        // 打电话
        b.layCall.setOnClickListener(v -> DialogCrmCallMenu.systemCall(mContext, item.student.phone));
        // 确定
        b.btnConfirm.setOnClickListener(v -> confirmScheduleToServer(item));
        // 取消
        b.btnCancel.setOnClickListener(v -> showCancelScheduleDialog(item));
        // 刷新显示
        refreshViewByStatus(b, item);
    }

    /**
     * Builds one ShapeTextView for each tag, as wide as its text and as tall as the tag row. The
     * drawable resource is set first, and the shape builder then replaces its radius and stroke.
     * The 5-unit right margin keeps neighbouring tags apart.
     */
    private void addTag(LinearLayout layTags, String tag) {
        ShapeTextView tvTag = new ShapeTextView(mContext);
        layTags.addView(tvTag, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        tvTag.setBackgroundResource(R.drawable.shape_schedule_edit_tag);
        tvTag.getShapeDrawableBuilder().setRadius(realPx(2)).setStrokeSize(realPx(1)).setStrokeColor(Color.parseColor("#CCCCCC")).intoBackground();
        tvTag.setText(tag);
        tvTag.setGravity(Gravity.CENTER_VERTICAL);
        tvTag.setTextColor(Color.parseColor("#767676"));
        resizeText(tvTag, 10);
        resizeMargin(tvTag, 0, 0, 5, 0);
        resizePadding(tvTag, 6, 0, 6, 0);
    }

    /**
     * Three rules apply in order, and each later rule can only hide buttons. The type picks the
     * status text, and only Confirming shows confirm. An isCancelClass of 1 then hides cancel, and
     * a false edit flag hides both. For example, a Confirmed row with isCancelClass 1 and editing
     * allowed shows no buttons. A type outside the four checked leaves the text and buttons as
     * they were.
     */
    private void refreshViewByStatus(ItemScheduleDetailStudentBinding b, ItemScheduleRow item) {
        if (item.type == ItemScheduleRow.Type.Confirming) {
            b.tvStatus.setText(R.string.txt_schedule_edit_status_confirming);
            b.btnConfirm.setVisibility(View.VISIBLE);
            b.btnCancel.setVisibility(View.VISIBLE);
        } else if (item.type == ItemScheduleRow.Type.Confirmed) {
            b.tvStatus.setText(R.string.txt_schedule_edit_status_confirmed);
            b.btnConfirm.setVisibility(View.GONE);
            b.btnCancel.setVisibility(View.VISIBLE);
        } else if (item.type == ItemScheduleRow.Type.Done) {
            b.tvStatus.setText(R.string.txt_schedule_edit_status_done);
            b.btnConfirm.setVisibility(View.GONE);
            b.btnCancel.setVisibility(View.VISIBLE);
        } else if (item.type == ItemScheduleRow.Type.Over) {
            b.tvStatus.setText(R.string.txt_schedule_edit_status_over);
            b.btnConfirm.setVisibility(View.GONE);
            b.btnCancel.setVisibility(View.VISIBLE);
        }
        // 是否取消上课
        if (item.isCancelClass == 1) {
            b.btnCancel.setVisibility(View.GONE);
        }
        // 是否有编辑权限
        if (!mCanEdit) {
            b.btnConfirm.setVisibility(View.GONE);
            b.btnCancel.setVisibility(View.GONE);
        }
    }

    /**
     * Sends the common base parameters plus scheduleId set to item.id. On success it shows the
     * server's message and sends student.id, as a string, a message built from the confirm
     * template and the start time formatted as yyyy-MM-dd HH:mm. It then calls onConfirmed. On
     * error it dismisses the wait dialog and shows the error message together with the
     * network-error string.
     */
    private void confirmScheduleToServer(ItemScheduleRow item) {
        mActivity.showWaitDialog();
        HashMap<String, Object> params = RxHttpUtils.getBaseParams();
        params.put("scheduleId", item.id);
        RxHttpUtils.post("app/club/coache/confirm-schedule", params, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase response, String resultMessage) {
                ToastUtils.show(response.message);
                String msg = mContext.getString(R.string.txt_schedule_edit_send_confirm_msg, DateUtils.formatDate(item.startTime, "yyyy-MM-dd HH:mm"));
                IMSendMsgUtils.sendOrderMessage(item.student.id + "", msg);
                mListener.onConfirmed(item);
            }

            @Override
            public void onError(int code, String message) {
                mActivity.dismissWaitDialog();
                ToastUtils.show(message, R.string.toast_network_error);
            }
        });
    }

    /**
     * onCancel does nothing, so closing the dialog sends no request. Only onConfirm starts the
     * cancel request.
     */
    private void showCancelScheduleDialog(ItemScheduleRow item) {
        DialogConfirm dialog = new DialogConfirm(mContext,
                mContext.getString(R.string.txt_schedule_edit_cancel),
                mContext.getString(R.string.txt_schedule_edit_cancel_content),
                mContext.getString(R.string.txt_schedule_edit_cancel_cancel), mContext.getString(R.string.txt_schedule_edit_cancel_confirm),
                new DialogConfirm.OnDialogButtonClickListener() {
                    @Override
                    public void onCancel(DialogConfirm dialog) {
                    }

                    @Override
                    public boolean onConfirm(DialogConfirm dialog) {
                        cancelScheduleToServer(item);
                        return false;
                    }
                });
        dialog.show();
    }

    /**
     * Follows the same steps as confirmScheduleToServer, with the cancel endpoint and cancel
     * message template, and calls onCanceled on success.
     */
    private void cancelScheduleToServer(ItemScheduleRow item) {
        mActivity.showWaitDialog();
        HashMap<String, Object> params = RxHttpUtils.getBaseParams();
        params.put("scheduleId", item.id);
        RxHttpUtils.post("app/club/coache/cancel-schedule", params, new RxHttpUtils.OnResponseListener() {
            @Override
            public void onSuccess(ItemResponseBase response, String resultMessage) {
                ToastUtils.show(response.message);
                String msg = mContext.getString(R.string.txt_schedule_edit_send_cancel_msg, DateUtils.formatDate(item.startTime, "yyyy-MM-dd HH:mm"));
                IMSendMsgUtils.sendOrderMessage(item.student.id + "", msg);
                mListener.onCanceled(item);
            }

            @Override
            public void onError(int code, String message) {
                mActivity.dismissWaitDialog();
                ToastUtils.show(message, R.string.toast_network_error);
            }
        });
    }

    public void setListener(OnDetailItemListener listener) {
        mListener = listener;
    }

    /**
     * Tells the screen which row was confirmed or cancelled after the server accepts the change.
     */
    public interface OnDetailItemListener {
        void onCanceled(ItemScheduleRow item);

        void onConfirmed(ItemScheduleRow item);
    }
}
