/*
 * Runs NumberInputFilter.filter as an EditText would when a user types. The result is the text to
 * insert, and an empty string means the keystroke is refused. Each filter is built with a decimal
 * type, a maximum and a number of decimal places, and checks the text as it would read after the
 * edit. A point typed into an empty field is completed to "0.".
 */
package cn.vallario.app.common.util;

import static org.junit.Assert.assertEquals;

import android.text.SpannedString;

import cn.vallario.app.common.util.keyboard.NumberInputFilter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NumberInputFilterTest {

    /**
     * Inserts typed at position at with no selection, since dstart equals dend.
     */
    private static String type(NumberInputFilter filter, String text, int at, String typed) {
        return filter.filter(typed, 0, typed.length(), new SpannedString(text), at, at).toString();
    }

    @Test
    public void allowsAtMostTwoDigitsAfterThePoint() {
        NumberInputFilter filter = new NumberInputFilter(NumberInputFilter.TYPE_NUMBER_DECIMAL, 10000, 2);
        // "12.3" plus 5 gives two decimals, which is allowed; a third digit or a second point is
        // refused.
        assertEquals("5", type(filter, "12.3", 4, "5"));
        assertEquals("", type(filter, "12.34", 5, "5"));
        assertEquals("", type(filter, "12.3", 4, "."));
    }

    @Test
    public void refusesLettersASecondLeadingZeroAndAPointTooFarLeft() {
        NumberInputFilter filter = new NumberInputFilter(NumberInputFilter.TYPE_NUMBER_DECIMAL, 10000, 2);
        assertEquals("", type(filter, "12", 2, "a"));
        // A second leading zero is refused, as is a point after "1", since "1.234" has three
        // decimals.
        assertEquals("", type(filter, "0", 1, "0"));
        assertEquals("", type(filter, "1234", 1, "."));
        assertEquals(".", type(filter, "1234", 2, "."));
        // A point in an empty field comes back as "0.", so the value starts with a zero.
        assertEquals("0.", type(filter, "", 0, "."));
    }

    @Test
    public void refusesAValueOverTheMaximum() {
        NumberInputFilter filter = new NumberInputFilter(NumberInputFilter.TYPE_NUMBER_DECIMAL, 100, 2);
        // With a maximum of 100, "100" is accepted but "101" is refused.
        assertEquals("0", type(filter, "10", 2, "0"));
        assertEquals("", type(filter, "10", 2, "1"));
    }

    @Test
    public void eachFieldKeepsItsOwnLimitsAndTypingReplacesTheSelection() {
        NumberInputFilter price = new NumberInputFilter(NumberInputFilter.TYPE_NUMBER_DECIMAL, 100, 2);
        // A second filter with other limits is built but not used, to show that building it does
        // not change price's limits.
        new NumberInputFilter(NumberInputFilter.TYPE_NUMBER_DECIMAL, Integer.MAX_VALUE, 4);
        assertEquals("", type(price, "10", 2, "1"));
        assertEquals("", type(price, "1.25", 4, "5"));
        // The 5 in "12.5" is selected and replaced: "12.6" is checked, not "12.56".
        assertEquals("6", price.filter("6", 0, 1, new SpannedString("12.5"), 3, 4).toString());
    }
}
