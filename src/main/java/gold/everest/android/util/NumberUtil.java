/*
 * Performs string-based BigDecimal arithmetic and display formatting for amounts, and every entry
 * strips thousands separators first, so "1,234.5" parses as 1234.5. The arithmetic helpers turn
 * unparsable input into zero instead of throwing, except parseScaled and showSNormal. The format
 * helpers also remove double quotes, map NaN and Infinity to 0, and return "" when parsing fails.
 * Null input throws NullPointerException from most methods, because replace or contains runs
 * before any catch.
 */
package gold.everest.android.util;

import android.util.Log;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class NumberUtil {
    /**
     * 两个数相乘
     */
    public static BigDecimal multiply2(String v1, String v2) {
        // Example: "1,200" times "0.5" gives 600.0. If either side fails to parse, the result is
        // 0.0 with scale 1.
        v1 = v1.replace(",", "");
        v2 = v2.replace(",", "");
        BigDecimal value1 = null;
        BigDecimal value2 = null;
        BigDecimal value3 = null;
        try {
            value1 = new BigDecimal(v1);
            value2 = new BigDecimal(v2);
            value3 = value1.multiply(value2);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            value3 = new BigDecimal("0.0");
        }
        return value3;
    }

    /**
     * 两个数相除，保留10位小数
     */
    public static BigDecimal divide2(String v1, String v2) {
        BigDecimal value3 = null;
        // The quotient is truncated, not rounded, at ten places, so "10" divided by "3" gives
        // 3.3333333333.
        value3 = divideWithScale(v1, v2, 10);
        return value3;
    }

    public static BigDecimal divideWithScale(String v1, String v2, int scale) {

        v1 = v1.replace(",", "");
        v2 = v2.replace(",", "");
        if (scale < 0) {
            throw new IllegalArgumentException("" + "The scale must be a positive integer or zero");
        }

        try {
            BigDecimal b1 = new BigDecimal(v1);
            BigDecimal b2 = new BigDecimal(v2);
            // ROUND_DOWN cuts toward zero, so "-2" divided by "3" at scale 2 gives -0.66. A zero
            // divisor raises ArithmeticException, which the broad catch turns into 0.0.
            return b1.divide(b2, scale, BigDecimal.ROUND_DOWN);
        } catch (Exception e) {
            e.printStackTrace();
            return new BigDecimal("0.0");
        }

    }

    /**
     * 截断到指定的小数位数
     */
    public static BigDecimal truncate(String v1, int scale) {
        v1 = v1.replace(",", "");
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        try {
            // Dividing by 1.00 at the requested scale truncates toward zero: "2.789" at scale 2
            // gives 2.78 and "-2.789" gives -2.78. Only parse failures are caught, and they give
            // 0.00.
            return new BigDecimal(v1).divide(new BigDecimal("1.00"), scale, BigDecimal.ROUND_DOWN);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return new BigDecimal("0.00");
        }
    }

    /**
     * 两个数相减
     */
    public static BigDecimal subtract2(String v1, String v2) {
        v1 = v1.replace(",", "");
        v2 = v2.replace(",", "");
        BigDecimal value1 = null;
        BigDecimal value2 = null;
        BigDecimal value3 = null;
        // Both operands are checked with isNumeric before parsing, so any bad input yields 0.0
        // instead of an exception.
        if (isNumeric(v1) && isNumeric(v2)) {
            value1 = new BigDecimal(v1);
            value2 = new BigDecimal(v2);
            value3 = value1.subtract(value2);
            return value3;
        } else {
            return new BigDecimal("0.0");
        }
    }

    /**
     * 两个数相加
     */
    public static BigDecimal add2(String v1, String v2) {
        v1 = v1.replace(",", "");
        v2 = v2.replace(",", "");
        BigDecimal value1 = null;
        BigDecimal value2 = null;
        BigDecimal value3 = null;
        if (isNumeric(v1) && isNumeric(v2)) {
            value1 = new BigDecimal(v1);
            value2 = new BigDecimal(v2);
            value3 = value1.add(value2);
            return value3;

        } else {
            return new BigDecimal("0.0");
        }
    }

    /**
     * 比较两个数大小
     */
    public static int compareNumbers(String v1, String v2) {
        try {
            v1 = v1.replace(",", "");
            v2 = v2.replace(",", "");
            BigDecimal b1 = new BigDecimal(v1);
            BigDecimal b2 = new BigDecimal(v2);
            return b1.compareTo(b2);
        } catch (NumberFormatException e) {
            Log.d("v1", v1 + "");
            Log.d("v2", v2 + "");
            Log.d("NumberFormatException", e.getLocalizedMessage() + "");
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Null or unparsable input falls through to -1, the same value compareTo gives when v1 is
        // smaller.
        return -1;
    }

    /**
     * 截断后按两位小数显示，带千分位
     */
    public static String formatMoney(String value) {

        try {
            if (value.contains("\"")) {
                value = stripQuotes(value);
            }
            if (value.contains(",")) {
                value = value.replace(",", "");
            }
            // Any value that merely contains "NaN" or "Infinity", including "-Infinity", becomes
            // "0" and formats as "0.00".
            if (value.contains("NaN")) {
                value = "0";
            }
            if (value.contains("Infinity")) {
                value = "0";
            }
            // The value is first truncated to four places, then DecimalFormat rounds it to two
            // places with its default HALF_EVEN mode. For example, "1234.5678" becomes "1,234.57".
            // Grouping and decimal symbols follow the default locale.
            BigDecimal bds = new BigDecimal(value).setScale(4, BigDecimal.ROUND_DOWN);
            DecimalFormat df = new DecimalFormat("###,###,###,##0.00");
            df.setMaximumFractionDigits(2);
            return df.format(bds);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return "";
        }

    }

    /**
     * 截断到四位小数后，按指定的最大小数位数显示
     */
    public static String formatFraction(String value, int times) {
        try {
            if (value.contains("\"")) {
                value = stripQuotes(value);
            }

            if (value.contains(",")) {
                value = value.replace(",", "");
            }

            if (value.contains("NaN")) {
                value = "0";
            }
            if (value.contains("Infinity")) {
                value = "0";
            }
            BigDecimal bds = new BigDecimal(value).setScale(4, BigDecimal.ROUND_DOWN);
            // This uses the locale's default pattern with no minimum fraction digits, so trailing
            // zeros drop: "2.5000" with times 4 shows "2.5". The value is already cut to four
            // places, so times above 4 shows no more digits.
            DecimalFormat df = new DecimalFormat();
            df.setMaximumFractionDigits(times);
            return df.format(bds);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return "";
        }

    }

    public static String stripQuotes(String value) {
        return value.replace("\"", "");
    }

    public static BigDecimal setScale2(String v1, int num) {

        v1 = v1.replace(",", "");
        // Unparsable input is replaced by "0", so "abc" at num 2 gives 0.00 instead of an
        // exception.
        if (!isNumeric(v1)) {
            v1 = "0";
        }
        BigDecimal b1 = new BigDecimal(v1);
        return b1.setScale(num, BigDecimal.ROUND_DOWN);
    }

    /**
     * 截断到指定的小数位数；与 truncate 不同，无法解析的输入会抛出异常（调用方据此显示兜底文字）
     */
    public static BigDecimal parseScaled(String v1, int scale) {
        return new BigDecimal(v1.replace(",", "")).setScale(scale, BigDecimal.ROUND_DOWN);
    }

    /**
     * 科学计数法转普通显示，去掉末尾的 0："1.0E7" -> "10000000"，"2.50" -> "2.5"
     */
    public static String showSNormal(String value) {
        return new BigDecimal(value.replace(",", "")).stripTrailingZeros().toPlainString();
    }

    public static String showSNormal(double value) {
        // String.valueOf gives the Java double text, so NaN or an infinite value reaches
        // BigDecimal as "NaN" or "Infinity" and throws NumberFormatException.
        return showSNormal(String.valueOf(value));
    }

    public static String formatDigits(String value, int times) {

        try {
            if (value.contains("\"")) {
                value = stripQuotes(value);
            }

            if (value.contains(",")) {
                value = value.replace(",", "");
            }

            if (value.contains("NaN")) {
                value = "0";
            }
            if (value.contains("Infinity")) {
                value = "0";
            }
            // Unlike the other formatters, ROUND_CEILING moves toward positive infinity: "1.23451"
            // becomes 1.2346 and "-1.23459" becomes -1.2345 before DecimalFormat applies times
            // digits.
            BigDecimal bds = new BigDecimal(value).setScale(4, BigDecimal.ROUND_CEILING);
            DecimalFormat df = new DecimalFormat();
            df.setMaximumFractionDigits(times);
            return df.format(bds);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return "";
        }
    }


    public static String formatDouble(Double value) {

        try {


            // A null Double turns into the string "null", which formatFraction cannot parse and
            // returns as "".
            return formatFourDigits(String.valueOf(value));
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return "0.0";
        }
    }

    public static String formatFourDigits(String value) {

        return formatFraction(value, 4);
    }

    /**
     * 单价的显示格式化，截断并固定显示四位小数，带千分位
     */
    public static String formatAmount(String value) {
        try {
            if (value.contains("\"")) {
                value = stripQuotes(value);
            }

            if (value.contains(",")) {
                value = value.replace(",", "");
            }

            if (value.contains("NaN")) {
                value = "0";
            }
            if (value.contains("Infinity")) {
                value = "0";
            }
            BigDecimal bds = new BigDecimal(value).setScale(4, BigDecimal.ROUND_DOWN);
            // The pattern forces exactly four fraction digits, so "1234.5" shows "1,234.5000" and
            // "0.12345" shows "0.1234" after truncation.
            DecimalFormat df = new DecimalFormat("###,###,###,##0.0000");
            df.setMaximumFractionDigits(4);
            return df.format(bds);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static boolean isNumeric(String str) {
        try {
            // Accepts anything BigDecimal parses, including exponent forms such as "1E3". It
            // rejects null, the empty string, surrounding spaces and "NaN".
            BigDecimal _big = new BigDecimal(str);
            _big.toString();
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
