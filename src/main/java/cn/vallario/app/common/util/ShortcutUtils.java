/*
 * Syncs the launcher's dynamic shortcuts with login state: check reads the current club and user
 * ids from GlobalModels and, for each of the two shortcuts, either publishes it or removes it by
 * its fixed id. The member-card shortcut depends on a club being selected and the QR-scanner
 * shortcut on a user being logged in, each decided on its own. The string ids "ActivityMemberCard"
 * and "QRScanner" tie each setup method to its remove method, so they must match in both places.
 */
package cn.vallario.app.common.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;

import cn.vallario.app.GlobalModels;
import cn.vallario.app.R;
import cn.vallario.app.club.activity.ActivityMemberCard;
import cn.vallario.app.common.activity.ActivityQRCodeScan;

import java.util.Collections;

public class ShortcutUtils {
    public static void check(final Context context) {
        ShortcutManager systemService = context.getSystemService(ShortcutManager.class);
        // A club id of 0 is taken as no current club, so the member-card shortcut is withdrawn.
        if (GlobalModels.getCurrentClubId() == 0) {
            removeMemberCardShortcut(systemService);
        } else {
            setupMemberCardShortcut(context,systemService);
        }

        // Same rule for the user: an id of 0 means nobody is logged in, so the scanner shortcut is
        // withdrawn.
        if (GlobalModels.getCurrentUserId() == 0) {
            removeQrScannerShortcut(systemService);
        } else {
            setupQrScannerShortcut(context,systemService);
        }
    }

    /**
     * 添加会员卡快捷方式
     */
    private static void setupMemberCardShortcut(final Context context, ShortcutManager shortcutManager) {
        for (int i = 0; i < shortcutManager.getMaxShortcutCountPerActivity(); i++) {
            Intent intent = new Intent(context, ActivityMemberCard.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // ShortcutInfo.Builder rejects an intent that has no action, so ACTION_VIEW is set
            // even though the target component is explicit.
            intent.setAction(Intent.ACTION_VIEW);

            // The id "ActivityMemberCard" is what removeMemberCardShortcut targets; the same title
            // string serves as both the short and the long label.
            ShortcutInfo shortcut = new ShortcutInfo.Builder(context, "ActivityMemberCard")
                .setShortLabel(context.getString(R.string.txt_member_card_title))
                .setLongLabel(context.getString(R.string.txt_member_card_title))
                .setIcon(Icon.createWithResource(context, R.drawable.lay_shortcut_card_icon))
                .setIntent(intent)
                .build();
            shortcutManager.addDynamicShortcuts(Collections.singletonList(shortcut));
        }
    }

    /**
     * 删除会员卡快捷方式
     */
    private static void removeMemberCardShortcut(ShortcutManager shortcutManager) {
        shortcutManager.removeDynamicShortcuts(Collections.singletonList("ActivityMemberCard"));
    }

    /**
     * 添加扫一扫快捷方式
     */
    private static void setupQrScannerShortcut(final Context context, ShortcutManager shortcutManager) {
        for (int i = 0; i < shortcutManager.getMaxShortcutCountPerActivity(); i++) {
            Intent intent = new Intent(context, ActivityQRCodeScan.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Intent.ACTION_VIEW);

            // The id "QRScanner" must match the one removeQrScannerShortcut removes; both labels
            // use the scan title.
            ShortcutInfo shortcut = new ShortcutInfo.Builder(context, "QRScanner")
                    .setShortLabel(context.getString(R.string.txt_scan_title))
                    .setLongLabel(context.getString(R.string.txt_scan_title))
                    .setIcon(Icon.createWithResource(context, R.drawable.lay_shortcut_scan_icon))
                    .setIntent(intent)
                    .build();
            shortcutManager.addDynamicShortcuts(Collections.singletonList(shortcut));
        }
    }

    /**
     * 删除扫一扫快捷方式
     */
    private static void removeQrScannerShortcut(ShortcutManager shortcutManager) {
        shortcutManager.removeDynamicShortcuts(Collections.singletonList("QRScanner"));
    }
}
