/*
 * Orders tag keys so that any key containing "all" sorts after every other key; within each group
 * keys compare as plain strings, so "12" comes before "5".
 */
package cn.com.obrafen.request;

import java.util.Comparator;

/**
 * 排序：
 * 1.把cat_all放到最后
 * 2.其他升序
 *
 */
class AllLastComparator implements Comparator<String> {

    AllLastComparator() {
    }

    @Override
    public int compare(String o1, String o2) {
        if (o1.contains("all") && o2.contains("all")) {
            return o1.compareTo(o2);
        } else if (o1.contains("all")) {
            return 1;
        } else if (o2.contains("all")) {
            return -1;
        } else {
            return o1.compareTo(o2);
        }
    }
}
