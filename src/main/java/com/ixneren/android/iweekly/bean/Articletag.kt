/*
 * Holds one column or tag record as a plain mutable data class. Scalar fields default to empty
 * strings or zero, nested objects default to their own no-argument instances, and lists start
 * empty, so a record can be built with any subset of values.
 */
package com.ixneren.android.iweekly.bean


/**
 * Because every parameter has a default, Kotlin also emits a no-argument constructor. Equality and
 * hashing cover all of these properties, including the nested lists, and only ispay, bgPic and
 * videos may hold null.
 */
data class Articletag(
        var appid: String = "",
        var tagname: String = "",
        var is_sub_tag: Int = 0,
        var carousel_time: Int = 0,
        var parent: String = "",
        var sub_tag: List<SubTag> = emptyList(),
        var haveChildren: Int = 0,
        var articleupdatetime: Int = 0,
        var phoneColumnProperty: PhoneColumnProperty = PhoneColumnProperty(),
        var padColumnProperty: PadColumnProperty = PadColumnProperty(),
        var link: String = "",
        var issubscribe: String = "",
        var enablesubscribe: String = "",
        var defaultsubscribe: String = "",
        var enable_sort: String = "",
        var isfix: Int = 0,
        var group: Int = 0,
        var openUrl: String = "",
        var showTitle: String = "",
        var openType: String = "",
        var share: Share = Share(),
        var catname: String = "",
        var publishstatus: String = "",
        var modifyuser: String = "",
        var updatetime: Int = 0,
        var publishuser: String = "",
        var publishtime: Int = 0,
        var devices: String = "",
        var originalCatId: String = "",
        var columnupdatetime: Int = 0,
        var columntype: String = "",
        var advUpdateTime: Int = 0,
        var isRadio: Int = 0,
        var type: String = "",
        var ispay: String? = "",
        var offset: Int = 0,
        var bgPic: ArrayList<Link>? = arrayListOf(),
        var links: ArrayList<Link> = arrayListOf(),
        var videos: ArrayList<Link>? = arrayListOf(),
        var article: ArrayList<Article> = arrayListOf(),
        var posterList: List<PosterData> = arrayListOf()
)
