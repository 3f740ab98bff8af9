/*
 * Robolectric tests for a one-to-one chat with the coach, built on ChatTestBase, which injects the
 * coach's messages straight into the IM service singleton. Each test starts from openChat, which
 * stubs the coach info, opens home as the chat user, delivers one coach message, then opens that
 * conversation from the messages tab and waits for the message to show. Rows are located by text,
 * and row rebuilds a row view from the adapter so the resend and progress indicators reflect the
 * message's current state. Tests stop and start the shared IM service, so an @After hook starts it
 * again before the next test.
 */
package cn.vallario.app.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import cn.vallario.app.R;
import cn.vallario.app.common.view.TitleView;
import cn.vallario.app.home.activity.ActivityHome;
import cn.vallario.app.home.view.ViewHomeTab;
import cn.vallario.app.im.activity.ActivityIM;
import cn.vallario.app.im.activity.ActivityImReport;
import cn.vallario.app.im.fragment.FragmentIMHistoryList;
import cn.vallario.app.pictureselector.uis.activities.PictureSelectorActivity;

import com.beetle.im.IMService;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * A chat with the coach opened from the messages tab shows the coach's message, sends a
 * text that shows as sent and stays in the history, sends a picture as far as the upload allows,
 * and copies or resends from the long-press menu; the chat can be reported. A message sent while
 * the IM service is away is marked failed; an empty report is refused.
 */
public class ChatTest extends ChatTestBase {

    /**
     * The IM service is one instance for the whole process. A test that stops it and fails before
     * restarting it would otherwise leave the following tests disconnected.
     */
    @After
    public void reconnect() {
        IMService.getInstance().start();
    }

    private ActivityIM openChat() throws Exception {
        answer("app/users/message-info", COACH_INFO);
        ActivityHome home = openHome(CHAT_USER_JSON);
        // Dated a minute back, so it is older than anything the test sends afterwards.
        receive("明天上午十点上课吗？", now() - 60);
        tapTab(home, ViewHomeTab.TabType.ImHistory);
        ListView conversations = shownFragment(home, FragmentIMHistoryList.class).getView().findViewById(R.id.lv_im_history_list);
        // The history list fills asynchronously, so the row is waited for before its position is
        // looked up again and tapped.
        waitUntil("the chat row", () -> rowWithText(conversations, "明天上午十点上课吗？") >= 0);
        tapRow(conversations, rowWithText(conversations, "明天上午十点上课吗？"));
        ActivityIM chat = follow(ActivityIM.class);
        waitUntil("the coach's message", () -> rowWithText(messages(chat), "明天上午十点上课吗？") >= 0);
        return chat;
    }

    private static ListView messages(Activity chat) {
        return chat.findViewById(R.id.lv_im_messages);
    }

    private void send(ActivityIM chat, String text) {
        ((EditText) chat.findViewById(R.id.et_im_input)).setText(text);
        tap(chat.findViewById(R.id.btn_im_input_send));
    }

    /**
     * Builds the view with no recycled view passed in, so it reflects the message's current data
     * rather than a stale on-screen child. It fails the test when no row contains the text.
     */
    private View row(ActivityIM chat, String text) {
        ListView list = messages(chat);
        int position = rowWithText(list, text);
        assertTrue("row " + text, position >= 0);
        return list.getAdapter().getView(position, null, list);
    }

    @Test
    public void sendsATextThatShowsAsSentAndStays() throws Exception {
        ActivityIM chat = openChat();
        assertEquals(View.GONE, chat.findViewById(R.id.tv_im_disconnected).getVisibility());
        send(chat, "好的，十点见");
        waitUntil("the sent message", () -> rowWithText(messages(chat), "好的，十点见") >= 0);
        // A successful send must clear the input box.
        assertEquals("", ((EditText) chat.findViewById(R.id.et_im_input)).getText().toString());
        // settle lets the send finish, so the row is read after its progress bar and resend icon
        // have been updated.
        settle();
        View sent = row(chat, "好的，十点见");
        assertEquals(View.GONE, sent.findViewById(R.id.iv_im_row_resend).getVisibility());
        assertEquals(View.GONE, sent.findViewById(R.id.pb_im_row).getVisibility());

        // Reopening the chat for the same coach finishes this activity and starts a new one. The
        // new one must show both messages, which proves the sent one was stored.
        ActivityIM.redirectToActivity(chat, COACH_ID);
        assertTrue(chat.isFinishing());
        ActivityIM again = follow(ActivityIM.class);
        waitUntil("the stored messages", () -> rowWithText(messages(again), "好的，十点见") >= 0
                && rowWithText(messages(again), "明天上午十点上课吗？") >= 0);
    }

    @Test
    public void aMessageSentWhileAwayFailsAndIsResentFromTheMenu() throws Exception {
        ActivityIM chat = openChat();
        // With the service stopped, idle lets the disconnected banner appear. A message sent now
        // must end with its resend icon visible.
        IMService.getInstance().stop();
        idle();
        assertEquals(View.VISIBLE, chat.findViewById(R.id.tv_im_disconnected).getVisibility());
        send(chat, "在吗");
        waitUntil("the failed message", () -> rowWithText(messages(chat), "在吗") >= 0);
        settle();
        View failed = row(chat, "在吗");
        assertEquals(View.VISIBLE, failed.findViewById(R.id.iv_im_row_resend).getVisibility());

        failed.findViewById(R.id.lay_im_row_content).performLongClick();
        idle();
        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        // The long-press menu of a failed message has exactly two items, resend at position 0 and
        // copy at 1. Clicking item 1 must put the message text on the clipboard.
        assertEquals(2, menu.getListView().getAdapter().getCount());
        assertEquals(string(R.string.txt_im_row_menu_btn_resend), menu.getListView().getAdapter().getItem(0).toString());
        assertEquals(string(R.string.txt_im_row_menu_btn_copy), menu.getListView().getAdapter().getItem(1).toString());
        shadowOf(menu).clickOnItem(1);
        idle();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("在吗", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // The service is started again before resending. Resend asks for confirmation in a dialog
        // first.
        IMService.getInstance().start();
        idle();
        failed.findViewById(R.id.lay_im_row_content).performLongClick();
        idle();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        idle();
        Dialog sure = ShadowDialog.getLatestDialog();
        assertEquals(string(R.string.txt_im_resend_content), ((android.widget.TextView) sure.findViewById(R.id.tv_content)).getText().toString());
        tap(sure.findViewById(R.id.btn_confirm));
        settle();
        View resent = row(chat, "在吗");
        assertEquals(View.GONE, resent.findViewById(R.id.iv_im_row_resend).getVisibility());
        // Resending updates the existing row instead of adding a new one, so exactly one row holds
        // the text.
        assertEquals(1, countRows(messages(chat), "在吗"));
    }

    @Test
    public void aPictureIsSentAsFarAsItsUploadGoes() throws Exception {
        ActivityIM chat = openChat();
        // A real 40×30 JPEG is written so the picked file can be decoded. It is returned as a
        // one-path result list, the same way the picture selector returns its choice.
        File picture = temp.newFile("court.jpg");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Intent result = new Intent();
        ArrayList<String> paths = new ArrayList<>();
        paths.add(picture.getAbsolutePath());
        result.putStringArrayListExtra(PictureSelectorActivity.EXTRA_RESULT, paths);
        // Opening the input menu and choosing a picture starts PictureSelectorActivity. Its intent
        // is reused in receiveResult, so the result matches that request.
        tap(chat.findViewById(R.id.btn_im_input_menu));
        tap(chat.findViewById(R.id.lay_im_input_menu_select_picture));
        Intent pick = nextStartedActivity();
        assertEquals(PictureSelectorActivity.class.getName(), pick.getComponent().getClassName());
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, result);
        idle();

        waitForRequest("app/welcome/upyun-file");
        // The upload path starts with the image folder followed by the user id 1001.
        assertTrue(lastRequest("app/welcome/upyun-file").params.get("path").startsWith("im/image/1001/"));
        ListView list = messages(chat);
        // The wait succeeds once any row with an image view shows its resend icon, so the picture
        // message only needs to be listed, unsent, after its upload was requested.
        waitUntil("the picture row", () -> {
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                View row = list.getAdapter().getView(i, null, list);
                if (row.findViewById(R.id.iv_im_row_img) != null
                        && row.findViewById(R.id.iv_im_row_resend).getVisibility() == View.VISIBLE) {
                    return true;
                }
            }
            return false;
        });
    }

    @Test
    public void aChatIsReportedAndAnEmptyReportRefused() throws Exception {
        ActivityIM chat = openChat();
        TitleView title = chat.findViewById(R.id.lay_title);
        // The title menu is opened through the first child of the container that
        // getBtnContainer(false) returns.
        tap(title.getBtnContainer(false).getChildAt(0));
        Dialog menu = ShadowDialog.getLatestDialog();
        tap(findText(menu.getWindow().getDecorView(), string(R.string.txt_im_title_menu_report)));
        ActivityImReport report = follow(ActivityImReport.class);

        // Committing with an empty description must toast the hint and leave the report page open.
        tap(report.findViewById(R.id.btn_commit));
        waitForToast(R.string.hint_im_report);
        assertTrue(!report.isFinishing());

        ((EditText) report.findViewById(R.id.et_des)).setText("发送广告骚扰信息");
        tap(report.findViewById(R.id.btn_commit));
        // Moves the main looper's clock forward two seconds, so delayed work posted by the commit
        // runs before the toast and the closing are checked.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(2000));
        waitForToast(R.string.toast_im_report_success);
        waitUntil("the report page to close", report::isFinishing);
    }

    @Test
    public void messagesOfTheSameSecondShowInTheOrderTheyCame() throws Exception {
        ActivityIM chat = openChat();
        // Both messages carry the same second. The one received first must sit above the other, so
        // order within equal timestamps follows arrival.
        int second = now();
        receive("我到前台了", second);
        receive("你在哪个场地", second);
        waitUntil("both messages", () -> rowWithText(messages(chat), "你在哪个场地") >= 0);
        assertTrue(rowWithText(messages(chat), "我到前台了") < rowWithText(messages(chat), "你在哪个场地"));
    }

    /**
     * Counts the rows, each built fresh from the adapter, that contain a view with the given text.
     * Returns 0 when none match.
     */
    private static int countRows(ListView list, String text) {
        int count = 0;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (findText(list.getAdapter().getView(i, null, list), text) != null) {
                count++;
            }
        }
        return count;
    }
}
