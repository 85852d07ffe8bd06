package com.ixvera.base.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 金额输入过滤：typed text must leave digits with at most one point and two decimals, no leading zeros ("01"), a
 * leading "." becomes "0.", and nothing above the maximum value (when one is set).
 */
public class MoneyInputFilter implements InputFilter {

    private static final int DECIMALS = 2;
    private double maxValue = Double.MAX_VALUE;

    public void setMaxValue(double maxValue) {
        this.maxValue = maxValue;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (start == end) {
            // deletions always go through
            return null;
        }
        String insert = source.subSequence(start, end).toString();
        String result = dest.subSequence(0, dstart) + insert + dest.subSequence(dend, dest.length());
        if (result.startsWith(".")) {
            if (dstart == 0 && insert.equals(".")) {
                insert = "0.";
                result = "0" + result;
            } else {
                return "";
            }
        }
        if (!result.matches("\\d+(\\.\\d{0," + DECIMALS + "})?")) {
            return "";
        }
        if (result.length() > 1 && result.charAt(0) == '0' && result.charAt(1) != '.') {
            return "";
        }
        if (Double.parseDouble(result) > maxValue) {
            return "";
        }
        return insert.equals(source.subSequence(start, end).toString()) ? null : insert;
    }
}
