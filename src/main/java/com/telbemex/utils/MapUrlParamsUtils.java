package com.telbemex.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Builds a query string from a map.
 */
public class MapUrlParamsUtils {

    /**
     * "k1=v1&k2=v2" in the map's order, keys and values URL-encoded as UTF-8; a null value is sent empty.
     */
    public static String urlEncodeUTF8(Map<?, ?> map) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<?, ?> entry : map.entrySet()) {
            if (sb.length() > 0) {
                sb.append("&");
            }
            sb.append(urlEncodeUTF8(String.valueOf(entry.getKey())))
                    .append("=")
                    .append(entry.getValue() == null ? "" : urlEncodeUTF8(entry.getValue().toString()));
        }
        return sb.toString();
    }

    private static String urlEncodeUTF8(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
