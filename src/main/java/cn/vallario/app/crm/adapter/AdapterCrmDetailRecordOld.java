/*
 * Shows follow-up records under a header at position 0, for a layout that holds the header, a task
 * section, a title and a record card in every row. setData inserts a placeholder record at index
 * 0, and getItemViewType separates that row. At position 0, resizeView hands the header and
 * task-center views to the caller through RecordListCallback and shows only the header part.
 * onBindItem binds nothing for the header, so the caller fills it through the views it received.
 * Record rows choose one action button by the same priority as the newer adapter, but the physical
 * test opens a web page from jumpUrl.
 */
package cn.vallario.app.crm.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.vallario.app.R;
import cn.vallario.app.common.activity.ActivityImageViewer;
import cn.vallario.app.common.activity.ActivityWeb;
import cn.vallario.app.common.adapter.BaseBindingAdapter;
import cn.vallario.app.common.util.DateUtils;
import cn.vallario.app.common.util.ImageUtils;
import cn.vallario.app.common.util.ToastUtils;
import cn.vallario.app.crm.activity.ActivityCrmCoachAlternate;
import cn.vallario.app.crm.activity.ActivityCrmTaskDetail;
import cn.vallario.app.crm.model.ItemCrmDetailRecord;
import cn.vallario.app.crm.view.DialogRecordPlayer;
import cn.vallario.app.crm.view.detail.ViewCrmDetailHeaderOld;
import cn.vallario.app.crm.view.detail.ViewCrmDetailTaskCenterOld;
import cn.vallario.app.databinding.ItemCrmMemberRecordOldBinding;

import com.hjq.shape.layout.ShapeLinearLayout;

import java.util.List;

/**
 * Each row inflates one layout; visibility toggles decide whether a row acts as the header or as a
 * record card.
 */
public class AdapterCrmDetailRecordOld extends BaseBindingAdapter<ItemCrmDetailRecord, ItemCrmMemberRecordOldBinding> {

    /**
     * Called for the header row in resizeView, so it must be non-null whenever the list has items.
     */
    private final RecordListCallback mCallback;
    private final ItemCrmDetailRecord mHeaderRecord = new ItemCrmDetailRecord();

    public AdapterCrmDetailRecordOld(Context context, RecordListCallback callback) {
        super(context);
        mCallback = callback;
    }

    @Override
    protected void resizeView(ItemCrmMemberRecordOldBinding binding, int position) {
        // Header row: the header views are passed out before being shown. The task section stays
        // hidden, and only the header view and the record title are visible.
        if(position == 0) {
            //header
            mCallback.onHeaderCreated(binding.layHeaderOld, binding.layHeaderTask);
            binding.layHeaderOld.setVisibility(View.VISIBLE);
            binding.layHeaderTask.setVisibility(View.GONE);
            //record title
            binding.tvRvTitle.setVisibility(View.VISIBLE);
            //recycler view empty
            binding.tvRvEmpty.setVisibility(View.GONE);
            //record
            binding.layRecordItem.setVisibility(View.GONE);
            // Returning skips the record-card sizing, which the header row never displays.
            return;
        }
        //header
        binding.layHeaderOld.setVisibility(View.GONE);
        // Record rows hide every header part and the title, because they share the header row's
        // layout.
        binding.layHeaderTask.setVisibility(View.GONE);
        //record title
        binding.tvRvTitle.setVisibility(View.GONE);
        //recycler view empty
        binding.tvRvEmpty.setVisibility(View.GONE);
        //record
        binding.layRecordItem.setVisibility(View.VISIBLE);
        binding.layRecordItem.setShadowLimit(realPx(5));
        binding.layRecordItem.setCornerRadius(realPx(4));
        resizeMargin(binding.layRecordItem, 1, 1, 1, 3);
        // Outer margins, together with the shadow limit and corner radius, shape the record card;
        // the inner padding spaces its contents.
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
     * Child 0 must be a TextView and an optional child 1 an ImageView, or the casts throw
     * ClassCastException.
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
    protected void onBindItem(ItemCrmMemberRecordOldBinding binding, ItemCrmDetailRecord data, int position) {
        if(position == 0) {
            // Header content is not bound here; it is whatever the callback owner set on the views
            // from onHeaderCreated.
            return;
        }
        //时间
        String timeStr = DateUtils.formatDate(data.time, "yyyy-MM-dd HH:mm");
        // The formatted time is reused by the player dialog.
        binding.tvRecordTime.setText(timeStr);
        //标题
        binding.tvRecordTitle.setText(data.title);
        //记录内容
        if (TextUtils.isEmpty(data.content)) {
            // Both visibility states are set because recycled rows may arrive with either one.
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
            ImageUtils.loadImage(mContext, data.imgUrl, binding.ivRecord, R.drawable.default_img);
            binding.ivRecord.setOnClickListener(v -> {
                ActivityImageViewer.start(mContext, data.imgUrl);
            });
        }
        //根据类型显示数据
        if(!TextUtils.isEmpty(data.soundRecordUrl)) {
            //录音
            binding.ivRecordType.setImageResource(R.drawable.ic_crm_detail_record_normal);
            binding.btnPhysical.setVisibility(View.GONE);
            binding.btnAlternate.setVisibility(View.GONE);
            binding.btnTask.setVisibility(View.GONE);
            // An expired recording (value 1) shows the disabled button; any other value shows the
            // playable one.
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
                        // The player receives the recording URL and the formatted time.
                        new DialogRecordPlayer(mContext, data.soundRecordUrl, timeStr, "", 0).show();
                    }
                });
            }
        } else if(data.action == 6) {
            //更换教练
            binding.ivRecordType.setImageResource(R.drawable.ic_crm_detail_record_normal);
            binding.btnPhysical.setVisibility(View.GONE);
            // Each branch sets all five buttons, so recycled rows reset fully.
            binding.btnAlternate.setVisibility(View.VISIBLE);
            binding.btnTask.setVisibility(View.GONE);
            binding.btnRecord.setVisibility(View.GONE);
            binding.btnRecordDisable.setVisibility(View.GONE);
            binding.btnAlternate.setOnClickListener(v -> {
                // The coach-change screen is opened with this record's uploadId.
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
                // Opens the web screen with the record's jumpUrl and an empty string as the second
                // argument.
                ActivityWeb.start(mContext, data.jumpUrl, "");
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
                // The task detail is opened by taskId, which is positive in this branch.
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
        // This mutates the caller's list, so it must be mutable and passed only once; a second
        // call with the same list adds another header.
        data.add(0, mHeaderRecord);     //添加header
        super.setData(data);
    }

    @Override
    public int getItemViewType(int position) {
        // A separate view type for position 0 keeps the header row apart from record rows when
        // views are recycled.
        return position == 0 ? 0 : 1;
    }

    /**
     * Implemented by the screen that fills the header; it receives the header and task-center
     * views of the row at position 0.
     */
    public interface RecordListCallback {
        void onHeaderCreated(ViewCrmDetailHeaderOld headerOld, ViewCrmDetailTaskCenterOld taskCenter);
    }
}
