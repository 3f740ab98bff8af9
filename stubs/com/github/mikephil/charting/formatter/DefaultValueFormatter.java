// Stand-in for the MPAndroidChart library (com.github.mikephil.charting): formats values with a fixed number of decimals.
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

public class DefaultValueFormatter extends ValueFormatter {

    private final DecimalFormat mFormat;
    private final int mDecimalDigits;

    public DefaultValueFormatter(int digits) {
        mDecimalDigits = digits;
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < digits; i++) {
            if (i == 0) {
                b.append(".");
            }
            b.append("0");
        }
        mFormat = new DecimalFormat("###,###,###,##0" + b);
    }

    public int getDecimalDigits() {
        return mDecimalDigits;
    }

    @Override
    public String getFormattedValue(float value) {
        return mFormat.format(value);
    }
}
