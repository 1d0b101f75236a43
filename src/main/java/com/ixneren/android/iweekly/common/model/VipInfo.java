/*
 * Membership data with per-level expiry times; hasLevel reads only items and the clock, and treats
 * level 0 as always held.
 */
package com.ixneren.android.iweekly.common.model;

import androidx.annotation.Keep;

import java.util.Map;

/**
 * isVip：是否是vip
 * items：会员权益，key 为等级，value 为到期时间（秒）
 */
@Keep
public class VipInfo {
    public String appid;
    public int isVip;
    public int level;
    public Map<Integer, Long> items;
    public long endTime;
    public long userEndTime;

    public boolean hasLevel(int level) {
        if (level == 0) {
            return true;
        }
        if (items != null && items.containsKey(level)) {
            Long vipTime = items.get(level);
            // Expiry is compared in whole seconds and strictly: with the clock at 5_000 ms (5 s),
            // an expiry of 6 passes and an expiry of 5 fails.
            if (vipTime != null && (System.currentTimeMillis() / 1000 < vipTime)) {
                return true;
            }
        }
        return false;
    }
}
