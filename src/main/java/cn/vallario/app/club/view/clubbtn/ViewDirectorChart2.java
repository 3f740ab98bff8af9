/*
 * Renders a dashboard card with two counts, for coaches and for times, as numbers plus a
 * two-segment circle chart, or an empty-state text when the ItemClubBtn is locked. The constructor
 * applies the lock toggle and resizeView scales padding, text and legend sizes. setData fills the
 * numbers, draws the circle, applies the lock toggle again and wires clicks. Clicks go to onClick,
 * which does nothing while locked and otherwise reads chart jump entry 1 and opens the activity
 * chosen by that entry's second string.
 */
package cn.vallario.app.club.view.clubbtn;

import android.content.Context;
import android.graphics.Color;
import android.util.Pair;
import android.view.View;

import cn.vallario.app.club.model.ItemClubBtn;
import cn.vallario.app.club.model.ItemDirectorChartData;
import cn.vallario.app.common.view.BaseBindingLinearLayout;
import cn.vallario.app.crm.activity.ActivityCrmCourseRecordList;
import cn.vallario.app.crm.activity.ActivityCrmDirectorStatisticsList;
import cn.vallario.app.crm.activity.ActivityCrmSalesRecord;
import cn.vallario.app.crm.model.ItemMemberListRelatedType;
import cn.vallario.app.databinding.ViewDirectorChart2Binding;

public class ViewDirectorChart2 extends BaseBindingLinearLayout<ViewDirectorChart2Binding> {

    public ViewDirectorChart2(Context context, ItemClubBtn clubBtn) {
        super(context);
        // Locked cards show only the empty text; setData repeats this toggle so the view follows
        // the clubBtn given there rather than only this one.
        b.tvEmpty.setVisibility(clubBtn.isLock ? View.VISIBLE : View.GONE);
        b.layContent.setVisibility(clubBtn.isLock ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void resizeView() {

        // 最外面的容器
        resizePadding(b.layRoot, 14.0f, 12.0f, 9.0f, 12.0f);
        resizeMargin(b.layContent, 0, 12, 0, 0);

        resizeText(b.tvEmpty, 14);

        // 标题
        resizeText(b.tvTitle, 13);
        resizeText(b.tvMore, 11);

        resizeText(b.tvCoach, 13);
        resizeText(b.tvCoachValue, 13);
        resizeText(b.tvTimes, 13);
        resizeText(b.tvTimesValue, 13);

        ClubFontUtils.setNumberFont(b.tvCoachValue);
        ClubFontUtils.setNumberFont(b.tvTimesValue);

        resizeView(b.legendCoach, 5, 3);
        resizeView(b.legendTimes, 5, 3);

        // 图表
        resizeView(b.layChat, 76, 76);
    }

    public void setData(ItemDirectorChartData data, final ItemClubBtn clubBtn) {
        b.tvCoachValue.setText(String.valueOf(data.countCoach));
        b.tvTimesValue.setText(String.valueOf(data.countTimes));

        // Both counts become segments of one circle, in the two given colours. The diameter uses
        // the same 76 scaled units as layChat's size in resizeView, so mRatio 1.5 gives 114 px.
        b.layChat.drawCircle(new double[]{data.countCoach, data.countTimes}, new int[]{Color.parseColor("#FFD54B"), Color.parseColor("#FF8643")}, (int) (76 * mRatio));

        b.tvEmpty.setVisibility(clubBtn.isLock ? View.VISIBLE : View.GONE);
        b.layContent.setVisibility(clubBtn.isLock ? View.GONE : View.VISIBLE);
        // Both the content area and the "more" label lead to jump entry 1.
        b.layContent.setOnClickListener(v -> onClick(data, clubBtn, 1));
        b.tvMore.setOnClickListener(v -> onClick(data, clubBtn, 1));
    }

    private void onClick(ItemDirectorChartData data, ItemClubBtn clubBtn, int index) {
        if (!clubBtn.isLock) {
            // The pair's second string picks the destination, and its first string is passed to
            // the director screens as an argument. An unmatched key does nothing.
            Pair<String, String> jumpInfo = data.chartJump.get(index);
            switch (jumpInfo.second) {
                case "spendClassCount":
                    ActivityCrmCourseRecordList.start(mContext);
                    break;
                case "admissionCount":
                    ActivityCrmDirectorStatisticsList.redirectToActivity(mContext, jumpInfo.first,
                            ItemMemberListRelatedType.DirectorLookMemberType.MemberComeToday);
                    break;
                case "addVipUserCount":
                    ActivityCrmDirectorStatisticsList.redirectToActivity(mContext, jumpInfo.first,
                            ItemMemberListRelatedType.DirectorLookMemberType.NewIncreaseMember);
                    break;
                case "dataquery":
                    ActivityCrmSalesRecord.starterByDirector(mContext, jumpInfo.first, data.saleCardType);
                    break;
                default:
                    break;
            }
        }
    }
}
