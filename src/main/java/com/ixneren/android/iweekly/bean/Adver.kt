package com.ixneren.android.iweekly.bean

import java.io.Serializable

/**
 * 广告
 */
data class Adver(
        var advId:String="",//  主键ID					
        var appId:Int=0,//			应用id					
        var jumpButton:String="",//	是否显示跳过按钮					
        var isWord:String="",//		广告词设置是否开启					
        var wordColor:String="",//	广告词字体颜色					
        var wordBgcolor:String="",//	广告词背景颜色					
        var carouselBgcolor:String="",//轮播图文字背景色					
        var deviceType:String="",//	设备平台					
        var advType:String="",//		广告形式					
        var section:String="",//	广告版块组					
        var effects:String="",//	过渡效果					
        var isPanoramic:String="",//	是否开启全景广告
        var printAdsType:String="",//	广告类					
        var platformMonitoring:ArrayList<PlatformMonitoring> = arrayListOf(),//			第三方监测地址列表					
        var trackerUrl:TrackerUrl?= TrackerUrl(),//				监测链接地址列表					
        var posInfoH:PosInfoH?= PosInfoH(),//横版

        var posInfoV:PosInfoV?= PosInfoV(),//竖版

        var posInfoV5:PosInfoV?= PosInfoV(),
        var startTime:String="",//	有效期|开始投放时间					
        var endTime:String="",//	有效期|结束投放时间					
        var onlineStatus:String?="",//是否上线					
        var showType:String?="",//	轮询方式					
        var autoClose:String="",//	自动关闭					
        var sort:String="",//	排序					
        var posId:String?="",//	推荐位ID					
        var updateTime:Int?=0,//			广告位更新时间					
        var name:String?="",//		名称					
        var tagname:String?="",//	标签					
        var sourceH:ArrayList<SourceH> = arrayListOf(),//			视频资源					

        var posInfoV6:PosInfoV = PosInfoV(),
        var posInfoV6plus:PosInfoV6plus = PosInfoV6plus(),

        var inputtime:Int=0,//		录入时间					



): Serializable
