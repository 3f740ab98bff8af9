/*
 * Renders sales records for one card type chosen at construction, and opens a record's detail page
 * in ActivityWeb when it is tapped. For every record, onBindItem fills the member, the card, the
 * confirmation flag, the due date and the amount, then lets mCardType decide what the price and
 * count lines show. Last, it joins the non-empty staff names and the pay time into one line of
 * text.
 */
package cn.vallario.app.crm.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import cn.vallario.app.App;
import cn.vallario.app.R;
import cn.vallario.app.common.activity.ActivityWeb;
import cn.vallario.app.common.adapter.BaseBindingAdapter;
import cn.vallario.app.common.util.DateUtils;
import cn.vallario.app.crm.model.ItemSalesRecord;
import cn.vallario.app.databinding.ItemCrmSalesRecordBinding;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * 销售记录适配器
 */
public class AdapterCrmSalesRecord extends BaseBindingAdapter<ItemSalesRecord, ItemCrmSalesRecordBinding> {
    /**
     * Fixed for the adapter's lifetime, so every row is bound through the same branch of the
     * card-type switch.
     */
    private final ItemSalesRecord.CardType mCardType;

    public AdapterCrmSalesRecord(Context context, ItemSalesRecord.CardType cardType) {
        super(context);
        mContext = context;
        mCardType = cardType;
        mItems = new ArrayList<>();

        setClickListener(new OnItemClickListener<ItemSalesRecord>() {
            @Override
            public void onClick(ItemSalesRecord item, int position) {
                // Taps are ignored while App.isFastClick() reports true, and a record without a
                // detailUrl opens nothing; long clicks do nothing.
                if (App.isFastClick()) return;
                if (!TextUtils.isEmpty(item.detailUrl)) {
                    ActivityWeb.start(mContext, item.detailUrl, null);
                }
            }

            @Override
            public void onLongClick(ItemSalesRecord item, int position) {

            }
        });
    }

    @Override
    protected void onBindItem(ItemCrmSalesRecordBinding binding, ItemSalesRecord item, int position) {
        binding.tvMemberName.setText(item.userName);
        binding.tvCardName.setText(item.cardName);
        // The not-confirmed label is visible only when isBankSure is false.
        binding.tvNotConfirmed.setVisibility(item.isBankSure ? View.GONE : View.VISIBLE);

        // A dueTime of 0 clears the text; otherwise the date formatted with the "yyyy.MM.dd"
        // pattern is inserted into the due-time string.
        binding.tvDueTime.setText(item.dueTime == 0 ? "" : String.format(
                mContext.getString(R.string.txt_sales_record_item_due_time),
                DateUtils.formatDate(item.dueTime, "yyyy.MM.dd"))
        );

        // "#.##" keeps at most two decimals and drops trailing zeros, so 100.0 shows as "100",
        // 12.5 as "12.5" and 3.14159 as "3.14"; the same formatter is reused for the price in the
        // coach-card branch.
        DecimalFormat df = new DecimalFormat("#.##");
        binding.tvAmount.setText(mContext.getString(R.string.txt_sales_record_item_amount, df.format(item.amount)));
        // Only CoachCard shows a price. Time cards show days, times cards and coach cards show a
        // count, and prepaid cards clear both lines; each branch sets both views, so nothing
        // carries over from an earlier bind.
        switch (mCardType) {
            case TimeCard:
                binding.tvPrice.setText("");
                binding.tvCount.setText(mContext.getString(R.string.txt_sales_record_item_time_card_days, item.days));
                break;
            case TimesCard:
                binding.tvPrice.setText("");
                binding.tvCount.setText(mContext.getString(R.string.txt_sales_record_item_times_card_count, item.count));
                break;
            case CoachCard:
                binding.tvPrice.setText(mContext.getString(R.string.txt_sales_record_item_price, df.format(item.price)));
                binding.tvCount.setText(mContext.getString(R.string.txt_sales_record_item_coach_card_count, item.count));
                break;
            case PrepaidCard:
                binding.tvPrice.setText("");
                binding.tvCount.setText("");
                break;
        }

        // Coach, membership and receptionist names are added only when non-empty, two spaces
        // apart, and three spaces then separate them from the pay-time text. With no names there
        // is no leading separator; with only a coach name the line reads as coach text, three
        // spaces, then pay text.
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(item.coachName)) {
            sb.append(mContext.getString(R.string.txt_sales_record_item_times_coach, item.coachName));
        }
        if (!TextUtils.isEmpty(item.memberShipName)) {
            sb.append(sb.length() == 0 ? "" : "  ")
                    .append(mContext.getString(R.string.txt_sales_record_item_times_membership, item.memberShipName));
        }
        if (!TextUtils.isEmpty(item.receptionistName)) {
            sb.append(sb.length() == 0 ? "" : "  ")
                    .append(mContext.getString(R.string.txt_sales_record_item_times_receptionist, item.receptionistName));
        }

        sb.append(sb.length() == 0 ? "" : "   ");
        // A chargeTime of 0 is shown with the dedicated no-pay-time string; any other value is
        // formatted as "yyyy.MM.dd HH:mm".
        if (item.chargeTime == 0) {
            sb.append(mContext.getString(R.string.txt_sales_record_item_no_pay_time));
        } else {
            sb.append(String.format(
                    mContext.getString(R.string.txt_sales_record_item_pay_time),
                    DateUtils.formatDate(item.chargeTime, "yyyy.MM.dd HH:mm"))
            );
        }
        binding.tvStaffAndPayTime.setText(sb.toString());
    }
}
