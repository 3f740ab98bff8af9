/*
 * Binds course-record comments to a list, each with a timestamp, comment text wrapped in a
 * role-specific string and an optional image. The role field decides whether a member rating or a
 * coach hidden marker shows. resizeView sets fixed sizes, while onBindItem sets the
 * position-dependent spacing and all per-item content.
 */
package cn.vallario.app.crm.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import cn.vallario.app.R;
import cn.vallario.app.common.activity.ActivityImageViewer;
import cn.vallario.app.common.adapter.BaseBindingAdapter;
import cn.vallario.app.common.util.DateUtils;
import cn.vallario.app.common.util.ImageUtils;
import cn.vallario.app.crm.model.ItemCrmCourseRecordComment;
import cn.vallario.app.databinding.ItemCrmCourseRecordDetailCommentBinding;

public class AdapterCrmCourseRecordDetailCommentList extends BaseBindingAdapter<ItemCrmCourseRecordComment, ItemCrmCourseRecordDetailCommentBinding> {
    public AdapterCrmCourseRecordDetailCommentList(Context context) {
        super(context);
    }

    @Override
    protected void resizeView(ItemCrmCourseRecordDetailCommentBinding binding, int position) {
        resizeText(binding.tvTime, 13);
        resizeMargin(binding.tvTime, 0, 0, 15, 0);

        resizeMargin(binding.ivHide, 9, 0, 3, 0);
        resizeView(binding.ivHide, 13, 13);
        resizeText(binding.tvHide, 12);

        resizeText(binding.tvContent, 14);

        resizeView(binding.ivRecord, 105, 105);
        resizeMargin(binding.ivRecord, 0, 7, 0, 0);
    }

    @Override
    protected void onBindItem(ItemCrmCourseRecordDetailCommentBinding binding, ItemCrmCourseRecordComment item, int position) {
        // This spacing is applied here rather than in resizeView because it depends on position:
        // the first row gets a top margin of 0 and later rows get 18.
        resizeMargin(binding.layItem, 0, position == 0 ? 0 : 18, 0, 0);

        // time is in seconds and becomes long milliseconds before formatting.
        binding.tvTime.setText(DateUtils.formatDate(item.time * 1000L, "yyyy MM-dd HH:mm"));
        // A "vip" comment shows its rank and hides the hidden marker. A "coach" comment hides the
        // rank and shows the marker only when isShow is not 1.
        if ("vip".equals(item.role)) {
            binding.layRank.setVisibility(View.VISIBLE);
            binding.layHide.setVisibility(View.GONE);
            binding.layRank.setRank(item.rank, true);
            binding.tvContent.setText(mContext.getString(R.string.txt_crm_course_record_detail_comment_member, item.comment));
        } else if ("coach".equals(item.role)) {
            binding.layRank.setVisibility(View.GONE);
            binding.layHide.setVisibility(item.isShow == 1 ? View.GONE : View.VISIBLE);
            binding.tvContent.setText(mContext.getString(R.string.txt_crm_course_record_detail_comment_coach, item.comment));
        }

        // If there is an image, the thumbnail shows and a tap opens it in the image viewer;
        // otherwise the thumbnail is hidden.
        if (!TextUtils.isEmpty(item.image)) {
            binding.ivRecord.setVisibility(View.VISIBLE);
            ImageUtils.loadImage(mContext, item.image, binding.ivRecord, R.drawable.default_img);
            binding.ivRecord.setOnClickListener(view -> ActivityImageViewer.start(mContext, item.image));
        } else {
            binding.ivRecord.setVisibility(View.GONE);
        }
    }
}
