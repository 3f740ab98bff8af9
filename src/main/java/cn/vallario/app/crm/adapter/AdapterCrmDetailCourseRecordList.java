/*
 * Binds the course-record rows of a detail list, one row per ItemCrmDetailCourseRecord. resizeView
 * scales the fixed design sizes through the base adapter helpers. onBindItem fills the coach
 * avatar, title, coach name and time, then decides between a comment entry and a comment count
 * from the current role and the record's allowCoachRemark flag.
 */
package cn.vallario.app.crm.adapter;

import android.content.Context;
import android.view.View;

import cn.vallario.app.GlobalModels;
import cn.vallario.app.R;
import cn.vallario.app.common.adapter.BaseBindingAdapter;
import cn.vallario.app.common.model.enums.RoleType;
import cn.vallario.app.common.util.DateUtils;
import cn.vallario.app.crm.model.detail.ItemCrmDetailCourseRecord;
import cn.vallario.app.databinding.ItemCrmDetailCourseRecordBinding;

public class AdapterCrmDetailCourseRecordList extends BaseBindingAdapter<ItemCrmDetailCourseRecord, ItemCrmDetailCourseRecordBinding> {

    public AdapterCrmDetailCourseRecordList(Context context) {
        super(context);
    }

    @Override
    protected void resizeView(ItemCrmDetailCourseRecordBinding binding, int position) {
        //item 高度、padding
        resizeHeight(binding.layItem, 94);
        resizePadding(binding.layItem, 17, 0, 17, 0);
        //divider
        resizeHeight(binding.layDivider, 1);
        resizeMargin(binding.layDivider, 80, 0, 0, 0);
        //avatar
        resizeMargin(binding.layAvatar, 0, 0, 12, 0);
        resizeView(binding.layAvatar, 50, 50);
        //title
        resizeText(binding.tvTitle, 14);
        //coach name
        resizeText(binding.tvCoach, 12);
        resizeMargin(binding.tvCoach, 0, 10, 0, 10);
        //time
        resizeText(binding.tvTime, 12);
        //comment
        resizeText(binding.tvComment, 12);
        resizeView(binding.ivComment, 12, 12);
        //comments count
        resizeText(binding.tvCommentCount, 12);
    }

    /**
     * Both comment views are hidden first so that a recycled row never keeps the previous item's
     * state; at most one of them is then made visible. The divider is hidden only on the first
     * row.
     */
    @Override
    protected void onBindItem(ItemCrmDetailCourseRecordBinding binding, ItemCrmDetailCourseRecord data, int position) {
        //divider
        binding.layDivider.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        //头像
        binding.layAvatar.setAvatar(data.coachAvatar);
        binding.layAvatar.setGender(data.coachGender);
        //标题
        binding.tvTitle.setText(data.title);
        //教练
        binding.tvCoach.setText(data.coachName);
        //添加时间
        binding.tvTime.setText(DateUtils.formatDate(data.addTime, "yyyy-MM-dd HH:mm"));
        //评论入口
        binding.layComment.setVisibility(View.GONE);
        //评论数
        binding.tvCommentCount.setVisibility(View.GONE);
        // The count text is set even while hidden, so it is ready whichever branch below shows it.
        binding.tvCommentCount.setText(mContext.getString(R.string.txt_crm_course_record_comment_count, data.remarkCount));
        //判断能否评论
        if(GlobalModels.getCurrentRole() == RoleType.Coach && data.allowCoachRemark == 1) {
            // Example: a coach viewing a record with allowCoachRemark 1 and remarkCount 0 sees the
            // comment entry; with remarkCount 3 they see the count. Any other role, or
            // allowCoachRemark other than 1, always shows the count, even when it is 0.
            if(data.remarkCount > 0) {
                //有评论了显示评论数
                binding.tvCommentCount.setVisibility(View.VISIBLE);
            } else {
                //没评论显示评论入口
                binding.layComment.setVisibility(View.VISIBLE);
            }
        } else {
            //不能评论都显示评论数
            binding.tvCommentCount.setVisibility(View.VISIBLE);
        }
    }
}
