package cn.vallario.app.moments;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import cn.vallario.app.R;
import cn.vallario.app.club.ClubTestBase;
import cn.vallario.app.common.model.enums.RoleType;
import cn.vallario.app.home.activity.ActivityHome;
import cn.vallario.app.home.fragment.FragmentHomeClub;
import cn.vallario.app.home.view.ViewHomeTab;
import cn.vallario.app.moments.activity.ActivityMomentsList;

/**
 * Moments as a member of club 2001 (林跑, user 1001) reaches them: the club tab's "circle" entry
 * opens the club's feed.
 */
public abstract class MomentsTestBase extends ClubTestBase {
    protected static final int ME = 1001;
    protected static final int OTHER = 2002;

    /**
     * A moment of the club as the club server lists it.
     */
    protected static String moment(int id, int userId, String nickname, String content, int hasUp, int upCount, int pin) {
        return "{\"id\":" + id + ",\"clubId\":" + CLUB_ID + ",\"content\":\"" + content + "\",\"upCount\":" + upCount
                + ",\"commentCount\":0,\"hasUp\":" + hasUp + ",\"publishTime\":1780000000,\"pin\":" + pin + ",\"images\":[],"
                + "\"user\":{\"id\":" + userId + ",\"nickname\":\"" + nickname + "\",\"avatar\":\"\",\"role\":0},"
                + "\"belongCity\":\"杭州\",\"clubName\":\"跃动健身\"}";
    }

    protected static String feed(String... moments) {
        return "{\"circlesData\":[" + String.join(",", moments) + "]}";
    }

    /**
     * The club's feed from the club tab's menu, the member holding the roles given besides User.
     */
    protected ActivityMomentsList openClubMoments(RoleType... otherRoles) throws Exception {
        RoleType[] roles = new RoleType[otherRoles.length + 1];
        roles[0] = RoleType.User;
        System.arraycopy(otherRoles, 0, roles, 1, otherRoles.length);
        storeClubMember(RoleType.User, roles);
        answerClub("[" + menu("circle", "动态") + "]");
        ActivityHome home = openHome();
        tapTab(home, ViewHomeTab.TabType.Club);
        FragmentHomeClub club = shownFragment(home, FragmentHomeClub.class);
        waitForText(club.getView(), "动态");
        tapRow((GridView) club.getView().findViewById(R.id.gv_home_club_menu), 0);
        return follow(ActivityMomentsList.class);
    }

    protected static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /**
     * The view of this id nearest to the text shown: in the smallest group holding both.
     */
    protected static View byIdNear(View root, int id, String text) {
        View near = findText(root, text);
        while (near != null) {
            View found = byId(near, id);
            if (found != null) {
                return found;
            }
            near = near.getParent() instanceof View ? (View) near.getParent() : null;
        }
        return null;
    }

    protected static View byId(View view, int id) {
        return findView(view, v -> v.getId() == id && v.isShown());
    }

    /**
     * The shown row of the list that shows the text.
     */
    protected static View rowWith(AdapterView<?> list, String text) {
        View row = findText(list, text);
        assertNotNull("a row showing " + text, row);
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        return row;
    }

    /**
     * Taps the shown row of the list that shows the text.
     */
    protected void tapRowWith(AdapterView<?> list, String text) {
        tapRow(list, list.getPositionForView(rowWith(list, text)));
    }

    protected static String textOf(View view) {
        return ((TextView) view).getText().toString();
    }

    protected String param(String path, String name) {
        return lastRequest(path).params.get(name);
    }
}
