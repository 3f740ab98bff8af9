/*
 * Runs the receptionist's add-member flow end to end against the test server of CrmTestBase. The
 * add-user path is stubbed first, then the club tab is opened with one tool, and each screen the
 * app starts is followed in turn. The form is submitted twice: once empty, when nothing reaches
 * the server, and once filled, when the posted fields are compared one by one. addMember returns
 * the card chooser it reaches.
 */
package cn.vallario.app.crm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.vallario.app.R;
import cn.vallario.app.common.model.enums.RoleType;
import cn.vallario.app.crm.activity.ActivityCrmAddMember;
import cn.vallario.app.crm.activity.ActivityCrmAddMemberChooseCard;
import cn.vallario.app.home.activity.ActivityHome;

import org.junit.Test;

/**
 * A receptionist adds a member from the club tab; the form refuses a missing name, and a
 * saved member goes on to the card chooser.
 */
public class CrmAddMemberTest extends CrmTestBase {
    static final String ADD_USER = "app/page/vipUser/add-user";

    /**
     * From the club tab to the card chooser of a member just added, as a receptionist does it.
     */
    ActivityCrmAddMemberChooseCard addMember() throws Exception {
        // Stubbed before the flow starts, so the answer is ready when the form posts.
        answer(ADD_USER, "{\"vipId\":77}");
        ActivityHome home = openClubTab(RoleType.Receptionist, "[" + menu("addVip", "新增会员") + "]");
        tapStaffButton(home, "addVip");
        ActivityCrmAddMember form = follow(ActivityCrmAddMember.class);

        tap(form.findViewById(R.id.tv_commit));
        waitForToast(R.string.hint_crm_add_member_name);
        // An empty name is refused on the device, and no request reaches the server.
        assertTrue(server.requests(ADD_USER).isEmpty());

        type(form.findViewById(R.id.et_name), "陈晓");
        tap(form.findViewById(R.id.lay_gender));
        // Picks the second entry of the gender picker, which is shown as female and posted as
        // gender 2.
        pick(1);
        assertEquals(form.getString(R.string.female), ((android.widget.TextView) form.findViewById(R.id.tv_gender)).getText().toString());
        type(form.findViewById(R.id.et_phone), "13811112222");
        tap(form.findViewById(R.id.tv_commit));
        waitForRequest(ADD_USER);
        assertParam(ADD_USER, "vipUserName", "陈晓");
        assertParam(ADD_USER, "vipUserPhone", "13811112222");
        assertParam(ADD_USER, "gender", "2");
        // workType 3 is what the form sends for the receptionist role in this test.
        assertParam(ADD_USER, "workType", "3");
        ActivityCrmAddMemberChooseCard chooser = follow(ActivityCrmAddMemberChooseCard.class);
        assertTrue(form.isFinishing());
        return chooser;
    }

    @Test
    public void addMemberThenChooseACard() throws Exception {
        addMember();
    }

    @Test
    public void aRefusedMemberStaysOnTheForm() throws Exception {
        // The stub fails with code 3. Its message must come back as the toast, and the form must
        // neither start the chooser nor finish.
        answerError(ADD_USER, 3, "手机号已存在");
        ActivityHome home = openClubTab(RoleType.Receptionist, "[" + menu("addVip", "新增会员") + "]");
        tapStaffButton(home, "addVip");
        ActivityCrmAddMember form = follow(ActivityCrmAddMember.class);
        type(form.findViewById(R.id.et_name), "陈晓");
        tap(form.findViewById(R.id.lay_gender));
        pick(0);
        type(form.findViewById(R.id.et_phone), "13811112222");
        tap(form.findViewById(R.id.tv_commit));
        waitUntil("the refusal", () -> "手机号已存在".equals(latestToast()));
        assertEquals(null, nextStartedActivity());
        assertTrue(!form.isFinishing());
    }
}
