/*
 * Orders sort keys so that those containing "*" come first, compared as strings among themselves.
 * Other keys compare by their parsed integer values, so "9" comes before "10".
 */
package cn.com.obrafen.request;

import cn.com.drararel.util.ValueUtils;

import java.util.Comparator;

/**
 * 排序：
 * 1. 带 * 的放到前面
 * 2. 其他升序
 *
 */
class WildcardFirstComparator implements Comparator<String> {

    WildcardFirstComparator() {
    }

    @Override
    public int compare(String o1, String o2) {
        if (o1.contains("*") && o2.contains("*")) {
            return o1.compareTo(o2);
        } else if (o1.contains("*")) {
            return -1;
        } else if (o2.contains("*")) {
            return 1;
        } else {
            return ValueUtils.parseInt(o1) - ValueUtils.parseInt(o2);
        }
    }
}
