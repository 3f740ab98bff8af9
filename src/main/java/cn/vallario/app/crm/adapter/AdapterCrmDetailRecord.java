/*
 * Shows a member's follow-up records, with a header row at position 0. setData puts a shared
 * placeholder record in front of the list, and getItemViewType gives that row its own view type.
 * For position 0, resizeView prepares the header from mRelative, and onBindItem binds it with
 * mDetail. refreshDetail sets mDetail and rebinds every row. Record rows pick one action button by
 * a fixed priority: sound recording, coach change (action 6), physical test (completeWay 3), task
 * (taskId > 0), or none.
 */
package cn.vallario.app.crm.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.vallario.app.R;
import cn.vallario.app.club.activity.ActivityPhysicalTestDetail;
import cn.vallario.app.common.activity.ActivityImageViewer;
import cn.vallario.app.common.adapter.BaseBindingAdapter;
import cn.vallario.app.common.util.DateUtils;
import cn.vallario.app.common.util.ImageUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.crm.activity.ActivityCrmCoachAlternate;
import cn.vallario.app.crm.activity.ActivityCrmTaskDetail;
import cn.vallario.app.crm.model.ItemCrmDetailRecord;
import cn.vallario.app.crm.model.ItemCrmRelative;
import cn.vallario.app.crm.model.detail.ItemCrmDetail;
import cn.vallario.app.crm.view.DialogRecordPlayer;
import cn.vallario.app.databinding.ItemCrmDetailRecordBinding;

import com.hjq.shape.layout.ShapeLinearLayout;

import java.util.List;

/**
 * CRM二级页员工跟进列表
 */
public class AdapterCrmDetailRecord extends BaseBindingAdapter<ItemCrmDetailRecord, ItemCrmDetailRecordBinding> {

    /**
     * The one placeholder instance inserted at index 0 by every setData call; its fields are never
     * read because onBindItem returns early for position 0.
     */
    private final ItemCrmDetailRecord mHeaderRecord = new ItemCrmDetailRecord();
    /**
     * Passed to the header's initData when the header row is resized.
     */
    private final ItemCrmRelative mRelative;
    /**
     * Null until refreshDetail is called; the header binds it, and the physical-test click reads
     * vipUserId from it when the click happens.
     */
    private ItemCrmDetail mDetail;

    public AdapterCrmDetailRecord(Context context, ItemCrmRelative relative) {
        super(context);
        mRelative = relative;
    }

    @Override
    protected void resizeView(ItemCrmDetailRecordBinding binding, int position) {
        // Position 0 is the header: the header is shown and the record card hidden. The empty-hint
        // text is sized here, but its visibility is decided in onBindItem.
        if(position == 0) {
            //header
            binding.layHeader.setVisibility(View.VISIBLE);
            binding.layHeader.initData(mRelative);
            //recycler view empty
            binding.tvRvEmpty.setVisibility(View.GONE);
            //record
            binding.layRecordItem.setVisibility(View.GONE);
            resizeText(binding.tvRvEmpty, 12);
            resizeHeight(binding.tvRvEmpty, 50);
            // Returning here skips all record-card sizing for the header row.
            return;
        }
        //recycler view empty
        binding.tvRvEmpty.setVisibility(View.GONE);
        //record
        binding.layRecordItem.setVisibility(View.VISIBLE);
        binding.layRecordItem.setShadowLimit(realPx(5));
        binding.layRecordItem.setCornerRadius(realPx(4));
        resizeMargin(binding.layRecordItem, 1, 1, 1, 3);
        resizePadding(binding.layRecordItemInner, 8, 7, 8, 17);
        //record type
        resizeView(binding.ivRecordType, 17, 17);
        //time 时间
        resizeText(binding.tvRecordTime, 12);
        resizeMargin(binding.tvRecordTime, 5, 0, 0, 0);
        //alternate
        resizeBtn(binding.btnAlternate);
        //task
        resizeBtn(binding.btnTask);
        //physical
        resizeBtn(binding.btnPhysical);
        //record
        resizeBtn(binding.btnRecord);
        binding.btnRecordDisable.getShapeDrawableBuilder().setRadius(realPx(4)).intoBackground();
        resizeView(binding.btnRecordDisable, 74, 25);
        resizeMargin(binding.btnRecordDisable, 8, 0, 0, 0);
        resizeText(binding.btnRecordDisable, 11);
        //title 资料
        resizeMargin(binding.tvRecordTitle, 0, 10, 0, 10);
        resizeText(binding.tvRecordTitle, 12);
        resizeHeight(binding.layDivider, 0.5f);
        resizeMargin(binding.tvRecordContent, 0, 10, 0, 0);
        resizeText(binding.tvRecordContent, 14);
        resizeView(binding.ivRecord, 79, 79);
        resizeMargin(binding.ivRecord, 0, 10, 0, 0);
    }

    /**
     * Expects child 0 to be a TextView and an optional child 1 to be an ImageView; any other child
     * type makes the casts throw ClassCastException.
     */
    private void resizeBtn(ShapeLinearLayout btn) {
        btn.getShapeDrawableBuilder().setRadius(realPx(4)).intoBackground();
        resizeView(btn, 74, 25);
        resizeMargin(btn, 8, 0, 0, 0);
        //text
        TextView tv = (TextView) btn.getChildAt(0);
        resizeText(tv, 11);
        //icon
        if(btn.getChildCount() > 1) {
            ImageView icon = (ImageView) btn.getChildAt(1);
            resizeView(icon, 7, 7);
            resizeMargin(icon, 2, 0, 0, 0);
        }
    }

    @Override
    protected void onBindItem(ItemCrmDetailRecordBinding binding, ItemCrmDetailRecord data, int position) {
        // The empty hint shows when getItemCount() is 1, meaning only the header is present.
        // Example: setData on an empty list gives [header], a count of 1, and the hint shows; two
        // records give a count of 3, and the hint is hidden.
        if(position == 0) {
            //header
            binding.layHeader.setData(mDetail);
            //empty view
            binding.tvRvEmpty.setVisibility(getItemCount() == 1 ? View.VISIBLE : View.GONE);
            return;
        }
        //时间
        String timeStr = DateUtils.formatDate(data.time, "yyyy-MM-dd HH:mm");
        // timeStr is kept in a local because the recording player dialog below also receives it.
        binding.tvRecordTime.setText(timeStr);
        //标题
        binding.tvRecordTitle.setText(data.title);
        //记录内容
        if (TextUtils.isEmpty(data.content)) {
            // Visibility is set in both branches because rows are recycled; without the VISIBLE
            // branch, a row that once had no content would stay hidden.
            binding.tvRecordContent.setVisibility(View.GONE);
        } else {
            binding.tvRecordContent.setVisibility(View.VISIBLE);
            binding.tvRecordContent.setText(data.content);
        }
        //记录图片
        if (TextUtils.isEmpty(data.imgUrl)) {
            binding.ivRecord.setVisibility(View.GONE);
        } else {
            binding.ivRecord.setVisibility(View.VISIBLE);
            // The image click opens the viewer with the same URL that was loaded into the
            // thumbnail.
            ImageUtils.loadImage(mContext, data.imgUrl, binding.ivRecord, R.drawable.default_img);
            binding.ivRecord.setOnClickListener(v -> {
                ActivityImageViewer.start(mContext, data.imgUrl);
            });
        }
        //根据类型显示数据
        if(!TextUtils.isEmpty(data.soundRecordUrl)) {
            //录音
            binding.ivRecordType.setImageResource(R.drawable.ic_crm_detail_record_normal);
            // The order of checks sets the priority. A record with a sound URL is shown as a
            // recording even if its action is 6 or its taskId is positive; for example, action 6
            // with taskId 12 and no sound URL shows only the alternate button.
            binding.btnPhysical.setVisibility(View.GONE);
            binding.btnAlternate.setVisibility(View.GONE);
            binding.btnTask.setVisibility(View.GONE);
            // A soundRecordExpire of 1 shows the disabled button and no click handler; any other
            // value shows the playable button.
            if(data.soundRecordExpire == 1) {
                binding.btnRecordDisable.setVisibility(View.VISIBLE);
                binding.btnRecord.setVisibility(View.GONE);
            } else {
                binding.btnRecordDisable.setVisibility(View.GONE);
                binding.btnRecord.setVisibility(View.VISIBLE);
                binding.btnRecord.setOnClickListener(v -> {
                    if(TextUtils.isEmpty(data.soundRecordUrl)) {
                        ToastUtils.show(R.string.toast_crm_call_sale_url_empty);
                    } else {
                        // The player gets the sound URL and the formatted record time.
                        new DialogRecordPlayer(mContext, data.soundRecordUrl, timeStr, "", 0).show();
                    }
                });
            }
        } else if(data.action == 6) {
            //更换教练
            binding.ivRecordType.setImageResource(R.drawable.ic_crm_detail_record_normal);
            binding.btnPhysical.setVisibility(View.GONE);
            // Every branch sets all five buttons explicitly, so a recycled row never keeps a
            // button from the item it showed before.
            binding.btnAlternate.setVisibility(View.VISIBLE);
            binding.btnTask.setVisibility(View.GONE);
            binding.btnRecord.setVisibility(View.GONE);
            binding.btnRecordDisable.setVisibility(View.GONE);
            binding.btnAlternate.setOnClickListener(v -> {
                // uploadId is what the coach-change screen is opened with.
                ActivityCrmCoachAlternate.start(mContext, data.uploadId);
            });
        } else if (data.completeWay == 3) {
            //体测
            binding.ivRecordType.setImageResource(R.drawable.ic_crm_detail_record_physical);
            binding.btnPhysical.setVisibility(View.VISIBLE);
            binding.btnAlternate.setVisibility(View.GONE);
            binding.btnTask.setVisibility(View.GONE);
            binding.btnRecord.setVisibility(View.GONE);
            binding.btnRecordDisable.setVisibility(View.GONE);
            binding.btnPhysical.setOnClickListener(v -> {
                // mDetail is read inside the listener, so the vipUserId current at click time is
                // used, not the one at bind time.
                ActivityPhysicalTestDetail.startView(mContext, data.uploadId, mDetail.vipUserId);
            });
        } else if (data.taskId > 0) {
            //任务
            binding.ivRecordType.setImageResource(R.drawable.ic_crm_detail_record_task);
            binding.btnPhysical.setVisibility(View.GONE);
            binding.btnAlternate.setVisibility(View.GONE);
            binding.btnTask.setVisibility(View.VISIBLE);
            binding.btnRecord.setVisibility(View.GONE);
            binding.btnRecordDisable.setVisibility(View.GONE);
            binding.btnTask.setOnClickListener(v -> {
                ActivityCrmTaskDetail.start(mContext, data.taskId);
            });
        } else {
            //普通记录
            binding.ivRecordType.setImageResource(R.drawable.ic_crm_detail_record_normal);
            binding.btnPhysical.setVisibility(View.GONE);
            binding.btnAlternate.setVisibility(View.GONE);
            binding.btnTask.setVisibility(View.GONE);
            binding.btnRecord.setVisibility(View.GONE);
            binding.btnRecordDisable.setVisibility(View.GONE);
        }
    }

    @Override
    public void setData(List<ItemCrmDetailRecord> data) {
        // This inserts into the caller's list, so the list must be mutable and must not be reused:
        // passing the same list twice adds a second header.
        data.add(0, mHeaderRecord);     //添加header
        super.setData(data);
    }

    /**
     * notifyDataSetChanged rebinds every row, which is how the header picks up the new detail.
     */
    public void refreshDetail(ItemCrmDetail detail) {
        mDetail = detail;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 for the header and 1 for records keeps header views and record views from being
        // recycled into each other.
        return position == 0 ? 0 : 1;
    }
}
