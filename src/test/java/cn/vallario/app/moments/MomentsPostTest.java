/*
 * Tests the posting flow: a moment is written from the club feed's post page and handed to a
 * ServicePostMessage instance bound by Robolectric. The first test checks that an empty post gets
 * a toast and sends no add request. It then checks that a written post finishes the page at once,
 * sends the content to the add endpoint, and triggers a feed reload that shows the new moment. The
 * second test answers the add request with an error and checks for the upload-fail toast, with no
 * feed reload. Counts of requests to get-list taken before posting are how a reload is detected.
 */
package cn.vallario.app.moments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import cn.vallario.app.R;
import cn.vallario.app.club.service.ServicePostMessage;
import cn.vallario.app.moments.activity.ActivityMomentsList;
import cn.vallario.app.moments.activity.ActivityMomentsPostMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * A moment written from the club's feed goes through the posting service, and the feed
 * shows it once the service says it is posted; nothing written is refused, and a post the server
 * turns down twice is given up.
 */
public class MomentsPostTest extends MomentsTestBase {

    @Test
    public void aWrittenMomentShowsInTheFeed() throws Exception {
        answer("app/club/circles/get-list", feed(MomentsFeedTest.OTHERS));
        answer("app/club/circles/topList", "{\"circlesViewData\":[],\"circlesData\":[]}");
        // The add answer carries only belongCity; the test needs the request to succeed, not any
        // field of the answer.
        answer("app/club/circles/add", "{\"belongCity\":\"杭州\"}");

        ActivityMomentsList moments = openClubMoments();
        ListView list = moments.findViewById(R.id.lv_moments);
        waitForText(list, "晨跑五公里");
        ActivityMomentsPostMessage post = openPost(moments);

        // Taps post while the content is still empty.
        tap(postButton(post));
        waitForToast(R.string.toast_post_message_empty);
        // The empty post is stopped before any request reaches the server.
        assertTrue(server.requests("app/club/circles/add").isEmpty());

        // The feed answer is replaced before posting, so the reload that follows success returns
        // the new moment first.
        answer("app/club/circles/get-list", feed(moment(3010, ME, "林小跑", "第一次来馆里练", 0, 0, 0), MomentsFeedTest.OTHERS));
        // Baseline request count; a reload is proved by the count rising above this.
        int loads = server.requests("app/club/circles/get-list").size();
        ((EditText) post.findViewById(R.id.et_post_content)).setText("第一次来馆里练");
        tap(postButton(post));
        // The post page finishes on the tap itself, before the add request is seen, so the sending
        // continues in the service.
        assertTrue(post.isFinishing());
        waitForRequest("app/club/circles/add");
        assertEquals("第一次来馆里练", param("app/club/circles/add", "content"));
        waitUntil("the feed reloaded", () -> server.requests("app/club/circles/get-list").size() > loads);
        waitForText(list, "第一次来馆里练");
    }

    @Test
    public void aPostTurnedDownTwiceIsGivenUp() throws Exception {
        answer("app/club/circles/get-list", feed(MomentsFeedTest.OTHERS));
        answer("app/club/circles/topList", "{\"circlesViewData\":[],\"circlesData\":[]}");
        // The add endpoint answers with error code 1.
        answerError("app/club/circles/add", 1, "内容违规");

        ActivityMomentsList moments = openClubMoments();
        waitForText(moments.findViewById(R.id.lv_moments), "晨跑五公里");
        ActivityMomentsPostMessage post = openPost(moments);
        int loads = server.requests("app/club/circles/get-list").size();
        ((EditText) post.findViewById(R.id.et_post_content)).setText("加个微信");
        tap(postButton(post));

        waitForToast(R.string.toast_post_message_upload_fail);
        // An unchanged get-list count shows that the failed post did not reload the feed.
        assertEquals(loads, server.requests("app/club/circles/get-list").size());
        assertFalse(server.requests("app/club/circles/add").isEmpty());
    }

    /**
     * The add button of the feed's title, with the posting service ready to be bound.
     */
    private ActivityMomentsPostMessage openPost(ActivityMomentsList moments) {
        // Creates the service and registers its binder for its component, before the tap, so that
        // a bind from the post page is handed this instance.
        ServicePostMessage service = Robolectric.setupService(ServicePostMessage.class);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), ServicePostMessage.class),
                service.onBind(new Intent()));
        // The first child of the feed title's right-hand layout is the add button.
        tap(((ViewGroup) moments.findViewById(R.id.lay_title).findViewById(R.id.lay_title_right)).getChildAt(0));
        return follow(ActivityMomentsPostMessage.class);
    }

    private static View postButton(Activity post) {
        // The same position in the post page's title holds the post button.
        return ((ViewGroup) post.findViewById(R.id.lay_title).findViewById(R.id.lay_title_right)).getChildAt(0);
    }
}
