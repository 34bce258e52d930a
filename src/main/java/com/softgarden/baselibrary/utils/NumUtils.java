/*
 * Writes an int in lower-case Chinese numerals. The value is split into sections of four digits
 * (units, 万, 亿), taken from the top. sectionText spells each section digit by digit with 千/百/十.
 * Gaps between non-zero parts become a single 零.
 */
package com.softgarden.baselibrary.utils;

/**
 * Number formatting.
 */
public class NumUtils {
    private static final String[] DIGITS = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
    private static final String[] UNITS = {"", "十", "百", "千"};
    private static final String[] SECTIONS = {"", "万", "亿"};

    /**
     * The number in lower-case Chinese numerals, e.g. 3 → 三, 10 → 十, 12 → 十二, 105 → 一百零五.
     */
    public static String toChineseLower(int number) {
        if (number == 0) return DIGITS[0];
        // Negating as a long keeps Integer.MIN_VALUE from overflowing back to itself.
        if (number < 0) return "负" + toChineseLower(-(long) number);
        return toChineseLower((long) number);
    }

    private static String toChineseLower(long number) {
        StringBuilder sb = new StringBuilder();
        boolean needZero = false;
        for (int s = SECTIONS.length - 1; s >= 0; s--) {
            // For s = 2, 1, 0 the bases are 10^8, 10^4 and 1. For 100050 the sections are 10 and
            // 50. 10 gives 一十万, then 零 and 五十 follow, and the leading 一 is dropped at the end,
            // giving 十万零五十.
            long base = (long) Math.pow(10000, s);
            int section = (int) (number / base % 10000);
            if (section == 0) {
                needZero = sb.length() > 0;
                continue;
            }
            // A 零 is added when a whole section was skipped, or when this section has no thousands
            // digit and text is already written.
            if (needZero || (sb.length() > 0 && section < 1000)) sb.append(DIGITS[0]);
            sb.append(sectionText(section)).append(SECTIONS[s]);
            needZero = false;
        }
        String text = sb.toString();
        // 10–19 read 十, 十一 … rather than 一十, 一十一.
        return text.startsWith("一十") ? text.substring(1) : text;
    }

    /** 1–9999 without its leading zero. */
    private static String sectionText(int section) {
        StringBuilder sb = new StringBuilder();
        boolean zero = false;
        for (int u = 3; u >= 0; u--) {
            // Takes the digit at 10^u. A zero after written digits sets the flag, so the next
            // non-zero digit gets one 零 before it: 1005 gives 一千零五.
            int digit = section / (int) Math.pow(10, u) % 10;
            if (digit == 0) {
                zero = sb.length() > 0;
            } else {
                if (zero) sb.append(DIGITS[0]);
                sb.append(DIGITS[digit]).append(UNITS[u]);
                zero = false;
            }
        }
        return sb.toString();
    }
}
