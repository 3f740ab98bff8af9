/*
 * Loads every phone entry from the contacts provider in a background task and passes the list to a
 * GetContactsCallback. Each entry gets a name, a space-free number and a key joining both. When a
 * CharacterParser is given, each entry also gets a pinyin spelling and a one-letter index. The
 * task's onError hook forwards to callback.onError, and a null callback simply drops the outcome.
 */
package cn.vallario.app.common.util;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import cn.vallario.app.common.widget.CharacterParser;
import cn.vallario.app.crm.model.ItemContact;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ContactsUtils {

    public static void getContacts(Context context, CharacterParser characterParser, GetContactsCallback callback) {
        RxSchedulerUtils.doAsyncTask(new RxSchedulerUtils.OnAsyncTaskListener<List<ItemContact>>() {
            @Override
            public List<ItemContact> doInBackground() {
                List<ItemContact> itemContacts = new ArrayList<>();


                String[] PHONES_PROJECTION = new String[]{Phone.DISPLAY_NAME, Phone.NUMBER, Phone.SORT_KEY_PRIMARY};
                Cursor cursor = context.getContentResolver().query(Phone.CONTENT_URI, PHONES_PROJECTION, null, null, null);
                try {
                if (cursor.moveToFirst()) {

                    do{
                        ItemContact itemContact = new ItemContact();
                        // Indices 0 and 1 follow the order of PHONES_PROJECTION; reordering the
                        // projection means changing these reads too.
                        itemContact.name = cursor.getString(0);
                        itemContact.number = cursor.getString(1).replace(" ", "");
                        // Name and number are joined with no separator, e.g. "Amy" and "555" give
                        // "Amy555".
                        itemContact.contactKey = itemContact.name + itemContact.number;

                        if (characterParser != null) {
                            makeSortKey(characterParser, itemContact);
                        }
                        itemContacts.add(itemContact);
                    }while (cursor.moveToNext());
                }
                } finally {
                    // The cursor is closed even when building an entry throws.
                    cursor.close();
                }
                return itemContacts;
            }

            @Override
            public void onFinish(List<ItemContact> contacts) {
                if (callback != null) {
                    callback.onSuccess(contacts);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (callback != null) {
                    callback.onError();
                }
            }
        });
    }

    private static void makeSortKey(CharacterParser characterParser, ItemContact itemContact) {
        //汉字转换成拼音
        String pinyin = characterParser.getSelling(itemContact.name);
        itemContact.pinyin = pinyin;
        // The first pinyin letter, uppercased, becomes the index when it is A to Z. E.g. "zhang"
        // gives "Z", while a leading digit or symbol gives "#".
        String sortString = pinyin.substring(0, 1).toUpperCase(Locale.getDefault());

        // 正则表达式，判断首字母是否是英文字母
        if (sortString.matches("[A-Z]")) {
            itemContact.sortKey = sortString.toUpperCase();
        } else {
            itemContact.sortKey = "#";
        }
    }

    public interface GetContactsCallback {
        void onSuccess(List<ItemContact> itemContacts);

        void onError();
    }
}
