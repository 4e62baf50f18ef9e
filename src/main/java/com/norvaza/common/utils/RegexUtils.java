/*
 * Tests a whole string against one mobile-number pattern.
 */
package com.norvaza.common.utils;

import java.util.regex.Pattern;

public class RegexUtils {

    /**
     * 大陆手机号: 11位, 1开头, 第二位3-9
     */
    private static final String REGEX_MOBILE = "^1[3-9]\\d{9}$";

    public static boolean isMobile(String mobile) {
        // matches needs the entire string to fit, so surrounding spaces make it fail.
        return Pattern.matches(REGEX_MOBILE, mobile);
    }
}
