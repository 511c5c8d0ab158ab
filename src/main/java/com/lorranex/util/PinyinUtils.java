/*
 * Turns text into a lower-case Latin string that sorts Chinese text by pinyin, converting one
 * character at a time with pinyin4j.
 */
package com.lorranex.util;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;

import java.util.Locale;

/**
 * Pinyin sort keys for Chinese names and tags.
 */
public final class PinyinUtils {

    /**
     * Each Chinese character becomes its first reading in lower case without tones; other
     * characters stay, in lower case. Null gives "", so the key can always be compared.
     */
    public static String toPinyin(String text) {
        if (text == null) return "";
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        StringBuilder sb = new StringBuilder();
        for (char c : text.toCharArray()) {
            String[] readings = null;
            try {
                // A character that is not Chinese gives null, and a format error is swallowed, so
                // both fall back to the character itself.
                readings = PinyinHelper.toHanyuPinyinStringArray(c, format);
            } catch (Exception ignored) {
            }
            // Of a character's several readings only the first is kept, so such a character always
            // sorts under that one reading.
            sb.append(readings != null && readings.length > 0 ? readings[0] : String.valueOf(c).toLowerCase(Locale.ROOT));
        }
        return sb.toString();
    }
}
