package cn.vallario.app.common.widget;

import android.icu.text.Transliterator;

/**
 * Spells Chinese characters in pinyin (lower case, without tones), for sorting and searching
 * names. Uses the platform's ICU transliteration.
 */
public class CharacterParser {
    private static CharacterParser sInstance;

    private final Transliterator mTransliterator;

    private CharacterParser() {
        mTransliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII; Lower");
    }

    public static synchronized CharacterParser getInstance() {
        if (sInstance == null) {
            sInstance = new CharacterParser();
        }
        return sInstance;
    }

    /**
     * Each Chinese character becomes its pinyin syllable, every other character stays as it is:
     * "张三" gives "zhangsan", "Tom李" gives "Tomli". null gives "".
     */
    public String getSelling(String chs) {
        if (chs == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(chs.length() * 3);
        for (int i = 0; i < chs.length(); ) {
            int codePoint = chs.codePointAt(i);
            String ch = new String(Character.toChars(codePoint));
            if (Character.UnicodeScript.of(codePoint) == Character.UnicodeScript.HAN) {
                builder.append(mTransliterator.transliterate(ch).replace(" ", ""));
            } else {
                builder.append(ch);
            }
            i += Character.charCount(codePoint);
        }
        return builder.toString();
    }
}
