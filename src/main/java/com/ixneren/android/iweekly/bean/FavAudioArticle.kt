/*
 * Holds one audio article's fields as mutable properties, and every field has a default, so an
 * instance can be built with no arguments.
 */
package com.ixneren.android.iweekly.bean

/**
 * Duration is the only numeric field and defaults to zero, while all other fields are strings that
 * default to empty.
 */
data class FavAudioArticle(var article_id: String = "",
                           var duration: Int = 0,
                           var title: String = "",
                           var desc: String = "",
                           var cover: String = "",
                           var audio: String = "",
                           var weburl: String = "",
                           var thumb: String = "",
                           var tagname: String = ""
)
