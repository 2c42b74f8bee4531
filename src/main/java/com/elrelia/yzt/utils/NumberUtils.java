package com.elrelia.yzt.utils;

public class NumberUtils {

    /**
     * String to double, 0 if not a number
     */
    public static final double S2D(String content) {
        // Null, empty or non-numeric text is swallowed and gives 0, the same result as the text
        // "0".
        double reply = 0;
        try {
            reply = Double.valueOf(content);
        } catch (Exception e) {

        }
        return reply;
    }

    /**
     * String to float, 0 if not a number
     */
    public static final float S2F(String content) {
        float reply = 0;
        try {
            reply = Float.valueOf(content);
        } catch (Exception e) {

        }
        return reply;
    }

}
