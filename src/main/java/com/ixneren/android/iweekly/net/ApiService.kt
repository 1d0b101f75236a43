/*
 * Declares the Retrofit endpoints the app calls for accounts, binding, purchases, articles,
 * comments, favourites, ads, tags, push registration and configuration. Retrofit builds an
 * implementation from the annotations. Most methods return a Call whose raw ResponseBody the
 * caller parses; getAppConfig returns a typed body, and the two suspend methods return ApiResponse
 * values that the extensions in ResultState.kt turn into LiveData states. Many account and comment
 * calls send one form field named data plus a datatype query that defaults to "2". Paths starting
 * with a slash resolve against the host root; the others resolve against the base URL path.
 */
package com.ixneren.android.iweekly.net

import com.ixneren.android.iweekly.bean.AppConfigResponse
import com.ixneren.android.iweekly.bean.SplashPrivacyResponse
import java.util.HashMap
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Kotlin default arguments here only spare Kotlin callers from passing a value. The default is
 * still handed to the proxy, so every annotated parameter is always sent.
 */
interface ApiService {

    /**********************用户相关**************************/

    //登录
    @FormUrlEncoded
    @POST("user/login")
    fun emailLogin(@Query("datatype") datatype: String = "2",
                   @Field("data") data: String): Call<ResponseBody>

    //获取验证码登录
    @FormUrlEncoded
    @POST("user/open_login")
    fun verifyCodeLogin(@Query("datatype") datatype: String = "2",
                        @Field("data") data: String): Call<ResponseBody>

    //用户注册
    @FormUrlEncoded
    @POST("user/add")
    fun doRegister(@Query("datatype") datatype: String = "2",
                   @Field("data") data: String): Call<ResponseBody>
    //logout
    @FormUrlEncoded
    @POST("user/logout")
    fun logout(@Query("datatype") datatype: String = "2",
               @Field("data") data: String): Call<ResponseBody>

    //忘记密码 user/find_password
    @FormUrlEncoded
    @POST("user/find_password")
    fun doForgetPwd(@Query("datatype") datatype: String = "2",
                    @Field("data") data: String): Call<ResponseBody>

    //修改用户信息 user/modify
    @FormUrlEncoded
    @POST("user/modify")
    fun modifyUserInfo(@Query("datatype") datatype: String = "2",
                       @Field("data") data: String): Call<ResponseBody>

    //修改密码 user/modify_password
    @FormUrlEncoded
    @POST("user/modify_password")
    fun updatePwd(@Query("datatype") datatype: String = "2",
                  @Field("data") data: String): Call<ResponseBody>

    /**
     * 获取用户信息
     */
    @FormUrlEncoded
    @POST("user/get")
    fun getUserInfo(@Query("datatype") datatype: String = "2",
                    @Field("data") data: String): Call<ResponseBody>

    /**
     * 修改用户头像
     */
    @FormUrlEncoded
    @POST("user/upload")
    fun modifyAvatar(@Query("datatype") datatype: String = "2",
                     @Field("data") data: String): Call<ResponseBody>


    /**********************绑定**************************/

    //绑定  user/bind
    @FormUrlEncoded
    @POST("user/bind")
    fun doBind(@Query("datatype") datatype: String = "2",
               @Field("data") data: String): Call<ResponseBody>


    //获取绑定状态  user/bindstatus
    @FormUrlEncoded
    @POST("user/bindstatus")
    fun getBindStatus(@Query("datatype") datatype: String = "2",
                      @Field("data") data: String): Call<ResponseBody>

    /**********************购买相关**************************/


    @POST("viplist/listvip")
    fun getBuyGoodsData(@Body body: RequestBody ): Call<ResponseBody>

    /**
     * The type value is substituted into the path, so type "1" gives order/add/type/1. The four
     * query values and the caller-built RequestBody, whose media type sets the Content-Type, are
     * sent as given, and none of them has a default.
     */
    @POST("order/add/type/{type}")
    fun placeOrder(@Path("type") type:String,
                   @Query("datatype") datatype: String,@Query("v") v:String,
                   @Query("market") market: String, @Query("appVersion") appVersion: String,
                   @Body body: RequestBody): Call<ResponseBody>

    /**
     * Takes the same query set as placeOrder but has no path variable. The encoding of the body is
     * decided by the caller through the RequestBody it builds.
     */
    @POST("product/readuserpermission")
    fun getUserPermission( @Query("datatype") datatype: String,
                          @Query("v") v:String,
                   @Query("market") market: String, @Query("appVersion") appVersion: String,
                   @Body body: RequestBody): Call<ResponseBody>

    /**
     * Reports a payment result for the given type. Unlike placeOrder, it carries only datatype and
     * appVersion in the query.
     */
    @POST("order/pay/type/{type}")
    fun  nofityServerPayStatus(@Path("type") type:String,
                             @Query("datatype") datatype: String,
                             @Query("appVersion") appVersion: String,
                             @Body body: RequestBody ): Call<ResponseBody>




    /**********************更多相关**************************/


    @POST("slateInterface/v11/app_20/android/filings")
    fun getCopyrightInfo(): Call<ResponseBody>


    /**********************文章详情相关**************************/

    @POST
    fun getArticleDetail(@Url url:String): Call<ResponseBody>

    @POST("/slateInterface/v11/app_20/android/article/{path}")
    fun getArticleDetail(@Path(value = "path") path:String,
    @Query("userid") userid:String,@Query("tagname") tagname:String): Call<ResponseBody>


    /**********************推送相关**************************/

    @FormUrlEncoded
    @POST("/device/add/type/1")
    fun getDeviceInfoForPush(@Query("datatype") datatype: String,
                   @Field("data") data: String): Call<ResponseBody>

    /**********************配置相关**************************/

    @POST("Configapi/config")
    fun getAppConfig(@Query("appid") appid: String,
                     @Query("datatype") datatype: String = "2"):Call<AppConfigResponse>


    /**
     * As suspend functions, these return the converted body directly. A non-2xx status or a
     * network failure is thrown instead, so callers catch it and can hand the Throwable to
     * paresException.
     */
    @POST("configapi/ireadprivacy")
    suspend fun  doAgreePrivacy(@Query("appid") appid: String): ApiResponse<Any>

    /**
     * Wraps the privacy agreement in ApiResponse. In paresResult, isSuccess on that wrapper
     * decides whether the data or an AppException is posted.
     */
    @POST("configapi/updatePrivacy")
    suspend fun getPrivacyAgreement(@Query("appid") appid: String): ApiResponse<SplashPrivacyResponse>

    /**
     * Each entry of the caller's map is added as a request header for this call only. No other
     * method in this interface takes headers.
     */
    @POST("ip/get/app/iweekly/v/1")
    fun getIp(@HeaderMap headers: HashMap<String, String>): Call<ResponseBody>

    /**********************首页相关**************************/

    @GET("/vt/app20/card/api/listbyarticleid/articleid/{articleid}")
    fun getCommentData(@Path(value = "articleid") path:String,
                       @Query("datatype") datatype: String,@Query("customer_uid") userid:String): Call<ResponseBody>


    /**
     * Lists the comments of one card. Here datatype has no default, unlike the form posts below,
     * so callers must pass it explicitly.
     */
    @GET("/vt/app20/card/api/commentlist/cardid/{cardId}")
    fun getCommentData2(@Path(value = "cardId") path:String,
                        @Query("datatype") datatype: String): Call<ResponseBody>


    /**
     * Delete, fav, unfav, comment and add below share one shape: a datatype query defaulting to
     * "2" and a single URL-encoded form field, data, whose content the caller prepares.
     */
    @FormUrlEncoded
    @POST("/vt/app20/card/api/delete")
    fun deleteComment(@Query("datatype") datatype: String = "2",
                      @Field("data") data: String):Call<ResponseBody>

    @FormUrlEncoded
    @POST("/vt/app20/card/api/fav")
    fun favComment(@Query("datatype") datatype: String = "2",
                      @Field("data") data: String):Call<ResponseBody>

    @FormUrlEncoded
    @POST("/vt/app20/card/api/unfav")
    fun cancelFavComment(@Query("datatype") datatype: String = "2",
                      @Field("data") data: String):Call<ResponseBody>

    @FormUrlEncoded
    @POST("/vt/app20/card/api/comment")
    fun addComment(@Query("datatype") datatype: String = "2",
                      @Field("data") data: String):Call<ResponseBody>

    /**
     * submitComment posts to card/api/add, while addComment posts to card/api/comment. Their
     * parameters are identical, so only the path tells them apart.
     */
    @FormUrlEncoded
    @POST("/vt/app20/card/api/add")
    fun submitComment(@Query("datatype") datatype: String = "2",
                   @Field("data") data: String):Call<ResponseBody>


    /**
     * The datatype=2 query is fixed in the relative URL, so callers cannot change it. The four
     * paging values travel as string form fields in the body.
     */
    @FormUrlEncoded
    @POST("/api/collectarticlelist?datatype=2")
    fun listCollectArticle(
        @Field("userid") userid: String,
        @Field("pagesize") pagesize: String,
        @Field("cursor") cursor: String,
        @Field("top") top: String
    ): Call<ResponseBody>

    /**
     * Adds one article to the user's collection. deleteCollectArticle below takes the same two
     * fields and differs only in its path.
     */
    @FormUrlEncoded
    @POST("/api/collectarticleadd?datatype=2")
    fun addCollectArticle(
        @Field("userid") userid: String,
        @Field("article") article: String
    ): Call<ResponseBody>


    /**
     * 删除文章收藏
     */
    @FormUrlEncoded
    @POST("/api/collectarticledel?datatype=2")
    fun deleteCollectArticle(
        @Field("userid") userid: String,
        @Field("article") article: String
    ): Call<ResponseBody>

    /**
     * Both parameters have defaults, so a Kotlin caller can invoke getMarqueeData() with no
     * arguments and send appid=20&datatype=2.
     */
    @POST("/slateInterface/v11/app_20/android/news/articlelist")
    fun getMarqueeData(@Query("appid") appid: String = "20",
                   @Query("datatype") datatype: String = "2"): Call<ResponseBody>

    /**
     * Uses the same /api/shownews path as getConfig below, but as a POST. Here tagname goes in the
     * form body and the device type is an overridable query.
     */
    @FormUrlEncoded
    @POST("/api/shownews")
    fun getMarqueeStatus(@Query("datatype") datatype: String = "2",
                         @Query("deviceType") deviceType: String = "android",
                         @Field("tagname") tagname: String): Call<ResponseBody>

    /**
     * A GET with the device type fixed in the URL and no parameters, so every call requests the
     * same resource.
     */
    @GET("/api/shownews?deviceType=android")
    fun getConfig(): Call<ResponseBody>


    /**
     * Retrofit places each argument by its annotation, not its position. So deviceType, though
     * listed after data, still goes into the query string, and data is the only form field.
     */
    @FormUrlEncoded
    @POST("/slateInterface/Favorites/save")
    fun favArticle(@Query("datatype") datatype: String,
                   @Query("uid") uid: String,
                   @Query("appId") appId: String,
                @Field("data") data: String,
                   @Query("deviceType") deviceType: String,
                            ): Call<ResponseBody>


    /**
     * A POST with no body parameter, so Retrofit sends an empty request body. All four values go
     * in the query.
     */
    @POST("/slateInterface/Favorites/get")
    fun getFavArticleList(@Query("datatype") datatype: String,
                   @Query("uid") uid: String,
                   @Query("appId") appId: String,
                   @Query("deviceType") deviceType: String,
                   ): Call<ResponseBody>


    /**
     * 新增文章的收藏数据
     */
    @FormUrlEncoded
    @POST ("/slateInterface/Favorites/collectArticle?datatype=2")
    /**
     * All five values go in the form body, with datatype fixed to 2 in the URL. delFavArticle
     * takes the same fields and differs only in its path.
     */
    fun addFavArticle(@Field ("uid") uid:String,
                      @Field("articleId") articleId:String,
                      @Field("columnTagname") columnTagname:String,
                      @Field("appId") appId:String,
                      @Field("deviceType") deviceType:String
                      ):Call<ResponseBody>


    /**
     * 移除文章的收藏数据
     */
    @FormUrlEncoded
    @POST ("/slateInterface/Favorites/delArticle?datatype=2")
    fun delFavArticle(@Field ("uid") uid:String,
                      @Field("articleId") articleId:String,
                      @Field("columnTagname") columnTagname:String,
                      @Field("appId") appId:String,
                      @Field("deviceType") deviceType:String):Call<ResponseBody>

    /**
     * The URL fixes appid, deviceType and datatype. Retrofit appends the five required query
     * values after them, for example ...&datatype=2&city=x&test=y.
     */
    @GET("/adv/getlist?appid=20&deviceType=android&datatype=2")
    fun getAdvData(
        @Query("city") city: String,
        @Query("test") test: String,
        @Query("app_version") appVersion: String,
        @Query("resolution") resolution: String,
        @Query("updatetime") updatetime: String,
    ): Call<ResponseBody>

    /**
     * The tagname fills the path, and the remaining seven strings are all required query values.
     * An empty string is still sent, for example as top=&city=.
     */
    @POST("/slateInterface/v11/app_20/android/tag/{tagname}/tagindex")
    fun getTagCatIndexShiYe(
        @Path(value = "tagname") tagName:String,
        @Query("datatype") datatype: String,
        @Query("top") top:String,
        @Query("uuid") uuid:String,
        @Query("userid") userid:String,
        @Query("sub_tag_id") subTagId:String,
        @Query("city") city:String,
        @Query("test") test:String
        ):Call<ResponseBody>



    /**
     * Sends a fixed appid and datatype in the URL plus the channel and test queries. Unlike
     * getColumnTagData, this one is a GET.
     */
    @GET("/slateInterface/v11/app_20/android/tag?appid=20&datatype=2")
    fun getAppTag(@Query("channel") channel:String,
                  @Query("test") test:String):Call<ResponseBody>


    /**
     * Gets the ordered column tag list for a user. uuid and channel go with userid as query
     * values, and none of them has a default.
     */
    @POST("/slateInterface/v11/app_20/android/tag/orderlist")
    fun getColumnTagData(@Query("datatype") datatype: String,
                         @Query("userid") userid:String,
                         @Query("uuid") uuid: String,
                         @Query("channel") channel:String):Call<ResponseBody>

    /**
     *根据用户输入关键字，搜索当前相关的内容
     */
    @POST("/slateInterface/v11/app_20/android/article/search")
    fun searchTag(@Query("keywords") keywords:String,
                  @Query("datatype") datatype: String = "2"
    ):Call<ResponseBody>

}
