/*
 * Fills each row of a booking-record list for either a course or a directly booked coach.
 * onBindItem picks the course layout (cover, title, coach line) or the coach-only layout depending
 * on whether courseTitle is empty. It then formats the time range, the status from parseStatus and
 * the payment lines from parsePayType. parsePayType also sets item.isCount, which onBindItem reads
 * right afterwards to choose between a count template and a money template, so that call has to
 * come first. The alternate button opens ActivityCrmCoachAlternate with the record's id.
 */
package cn.vallario.app.crm.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import cn.vallario.app.R;
import cn.vallario.app.common.adapter.BaseBindingAdapter;
import cn.vallario.app.common.util.DateUtils;
import cn.vallario.app.common.util.ImageUtils;
import cn.vallario.app.crm.activity.ActivityCrmCoachAlternate;
import cn.vallario.app.crm.model.ItemCrmOrderRecordCoach;
import cn.vallario.app.databinding.ItemCrmOrderRecordCoachBinding;

public class AdapterCrmOrderRecordCoach extends BaseBindingAdapter<ItemCrmOrderRecordCoach, ItemCrmOrderRecordCoachBinding> {

    public AdapterCrmOrderRecordCoach(Context context) {
        super(context);
    }

    @Override
    protected void resizeView(ItemCrmOrderRecordCoachBinding binding, int position) {
        // Builds the card background with a 3-unit shadow, 4-unit corner radius and 1-unit
        // downward shadow offset, each converted by realPx before intoBackground applies it.
        binding.layShape.getShapeDrawableBuilder().setShadowSize(realPx(3)).setRadius(realPx(4)).setShadowOffsetY(realPx(1)).intoBackground();
        resizeMargin(binding.layShape, 9, 7, 9, 0);
        resizePadding(binding.layShape, 3, 3, 3, 13);
        resizeView(binding.iv, 31, 31);
        resizeMargin(binding.iv, 15, 12, 10, 12);
        resizeText(binding.tvTitle, 13);
        resizeMargin(binding.tvStatus, 10, 0, 15, 0);
        resizeText(binding.tvStatus, 13);
        resizeMargin(binding.layDivider, 4, 0, 4, 0);
        resizeHeight(binding.layDivider, 2);
        resizeMargin(binding.layCoach, 0, 6, 0, 0);
        resizeView(binding.ivCoach, 31, 31);
        resizeMargin(binding.ivCoach, 15, 0, 10, 0);
        resizeText(binding.tvCoach, 12);
        resizeMargin(binding.tvTime, 15, 14, 15, 0);
        resizeText(binding.tvTime, 12);
        resizeMargin(binding.tvType, 15, 14, 15, 0);
        resizeText(binding.tvType, 12);
        resizeMargin(binding.tvCount, 15, 14, 15, 0);
        resizeText(binding.tvCount, 12);
        resizeView(binding.btnAlternate, 91, 29);
        resizeText(binding.btnAlternate, 12);
        binding.btnAlternate.getShapeDrawableBuilder().setRadius(realPx(4)).intoBackground();
        resizeMargin(binding.btnAlternate, 0, 10, 10, 0);
    }

    @Override
    protected void onBindItem(ItemCrmOrderRecordCoachBinding binding, ItemCrmOrderRecordCoach item, int position) {
        // A non-empty courseTitle marks a course record, which gets both the course image and a
        // separate coach line.
        if (!TextUtils.isEmpty(item.courseTitle)) {// 团课或私教
            binding.layCoach.setVisibility(View.VISIBLE);

            ImageUtils.loadImage(mContext, item.courseCover, binding.iv, R.drawable.default_img);
            binding.tvTitle.setText(item.courseTitle);
            ImageUtils.loadImage(mContext, item.coachAvatar, binding.ivCoach, R.drawable.default_img);
            binding.tvCoach.setText(item.coachName);
        } else {// 预约教练
            // In coach-only records the coach avatar and name move into the main image and title,
            // so the extra coach line is hidden.
            binding.layCoach.setVisibility(View.GONE);

            ImageUtils.loadImage(mContext, item.coachAvatar, binding.iv, R.drawable.default_img);
            binding.tvTitle.setText(item.coachName);
        }
        binding.tvStatus.setText(parseStatus(item));

        String startDate = DateUtils.formatDate(item.fromTime, "yyyy-MM-dd");
        String startTime = DateUtils.formatDate(item.fromTime, "HH:mm");
        String endDate = DateUtils.formatDate(item.toTime, "yyyy-MM-dd");
        String endTime = DateUtils.formatDate(item.toTime, "HH:mm");
        final String time;
        // Times on the same calendar day show one date and two clock times, "yyyy-MM-dd
        // HH:mm-HH:mm"; otherwise both dates are written out.
        if (startDate.equals(endDate)) {
            time = startDate + " " + startTime + "-" + endTime;
        } else {
            time = startDate + " " + startTime + "-" + endDate + " " + endTime;
        }
        binding.tvTime.setText(mContext.getString(R.string.txt_crm_order_record_coach_time, time));

        final String type = parsePayType(item);
        // An empty type string hides both payment lines. A known type with an empty payMoney shows
        // the type line only.
        if (!TextUtils.isEmpty(type)) {
            binding.tvType.setVisibility(View.VISIBLE);
            binding.tvType.setText(mContext.getString(R.string.txt_crm_order_record_coach_type, type));
            if (!TextUtils.isEmpty(item.payMoney)) {
                binding.tvCount.setVisibility(View.VISIBLE);
                // isCount was just set by parsePayType: true for once and person cards, which use
                // the count template, and false for the other known types, which use the money
                // template.
                binding.tvCount.setText(mContext.getString(item.isCount ?
                        R.string.txt_crm_order_record_coach_count : R.string.txt_crm_order_record_coach_money, item.payMoney));
            } else {
                binding.tvCount.setVisibility(View.GONE);
            }
        } else {
            binding.tvType.setVisibility(View.GONE);
            binding.tvCount.setVisibility(View.GONE);
        }
        binding.btnAlternate.setText(mContext.getString(R.string.txt_crm_order_record_coach_alternate, item.readyCount));
        // The listener captures this row's item, so the button opens the alternate screen for that
        // record's id.
        binding.btnAlternate.setOnClickListener(v -> ActivityCrmCoachAlternate.start(mContext, item.id));
    }

    private String parseStatus(ItemCrmOrderRecordCoach item) {
        int strRes;
        // schedule values 1 to 6 map to status strings; any other value gives an empty status
        // text.
        switch (item.schedule) {
            case 1:
                strRes = R.string.txt_crm_order_record_status1;
                break;
            case 2:
                strRes = R.string.txt_crm_order_record_status2;
                break;
            case 3:
                strRes = R.string.txt_crm_order_record_status3;
                break;
            case 4:
                strRes = R.string.txt_crm_order_record_status4;
                break;
            case 5:
                strRes = R.string.txt_crm_order_record_status5;
                break;
            case 6:
                strRes = R.string.txt_crm_order_record_status6;
                break;
            default:
                strRes = 0;
        }
        return strRes == 0 ? "" : mContext.getString(strRes);
    }

    private String parsePayType(ItemCrmOrderRecordCoach item) {
        int strRes;
        // Switching on a null payType throws NullPointerException. An unknown type returns "" and
        // leaves isCount unchanged.
        switch (item.payType) {
            case "valueCard":
                strRes = R.string.txt_crm_order_record_coach_type_prepaid;
                item.isCount = false;
                break;
            case "weixin":
                strRes = R.string.txt_crm_order_record_coach_type_wechat;
                item.isCount = false;
                break;
            case "alipay":
                strRes = R.string.txt_crm_order_record_coach_type_alipay;
                item.isCount = false;
                break;
            case "onceCard":// 次卡
                strRes = R.string.txt_crm_order_record_coach_type_times;
                item.isCount = true;
                break;
            case "personCard":// 私教卡
                strRes = R.string.txt_crm_order_record_coach_type_coach;
                item.isCount = true;
                break;
            case "personMonthCard":// 私教月卡
                strRes = R.string.txt_crm_order_record_coach_type_month_coach;
                item.isCount = false;
                break;
            default:
                strRes = 0;
        }
        if (strRes == 0) {
            return "";
        } else {
            return mContext.getString(strRes);
        }
    }
}
