/*
 * Opens a member's run list from the Mine menu entry of type runRecord and checks that a run's
 * detail shows the figures of its detaileData.
 */
package cn.vallario.app.club;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;
import android.widget.TextView;

import cn.vallario.app.R;
import cn.vallario.app.club.activity.ActivityExerciseDetail;
import cn.vallario.app.club.activity.ActivityExerciseList;
import cn.vallario.app.common.model.enums.RoleType;
import cn.vallario.app.home.fragment.FragmentHomeUser;

import org.junit.Test;

/**
 * A member's runs from Mine, one opened with its figures.
 */
public class ExerciseTest extends ClubTestBase {

    @Test
    public void aRunOpensWithItsFigures() throws Exception {
        storeClubMember(RoleType.User, RoleType.User);
        // The pace value holds an escaped quote mark after 7'51, so the JSON carries a quote
        // inside a string.
        answer("app/page/running/get-list", "{\"shareData\":{\"wxlink\":\"http://127.0.0.1:18089/run/41\",\"qrcode\":\"\","
                + "\"clubName\":\"跃动健身 滨江店\"},\"list\":[{\"id\":\"41\",\"insertTime\":1700000000,\"deviceName\":\"1号跑步机\","
                + "\"listData\":[{\"data\":\"3.20\",\"unit\":\"公里\"},{\"data\":\"25:10\",\"unit\":\"时长\"}],"
                + "\"detaileTopDes\":\"本次跑步\",\"detaileData\":[{\"data\":\"3.20\",\"unit\":\"公里\",\"image\":\"\"},"
                + "{\"data\":\"25:10\",\"unit\":\"时长\",\"image\":\"\"},{\"data\":\"7'51\\\"\",\"unit\":\"配速\",\"image\":\"\"},"
                + "{\"data\":\"210\",\"unit\":\"千卡\",\"image\":\"\"},{\"data\":\"4210\",\"unit\":\"步数\",\"image\":\"\"}]}]}");
        // The Mine menu gets the one entry whose title is tapped below.
        FragmentHomeUser mine = openMine("跑步记录", "runRecord");

        tapMineMenu(mine, "跑步记录");
        ActivityExerciseList runs = follow(ActivityExerciseList.class);
        ListView list = runs.findViewById(R.id.lv_exercise_list);
        waitUntil("the run", () -> list.getAdapter() != null
                && list.getAdapter().getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount());
        // The position equal to the header count is the first run, the only one in the answer.
        tapRow(list, list.getHeaderViewsCount());

        ActivityExerciseDetail detail = follow(ActivityExerciseDetail.class);
        // The main figure is the first detaileData entry, and the numbered fields match entry
        // indices: name2 is entry 2 (配速) and data3 is entry 3 (210).
        assertEquals("3.20", ((TextView) detail.findViewById(R.id.tv_exercise_detail_main_data)).getText().toString());
        assertEquals("配速", ((TextView) detail.findViewById(R.id.tv_exercise_detail_data_name2)).getText().toString());
        assertEquals("210", ((TextView) detail.findViewById(R.id.tv_exercise_detail_data3)).getText().toString());
    }
}
