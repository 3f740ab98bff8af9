/*
 * Checks that URLParser gives each query parameter decoded with the given charset. A missing name
 * gives null, and a name with no value gives an empty string. When a name repeats, the first value
 * wins.
 */
package cn.vallario.app.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class URLParserTest {

    @Test
    public void readsTheDecodedParametersOfAScannedUrl() throws Exception {
        URLParser parser = new URLParser("https://club.example.cn/scan?type=sign&clubId=12&name=%E6%9E%97+%E8%B7%91", "UTF-8");
        assertEquals("sign", parser.getParam("type"));
        assertEquals("12", parser.getParam("clubId"));
        // Percent escapes are decoded as UTF-8 and the plus sign becomes a space.
        assertEquals("林 跑", parser.getParam("name"));
        assertNull(parser.getParam("userId"));
    }

    @Test
    public void keepsTheFirstOfARepeatedNameAndGivesEmptyForANameWithoutValue() throws Exception {
        URLParser parser = new URLParser("https://club.example.cn/scan?id=1&id=2&flag", "UTF-8");
        assertEquals("1", parser.getParam("id"));
        // flag has no equals sign, so its value is empty rather than null.
        assertEquals("", parser.getParam("flag"));
    }
}
