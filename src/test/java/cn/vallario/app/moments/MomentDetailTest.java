/*
 * Opens a moment's detail from the club feed and checks likes, comments, replies and deletion
 * against answers registered per request path. openDetail answers every request the feed and the
 * detail make, opens the feed, taps the row with the moment's text and waits for the detail list
 * to show it. The tests then tap views and read request parameters. The comment input is one
 * dialog, taken from ShadowDialog and reused for both a comment and a reply.
 */
package cn.vallario.app.moments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.ListView;

import cn.vallario.app.R;
import cn.vallario.app.moments.activity.ActivityMomentDetail;
import cn.vallario.app.moments.activity.ActivityMomentsList;
import cn.vallario.app.moments.view.DialogMomentDetailCommentInput;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * A moment opened from the club's feed: its comments and their replies, a like, a comment
 * and a reply written in the comment input (an empty one refused, one the server turns down
 * kept), and one's own moment deleted.
 */
public class MomentDetailTest extends MomentsTestBase {
    /**
     * One comment by the signed-in member, 4001, holding one reply, 4002, by the other member.
     * Tapping the comment's row starts a reply to it.
     */
    static final String COMMENTS = "{\"comments\":[{\"id\":4001,\"content\":\"加油\",\"publishTime\":1780000000,\"contentType\":\"text\","
            + "\"user\":{\"id\":" + ME + ",\"nickname\":\"林小跑\",\"avatar\":\"\",\"role\":0},\"reCommentList\":["
            + "{\"id\":4002,\"content\":\"谢谢\",\"publishTime\":1780000100,\"contentType\":\"text\","
            + "\"user\":{\"id\":" + OTHER + ",\"nickname\":\"周大力\",\"avatar\":\"\",\"role\":0}}]}]}";

    @Test
    public void likeCommentAndReply() throws Exception {
        // OTHERS is moment 3002, so every request from this detail is checked for that id.
        ActivityMomentDetail detail = openDetail(MomentsFeedTest.OTHERS, "晨跑五公里");
        ListView comments = detail.findViewById(R.id.lv_moment_detail);
        waitForText(comments, "谢谢");
        assertEquals("3002", param("app/club/circles/comments-list", "circleId"));

        tap(detail.findViewById(R.id.lay_moments_detail_header_like_count));
        waitForRequest("app/club/circles/up");
        assertEquals("3002", param("app/club/circles/up", "circleId"));

        tap(detail.findViewById(R.id.lay_moment_detail_input));
        DialogMomentDetailCommentInput input = (DialogMomentDetailCommentInput) ShadowDialog.getLatestDialog();
        assertTrue(input.isShowing());
        // Sending an empty input only raises a toast; no add-comment request is made.
        tap(input.findViewById(R.id.btn_moments_detail_input_send));
        waitForToast(R.string.toast_moments_detail_input_empty);
        assertTrue(server.requests("app/club/circles/add-comment").isEmpty());

        // Counts the comment loads before sending, so the later wait can see a reload caused by
        // this comment.
        int loads = server.requests("app/club/circles/comments-list").size();
        ((EditText) input.findViewById(R.id.et_moments_detail_input)).setText("一起跑");
        tap(input.findViewById(R.id.btn_moments_detail_input_send));
        waitUntil("the input closed", () -> !input.isShowing());
        assertEquals("一起跑", param("app/club/circles/add-comment", "content"));
        assertEquals("3002", param("app/club/circles/add-comment", "circleId"));
        // A top-level comment carries no commentId.
        assertNull(param("app/club/circles/add-comment", "commentId"));
        waitUntil("the comments reloaded", () -> server.requests("app/club/circles/comments-list").size() > loads);

        // Tapping the comment opens the same input again, with a hint naming its author. The reply
        // then carries the comment's id, 4001.
        tapRowWith(comments, "加油");
        assertTrue(input.isShowing());
        assertEquals(detail.getString(R.string.txt_moments_detail_input_hint_reply, "林小跑"),
                ((EditText) input.findViewById(R.id.et_moments_detail_input)).getHint().toString());
        ((EditText) input.findViewById(R.id.et_moments_detail_input)).setText("收到");
        tap(input.findViewById(R.id.btn_moments_detail_input_send));
        // param reads the latest add-comment request, which still holds the earlier comment until
        // the reply arrives, so the wait is on its content.
        waitUntil("the reply sent", () -> "收到".equals(param("app/club/circles/add-comment", "content")));
        assertEquals("4001", param("app/club/circles/add-comment", "commentId"));
    }

    @Test
    public void aCommentTurnedDownStaysInTheInput() throws Exception {
        ActivityMomentDetail detail = openDetail(MomentsFeedTest.OTHERS, "晨跑五公里");
        // The server's error message is shown as the toast, and the dialog keeps both its showing
        // state and the typed text.
        answerError("app/club/circles/add-comment", 1, "评论含有敏感词");

        tap(detail.findViewById(R.id.lay_moment_detail_input));
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_moments_detail_input)).setText("加微信");
        tap(input.findViewById(R.id.btn_moments_detail_input_send));
        waitUntil("the server's refusal", () -> "评论含有敏感词".equals(latestToast()));
        assertTrue(input.isShowing());
        assertEquals("加微信", ((EditText) input.findViewById(R.id.et_moments_detail_input)).getText().toString());
    }

    @Test
    public void oneOwnMomentDeleted() throws Exception {
        answer("app/club/circles/remove-circle", "{}");
        // A one-element array carries the feed activity out of openDetail, so the test can look at
        // the feed after the detail closes.
        ActivityMomentsList[] feed = new ActivityMomentsList[1];
        ActivityMomentDetail detail = openDetail(MomentsFeedTest.MINE, "今天练腿", feed);

        tap(detail.findViewById(R.id.iv_moments_detail_header_delete));
        waitForToast(R.string.toast_moments_item_delete_success);
        assertEquals("3001", param("app/club/circles/remove-circle", "circleId"));
        // The detail closes once the delete succeeds.
        assertTrue(detail.isFinishing());
        ListView list = feed[0].findViewById(R.id.lv_moments);
        waitUntil("the moment gone from the feed", () -> findText(list, "今天练腿") == null);
        // The feed still holds the other moment that openDetail put in it, so the list is not
        // empty.
        assertFalse(list.getAdapter().isEmpty());
    }

    private ActivityMomentDetail openDetail(String moment, String content) throws Exception {
        // For callers that do not need the feed, a throwaway holder is passed.
        return openDetail(moment, content, new ActivityMomentsList[1]);
    }

    private ActivityMomentDetail openDetail(String moment, String content, ActivityMomentsList[] feed) throws Exception {
        // The feed lists the moment plus a copy of PINNED with its pin flag cleared, so it shows
        // two rows. The pinned list is empty, the single-moment request returns the moment, and
        // like and add-comment get success answers.
        answer("app/club/circles/get-list", feed(moment, MomentsFeedTest.PINNED.replace("\"pin\":1", "\"pin\":0")));
        answer("app/club/circles/topList", "{\"circlesViewData\":[],\"circlesData\":[]}");
        answer("app/club/circles/getCirlceOneDynamic", feed(moment));
        answer("app/club/circles/comments-list", COMMENTS);
        answer("app/club/circles/up", "{\"hasUp\":1,\"upCount\":6}");
        answer("app/club/circles/add-comment", "{}");

        // The feed is stored in the holder before the row is tapped, so callers get it even though
        // the detail then covers it.
        feed[0] = openClubMoments();
        ListView list = feed[0].findViewById(R.id.lv_moments);
        waitForText(list, content);
        tapRowWith(list, content);
        ActivityMomentDetail detail = follow(ActivityMomentDetail.class);
        waitForText(detail.findViewById(R.id.lv_moment_detail), content);
        return detail;
    }
}
