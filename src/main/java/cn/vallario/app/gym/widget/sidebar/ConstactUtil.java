/*
 * Reads the device contacts through the platform content resolver and builds a map from each
 * display name to that contact's first phone number. Contacts are walked in a query sorted by
 * display name. For each contact flagged as having a number, a second query on the phone table is
 * run, keyed by the contact id.
 */
package cn.vallario.app.gym.widget.sidebar;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

import java.util.HashMap;
import java.util.Map;

public class ConstactUtil {

    /**
     * 获取所有联系人姓名及其第一个电话号码
     */
    public static Map<String, String> getAllCallRecords(Context context){
        Map<String, String> callRecords = new HashMap<>();
        Cursor contactCursor = context.getContentResolver().query(ContactsContract.Contacts.CONTENT_URI, null, null, null, ContactsContract.Contacts.DISPLAY_NAME + " COLLATE LOCALIZED ASC");
        //判断联系人是否存在
        if (contactCursor.moveToFirst()) {
            do {
                //从联系人数据表获取联系人id
                String contactId = contactCursor.getString(contactCursor.getColumnIndex(ContactsContract.Contacts._ID));
                //从联系人数据表获取联系人姓名
                String name = contactCursor.getString(contactCursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));

                // Stays null when the contact has no number or the phone query returns no rows, so
                // such names map to null.
                String phoneId = null;
                // 查询数据ContactsContract.CommonDataKinds.Phone类获取phone
                int contactInfoCount = contactCursor.getInt(contactCursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
                // HAS_PHONE_NUMBER is 1 when the contact has at least one number and 0 otherwise.
                if (contactInfoCount > 0) {
                    Cursor phoneCursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                            null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + contactId, null, null);
                    // Only the first row is read, so a contact with several numbers contributes
                    // just one, in whatever order the provider returns them.
                    if (phoneCursor.moveToFirst()) {
                        // 联系人电话
                        phoneId = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                    }
                    // Each phone cursor is closed inside the loop, so only one stays open at a
                    // time besides the contact cursor.
                    phoneCursor.close();
                }
                //保存联系人姓名和电话
                callRecords.put(name,phoneId);
            } while (contactCursor.moveToNext());
        }
        contactCursor.close();
        // Contacts that share a display name collapse to one entry, and the one visited last wins.
        // A HashMap keeps no order, so the name order of the query is not reflected in the result.
        return callRecords;
    }
}
