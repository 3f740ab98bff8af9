/*
 * Shows DialogShare on a bare activity with web content and records what its listener gets. A
 * platform tap is first offered to onPlatformClick. When it returns false the dialog shares by
 * itself, and the error it reports is recorded. When it returns true the dialog shares nothing.
 * The main looper is idled after each click so that the work the click posts has run.
 */
package cn.vallario.app.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;

import cn.vallario.app.R;
import cn.vallario.app.common.util.share.DialogShare;
import cn.vallario.app.common.util.share.ShareContent;
import cn.vallario.app.common.util.share.SharePlatform;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DialogShareTest {

    /**
     * Both lists fill from the listener callbacks and are read by the assertions.
     */
    private final List<SharePlatform> mClicked = new ArrayList<>();
    private final List<String> mErrors = new ArrayList<>();

    /**
     * handleItself is what onPlatformClick returns: true tells the dialog that the listener has
     * handled the tap.
     */
    private DialogShare open(boolean handleItself) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DialogShare dialog = DialogShare.build(activity).setShareListener(new DialogShare.OnShareDialogListener() {
            @Override
            public boolean onPlatformClick(SharePlatform platform) {
                mClicked.add(platform);
                return handleItself;
            }

            @Override
            public void onError(String message) {
                mErrors.add(message);
            }
        });
        // The last argument is given as an empty string.
        dialog.setShareContent(ShareContent.makeWeb(activity, "周末团课", "一起来练", "https://club.example.cn/course/7", ""));
        dialog.show();
        return dialog;
    }

    @Test
    public void sharesTheContentToTheTappedPlatform() {
        DialogShare dialog = open(false);
        dialog.findViewById(R.id.lay_wechat_moments).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, mClicked.size());
        assertEquals(SharePlatform.WechatMoments, mClicked.get(0));
        // The dialog's share is run here and reports one error, and that message names
        // WEIXIN_CIRCLE.
        assertEquals(1, mErrors.size());
        assertTrue(mErrors.get(0), mErrors.get(0).contains("WEIXIN_CIRCLE"));
    }

    @Test
    public void aPlatformTheListenerHandlesIsNotShared() {
        // Returning true stops the dialog's own share, so no error is reported.
        DialogShare dialog = open(true);
        dialog.findViewById(R.id.lay_weibo).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(SharePlatform.Weibo, mClicked.get(0));
        assertTrue(mErrors.isEmpty());
    }
}
