/*
 * Builds a two-level cache of the article-list ads stored under BETWEEN_ARTICLE in the
 * application-wide ad list. The outer map is keyed by tag; AllLastComparator orders it so that
 * keys containing "all" come last. Each inner map is keyed by sort; WildcardFirstComparator orders
 * it so that wildcard sorts come first. loadAdvs fills the cache, and wildcard tag names are
 * spread over the given category ids through expandTags. getArticles and getAllArticles then read
 * one tag, either a category id or "all", for a given interval, so they return empty lists until
 * loadAdvs has found ads.
 */
package cn.com.obrafen.request;

import android.text.TextUtils;

import cn.com.obrafen.CommonApplication;
import cn.com.obrafen.model.AdvList;
import cn.com.obrafen.model.ArticleItem;
import cn.com.obrafen.util.AdvTracker;
import cn.com.drararel.util.ValueUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 广告缓存处理
 *
 */
public abstract class AdvCache extends BaseApiTask {

    public AdvCache() {
    }

    /**
     * 普通文章中插广告的形式缓存处理
     */
    public TreeMap<String, TreeMap<String, List<ArticleItem>>> articlesByTag = new TreeMap<>(
            new AllLastComparator());

    /**
     * Creates the inner map and the list on first use. A numeric sort's list is cleared before
     * adding, so the last ad loaded for a tag and sort replaces earlier ones: two ads with tag "5"
     * and sort "3" leave only the second. Lists under wildcard sorts only grow, so each ad with
     * the same wildcard sort is kept.
     */
    private void putAdv(String tag, String sort, AdvList.AdvItem item) {
        if (!articlesByTag.containsKey(tag)) {
            articlesByTag.put(tag, new TreeMap<String, List<ArticleItem>>(
                    new WildcardFirstComparator()));
        }
        if (!articlesByTag.get(tag).containsKey(sort)) {
            articlesByTag.get(tag).put(sort, new ArrayList<ArticleItem>());
        }
        if (!sort.contains("*")) {
            // 覆盖穿插广告设置, 先清空(直接处理带  * 广告无需移除)
            articlesByTag.get(tag).get(sort).clear();
        }
        articlesByTag.get(tag).get(sort).addAll(item.convertToArticleItemList());
    }

    /**
     * 文章中穿插广告初始化
     *
     * @param cat_ids      穿插广告的各个级别
     */
    public void loadAdvs(String currentCatId, List<String> cat_ids) {
        AdvList advList = CommonApplication.advList;
        if (advList == null) {
            return;
        }
        Map<Integer, List<AdvList.AdvItem>> advMap = advList.getAdvMap();
        if (!ValueUtils.mapContains(advMap, AdvList.BETWEEN_ARTICLE)) {
            return;
        }
        List<AdvList.AdvItem> advList2 = advMap.get(AdvList.BETWEEN_ARTICLE);
        if (!ValueUtils.listNotEmpty(advList2)) {
            return;
        }

        for (AdvList.AdvItem bean : advList2) {
            if (bean == null) {
                continue;
            }
            String sort = bean.getSort();
            if (TextUtils.isEmpty(sort)) {
                continue;
            }
            // Keeps wildcard sorts, and keeps any other sort only if parseIntOrDefault gives
            // something other than -1.
            if (!sort.contains("*") && ValueUtils.parseIntOrDefault(sort, -1) == -1) {
                continue;
            }

            String tagname = bean.getTagname();
            if (tagname.contains("*")) {
                // A null result from a bad "/n" gap goes to listNotEmpty and is never iterated.
                List<String> expandTags = expandTags(tagname, cat_ids);
                if (ValueUtils.listNotEmpty(expandTags)) {
                    for (String tag : expandTags) {
                        putAdv(tag, sort, bean);
                    }
                }
            } else {
                putAdv(tagname, sort, bean);
            }
        }
    }

    /**
     * 展开tag
     */
    public List<String> expandTags(String tagname, List<String> cat_ids) {
        // Returns the caller's own list rather than a new one; putAdv only reads the tags, so
        // nothing writes into it.
        if (tagname.equals("*")) {
            return cat_ids;
        }
        List<String> result = new ArrayList<>();
        String[] split = tagname.split("/");
        int gap = 1;
        // "x/n" keeps every n-th id from index 0, e.g. n = 2 over [a,b,c,d,e] gives a, c, e; n
        // below 1 or unparsable returns null. Without a single "/n" part every id is kept.
        if (split.length == 2) {
            gap = ValueUtils.parseIntOrDefault(split[1], -1);
            if (gap < 1) {
                return null;
            }
        }
        for (int i = 0; i < cat_ids.size(); i++) {
            if (i % gap == 0) {
                result.add(cat_ids.get(i));
            }
        }
        return result;
    }

    /**
     * 获取穿插广告
     */
    public List<ArticleItem> getArticles(int cat, int interval) {
        // Looks the category up under its decimal string, the form in which loadAdvs stored the
        // tag. Entries come out in the inner map's order, wildcard sorts first, and a wildcard
        // sort contributes when AdvTracker.matchesInterval accepts the interval. A numeric sort
        // must equal the interval's string exactly, so for interval 3 a sort of "3" matches but
        // "03" does not.
        String key = String.valueOf(cat);
        List<ArticleItem> result = new ArrayList<>();
        if (articlesByTag.containsKey(key)) {
            TreeMap<String, List<ArticleItem>> byTag = articlesByTag.get(key);
            for (String tag : byTag.keySet()) {
                if (tag.contains("*") && AdvTracker.matchesInterval(tag, interval)) {
                    result.addAll(byTag.get(tag));
                    continue;
                }
                if (tag.equals(String.valueOf(interval))) {
                    result.addAll(byTag.get(tag));
                }
            }
        }
        return result;
    }

    /**
     * 所有穿插广告
     */
    public List<ArticleItem> getAllArticles(int interval) {
        List<ArticleItem> result = new ArrayList<>();
        // Same selection as getArticles, but it reads the fixed tag "all" instead of a category
        // id.
        if (articlesByTag.containsKey("all")) {
            TreeMap<String, List<ArticleItem>> byTag = articlesByTag.get("all");
            for (String tag : byTag.keySet()) {
                if (tag.contains("*") && AdvTracker.matchesInterval(tag, interval)) {
                    result.addAll(byTag.get(tag));
                    continue;
                }
                if (tag.equals(String.valueOf(interval))) {
                    result.addAll(byTag.get(tag));
                }
            }
        }
        return result;
    }
}
