/*
 * Binds call records to a list, each showing its time, caller and content, and either an
 * expired-recording label or a playable recording entry. Tapping a playable entry opens
 * DialogRecordPlayer with the recording URL and the same formatted time shown in the row.
 */
package cn.vallario.app.crm.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import cn.vallario.app.R;
import cn.vallario.app.common.adapter.BaseBindingAdapter;
import cn.vallario.app.common.util.DateUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.crm.model.detail.ItemCrmDetailCallRecord;
import cn.vallario.app.crm.view.DialogRecordPlayer;
import cn.vallario.app.databinding.ItemCrmDetailCallRecordBinding;

public class AdapterCrmDetailCallRecordList extends BaseBindingAdapter<ItemCrmDetailCallRecord, ItemCrmDetailCallRecordBinding> {
    public AdapterCrmDetailCallRecordList(Context context) {
        super(context);
    }

    @Override
    protected void resizeView(ItemCrmDetailCallRecordBinding binding, int position) {
        resizePadding(binding.layItem, 12, 0, 12, 0);

        resizeView(binding.ivType, 35, 22);
        resizeMargin(binding.layDivider, 0, 7, 0, 7);
        resizePadding(binding.layRight, 13, 19, 0, 19);
        resizeText(binding.tvTime, 12);
        resizeText(binding.tvRecord, 12);
        resizeView(binding.ivRecord, 12, 12);
        resizeMargin(binding.ivRecord, 4, 0, 0, 0);
        resizeText(binding.tvDisable, 12);
        resizeText(binding.tvContent, 12);
        resizeMargin(binding.tvContent, 0, 10, 0, 0);
    }

    @Override
    protected void onBindItem(ItemCrmDetailCallRecordBinding binding, ItemCrmDetailCallRecord item, int position) {
        // The top margin depends on position (0 for the first row, 6 for the rest), so it is set
        // while binding rather than in resizeView.
        resizeMargin(binding.layItem, 0, position == 0 ? 0 : 6, 0, 0);

        // insertTime is formatted as is, with the pattern taken from a string resource; sTime is
        // kept because the player dialog reuses it.
        String sTime = DateUtils.formatDate(item.insertTime, mContext.getString(R.string.time_format_date_and_time));
        binding.tvTime.setText(sTime);

        // Caller and content are joined by a hyphen, so caller "A" with content "B" gives "A-B".
        binding.tvContent.setText(String.format("%s-%s", item.caller, item.content));

        // A soundRecordExpire of 1 shows only the expired label; any other value shows the
        // recording entry.
        if (item.soundRecordExpire == 1) {
            binding.tvDisable.setVisibility(View.VISIBLE);
            binding.layRecord.setVisibility(View.GONE);
        } else {
            binding.tvDisable.setVisibility(View.GONE);
            binding.layRecord.setVisibility(View.VISIBLE);

            binding.layRecord.setOnClickListener(view -> {
                // The URL is checked at tap time, so a missing URL gives a toast instead of
                // opening the player.
                if (TextUtils.isEmpty(item.soundRecordUrl)) {
                    ToastUtils.show(R.string.toast_crm_call_sale_url_empty);
                } else {
                    new DialogRecordPlayer(mContext, item.soundRecordUrl, sTime, "", 0).show();
                }
            });
        }
    }
}
