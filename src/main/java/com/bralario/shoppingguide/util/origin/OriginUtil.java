package com.bralario.shoppingguide.util.origin;

import java.util.Arrays;
import java.util.List;

public class OriginUtil {
    private static final List<String> ORIGINS = Arrays.asList("taobao", "tmall", "jd", "pdd");

    /** The goods' platform as the share API numbers it: 1 taobao, 2 tmall, 3 jd, 4 pdd, 0 other. */
    public static int getOriginType(String origin) {
        return ORIGINS.indexOf(origin) + 1;
    }
}
