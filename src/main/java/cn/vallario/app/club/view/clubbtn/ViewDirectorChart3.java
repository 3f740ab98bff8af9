/*
 * Renders a dashboard card with a flow total and an hourly line chart, or an empty-state text when
 * the ItemClubBtn is locked. The constructor applies the lock toggle and resizeView scales
 * paddings and text. setData fills the total, hands data.flow to layChart and applies the lock
 * toggle again. It then wires the content area, the "more" label and chart taps to onClick, which
 * does nothing while locked and otherwise opens the activity chosen by chart jump entry 2.
 */
package cn.vallario.app.club.view.clubbtn;

import android.content.Context;
import android.util.Pair;
import android.view.View;

import cn.vallario.app.club.model.ItemClubBtn;
import cn.vallario.app.club.model.ItemDirectorChartData;
import cn.vallario.app.common.view.BaseBindingLinearLayout;
import cn.vallario.app.crm.activity.ActivityCrmCourseRecordList;
import cn.vallario.app.crm.activity.ActivityCrmDirectorStatisticsList;
import cn.vallario.app.crm.activity.ActivityCrmSalesRecord;
import cn.vallario.app.crm.model.ItemMemberListRelatedType;
import cn.vallario.app.databinding.ViewDirectorChart3Binding;

public class ViewDirectorChart3 extends BaseBindingLinearLayout<ViewDirectorChart3Binding> {

    public ViewDirectorChart3(Context context, ItemClubBtn clubBtn) {
        super(context);

        b.tvEmpty.setVisibility(clubBtn.isLock ? View.VISIBLE : View.GONE);
        b.layContent.setVisibility(clubBtn.isLock ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void resizeView() {

        // The root has only vertical padding, and the horizontal inset is set on layTitle, so only
        // the title row is indented.
        resizePadding(b.layRoot, 0, 12, 0, 6);
        resizePadding(b.layTitle, 14, 0, 9, 0);
        resizeMargin(b.layContent, 0, 12, 0, 0);

        resizeText(b.tvEmpty, 14);

        // 标题
        resizeText(b.tvTitle, 13);
        resizeText(b.tvMore, 11);

        resizeText(b.tvTotal, 17);

        ClubFontUtils.setNumberFont(b.tvTotal);

    }

    public void setData(ItemDirectorChartData data, final ItemClubBtn clubBtn) {
        b.tvTotal.setText(String.valueOf(data.flowTotal));
        // layChart keeps this list of (timestamp, count) pairs and also uses it for its hour
        // labels.
        b.layChart.setData(data.flow);

        b.tvEmpty.setVisibility(clubBtn.isLock ? View.VISIBLE : View.GONE);
        b.layContent.setVisibility(clubBtn.isLock ? View.GONE : View.VISIBLE);
        b.layContent.setOnClickListener(v -> onClick(data, clubBtn, 2));
        b.tvMore.setOnClickListener(v -> onClick(data, clubBtn, 2));
        // The chart gets its own listener because its tap detection runs inside its onTouchEvent.
        // All three click targets use jump entry 2.
        b.layChart.setOnChartClickListener(() -> onClick(data, clubBtn, 2));
    }

    private void onClick(ItemDirectorChartData data, ItemClubBtn clubBtn, int index) {
        if (!clubBtn.isLock) {
            // Only the entry's second string is matched. An unknown value, like a locked card,
            // leads nowhere.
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
