/*
 * Starts ActivityEntry as on a first run and expects it to hand over to the agreement screen,
 * whose static getAgreed flag records the choice. Confirming sets the flag, finishes the agreement
 * and starts login. Quitting opens a dialog, and its cancel button closes the screen with the flag
 * still false and no next activity.
 */
package cn.vallario.app.entry;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import cn.vallario.app.AppTestBase;
import cn.vallario.app.R;
import cn.vallario.app.entry.activity.ActivityEntry;
import cn.vallario.app.entry.activity.ActivityEntryAgreement;
import cn.vallario.app.entry.activity.ActivityEntryLogin;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * On a first start the agreement comes before anything else; accepting it leads to login,
 * refusing it leaves the app.
 */
public class FirstStartTest extends AppTestBase {

    @Test
    public void acceptingTheAgreementLeadsToLogin() {
        launch(ActivityEntry.class);
        ActivityEntryAgreement agreement = follow(ActivityEntryAgreement.class);
        assertFalse(ActivityEntryAgreement.getAgreed());

        tap(agreement.findViewById(R.id.tv_confirm));

        assertTrue(ActivityEntryAgreement.getAgreed());
        // The agreement closes itself after starting login, so the back button does not return to
        // it.
        assertTrue(agreement.isFinishing());
        follow(ActivityEntryLogin.class);
    }

    @Test
    public void refusingTheAgreementLeaves() {
        launch(ActivityEntry.class);
        ActivityEntryAgreement agreement = follow(ActivityEntryAgreement.class);

        tap(agreement.findViewById(R.id.tv_quit));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        // In this dialog the cancel button is the one that leaves the app.
        click(dialog.findViewById(R.id.btn_cancel));

        assertTrue(agreement.isFinishing());
        assertFalse(ActivityEntryAgreement.getAgreed());
        // Null means nothing was started after the agreement, so the app did not go on to login.
        assertNull(nextStartedActivity());
    }
}
