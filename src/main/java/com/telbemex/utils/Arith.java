package com.telbemex.utils;

import java.math.BigDecimal;

/**
 * Exact sums of money, done in decimal.
 */
public class Arith {

    public static double add(double a, double b) {
        return new BigDecimal(Double.toString(a)).add(new BigDecimal(Double.toString(b))).doubleValue();
    }

    public static double sub(double a, double b) {
        return new BigDecimal(Double.toString(a)).subtract(new BigDecimal(Double.toString(b))).doubleValue();
    }
}
