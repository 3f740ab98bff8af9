/*
 * Binds member search results into rows showing avatar, name, most recent course date and a seal
 * image for the member's role, with sizes scaled through the base adapter's resize helpers. Each
 * row is filled by onBindItem for its position, and the divider under the last row is hidden.
 */
package cn.vallario.app.order.adapter;

import android.content.Context;
import android.view.View;

import cn.vallario.app.R;
import cn.vallario.app.common.adapter.BaseBindingAdapter;
import cn.vallario.app.common.util.DateUtils;
import cn.vallario.app.common.util.ImageUtils;
import cn.vallario.app.databinding.ItemScheduleChooseUserBinding;
import cn.vallario.app.order.model.ItemScheduleVipUser;

public class AdapterScheduleChooseUserList extends BaseBindingAdapter<ItemScheduleVipUser, ItemScheduleChooseUserBinding> {

    public AdapterScheduleChooseUserList(Context context) {
        super(context);
    }

    @Override
    protected void resizeView(ItemScheduleChooseUserBinding mBinding, int position) {
        resizeHeight(mBinding.layItem, 72);

        resizeView(mBinding.ivAvatar, 53, 53);
        resizeMargin(mBinding.ivAvatar, 10, 0, 9, 0);
        mBinding.ivAvatar.setCornerRadius(realPx(2));

        resizeHeight(mBinding.layContent, 53);
        resizeText(mBinding.tvName, 13);
        resizeText(mBinding.tvLatestCourse, 13);

        resizeView(mBinding.ivRole, 49, 49);
        resizeMargin(mBinding.ivRole, 0, 0, 15, 0);

        resizeHeight(mBinding.layDivider, 0.5f);
        resizeMargin(mBinding.layDivider, 10, 0, 10, 0);
    }

    @Override
    protected void onBindItem(ItemScheduleChooseUserBinding mBinding, ItemScheduleVipUser item, int position) {
        ImageUtils.loadImage(mContext, item.avatar, mBinding.ivAvatar, R.drawable.default_avatar);

        mBinding.tvName.setText(item.realName);

        String recentlyCourseTime;
        // A zero timestamp means no recent course and shows the "none" string; otherwise the
        // timestamp is formatted with the date format resource, and either text goes into the
        // latest-course template.
        if (item.recentlyCourseTime == 0) {
            recentlyCourseTime = mContext.getString(R.string.none);
        } else {
            recentlyCourseTime = DateUtils.formatDate(item.recentlyCourseTime, mContext.getString(R.string.time_format_date));
        }
        mBinding.tvLatestCourse.setText(mContext.getString(R.string.txt_coach_schedule_add_member_search_result_item_latest_course, recentlyCourseTime));

        // Seal priority: non-VIP users get the potential seal whatever isPersonal is; VIPs get the
        // member seal unless isPersonal selects the coach-member seal.
        if (!item.isVip) {
            mBinding.ivRole.setImageResource(R.drawable.ic_crm_seal_potential);
        } else if (!item.isPersonal) {
            mBinding.ivRole.setImageResource(R.drawable.ic_crm_seal_member);
        } else {
            mBinding.ivRole.setImageResource(R.drawable.ic_crm_seal_coach_member);
        }

        // INVISIBLE rather than GONE hides the last row's divider while keeping its space, so
        // every row keeps the same layout.
        mBinding.layDivider.setVisibility(position == getItemCount() - 1 ? View.INVISIBLE : View.VISIBLE);
    }
}
