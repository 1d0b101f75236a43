package com.ixneren.android.iweekly.util;

/**
 * Picture addresses from the server as loadable URLs: scheme-relative ones ("//host/...") get
 * https, surrounding blanks are dropped.
 */
public final class UrlHelper {
    private UrlHelper() {
    }

    public static String normalizeUrl(String url) {
        if (url == null) {
            return "";
        }
        String trimmed = url.trim();
        return trimmed.startsWith("//") ? "https:" + trimmed : trimmed;
    }
}
