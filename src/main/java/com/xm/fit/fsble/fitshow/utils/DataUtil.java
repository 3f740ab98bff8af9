package com.xm.fit.fsble.fitshow.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class DataUtil {

    private DataUtil() {
    }

    /**
     * Rounds half up to the given number of decimals: 12.34 with 1 gives 12.3, 0.25 with 1 gives
     * 0.3.
     */
    public static float getFloat(float value, int scale) {
        return new BigDecimal(Float.toString(value)).setScale(scale, RoundingMode.HALF_UP).floatValue();
    }
}
