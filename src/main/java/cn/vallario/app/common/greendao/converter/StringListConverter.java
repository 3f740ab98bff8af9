/*
 * Stores a List<String> in one text column by joining the elements with a fixed separator, and
 * splits the text again on read. A null column value reads back as null, but a null list is
 * written as "".
 */
package cn.vallario.app.common.greendao.converter;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class StringListConverter implements PropertyConverter<List<String>, String> {
    private String split = ",3\"";

    @Override
    public List<String> convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        }
        // Reading goes through String.split, so "" comes back as [""], and trailing empty elements
        // are dropped: ["a", ""] is written as "a" plus the separator and read back as ["a"]. An
        // element that contains the separator splits into extra elements. Arrays.asList returns a
        // fixed-size list.
        return Arrays.asList(databaseValue.split(split));
    }

    @Override
    public String convertToDatabaseValue(List<String> entityProperty) {
        if (entityProperty == null) {
            return "";
        } else {
            return TextUtils.join(split, entityProperty);
        }
    }
}
