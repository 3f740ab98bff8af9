/*
 * Renders the top card of a CRM detail screen: avatar with a gender-colored border, name, last
 * maintenance date, status badges, a role seal, and chat, SMS and call buttons. The constructor
 * wires the click handlers once. initData stores the relation that the call menu uses, and setData
 * fills the views from a detail record. The handlers read the shared mDetail and mRelative fields
 * at click time, so initData should run before the call button is tapped.
 */
package cn.vallario.app.crm.view.detail;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import cn.vallario.app.R;
import cn.vallario.app.common.activity.ActivityImageViewer;
import cn.vallario.app.common.activity.BaseActivity;
import cn.vallario.app.common.util.DateUtils;
import cn.vallario.app.common.util.ImageUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.common.view.BaseBindingLinearLayout;
import cn.vallario.app.crm.model.ItemCrmRelative;
import cn.vallario.app.crm.model.detail.ItemCrmDetail;
import cn.vallario.app.crm.model.event.EventCrmDetailSendSms;
import cn.vallario.app.crm.view.DialogCrmCallMenu;
import cn.vallario.app.databinding.ViewCrmDetailHeaderInfo1Binding;
import cn.vallario.app.im.activity.ActivityIM;

import org.greenrobot.eventbus.EventBus;

public class ViewCrmDetailHeaderInfo1 extends BaseBindingLinearLayout<ViewCrmDetailHeaderInfo1Binding> {
    /**
     * Null until setData runs; each click handler checks it, so taps before data arrives do
     * nothing.
     */
    private ItemCrmDetail mDetail;
    private ItemCrmRelative mRelative;

    public ViewCrmDetailHeaderInfo1(Context context) {
        this(context, null);
    }

    public ViewCrmDetailHeaderInfo1(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewCrmDetailHeaderInfo1(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Listeners are attached only once, and later setData calls need no re-registration.
        initListener();
    }

    /**
     * Base-class hook that applies the sizes, margins, paddings and text sizes through the resize
     * helpers. The three status badges get identical sizing and a rounded, stroked background so
     * they line up in a row.
     */
    @Override
    protected void resizeView() {
        resizeHeight(b.layInfo1, 83);
        resizePadding(b.layInfo1, 15, 0, 0, 0);
        resizeView(b.layAvatar, 50, 50);
        resizeView(b.ivGender, 15, 15);
        b.ivAvatar.setBorderWidth(realPx(2));
        resizeMargin(b.layInfo1Right, 13, 11, 12, 11);
        resizeText(b.tvName, 15);
        resizeWidth(b.tvName, 160);
        resizeText(b.tvTime, 12);
        resizeView(b.tvFlagValid, 51, 17);
        resizeText(b.tvFlagValid, 10);
        resizeMargin(b.tvFlagValid, 0, 0, 5, 0);
        b.tvFlagValid.getShapeDrawableBuilder().setRadius(realPx(2)).setStrokeSize(realPx(1)).intoBackground();
        resizeView(b.tvFlagDue, 51, 17);
        resizeText(b.tvFlagDue, 10);
        resizeMargin(b.tvFlagDue, 0, 0, 5, 0);
        b.tvFlagDue.getShapeDrawableBuilder().setRadius(realPx(2)).setStrokeSize(realPx(1)).intoBackground();
        resizeView(b.tvFlagHasDue, 51, 17);
        resizeText(b.tvFlagHasDue, 10);
        resizeMargin(b.tvFlagHasDue, 0, 0, 5, 0);
        b.tvFlagHasDue.getShapeDrawableBuilder().setRadius(realPx(2)).setStrokeSize(realPx(1)).intoBackground();

        resizePadding(b.layChat, 10, 12, 10, 12);
        resizeView(b.ivChat, 24, 24);
        resizeText(b.tvChat, 12);

        resizePadding(b.laySms, 10, 12, 10, 12);
        resizeView(b.ivSms, 24, 24);
        resizeText(b.tvSms, 12);

        resizePadding(b.layCall, 10, 12, 12, 12);
        resizeView(b.ivCall, 24, 24);
        resizeText(b.tvCall, 12);

        resizeView(b.ivRole, 48, 48);
        resizeMargin(b.ivRole, 0, 23, 12, 0);
    }

    private void initListener() {
        b.layAvatar.setOnClickListener(view -> {
            if (mDetail != null) {
                ActivityImageViewer.start(mContext, mDetail.avatar);
            }
        });
        b.layChat.setOnClickListener(view -> {
            if (mDetail == null) {
                return;
            }
            // A userId of 0 means there is no IM account to open, so a toast is shown instead of
            // the chat screen.
            if (mDetail.userId == 0) {
                ToastUtils.show(R.string.txt_member_detail_not_app_user);
                return;
            }
            ActivityIM.redirectToActivity(mContext, mDetail.userId);
        });
        b.layCall.setOnClickListener(view -> {
            if (mDetail != null) {
                // The cast requires the hosting context to be a BaseActivity. mRelative is not
                // null-checked here, so it must already be set by initData.
                new DialogCrmCallMenu((BaseActivity) mContext, mRelative.sourceRole, mRelative.targetRole, mRelative.targetId, mDetail.phone).show();
            }
        });
        b.laySms.setOnClickListener(view -> {
            if (mDetail != null) {
                // The view does not send the SMS itself; it posts an event for an EventBus
                // subscriber to handle.
                EventBus.getDefault().post(new EventCrmDetailSendSms());
            }
        });
    }

    public void initData(ItemCrmRelative relative) {
        mRelative = relative;
    }

    /**
     * Requires a non-null detail, which is dereferenced right away.
     */
    public void setData(ItemCrmDetail detail) {
        mDetail = detail;

        ImageUtils.loadImage(mContext, mDetail.avatar, b.ivAvatar, R.drawable.default_avatar);
        // Gender 1 and 2 pick a border color and gender icon. Any other value clears both, so a
        // reused view shows no stale gender.
        if (mDetail.gender == 1) {
            b.ivAvatar.setBorderColor(Color.parseColor("#648DFF"));
            b.ivGender.setImageResource(R.drawable.ic_crm_member_gender_male);
        } else if (mDetail.gender == 2) {
            b.ivAvatar.setBorderColor(Color.parseColor("#FF84A5"));
            b.ivGender.setImageResource(R.drawable.ic_crm_member_gender_female);
        } else {
            b.ivAvatar.setBorderColor(Color.TRANSPARENT);
            b.ivGender.setImageDrawable(null);
        }

        b.tvName.setText(mDetail.name);

        // A lastMaintainTime of 0 yields the none string inside the txt_crm_detail_info_time
        // format; any nonzero timestamp is formatted with time_format_date.
        String time = mDetail.lastMaintainTime == 0
                ? mContext.getString(R.string.none)
                : DateUtils.formatDate(mDetail.lastMaintainTime, mContext.getString(R.string.time_format_date));
        b.tvTime.setText(mContext.getString(R.string.txt_crm_detail_info_time, time));

        // Each badge is shown only when its flag equals 1. GONE removes a hidden badge from the
        // layout so the remaining badges close up.
        b.tvFlagValid.setVisibility(mDetail.valid == 1 ? VISIBLE : GONE);
        b.tvFlagDue.setVisibility(mDetail.isExpiring == 1 ? VISIBLE : GONE);
        b.tvFlagHasDue.setVisibility(mDetail.isExpired == 1 ? VISIBLE : GONE);

        // INVISIBLE rather than GONE keeps the chat button's space, so the SMS and call buttons
        // stay in place.
        b.layChat.setVisibility(mDetail.canChat ? VISIBLE : INVISIBLE);

        // Types 1 to 3 choose a seal image. Other values leave whatever image the role view
        // already shows.
        if (mDetail.memberType == 1) {
            b.ivRole.setImageResource(R.drawable.ic_crm_seal_potential);
        } else if (mDetail.memberType == 2) {
            b.ivRole.setImageResource(R.drawable.ic_crm_seal_member);
        } else if (mDetail.memberType == 3) {
            b.ivRole.setImageResource(R.drawable.ic_crm_seal_coach_member);
        }
    }
}
