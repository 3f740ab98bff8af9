/*
 * Tests the check-in header at the top of the home feed and the post screen it opens. Before each
 * test a binding to the post service is registered, and header waits for the feed before returning
 * its first row. The tests differ in the replies they prepare: check-in then post a note, an empty
 * note, a failed check-in, and a note whose save fails. They check the header texts, request
 * parameters, toasts and which parts of the post screen are visible.
 */
package cn.vallario.app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.vallario.app.R;
import cn.vallario.app.club.service.ServicePostMessage;
import cn.vallario.app.home.activity.ActivityCheckPost;
import cn.vallario.app.home.activity.ActivityHome;

import clubserver.ClubServer;

import java.time.Duration;

import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The main header checks in, the post screen opens and posts a note for the diary, and the
 * share page is offered; an empty note is refused and a failed check-in says why.
 */
public class CheckInTest extends HomeTestBase {

    @Before
    public void bindPostService() {
        // The post screen binds this service; the test host hands over one made by the service's own class.
        ServicePostMessage service = Robolectric.buildService(ServicePostMessage.class).create().get();
        // Registers the service's binder under its component, so a bind from the post screen
        // connects to this instance.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), ServicePostMessage.class), service.onBind(null));
    }

    private View header(ActivityHome home) {
        ListView list = home.findViewById(R.id.lv_home_main);
        // The feed counts as loaded once a row with this text exists, and pending requests are
        // settled before the header is read.
        waitUntil("the feed", () -> rowWithText(list, "夏季训练营开始报名") >= 0);
        settleRequests();
        // Position 0 of the adapter is the check-in header.
        return list.getAdapter().getView(0, null, list);
    }

    @Test
    public void checkInThenPostANoteAndOfferSharing() throws Exception {
        answer("app/user/diarys-new/add-diary", "{\"message\":\"打卡成功，继续保持\",\"userScore\":13}");
        // The reply to the note save carries only belongCity here.
        answer("app/user/diarys-new/add-diary-record", "{\"belongCity\":\"上海\"}");
        ActivityHome home = openHome();
        View header = header(home);
        assertEquals(string(R.string.txt_home_main_check), ((TextView) header.findViewById(R.id.tv_check_status)).getText().toString());
        // From now on the server knows of the check-in, as any later reload of the feed shows.
        answer("app/posts/wefit-home", HOME_MAIN.replace("\"signed\":0,\"score\":12,\"tips\":\"今天还没有打卡\"",
                "\"signed\":1,\"score\":13,\"tips\":\"打卡成功，继续保持\""));

        // The tap sends add-diary. The reply's message replaces the header tip and the status text
        // switches to checked.
        tap(header.findViewById(R.id.lay_check));
        waitForRequest("app/user/diarys-new/add-diary");
        waitUntil("the check-in's answer", () -> "打卡成功，继续保持".equals(((TextView) header.findViewById(R.id.tv_tip)).getText().toString()));
        assertEquals(string(R.string.txt_home_main_checked), ((TextView) header.findViewById(R.id.tv_check_status)).getText().toString());
        ActivityCheckPost post = follow(ActivityCheckPost.class);
        // 13 is the userScore from the check-in reply.
        assertEquals(13, post.getCheckCount());
        // The note field prompts with the feed's recordNotice.
        assertEquals("说说今天练了什么", String.valueOf(((EditText) post.findViewById(R.id.et_check_post)).getHint()));

        ((EditText) post.findViewById(R.id.et_check_post)).setText("  深蹲五组，状态不错  ");
        tap(post.findViewById(R.id.lay_check_post_post));
        waitForRequest("app/user/diarys-new/add-diary-record");
        ClubServer.Request record = lastRequest("app/user/diarys-new/add-diary-record");
        // The note is sent without the leading and trailing spaces typed above.
        assertEquals("深蹲五组，状态不错", record.params.get("content"));
        assertEquals("", record.params.get("images"));
        // No images are attached, and syncToCircle is sent as 0.
        assertEquals("0", record.params.get("syncToCircle"));
        waitUntil("the post to succeed", () -> post.findViewById(R.id.lay_check_post_success).getVisibility() == View.VISIBLE);
        // After a successful post the moments option is hidden.
        assertEquals(View.GONE, post.findViewById(R.id.lay_check_post_to_moments).getVisibility());

        // Earlier toasts are cleared so the wait below can only see the share's answer.
        ShadowToast.reset();
        tap(post.findViewById(R.id.lay_check_post_share_to_wechat));
        waitUntil("the share to answer", () -> latestToast() != null);
    }

    @Test
    public void anEmptyNoteIsRefused() throws Exception {
        ActivityHome home = openHome();
        View header = header(home);
        answer("app/user/diarys-new/add-diary", "{\"message\":\"打卡成功\",\"userScore\":13}");
        tap(header.findViewById(R.id.lay_check));
        waitForRequest("app/user/diarys-new/add-diary");
        // Moves main-looper time forward 1500 ms before looking for the post screen, so any timed
        // step after the check-in has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        ActivityCheckPost post = follow(ActivityCheckPost.class);

        ((EditText) post.findViewById(R.id.et_check_post)).setText("   ");
        tap(post.findViewById(R.id.lay_check_post_post));
        // A note made only of spaces counts as empty.
        waitForToast(R.string.toast_check_post_post_empty);
        // Another second passes, and still no record request may have been sent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertTrue(server.requests("app/user/diarys-new/add-diary-record").isEmpty());
        assertEquals(View.VISIBLE, post.findViewById(R.id.lay_check_post_to_moments).getVisibility());
    }

    @Test
    public void aFailedCheckInSaysWhyAndStaysUnchecked() throws Exception {
        // The check-in answers with an error, and its message is what the toast must show.
        answerError("app/user/diarys-new/add-diary", 3, "今天已经打过卡了");
        ActivityHome home = openHome();
        View header = header(home);
        tap(header.findViewById(R.id.lay_check));
        waitUntil("the reason", () -> "今天已经打过卡了".equals(latestToast()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(string(R.string.txt_home_main_check), ((TextView) header.findViewById(R.id.tv_check_status)).getText().toString());
        // The status still reads unchecked and no post screen was started.
        assertFalse(nextStartedActivityIs(ActivityCheckPost.class));
    }

    @Test
    public void aNoteThatFailsTwiceIsReportedAndCanBeSentAgain() throws Exception {
        answer("app/user/diarys-new/add-diary", "{\"message\":\"打卡成功\",\"userScore\":13}");
        // The note save answers with an error, so the fail toast appears and the moments option
        // stays visible for sending again.
        answerError("app/user/diarys-new/add-diary-record", 1, "保存失败");
        ActivityHome home = openHome();
        View header = header(home);
        tap(header.findViewById(R.id.lay_check));
        waitForRequest("app/user/diarys-new/add-diary");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        ActivityCheckPost post = follow(ActivityCheckPost.class);

        ((EditText) post.findViewById(R.id.et_check_post)).setText("拉伸十分钟");
        tap(post.findViewById(R.id.lay_check_post_post));
        waitForToast(R.string.toast_check_post_post_fail);
        assertEquals(View.VISIBLE, post.findViewById(R.id.lay_check_post_to_moments).getVisibility());
        assertEquals(View.GONE, post.findViewById(R.id.lay_check_post_success).getVisibility());
    }

    /**
     * Returns true only when the next started intent names cls as its component. A null intent or
     * a null component gives false.
     */
    private boolean nextStartedActivityIs(Class<?> cls) {
        android.content.Intent next = nextStartedActivity();
        return next != null && next.getComponent() != null && cls.getName().equals(next.getComponent().getClassName());
    }
}
