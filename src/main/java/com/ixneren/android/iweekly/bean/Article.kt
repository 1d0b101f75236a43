/*
 * Holds one article record as a mutable data class in which every property has a default, so an
 * instance can be built with no arguments and filled in afterwards.
 */
package com.ixneren.android.iweekly.bean

/**
 * Generated equals and hashCode compare all these properties, including favtime, which defaults to
 * the current epoch milliseconds as a string at construction, so two otherwise default articles
 * made at different moments can differ; is_delete starts as "0", and links is nullable but
 * defaults to a non-null plain Any.
 */
data class Article(
    var articleid: String = "",
    var is_delete: String = "0",
    var favtime: String = System.currentTimeMillis().toString(),
    var is_collectarticle:String="",
    var appid: String = "",
    var title: String = "",
    var desc: String = "",
    var subcat:String="",
    var tagname:String="",
    var cover: String = "",
    var position: Position = Position(),
    var is_panoramic: String = "",
    var property: Property = Property(),
    var pagenum: Int = 0,
    var inputtime: String = "",
    var updatetime:Int=0,
    var outline: String = "",
    var thumb: List<Thumb> = listOf(),
    var weburl: String = "",
    var offset:String="",
    var phonepagelist: List<Phonepagelist> = listOf(),
    var links: Any? = Any(),
    var picture: List<Picture> = listOf(),
    var catname:String="",
    var publishstatus:String="",
    var createuser:String="",
    var modifyuser:String="",
    var groupname:String="",
    var devices:String="",
    var long_desc:String="",
    var fromtagname:String="",
    var onlinetime:String="",
    var relation_cat:String="",
    var sort:String="",
    var orgid:String="",
    var groupdisplayname:String="",
    var groupdisplaycolor:String="",
    var no:String="",
    var titlecolor:String="",
    var sourceid:String="",
    var level:String="",
    var adver:Adver=Adver(),
    var audio:List<AudioData> = arrayListOf(),
    var duration:Int = 0,
    var hasShaozhong:Int = 0
)
