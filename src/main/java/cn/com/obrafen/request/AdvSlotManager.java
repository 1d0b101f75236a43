/*
 * Collects the ads that AdvTracker.isAdvVisible allows for the given app source and category.
 * Positioned ads go into advItemsByPos and article-list ads go into betweenAdvs. A subclass sets
 * the level fields and section, and the getters pick ads whose sort matches those levels. Getters
 * that return positioned ads also queue each picked ad's impression URL in impressionUrls, except
 * for position "1". reset clears the levels and the impression list but not the loaded ads, so
 * each further loadAdvs or loadBetweenAdvs call appends to what is already there.
 */
package cn.com.obrafen.request;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import cn.com.obrafen.CommonApplication;
import cn.com.obrafen.model.AdvList;
import cn.com.obrafen.model.ArticleItem;
import cn.com.obrafen.util.AdvTracker;
import cn.com.drararel.util.ValueUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 广告位缓存处理
 *
 */
@SuppressLint("UseSparseArrays")
public abstract class AdvSlotManager extends BaseApiTask {

    // 各个级别的默认值
    protected int defaultLevel = 0;
    /**
     * Threshold that getFixedArticles uses for position "2". Every position other than "2" and "3"
     * uses defaultLevel.
     */
    protected int level2 = 0;
    /**
     * Level for position "3" in both getters; in getArticlesByPos it overrides the level argument.
     */
    protected int level3 = 0;
    /**
     * Position "3" ads are kept only when their getSection equals this value.
     */
    protected int section = -1;
    /**
     * Level that both between-article getters compare against.
     */
    protected int betweenLevel = 0;

    // 待获取 impression 的广告 url
    protected List<String> impressionUrls = new ArrayList<>();

    // 位置-广告 map
    protected Map<String, List<AdvList.AdvItem>> advItemsByPos = new HashMap<>();

    // 穿插广告列表
    protected List<AdvList.AdvItem> betweenAdvs = new ArrayList<>();

    /**
     * The caller's level applies to every position except "3". A wildcard sort is kept when
     * AdvTracker.matchesInterval accepts the level, and a numeric sort only on exact equality. For
     * example, with position "2" and level 4, a sort of "4" is returned and "5" is not.
     */
    protected List<ArticleItem> getArticlesByPos(String pos, int level) {
        // 获取当前等级
        if (pos.equals("3")) {
            level = level3;
        }
        List<ArticleItem> result = new ArrayList<>();
        if (!advItemsByPos.containsKey(pos)) {
            return result;
        }
        List<AdvList.AdvItem> advList = advItemsByPos.get(pos);
        for (AdvList.AdvItem item : advList) {
            String sort = item.getSort();
            // 判断是否处于当前版块
            if (pos.equals("3") && item.getSection() != section) {
                continue;
            }
            if (sort.contains("*")) {
                if (AdvTracker.matchesInterval(sort, level)) {
                    result.add(item.convertToArticleItem());
                    // 栏目广告不展示直接加 impression 记录
                    if (!pos.equals("1")) {
                        addImpression(item);
                    }
                }
                continue;
            }
            if (ValueUtils.parseIntOrDefault(sort, -1) == level) {
                result.add(item.convertToArticleItem());
                // 栏目广告不展示直接加 impression 记录
                if (!pos.equals("1")) {
                    addImpression(item);
                }
            }
        }
        return result;
    }

    /**
     * 广告初始化
     */
    protected void loadAdvs(String cateId, int appfrom) {
        AdvList advList = CommonApplication.advList;
        if (advList == null) {
            return;
        }
        Map<Integer, List<AdvList.AdvItem>> advMap = advList.getAdvMap();
        // The "cat_191" category takes its ads from the SHIYE group and files each one under
        // position "2", whatever its own posId. Every other category files IN_CAT ads under the
        // ad's posId.
        if (cateId.equals("cat_191")) {
            if (!ValueUtils.mapContains(advMap, AdvList.SHIYE)) {
                return;
            }
            List<AdvList.AdvItem> advList2 = advMap.get(AdvList.SHIYE);
            if (!ValueUtils.listNotEmpty(advList2)) {
                return;
            }
            for (AdvList.AdvItem bean : advList2) {
                if (bean == null) {
                    continue;
                }
                if (!AdvTracker.isAdvVisible(appfrom, bean, cateId)) {
                    continue;
                }

                String sort = bean.getSort();
                if (TextUtils.isEmpty(sort)) {
                    continue;
                }
                // Drops an ad whose sort has no "*" and gives -1 from parseIntOrDefault.
                if (!sort.contains("*") && ValueUtils.parseIntOrDefault(sort, -1) == -1) {
                    continue;
                }

                if (!advItemsByPos.containsKey("2")) {
                    advItemsByPos.put("2", new ArrayList<AdvList.AdvItem>());
                }
                advItemsByPos.get("2").add(bean);
            }
        } else {
            if (!ValueUtils.mapContains(advMap, AdvList.IN_CAT)) {
                return;
            }
            List<AdvList.AdvItem> advList2 = advMap.get(AdvList.IN_CAT);
            if (!ValueUtils.listNotEmpty(advList2)) {
                return;
            }

            // 默认从后向前处理
            for (int i = advList2.size(); i > 0; i--) {
                // Walks the source list from its end, so each position list holds the ads
                // reversed: a source of [A, B, C] is stored as [C, B, A], and the getters return
                // them in that order.
                AdvList.AdvItem bean = advList2.get(i - 1);
                if (bean == null) {
                    continue;
                }
                if (!AdvTracker.isAdvVisible(appfrom, bean, cateId)) {
                    continue;
                }

                String sort = bean.getSort();
                if (TextUtils.isEmpty(sort)) {
                    continue;
                }
                if (!sort.contains("*") && ValueUtils.parseIntOrDefault(sort, -1) == -1) {
                    continue;
                }

                // Creates a position's list the first time that posId is seen.
                String posid = bean.getPosId();
                if (!advItemsByPos.containsKey(posid)) {
                    advItemsByPos.put(posid, new ArrayList<AdvList.AdvItem>());
                }
                advItemsByPos.get(posid).add(bean);
            }
        }
    }

    /**
     * 穿插广告初始化
     */
    protected void loadBetweenAdvs(String cateId, int appfrom) {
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
            if (!AdvTracker.isAdvVisible(appfrom, bean, cateId)) {
                continue;
            }

            String sort = bean.getSort();
            if (TextUtils.isEmpty(sort)) {
                continue;
            }
            if (!sort.contains("*") && ValueUtils.parseIntOrDefault(sort, -1) == -1) {
                continue;
            }

            // Keeps the whole ad rather than its articles; the getters convert it only when it is
            // selected.
            betweenAdvs.add(bean);
        }
    }

    // 获取穿插广告(取大于等于 level 的广告)
    protected List<ArticleItem> getBetweenArticles() {
        // Ignores wildcard sorts and returns every numeric sort at or above betweenLevel, expanded
        // through convertToArticleItemList. For example, with betweenLevel 2 and sorts "1", "2"
        // and "3", the ads for "2" and "3" are returned.
        List<ArticleItem> result = new ArrayList<>();
        if (betweenAdvs.isEmpty()) {
            return result;
        }
        for (AdvList.AdvItem item : betweenAdvs) {
            String sort = item.getSort();
            if (sort.contains("*")) {
                continue;
            }
            if (ValueUtils.parseIntOrDefault(sort, -1) >= betweenLevel) {
                result.addAll(item.convertToArticleItemList());
            }
        }
        return result;
    }

    // 获取穿插广告(只获取对应 level 的广告)
    protected List<ArticleItem> getBetweenArticlesExact() {
        List<ArticleItem> result = new ArrayList<>();
        if (betweenAdvs.isEmpty()) {
            return result;
        }
        for (AdvList.AdvItem item : betweenAdvs) {
            String sort = item.getSort();
            if (sort.contains("*")) {
                // Wildcard sorts are tested with AdvTracker.matchesInterval against betweenLevel;
                // numeric sorts must equal it exactly.
                if (AdvTracker.matchesInterval(sort, betweenLevel)) {
                    result.addAll(item.convertToArticleItemList());
                }
                continue;
            }
            if (ValueUtils.parseIntOrDefault(sort, -1) == betweenLevel) {
                result.addAll(item.convertToArticleItemList());
            }
        }
        return result;
    }


    /**
     * 重置清除
     */
    protected void reset() {
        // Restores the field defaults and empties the impression queue; advItemsByPos and
        // betweenAdvs are left as they are.
        defaultLevel = 0;
        level2 = 0;
        level3 = 0;
        section = -1;
        betweenLevel = 0;
        impressionUrls.clear();
    }

    private void addImpression(AdvList.AdvItem item) {
        // Queues the impression URL from the ad's tracker, once for each time a getter selects the
        // ad.
        String url = item.getTracker().getImpressionUrl();
        impressionUrls.add(url);
    }

    /**
     * 获取固定广告位广告
     */
    protected List<ArticleItem> getFixedArticles(String pos) {
        // 获取当前等级
        int level = defaultLevel;
        // Chooses the threshold by position: level2 for "2", level3 for "3", and defaultLevel
        // otherwise.
        if (pos.equals("2")) {
            level = level2;
        } else if (pos.equals("3")) {
            level = level3;
        }
        List<ArticleItem> result = new ArrayList<>();
        if (!advItemsByPos.containsKey(pos)) {
            return result;
        }
        List<AdvList.AdvItem> advList = advItemsByPos.get(pos);
        for (AdvList.AdvItem item : advList) {
            String sort = item.getSort();
            // 判断是否处于当前版块
            if (pos.equals("3") && item.getSection() != section) {
                continue;
            }
            if (sort.contains("*")) {
                continue;
            }
            // Wildcard sorts were skipped above, and every numeric sort at or above the level is
            // taken. For example, with level 2 and sorts "1", "2" and "5", the ads for "2" and "5"
            // are returned.
            if (ValueUtils.parseIntOrDefault(sort, -1) >= level) {
                result.add(item.convertToArticleItem());
                // 栏目广告不展示直接加 impression 记录
                if (!pos.equals("1")) {
                    addImpression(item);
                }
            }
        }
        return result;
    }

}
