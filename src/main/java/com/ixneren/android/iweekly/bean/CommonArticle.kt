/*
 * Holds one article record as a mutable data class whose every property defaults to an empty
 * string, zero, an empty list or a newly built nested object, so an instance can be created with
 * no arguments and filled in later; the generated equality, hashing and copy cover all listed
 * properties.
 */
package com.ixneren.android.iweekly.bean

/**
 * Both links and phonepagelist hold Phonepagelist elements; pagenum and updatetime are the only
 * Int fields, and every other scalar field is a String.
 */
data class CommonArticle(
    var articleid:String="",
    var appid:String="",
    var title:String="",
    var desc:String="",
    var subcat:String="",
    var tagname:String="",
    var position: Position =Position(),
    var is_panoramic:String="",
    var property: Property=Property(),
    var pagenum:Int=0,
    var inputtime:String="",
    var updatetime:Int=0,
    var outline:String="",
    var thumb:List<Thumb> = listOf(),

    var weburl:String="",
    var offset:String="",
    var phonepagelist: List<Phonepagelist> = listOf(),
    var links: List<Phonepagelist> =listOf(),//链接列表

    var picture: List<Picture> =listOf(),
    var catname:String="",
    var publishstatus:String="",//文章状态
    var createuser:String="",//文章创建者的account
    var modifyuser:String="",//修改者的account
    var groupname:String="",//组名
    var devices:String="",//编辑文章的设备
    var long_desc:String="",
    var fromtagname:String="",
    var onlinetime:String="",
    var relation_cat:String="",
    var sort:String="",
    var orgid:String="",//组织ID
    var groupdisplayname:String="",//组名
    var groupdisplaycolor:String="",//组颜色
    var no:String="",//组织下文章编号
    var titlecolor:String="",//标题颜色；默认为空
    var sourceid:String="",//文章来源标识；默认为空
    var adver: Adver =Adver() //广告对象信息
)
