/*
 * Checks getSelling of the parser from getInstance. Chinese characters become lower-case pinyin
 * with no tones or spaces, Latin letters keep their case, and null gives an empty string. The
 * spellings of three names must also compare in pinyin order, so the result can serve as a sort
 * key.
 */
package cn.vallario.app.common.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CharacterParserTest {

    @Test
    public void spellsChineseInPinyinAndKeepsOtherCharacters() {
        CharacterParser parser = CharacterParser.getInstance();
        assertEquals("zhangsan", parser.getSelling("张三"));
        assertEquals("Tomli", parser.getSelling("Tom李"));
        assertEquals("", parser.getSelling(null));
    }

    @Test
    public void theSpellingSortsNamesAlphabetically() {
        CharacterParser parser = CharacterParser.getInstance();
        assertTrue(parser.getSelling("陈晨").compareTo(parser.getSelling("李雷")) < 0);
        assertTrue(parser.getSelling("李雷").compareTo(parser.getSelling("王芳")) < 0);
    }
}
