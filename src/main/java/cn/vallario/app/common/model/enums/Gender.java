/*
 * Maps the integer gender codes 0, 1 and 2 to constants, and maps Male and Female to a localized
 * label string resource.
 */
package cn.vallario.app.common.model.enums;

import android.content.Context;

import cn.vallario.app.R;

public enum Gender {
    /**
     * Unknown has resource id 0, which getStr turns into an empty string instead of a resource
     * lookup.
     */
    Unknown(0, 0),
    Male(1, R.string.male),
    Female(2, R.string.female);
    public int index;
    private final int res;

    Gender(int index, int res) {
        this.index = index;
        this.res = res;
    }

    public String getStr(Context context) {
        if (res == 0)
            return "";
        return context.getString(res);
    }

    /**
     * Any code other than 1 or 2, including 0 and negative numbers, falls back to Unknown.
     */
    public static Gender getByInt(int index) {
        if (index == 1) {
            return Male;
        } else if (index == 2) {
            return Female;
        } else {
            return Unknown;
        }
    }
}
