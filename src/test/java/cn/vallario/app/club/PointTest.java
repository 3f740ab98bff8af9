/*
 * Opens a member's points from the Mine menu, then the earn-points and points-record screens from
 * the points screen's icons, checking each against the answers registered. The second test checks
 * that the earn entry is hidden when the points answer turns it off.
 */
package cn.vallario.app.club;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import cn.vallario.app.R;
import cn.vallario.app.club.activity.ActivityPoint;
import cn.vallario.app.club.activity.ActivityPointGetPoint;
import cn.vallario.app.club.activity.ActivityPointRecord;
import cn.vallario.app.common.model.enums.RoleType;
import cn.vallario.app.home.fragment.FragmentHomeUser;

import org.junit.Test;

/**
 * A member opens the points from Mine, then how to earn points and the points record.
 */
public class PointTest extends ClubTestBase {

    @Test
    public void pointsHowToEarnThemAndTheRecord() throws Exception {
        storeClubMember(RoleType.User, RoleType.User);
        // isShowGetPoints 1 keeps the earn entry on the points screen.
        answer("app/club/membership/points/index", "{\"points\":320,\"isShowGetPoints\":1}");
        answer("app/club/membership/points/getHowToPoints", "{\"list\":[{\"title\":\"每日签到\",\"message\":\"+5 积分\"},"
                + "{\"title\":\"完成一节团课\",\"message\":\"+20 积分\"}]}");
        answer("app/club/membership/points/getRecordList", "{\"list\":[{\"source\":\"团课签到\",\"points\":20,\"type\":1,"
                + "\"insertTime\":1700000000,\"remark\":\"\"},{\"source\":\"兑换毛巾\",\"points\":50,\"type\":0,"
                + "\"insertTime\":1700100000,\"remark\":\"\"}]}");
        // Opens Mine with a menu entry of this title and type.
        FragmentHomeUser mine = openMine("我的积分", "inteGral");

        tapMineMenu(mine, "我的积分");
        ActivityPoint point = follow(ActivityPoint.class);
        TextView shown = point.findViewById(R.id.tv_point_point);
        // contentEquals compares the shown CharSequence without converting it to a string first.
        waitUntil("320 points", () -> "320".contentEquals(shown.getText()));

        tap(point.findViewById(R.id.iv_point_get_point));
        ActivityPointGetPoint earn = follow(ActivityPointGetPoint.class);
        waitForText(earn.getWindow().getDecorView(), "完成一节团课");

        // Taps the record icon on the points screen, not on the earn screen.
        tap(point.findViewById(R.id.iv_point_point_record));
        ActivityPointRecord record = follow(ActivityPointRecord.class);
        waitForText(record.getWindow().getDecorView(), "兑换毛巾");
        // The record list is loaded from its first item.
        assertEquals("0", lastRequest("app/club/membership/points/getRecordList").params.get("start"));
    }

    @Test
    public void theEarnEntryHidesWhenTheClubOffersNone() throws Exception {
        storeClubMember(RoleType.User, RoleType.User);
        answer("app/club/membership/points/index", "{\"points\":80,\"isShowGetPoints\":0}");
        FragmentHomeUser mine = openMine("我的积分", "inteGral");

        tapMineMenu(mine, "我的积分");
        ActivityPoint point = follow(ActivityPoint.class);
        TextView shown = point.findViewById(R.id.tv_point_point);
        waitUntil("80 points", () -> "80".contentEquals(shown.getText()));

        // isShowGetPoints 0 removes the whole earn entry from the layout.
        assertEquals(android.view.View.GONE, point.findViewById(R.id.lay_point_get_point).getVisibility());
    }
}
