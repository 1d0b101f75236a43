/*
 * Holds one content item's text, URLs, position and size for share, hyperlink and video areas,
 * icon flags, links and a MulMaterial, with defaults so it can be built with no arguments.
 */
package com.ixneren.android.iweekly.bean

import java.io.Serializable

/**
 * Java serialization of this object succeeds only if the Link entries, the MulMaterial and
 * whatever objects the Any? fields hold are serializable too.
 */
data class SourceH(
    var url: String = "",
    var desc: String = "",
    var title: String? = "",
    var shareImg: String? = "",
    var width: Int? = 0,
    var height: Int? = 0,
    var shareUrl: Any? = null,
    var shareW: Int? = 0,
    var shareH: Int? = 0,
    var shareX: Int? = 0,
    var shareY: Int? = 0,
    var hyperlinkUrl: Any? = null,
    var hyperlinkW: Int? = 0,
    var hyperlinkH: Int? = 0,
    var hyperlinkX: Int? = 0,
    var hyperlinkY: Int? = 0,
    var videoUrl: Any? = null,
    var videoW: Int? = 0,
    var videoH: Int? = 0,
    var videoX: Int? = 0,
    var videoY: Int? = 0,
    var link: String = "",
    var links: ArrayList<Link> = ArrayList(),
    var superTitle: String? = "",
    var autoplay: String? = "",
    var weburl: String? = "",
    var showShareIcon: String? = "",
    var showLinkIcon: String? = "",
    var showvideoIcon: String? = "",
    var videolink: String = "",
    var mulMaterial: MulMaterial = MulMaterial()
) : Serializable
