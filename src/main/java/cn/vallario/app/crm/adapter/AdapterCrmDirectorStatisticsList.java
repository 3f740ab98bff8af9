/*
 * Binds each row of a director's statistics list, with the row layout chosen by one view type
 * fixed when the adapter is built. resizeView scales the row's sizes, margins and text through the
 * base adapter's realPx-based helpers. onBindItem first sets the avatar and role seal shared by
 * every type, then switches on that type to fill the name, the detail line and the badges. Because
 * the type is final, showing a different statistics category needs a new adapter instance.
 */
package cn.vallario.app.crm.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import cn.vallario.app.R;
import cn.vallario.app.common.adapter.BaseBindingAdapter;
import cn.vallario.app.common.util.DateUtils;
import cn.vallario.app.common.util.ImageUtils;
import cn.vallario.app.crm.model.ItemCrmDirectorStatistics;
import cn.vallario.app.crm.model.ItemMemberListRelatedType;
import cn.vallario.app.databinding.ItemCrmDirectorStatisticsBinding;

public class AdapterCrmDirectorStatisticsList extends BaseBindingAdapter<ItemCrmDirectorStatistics, ItemCrmDirectorStatisticsBinding> {

    /**
     * Fixed for the adapter's lifetime and read by onBindItem's switch on every bind, so all rows
     * of one adapter take the same branch and views a branch leaves alone keep their
     * layout-defined state.
     */
    private final ItemMemberListRelatedType.DirectorLookMemberType mType;

    public AdapterCrmDirectorStatisticsList(Context context, ItemMemberListRelatedType.DirectorLookMemberType type) {
        super(context);
        this.mType = type;
    }

    @Override
    protected void resizeView(ItemCrmDirectorStatisticsBinding binding, int position) {
        // Height goes straight onto the layout params instead of through a resize helper; 70
        // design units are turned into pixels by realPx.
        binding.layItem.getLayoutParams().height = realPx(70);

        resizePadding(binding.layContent, 15, 15, 15, 15);

        resizeView(binding.ivAvatar, 40, 40);
        binding.ivAvatar.setCornerRadius(realPx(2));
        resizeMargin(binding.layInfo, 10, 0, 5, 0);
        resizeText(binding.tvName, 15);

        resizePadding(binding.tvExpiring, 3, 1, 3, 1);
        resizeMargin(binding.tvExpiring, 5, 0, 0, 0);
        resizeText(binding.tvExpiring, 9);

        resizePadding(binding.tvNotEnough, 3, 1, 3, 1);
        resizeMargin(binding.tvNotEnough, 5, 0, 0, 0);
        resizeText(binding.tvNotEnough, 9);

        resizeMargin(binding.tvRecordTimes, 8, 0, 0, 0);
        resizeText(binding.tvRecordTimes, 15);

        resizeText(binding.tvTime, 12);

        resizeView(binding.ivArrow, 7, 12);

        resizeView(binding.ivRole, 60, 60);
        // The -5 bottom margin lets the 60-unit role seal reach slightly past the content's bottom
        // edge.
        resizeMargin(binding.ivRole, 0, 0, 30, -5);

        binding.layDivide.getLayoutParams().height = realPx(1);
    }

    @Override
    protected void onBindItem(ItemCrmDirectorStatisticsBinding binding, ItemCrmDirectorStatistics item, int position) {
        // 所有类型相同数据
        ImageUtils.loadImage(mContext, item.avatar, binding.ivAvatar, R.drawable.default_avatar);
        // userType 0 clears the seal with resource id 0, and 1, 2 and 3 pick the member,
        // coach-member and potential seals. Any other value makes no call, so the view keeps the
        // image from its previous bind.
        if (item.userType == 0) {
            binding.ivRole.setImageResource(0);
        } else if (item.userType == 1) {
            binding.ivRole.setImageResource(R.drawable.ic_crm_seal_member);
        } else if (item.userType == 2) {
            binding.ivRole.setImageResource(R.drawable.ic_crm_seal_coach_member);
        } else if (item.userType == 3) {
            binding.ivRole.setImageResource(R.drawable.ic_crm_seal_potential);
        }

        switch (mType) {
            case MemberComeToday:
                // In the time line below, an enterTime of 0 shows the no-entry-time string; any
                // other value is formatted with the localized month-day pattern plus " HH:mm".
                binding.tvName.setText(item.userName);
                // 入场日期：09月15日 12:00
                binding.tvTime.setText(String.format(mContext.getString(R.string.txt_director_query_statistics_record_entry_time),
                        item.enterTime == 0L ? mContext.getString(R.string.txt_director_query_statistics_record_no_entry_time) :
                        DateUtils.formatDate(item.enterTime, mContext.getString(R.string.time_format_date_MM_dd) + " HH:mm")));

                // GONE rather than INVISIBLE, so a hidden badge takes no room beside the name.
                binding.tvExpiring.setVisibility(item.expiring ? View.VISIBLE : View.GONE);
                binding.tvNotEnough.setVisibility(item.noEnough ? View.VISIBLE : View.GONE);
                binding.ivArrow.setVisibility(View.VISIBLE);
                break;
            case NewIncreaseMember:
                binding.tvName.setText(item.userName);

                // 绑定私教：张三教练
                String name = item.bindMembership
                        ? String.format(mContext.getString(R.string.txt_director_query_statistics_record_membership_name), item.membershipName)
                        : mContext.getString(R.string.txt_director_query_statistics_record_membership_name_empty); // 未绑定私教
                // When bindMembership is true, membershipName is formatted into the bound
                // template; otherwise the unbound string is shown and membershipName is not read.
                binding.tvTime.setText(name);

                binding.ivArrow.setVisibility(View.VISIBLE);
                break;
            case PersonalTrainingEliminateLesson:
                // 教练姓名：张三教练
                binding.tvName.setText(TextUtils.isEmpty(item.coachName) ?  mContext.getString(R.string.txt_director_query_statistics_record_coach_name_empty) : item.coachName);

                // 使用次数：（取值与课程消消乐次数一致）次
                binding.tvRecordTimes.setVisibility(View.VISIBLE);
                // getString with a format argument substitutes eliminateCourseTimes into the
                // use-count template.
                binding.tvRecordTimes.setText(mContext.getString(R.string.txt_director_query_statistics_record_use_times, item.eliminateCourseTimes));

                // 消消乐学员：张三教练（课程消消乐名称）12-10  22:30
                binding.tvTime.setText(String.format(
                        mContext.getString(R.string.txt_director_query_statistics_record_eliminate_course_member_and_time),
                        item.userName, item.eliminateCourseTime == 0L ? "" : DateUtils.formatDate(item.eliminateCourseTime, mContext.getString(R.string.time_format_date) + " HH:mm")));

                // Earlier, an eliminateCourseTime of 0 fills the date slot of the member-and-time
                // template with an empty string instead of a formatted date.
                binding.ivArrow.setVisibility(View.GONE);// 隐藏小箭头
                break;
            default:
                break;
        }
    }

}
