package com.cydarel.house.utils;

import java.math.BigDecimal;

/**
 * BigDecimal 工具类
 */
@SuppressWarnings("all")
public class BigDecimalUtils {

    /**
     * 提供精确加法计算的add方法
     *
     * @param arg1  被加数
     * @param arg2  加数
     * @param scale 小数点后保留几位
     * @return 两个参数的和
     */
    public static String add(String arg1, String arg2, int scale) {
        // Only a negative scale throws. A scale of 0 is accepted and gives an integer string.
        if (scale < 0) {
            throw new IllegalArgumentException("保留的小数位数必须大于零");

        }
        // Both arguments must be numeric strings, or the constructor throws NumberFormatException.
        BigDecimal b1 = new BigDecimal(arg1);
        BigDecimal b2 = new BigDecimal(arg2);

        // HALF_UP rounding: 1.005 + 2 at scale 2 gives "3.01".
        return b1.add(b2).setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * 提供精确减法计算的sub方法
     *
     * @param arg1  被减数
     * @param arg2  减数
     * @param scale 小数点后保留几位
     * @return 两个参数的差
     */

    public static String sub(String arg1, String arg2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("保留的小数位数必须大于零");
        }
        BigDecimal b1 = new BigDecimal(arg1);
        BigDecimal b2 = new BigDecimal(arg2);
        return b1.subtract(b2).setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * 提供精确乘法计算的mul方法
     *
     * @param arg1  被乘数
     * @param arg2  乘数
     * @param scale 小数点后保留几位
     * @return 两个参数的积
     */
    public static String mul(String arg1, String arg2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("保留的小数位数必须大于零");
        }
        BigDecimal b1 = new BigDecimal(arg1);
        BigDecimal b2 = new BigDecimal(arg2);
        return b1.multiply(b2).setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * 提供精确的除法运算方法div
     *
     * @param arg1     被除数
     * @param arg2     除数
     * @param numScale 保留小数的个数
     * @return 两个参数的商
     */
    public static String div(String arg1, String arg2, int numScale) {
        if (numScale < 0) {
            throw new IllegalArgumentException("保留的小数位数必须大于零");
        }
        BigDecimal b1 = new BigDecimal(arg1);
        BigDecimal b2 = new BigDecimal(arg2);

        // Dividing by zero throws ArithmeticException. The quotient is rounded directly to
        // numScale, so 1 / 3 at scale 2 gives "0.33".
        return b1.divide(b2, numScale, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * 将数值四舍五入到指定的小数位数
     *
     * @param v     需要四舍五入的数
     * @param scale 表示需要精确到小数点以后几位。
     * @return 四舍五入后的结果
     */
    public static double round(double v, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("保留的小数位数必须大于零");
        }
        // Double.toString keeps the short decimal form, so 2.675 rounds to 2.68. new
        // BigDecimal(2.675) would round to 2.67.
        return new BigDecimal(Double.toString(v)).setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 将数值字符串四舍五入到指定的小数位数
     *
     * @param v     需要四舍五入的数
     * @param scale 表示需要精确到小数点以后几位。
     * @return 四舍五入后的结果
     */
    public static String round(String v, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("保留的小数位数必须大于零");
        }
        return new BigDecimal(v).setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * 余方法
     *
     * @param v1    被除数
     * @param v2    除数
     * @param scale 保留多少位
     * @return 余数
     */
    public static String remainder(String v1, String v2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("保留的小数位数必须大于零");
        }
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        // The remainder takes the sign of the dividend: "-7" remainder "3" is "-1".
        return b1.remainder(b2).setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * 大小比较
     *
     * @param v1 第一个数
     * @param v2 第二个数
     * @return true: v1 > v2; false: v1 <= v2
     */
    public static boolean compare(String v1, String v2) {
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        // compareTo ignores scale, so "2.0" and "2.00" count as equal and the result is false.
        if (b1.compareTo(b2) > 0) {
            return true;
        } else {
            return false;
        }
    }
}
