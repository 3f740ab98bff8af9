/*
 * Director dashboard card showing a formatted total, four labeled values and a ring chart of those
 * four values, or an empty message when the button is locked. The constructor applies the lock
 * state right away. setData repeats the lock state alongside the values and wires the content and
 * the more link to onClick. onClick looks up a jump target in the chart data and opens the
 * matching statistics, sales or course screen.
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
import cn.vallario.app.databinding.ViewDirectorChart1Binding;

import java.text.DecimalFormat;

public class ViewDirectorChart1 extends BaseBindingLinearLayout<ViewDirectorChart1Binding> {
    /**
     * Applying the lock state here means a locked card shows its empty message even before setData
     * is called.
     */
    public ViewDirectorChart1(Context context, ItemClubBtn data) {
        super(context);
        b.tvEmpty.setVisibility(data.isLock ? View.VISIBLE : View.GONE);
        b.layContent.setVisibility(data.isLock ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void resizeView() {
        resizePadding(b.layRoot, 14f, 12f, 9f, 12f);
        resizeMargin(b.layContent, 0f, 12f, 0f, 0f);

        resizeText(b.tvEmpty, 14f);
        resizeText(b.tvTitle, 13f);
        resizeText(b.tvMore, 11f);
        resizeText(b.tvTotal, 17f);
        resizeText(b.tvTime, 10f);
        resizeText(b.tvTimeValue, 10f);
        resizeText(b.tvCoach, 10f);
        resizeText(b.tvCoachValue, 10f);
        resizeText(b.tvPrepaid, 10f);
        resizeText(b.tvPrepaidValue, 10f);
        resizeText(b.tvTimes, 10f);
        resizeText(b.tvTimesValue, 10f);

        ClubFontUtils.setNumberFont(b.tvTotal);
        ClubFontUtils.setNumberFont(b.tvTimeValue);
        ClubFontUtils.setNumberFont(b.tvCoachValue);
        ClubFontUtils.setNumberFont(b.tvPrepaidValue);
        ClubFontUtils.setNumberFont(b.tvTimesValue);

        resizeView(b.legendTime, 5, 3);
        resizeView(b.legendCoach, 5, 3);
        resizeView(b.legendPrepaid, 5, 3);
        resizeView(b.legendTimes, 5, 3);

        resizeView(b.layChat, 76f, 76f);
    }

    public void setData(ItemDirectorChartData data, ItemClubBtn btn) {
        // The pattern groups thousands and always keeps two decimals: 1234.5 becomes "1,234.50"
        // and 0 becomes "0.00".
        DecimalFormat f = new DecimalFormat("###,##0.00");
        b.tvTotal.setText(f.format(data.valueTotal));
        b.tvTimeValue.setText(f.format(data.valueTime));
        b.tvCoachValue.setText(f.format(data.valueCoach));
        b.tvPrepaidValue.setText(f.format(data.valuePrepaid));
        b.tvTimesValue.setText(f.format(data.valueTimes));

        // Values and colors pair by position, so the chart follows the same time, coach, prepaid,
        // times order as the text rows. The size argument is 76 scaled by mRatio, the same 76 that
        // resizeView gives layChat.
        b.layChat.drawCircle(
                new double[]{data.valueTime, data.valueCoach, data.valuePrepaid, data.valueTimes},
                new int[]{
                        Color.parseColor("#4FECBC"),
                        Color.parseColor("#5065EA"),
                        Color.parseColor("#934FEC"),
                        Color.parseColor("#FFD54B"),
                }, (int)(76f * mRatio));

        b.tvEmpty.setVisibility(btn.isLock ? View.VISIBLE : View.GONE);
        b.layContent.setVisibility(btn.isLock ? View.GONE : View.VISIBLE);

        // Both click targets pass index 0, so only the first chartJump entry is ever used.
        b.layContent.setOnClickListener(v -> onClick(data, btn, 0));
        b.tvMore.setOnClickListener(v -> onClick(data, btn, 0));
    }

    /**
     * A locked button ignores clicks. The pair's second value selects the destination, and its
     * first value is passed to the statistics and sales screens; any other key opens nothing.
     */
    private void onClick(ItemDirectorChartData data, ItemClubBtn btn, int index) {
        if(btn.isLock) {
            return;
        }
        Pair<String,String> p = data.chartJump.get(index);
        switch (p.second) {
            case "admissionCount" -> {
                ActivityCrmDirectorStatisticsList.redirectToActivity(mContext,
                        p.first, ItemMemberListRelatedType.DirectorLookMemberType.MemberComeToday);
                return;
            }
            case "addVipUserCount" -> {
                ActivityCrmDirectorStatisticsList.redirectToActivity(mContext,
                        p.first, ItemMemberListRelatedType.DirectorLookMemberType.NewIncreaseMember);
                return;
            }
            case "dataquery" -> {
                ActivityCrmSalesRecord.starterByDirector(mContext, p.first, data.saleCardType);
                return;
            }
            case "spendClassCount" -> {
                ActivityCrmCourseRecordList.start(mContext);
                return;
            }
        }
    }
}
