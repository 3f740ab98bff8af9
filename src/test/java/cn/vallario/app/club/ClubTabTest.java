/*
 * Checks that the home screen's club tab shows the member page (FragmentHomeClub) or the staff
 * page (FragmentHomeClubRoles) according to the current role. It also checks that picking a role
 * from the role menu swaps the two pages. A last test checks that a club answer with an opening
 * time but an empty closing time still shows its menu, with the time bar hidden.
 */
package cn.vallario.app.club;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.view.View;

import cn.vallario.app.R;
import cn.vallario.app.club.fragment.FragmentHomeClubRoles;
import cn.vallario.app.common.model.enums.RoleType;
import cn.vallario.app.home.activity.ActivityHome;
import cn.vallario.app.home.fragment.FragmentHomeClub;
import cn.vallario.app.home.view.ViewHomeTab;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * The club tab follows the kind of role: the member page for the member role, the staff page for a
 * staff role, swapped at once when the user switches role.
 */
public class ClubTabTest extends ClubTestBase {

    @Test
    public void aRoleSwitchSwapsTheMemberAndStaffPages() throws Exception {
        // Current role Coach, out of User and Coach, so the tab opens on the staff page with its
        // one button.
        storeClubMember(RoleType.Coach, RoleType.User, RoleType.Coach);
        answerClub("[]");
        answerStaffPage(RoleType.Coach, staffButton("toDo", "待办"));
        ActivityHome home = openHome();
        tapTab(home, ViewHomeTab.TabType.Club);
        FragmentHomeClubRoles staff = staffPageShowing(home, "待办");

        tap(staff.getView().findViewById(R.id.lay_role));
        // Picking the member role from the menu must replace the staff page, not add to it.
        tapRoleOfMenu(home.getString(R.string.txt_home_club_role_user));
        clubTabShowing(home, "跃动健身 滨江店");
        assertNull(shownFragment(home, FragmentHomeClubRoles.class));

        tap(shownFragment(home, FragmentHomeClub.class).getView().findViewById(R.id.lay_role));
        tapRoleOfMenu(home.getString(R.string.txt_home_club_role_coach));
        staffPageShowing(home, "待办");
        assertNull(shownFragment(home, FragmentHomeClub.class));
    }

    @Test
    public void aClubWithAnOpeningButNoClosingTimeStillShowsItsMenu() throws Exception {
        storeClubMember(RoleType.User, RoleType.User);
        // The replace targets the one "delay":0, in club() and inserts an opening time of 06:00
        // and an empty closing time before it.
        answer("app/clubs/info2", club("[" + menu("treadmill", "智能跑步机") + "]")
                .replace("\"delay\":0,", "\"businesStartTime\":\"06:00\",\"businesEndTime\":\"\",\"delay\":0,"));
        ActivityHome home = openHome();
        tapTab(home, ViewHomeTab.TabType.Club);
        FragmentHomeClub club = clubTabShowing(home, "智能跑步机");
        // With no closing time the bottom time bar stays gone, while the menu entry still shows.
        assertEquals(View.GONE, club.getView().findViewById(R.id.lay_home_club_bottom_time).getVisibility());
    }

    /**
     * Taps the role of the name in the role menu that shows.
     */
    private void tapRoleOfMenu(String name) {
        // The role menu is taken as the latest dialog, the one the lay_role tap just opened.
        Dialog menu = ShadowDialog.getLatestDialog();
        assertNotNull("the role menu", menu);
        tap(clickableParent(waitForText(menu.getWindow().getDecorView(), name)));
    }
}
