/*
 * Turns a Java value into JavaScript source text for a call argument. Strings become single-quoted
 * escaped literals, object arrays become bracketed lists, and other values pass through to be
 * printed by their own toString. convertJsParmas is the entry point, and the private helpers do
 * the quoting and joining.
 */
package com.ixneren.android.iweekly.ui.weight.webridge;

/**
 * 系统相关帮助类
 *
 *
 */
public class Tools {

    private static Object arrayItemToString(Object value) {
        if (value instanceof String) {
            // Only string elements are quoted; numbers and booleans keep their plain text.
            return "'" + escapeJsString((String) value) + "'";
        }
        return value;
    }

    private static String arrayToString(Object[] array) {
        if (array == null)
            return "[]";

        if (array.length == 0)
            return "[]";

        // The capacity is only a starting estimate; the builder grows as needed.
        StringBuilder arrayStr = new StringBuilder(array.length * 7);
        arrayStr.append('[');

        // The first element goes in before the loop so separators fall only between items, e.g.
        // {"a", 1} gives ['a', 1].
        arrayStr.append(arrayItemToString(array[0]));

        for (int i = 1; i < array.length; i++) {
            arrayStr.append(", ");
            arrayStr.append(arrayItemToString(array[i]));
        }

        arrayStr.append(']');
        return arrayStr.toString();
    }

    private static String escapeJsString(String value) {
        StringBuilder sb = new StringBuilder(value.length() + 8);
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c == '\\') {
                sb.append("\\\\");
            } else if (c == '\'') {
                sb.append("\\'");
            } else if (c == '\n') {
                sb.append("\\n");
            } else if (c == '\r') {
                sb.append("\\r");
            } else if (c == (char) 0x2028) {
                sb.append("\\u2028");
            } else if (c == (char) 0x2029) {
                sb.append("\\u2029");
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    public static Object convertJsParmas(Object obj) {
        if (obj == null) {
            // Null becomes an empty double-quoted string literal rather than the word null.
            return "\"\"";
        } else if (obj instanceof String) {
            return "'" + escapeJsString(obj.toString()) + "'";
        } else if (obj.getClass().isArray()) {
            return arrayToString((Object[]) obj);
        } else {
            return obj;
        }
    }
}
