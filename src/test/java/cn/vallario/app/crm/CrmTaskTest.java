package cn.vallario.app.crm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.vallario.app.R;
import cn.vallario.app.common.model.enums.RoleType;
import cn.vallario.app.common.view.TitleView;
import cn.vallario.app.common.view.ViewTitleRightBtn;
import cn.vallario.app.common.view.loadrecyclerview.LoadMoreRecyclerView;
import cn.vallario.app.crm.activity.ActivityCrmTaskAdd;
import cn.vallario.app.crm.activity.ActivityCrmTaskAddChooseUser;
import cn.vallario.app.crm.activity.ActivityCrmTaskAssign;
import cn.vallario.app.crm.activity.ActivityCrmTaskAssignAddRecord;
import cn.vallario.app.crm.activity.ActivityCrmTaskAssignChooseStaffs;
import cn.vallario.app.crm.activity.ActivityCrmTaskDetail;
import cn.vallario.app.crm.activity.ActivityCrmTaskList;
import cn.vallario.app.crm.fragment.FragmentCrmTaskList;
import cn.vallario.app.home.activity.ActivityHome;

import clubserver.ClubServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * Tasks. A coach adds a task for a member and works one from its detail (deadline,
 * finish, timeline); a coach records an assigned task; a director assigns a task to staff.
 */
public class CrmTaskTest extends CrmTestBase {
    /**
     * The list path serves both tabs; the timeline path is counted to tell detail reloads apart.
     */
    static final String LIST = "app/club/to-do/get-list";
    static final String DETAIL = "app/club/to-do/get-one-todo-detail";
    static final String TIMELINE = "app/club/to-do/getOneTaskTimeline";
    /**
     * One to-do task, id 61, for member 301. It can be finished and acted on, and its detail is
     * this same object without the array brackets.
     */
    static final String TASKS = "[{\"id\":61,\"status\":0,\"state\":1,\"content\":\"回访王小明续卡\",\"dateFormat\":\"06-01\",\"timeFormat\":\"剩2天\","
            + "\"taskCenterType\":0,\"isCanFinish\":1,\"isCanAction\":1,\"vipUserId\":301,\"vipUserType\":0,\"vipName\":\"王小明\",\"memberType\":2,"
            + "\"deadline\":1780000000,\"executor\":[\"周教练\"]}]";

    /**
     * Shows only the to-do menu entry for the given role and returns the task list it opens.
     */
    private ActivityCrmTaskList openTasks(RoleType role) throws Exception {
        ActivityHome home = openClubTab(role, "[" + menu("toDo", "待办") + "]");
        tapStaffButton(home, "toDo");
        return follow(ActivityCrmTaskList.class);
    }

    /**
     * Returns the view of the first fragment that is a FragmentCrmTaskList for the to-do tab and
     * has built its view, or null until then, so callers wait on it.
     */
    private View toDoTab(ActivityCrmTaskList list) {
        for (Fragment fragment : list.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FragmentCrmTaskList && !fragment.getArguments().getBoolean(FragmentCrmTaskList.ARGS_IS_DONE)
                    && fragment.getView() != null) {
                return fragment.getView();
            }
        }
        return null;
    }

    /**
     * Null while the tab has no view yet, so wait conditions must check for null before counting
     * rows.
     */
    private RecyclerView toDoRows(ActivityCrmTaskList list) {
        View tab = toDoTab(list);
        return tab == null ? null : ((LoadMoreRecyclerView) tab.findViewById(R.id.rv_base)).getRv();
    }

    /**
     * The requests of the to-do tab; the done tab asks the same path with status 1.
     */
    private int toDoLoads() {
        int loads = 0;
        // Only to-do tab loads count; done-tab loads would otherwise make a reload look finished
        // too early.
        for (ClubServer.Request request : server.requests(LIST)) {
            if ("0".equals(request.params.get("status"))) {
                loads++;
            }
        }
        return loads;
    }

    /**
     * Waits until the to-do tab asked for its list more than loads times and shows the answer:
     * its refresh spinner, set before each request, stops only then.
     */
    private void waitForToDoAnswer(ActivityCrmTaskList list, int loads) {
        waitUntil("the to-do list answered", () -> {
            View tab = toDoTab(list);
            // A higher count alone is not enough, because the answer may not be shown yet. The
            // stopped spinner confirms it is.
            return toDoLoads() > loads && tab != null
                    && !((SwipeRefreshLayout) tab.findViewById(R.id.swipe_refresh)).isRefreshing();
        });
    }

    /**
     * Waits until the detail shows the task of its load number loads + 1 with its timeline: each
     * answered load asks for the timeline anew and shows it as loading until that is answered.
     */
    private void waitForTask(ActivityCrmTaskDetail detail, int loads) {
        waitUntil("the task and its timeline", () -> server.requests(TIMELINE).size() > loads
                && detail.findViewById(R.id.tv_timeline_status).getVisibility() == View.GONE);
    }

    /**
     * Waits for a showing dialog that has the picker's confirm view, so an older or unrelated
     * dialog is not tapped.
     */
    private void confirmTimePicker() {
        waitUntil("a time picker", () -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.tv_confirm) != null;
        });
        tap(latestDialog().findViewById(R.id.tv_confirm));
    }

    @Test
    public void addATaskForAMember() throws Exception {
        String create = "app/club/to-do/createTask";
        answer(LIST, TASKS);
        answer("app/club/to-do/getVipList", "[{\"id\":301,\"realname\":\"王小明\",\"memberType\":2}]");
        answer(create, "{}");
        ActivityCrmTaskList list = openTasks(RoleType.Coach);
        waitUntil("the to-do rows", () -> toDoRows(list) != null && itemCount(toDoRows(list)) == 1);
        assertShows(row(toDoRows(list), 0), "回访王小明续卡");
        // The count is taken before adding, so the final wait proves a reload after the task was
        // created.
        int loads = toDoLoads();

        // The first title button opens the add form.
        tap(((TitleView) list.findViewById(R.id.lay_title)).getBtnContainer(false).getChildAt(0));
        ActivityCrmTaskAdd add = follow(ActivityCrmTaskAdd.class);
        // Each refusal comes in this order: due time, then content, then target member. None of
        // them sends createTask.
        tap(add.findViewById(R.id.btn_add));
        waitForToast(R.string.toast_crm_task_add_time_empty);
        tap(add.findViewById(R.id.lay_due_time));
        confirmTimePicker();
        assertTrue(((TextView) add.findViewById(R.id.tv_due_time)).getText().length() > 0);
        tap(add.findViewById(R.id.btn_add));
        waitForToast(R.string.toast_crm_task_add_content_empty);
        type(add.findViewById(R.id.et_content), "约体测");
        tap(add.findViewById(R.id.btn_add));
        waitForToast(R.string.toast_crm_task_add_user_empty);
        assertTrue(server.requests(create).isEmpty());

        tap(add.findViewById(R.id.lay_target));
        ActivityCrmTaskAddChooseUser choose = follow(ActivityCrmTaskAddChooseUser.class);
        RecyclerView users = ((LoadMoreRecyclerView) choose.findViewById(R.id.rv_base)).getRv();
        waitForRows(users, 1);
        tap(row(users, 0));
        assertTrue(choose.isFinishing());
        // The chooser's result is delivered to the add form by hand.
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivityForResult().intent, Activity.RESULT_OK, shadowOf(choose).getResultIntent());
        idle();
        assertEquals("王小明", ((TextView) add.findViewById(R.id.tv_target)).getText().toString());

        tap(add.findViewById(R.id.btn_add));
        waitUntil("the add screen closed", add::isFinishing);
        assertParam(create, "vipUserId", "301");
        // A member picked from the member list is sent with isVip 1, and the coach role sends
        // workerType 1.
        assertParam(create, "isVip", "1");
        assertParam(create, "content", "约体测");
        assertParam(create, "workerType", "1");
        // The deadline comes from the picker's current time, so only its presence is checked.
        assertNotNull(param(create, "deadline"));
        waitForToDoAnswer(list, loads);
    }

    @Test
    public void workATaskFromItsDetail() throws Exception {
        String modify = "app/club/to-do/modify-one-task-deadline";
        String done = "app/club/membership/maintain/set-todo-record";
        answer(LIST, TASKS);
        // The detail path answers the one task object, cut out of TASKS by dropping the first and
        // last characters.
        answer(DETAIL, TASKS.substring(1, TASKS.length() - 1));
        answer(TIMELINE, "[{\"time\":\"05-30 10:00\",\"action\":\"创建任务\",\"way\":\"系统\","
                + "\"uploadRecord\":{\"content\":\"请在两天内回访\"}}]");
        answer(modify, "{}");
        answer(done, "{}");
        ActivityCrmTaskList list = openTasks(RoleType.Coach);
        waitUntil("the to-do rows", () -> toDoRows(list) != null && itemCount(toDoRows(list)) == 1);
        tap(row(toDoRows(list), 0).findViewById(R.id.lay_item));

        ActivityCrmTaskDetail detail = follow(ActivityCrmTaskDetail.class);
        // Zero loads seen before, so this waits for the first detail and timeline.
        waitForTask(detail, 0);
        assertParam(DETAIL, "id", "61");
        assertEquals("回访王小明续卡", ((TextView) detail.findViewById(R.id.tv_content)).getText().toString());
        RecyclerView timeline = detail.findViewById(R.id.rv_timeline);
        assertEquals(1, itemCount(timeline));
        assertShows(row(timeline, 0), "请在两天内回访");

        TextView deadline = detail.findViewById(R.id.tv_deadline);
        // The deadline text holds exactly one clickable span, which opens the time picker.
        ClickableSpan[] links = ((Spanned) deadline.getText()).getSpans(0, deadline.length(), ClickableSpan.class);
        assertEquals(1, links.length);
        links[0].onClick(deadline);
        idle();
        confirmTimePicker();
        // Changing the deadline reloads the detail, making it the second load.
        waitForTask(detail, 1);
        assertParam(modify, "id", "61");

        View finish = detail.findViewById(R.id.btn_finish);
        assertEquals(View.VISIBLE, finish.getVisibility());
        tap(finish);
        // Finishing reloads again, the third load, and sends status 1 for task 61.
        waitForTask(detail, 2);
        assertParam(done, "todoRecordId", "61");
        assertParam(done, "status", "1");
        assertParam(done, "workerType", "1");
    }

    @Test
    public void recordAnAssignedTask() throws Exception {
        String record = "app/club/membership/maintain/add-vip-user-maintain-record";
        String assigned = "[{\"id\":62,\"status\":0,\"state\":1,\"content\":\"本周完成5个回访\",\"isAssign\":1,\"taskCenterType\":1,"
                + "\"deadline\":1780000000,\"executor\":[\"吴顾问\"]}]";
        answer(LIST, assigned);
        // An assigned task (isAssign 1) shows the do button instead of finish.
        answer(DETAIL, assigned.substring(1, assigned.length() - 1));
        answer(TIMELINE, "[]");
        answer(record, "{}");
        ActivityCrmTaskList list = openTasks(RoleType.Membership);
        waitUntil("the to-do rows", () -> toDoRows(list) != null && itemCount(toDoRows(list)) == 1);
        tap(row(toDoRows(list), 0).findViewById(R.id.lay_item));
        ActivityCrmTaskDetail detail = follow(ActivityCrmTaskDetail.class);
        waitForTask(detail, 0);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.btn_do).getVisibility());
        tap(detail.findViewById(R.id.btn_do));

        ActivityCrmTaskAssignAddRecord add = follow(ActivityCrmTaskAssignAddRecord.class);
        View commit = ((TitleView) add.findViewById(R.id.lay_title)).getBtnContainer(false).getChildAt(0);
        tap(commit);
        waitForToast(R.string.toast_crm_task_assign_add_record_content_empty);
        type(add.findViewById(R.id.et), "已回访3位，周五前完成");
        tap(commit);
        waitUntil("the record screen closed", add::isFinishing);
        assertParam(record, "taskId", "62");
        assertParam(record, "content", "已回访3位，周五前完成");
        // The membership role sends workerType 2, where a coach sends 1.
        assertParam(record, "workerType", "2");
    }

    @Test
    public void directorAssignsATaskToStaff() throws Exception {
        String assign = "app/club/to-do/assign-task";
        // An empty list, so the first answer is awaited by spinner state rather than by rows.
        answer(LIST, "[]");
        answer("app/club/to-do/getSpecialList", "[{\"id\":3001,\"name\":\"吴顾问\"}]");
        answer("app/club/to-do/getCoachList", "[{\"id\":2002,\"name\":\"郑教练\"}]");
        answer(assign, "{}");
        ActivityCrmTaskList list = openTasks(RoleType.Director);
        waitForToDoAnswer(list, 0);
        int loads = toDoLoads();
        TitleView title = list.findViewById(R.id.lay_title);
        View assignButton = null;
        // Keeps the last ViewTitleRightBtn in the title bar, which is taken as the assign button.
        for (int i = 0; i < title.getBtnContainer(false).getChildCount(); i++) {
            if (title.getBtnContainer(false).getChildAt(i) instanceof ViewTitleRightBtn) {
                assignButton = title.getBtnContainer(false).getChildAt(i);
            }
        }
        assertNotNull(assignButton);
        tap(assignButton);
        ActivityCrmTaskAssign form = follow(ActivityCrmTaskAssign.class);

        // Content is refused first; after the content and a due time, the missing staff is
        // refused.
        tap(form.findViewById(R.id.btn_add));
        waitForToast(R.string.toast_crm_task_assign_content_empty);
        type(form.findViewById(R.id.et_content), "本周完成5个回访");
        tap(form.findViewById(R.id.lay_due_time));
        confirmTimePicker();
        tap(form.findViewById(R.id.btn_add));
        waitForToast(R.string.toast_crm_task_assign_staff_empty);

        tap(form.findViewById(R.id.lay_staffs_top));
        ActivityCrmTaskAssignChooseStaffs staffs = follow(ActivityCrmTaskAssignChooseStaffs.class);
        RecyclerView groups = staffs.findViewById(R.id.rv_groups);
        waitUntil("the staff groups", () -> itemCount(groups) >= 1);
        // The first group lists the membership staff from the special list, so its one row is 吴顾问.
        RecyclerView memberships = row(groups, 0).findViewById(R.id.rv_staffs);
        waitForRows(memberships, 1);
        assertShows(row(memberships, 0), "吴顾问");
        tap(row(memberships, 0));
        tap(staffs.findViewById(R.id.btn_confirm));
        assertTrue(staffs.isFinishing());
        // The chosen staff return to the form through the result intent, delivered by hand.
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, Activity.RESULT_OK, shadowOf(staffs).getResultIntent());
        idle();

        tap(form.findViewById(R.id.btn_add));
        waitUntil("the form closed", form::isFinishing);
        assertParam(assign, "content", "本周完成5个回访");
        // Ids are sent as JSON arrays: the one consultant gives [3001], and no coach was chosen,
        // giving [].
        assertParam(assign, "membershipIds", "[3001]");
        assertParam(assign, "coachIds", "[]");
        // The to-do tab reloads after the assignment.
        waitForToDoAnswer(list, loads);
    }
}
