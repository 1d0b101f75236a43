/*
 * Runs the user-center screen: it loads the profile, bind status and permission data from remote
 * services, shows them through view binding, and lets the user edit fields, change the avatar,
 * bind phone, email or social accounts, and log out. One JSONObject, requestParams, is seeded with
 * uid, token and appid in initViews and serialized as the body of the getUserInfo, getBindStatus,
 * doBind, modifyUserInfo and logout calls, so every key later put into it rides along on all of
 * those requests. Edits flow from onClick through pickers, dialogs or BandDetailActivity into
 * updateUserField, which posts the whole object and then calls loadUserInfo to redraw from the
 * server. Avatar changes go through a permission check, then a picker, then uploadAvatarFile, then
 * updateUserField(8). loadBindStatus runs on every onResume and fills bindStatus, which gates the
 * phone, email and social binding actions.
 */
package com.ixneren.android.iweekly.ui.activity

import android.Manifest
import android.Manifest.permission
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.TextView
import cn.com.obrafen.util.ActivityStack
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.ixneren.android.iweekly.cache.DataCleaner
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.google.gson.GsonBuilder
import com.luck.picture.lib.entity.LocalMedia
import com.ixneren.android.iweekly.MyApplication
import com.ixneren.android.iweekly.R
import com.ixneren.android.iweekly.base.BaseActivity
import com.ixneren.android.iweekly.base.BaseViewModel
import com.ixneren.android.iweekly.bean.BingStatusResponse
import com.ixneren.android.iweekly.bean.UserInfoResponse
import com.ixneren.android.iweekly.common.ext.showToast
import com.ixneren.android.iweekly.databinding.ActivityMineBinding
import com.ixneren.android.iweekly.net.apiService
import com.ixneren.android.iweekly.net.iweeklyBuyUrlApiService
import com.ixneren.android.iweekly.ui.weight.GlideEngine
import com.ixneren.android.iweekly.ui.weight.ImageCompressEngine
import com.ixneren.android.iweekly.util.GhostFragment
import com.ixneren.android.iweekly.account.AccountManager
import com.ixneren.android.iweekly.config.ApiConfig
import com.ixneren.android.iweekly.common.UserManager
import com.ixneren.android.iweekly.dialog.InfoEditDialog
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import okhttp3.MediaType
import okhttp3.ResponseBody
import org.json.JSONObject
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import razerdp.basepopup.BasePopupWindow
import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig
import razerdp.util.animation.AlphaConfig
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import com.ixneren.android.iweekly.util.ActivityLauncher
import com.ixneren.android.iweekly.util.ApiParamHelper
import com.ixneren.android.iweekly.util.DateFormatter
import com.ixneren.android.iweekly.utils.LogUtil
import com.ixneren.android.iweekly.util.PreferenceStore
import com.ixneren.android.iweekly.util.ResponseCipher
import com.ixneren.android.iweekly.utils.ShareUtil
import com.ixneren.android.iweekly.util.withExtras
import com.ixneren.android.iweekly.widget.BindEmailDialog
import java.io.File
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.StringCallback

class MineActivity : BaseActivity<BaseViewModel>(), View.OnClickListener {

    /**
     * Assigned only in setContentView, so any code that touches binding must run after the layout
     * has been set.
     */
    lateinit var binding: ActivityMineBinding

    override fun getLayoutId() = R.layout.activity_mine
    override fun setContentView(layoutResID: Int) {
        // Inflates with a null parent and binds the root, so the binding and the view handed to
        // the superclass are the same tree.
        binding = ActivityMineBinding.bind(layoutInflater.inflate(layoutResID, null))
        super.setContentView(binding.root)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        binding.titleBar.titleText.text = "用户中心"
        binding.titleBar.backButton.setOnClickListener(this)
        binding.userinfoSex.setOnClickListener(this)
        binding.uinfoNick.setOnClickListener(this)
        binding.userinfoAvatar.setOnClickListener(this)
        binding.userinfoRealname.setOnClickListener(this)
        binding.uinfoSign.setOnClickListener(this)
        binding.uinfoBirthday.setOnClickListener(this)
        binding.uinfoPhone.setOnClickListener(this)
        binding.uinfoAdress.setOnClickListener(this)
        binding.uinfoEmail.setOnClickListener(this)
        binding.uinfoEducation.setOnClickListener(this)
        binding.uinfoBtnSinaLogin.setOnClickListener(this)
        binding.uinfoBtnWeixinLogin.setOnClickListener(this)
        binding.uinfoBtnQqLogin.setOnClickListener(this)
        binding.uinfoMotifyPwd.setOnClickListener(this)
        binding.uinfoLogout.setOnClickListener(this)
        binding.userinfoUnValied.setOnClickListener(this)
        // Seeded before the two loads below because loadUserInfo serializes requestParams at call
        // time; an empty uid or token here is sent as an empty string, not omitted.
        requestParams.put("uid", PreferenceStore.get("uid",""))
        requestParams.put("token", PreferenceStore.get("token",""))
        requestParams.put("appid", "20")
        // Both loads are asynchronous and independent, and neither waits for the other.
        loadUserInfo() // 获取用户信息
        loadUserPermission() // 获取用户权限列表
    }

    override fun initData() {}

    /**
     * Holds the avatar-source popup so the tv_camera, tv_photo and tv_cancel branches of onClick
     * can dismiss it; it stays null until the avatar is first tapped.
     */
    var popupWindow: BasePopupWindow? = null
    /**
     * Replaced wholesale by each loadBindStatus response and read by authorizeThirdParty and by
     * the phone and email click branches.
     */
    var bindStatus = BingStatusResponse()

    /**
     * Replaced wholesale by each loadUserInfo response and handed to InfoEditDialog and
     * BindEmailDialog.
     */
    var userInfo = UserInfoResponse()
    /**
     * The picker index maps directly to the string that is shown and sent as education, so the
     * order here is the order the picker shows.
     */
    val educationList = arrayListOf("博士", "硕士", "大学本科", "高中", "其他")
    /**
     * updateUserField(7) compares the chosen text with "男", so renaming that entry changes what
     * sex value is sent.
     */
    val sexList = arrayListOf("男", "女")
    /**
     * Shared and mutable for the whole activity lifetime: bind and edit methods put keys into it
     * and never remove them.
     */
    val requestParams = JSONObject()

    /**
     * 获取用户权限信息并保存到本地。
     */
    private fun loadUserPermission() {
        // Builds its own map instead of using requestParams, and sends the token under "usertoken"
        // with an empty "toid".
        val params = HashMap<String, String>().apply {
            put("appid", "20")
            put("uid", PreferenceStore.get("uid", "").toString())
            put("usertoken", PreferenceStore.get("token", "").toString())
            put("toid", "")
        }
        val channel = MyApplication.CHANNEL
        // The response body is ciphertext that has to be decrypted before it can be parsed as
        // JSON.
        iweeklyBuyUrlApiService.getUserPermission(
            "2",
            "1",
            channel,
            ApiParamHelper.getDeviceId(this),
            buildJsonBody(params)
        ).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                try {
                    if (response.isSuccessful && response.body() != null) {
                        val encrypted = response.body()!!.string()
                        val token = PreferenceStore.get("token", "").toString()
                        // 以 token 末 8 位作为解密密钥
                        val key = token.substring(token.length - 8, token.length)
                        val decrypted = ResponseCipher.decrypt(key, encrypted)
                        val json = JSONObject(decrypted)
                        Log.e("1111",decrypted.toString())
                        val error = json.optJSONObject("error")
                        // Only an error.no of "0" stores the data object through UserManager; any
                        // other code leaves the saved info unchanged without telling the user.
                        if (error.optString("no") == "0") {
                            val data = json.optJSONObject("data")
                            UserManager.getInstance().saveUserInfo(data)
                        }
                    }
                } catch (e: Exception) { e.printStackTrace() }
            }
            // Network failures are dropped silently.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) { Unit }
        })
    }

    /**
     * 检测相机权限
     * @param type 1：主动权限申请
     * @return true：已授权，false：未授权
     */
    fun checkCameraPermission(type: Int): Boolean {
        // The result reflects the state before any request, so a call with type 1 still returns
        // the old answer; the grant itself arrives later in onRequestPermissionsResult under code
        // 103.
        val hasPermission =
            checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
        // Any type other than 1 only checks and never prompts, which is how the tv_camera branch
        // probes before showing its explanation popup.
        if (type == 1) {
            val permissions = arrayOf(Manifest.permission.CAMERA)
            requestPermissions(permissions, 103)
        }
        return hasPermission
    }

    /**
     * 检测相册权限
     * @param type 1：主动权限申请
     * @return true：已授权，false：未授权，android 14 用户选择时也返回 true
     */
    fun checkPhotoPermission(type: Int): Boolean {
        var hasPermission: Boolean
        val version = Build.VERSION.SDK_INT
        // From API 33 image access is checked through READ_MEDIA_IMAGES instead of
        // READ_EXTERNAL_STORAGE.
        if (version >= 33) {
            hasPermission = PackageManager.PERMISSION_GRANTED == checkSelfPermission(permission.READ_MEDIA_IMAGES)
            if (!hasPermission && version >= 34) {
                // On API 34 and above, partial "selected photos" access also counts as granted, so
                // the album opens even though full access is denied.
                hasPermission = (PackageManager.PERMISSION_GRANTED == checkSelfPermission(permission.READ_MEDIA_VISUAL_USER_SELECTED))
            }
            if (type == 1) {
                //android 13 动态权限申请
                requestPermissions(arrayOf(permission.READ_MEDIA_IMAGES), 102)
            }
        } else {
            // Below API 33 the check and the request both use READ_EXTERNAL_STORAGE with code 102,
            // so one result handler serves every version.
            hasPermission = PackageManager.PERMISSION_GRANTED == checkSelfPermission(permission.READ_EXTERNAL_STORAGE)
            if (type == 1) {
                requestPermissions(
                    arrayOf(
                        permission.READ_EXTERNAL_STORAGE
                    ), 102
                )
            }
        }
        return hasPermission
    }

    /**
     * 绑定第三方信息
     * @param name 平台名称
     * @param thirdPartyToken 第三方token
     */
    fun bindThirdParty(name: String, thirdPartyToken: String?) {
        // Keys are written into the shared requestParams, so they stay there and go out with later
        // profile, bind-status and logout requests; a name matching no branch adds nothing but
        // still sends a bind request.
        when (name) {
            "Wechat" -> {
                requestParams.put("sinaid", thirdPartyToken)
                requestParams.put("bindtype", "weixin")
            }
            "QQ" -> {
                requestParams.put("sinaid", thirdPartyToken)
                requestParams.put("bindtype", "qq")
            }
            "Phone" -> {
                requestParams.put("phone", thirdPartyToken)
                requestParams.put("bindtype", "phone")
            }
            "email" -> {
                requestParams.put("username", thirdPartyToken)
                requestParams.put("bindtype", "email")
                // For email binding the same value is stored as both username and email.
                requestParams.put("email", thirdPartyToken)
            }
            "SinaWeibo" -> {
                requestParams.put("sinaid", thirdPartyToken)
                requestParams.put("bindtype", "weibo")
            }
        }
        // Serializes the whole shared object, so the bind request also carries uid, token, appid
        // and any fields set earlier by updateUserField.
        val param = requestParams.toString()
        apiService.doBind("2", param).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>) {
               try{
                   if(response.isSuccessful && response.body()!=null){
                       val responseEntity = response.body()!!.string()
                       val responseJson = JSONObject(responseEntity)
                       val error = responseJson.optJSONObject("error")
                       // A success only produces a message for email binding; the other platforms
                       // succeed silently, and their icons change only on the next loadBindStatus.
                       if (error.optString("no") == "0") {
                           if (name == "email") {
                               "邮件已发送,请前往邮箱绑定".showToast(this@MineActivity)
                           }
                       } else {
                           // Server rejections show the server's desc text as the toast.
                           val desc = error.optString("desc")
                           desc.showToast(this@MineActivity)
                       }
                   }
               }catch (exc:Exception){
                   exc.printStackTrace()
               }
            }
            // Network failures are dropped silently.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) = Unit
        })
    }

    /**
     * 授权第三方
     * @param type 平台序号，0：新浪微博 1：微信 4：QQ
     */
    fun authorizeThirdParty(type: Int) {
        // Blocks any new social binding once weixin, weibo or qq is non-zero; phone and email
        // status play no part here.
        if (bindStatus.weixin == 0 && bindStatus.weibo == 0 && bindStatus.qq == 0) {
            // Index 4 is the default, so type 4 and any value other than 0 or 1 both authorize the
            // platform at index 4.
            var platformName: String = ShareUtil.platformNames.get(4)
            when (type) {
                0 -> platformName = ShareUtil.platformNames.get(0)
                1 -> platformName = ShareUtil.platformNames.get(1)
            }
            // Copied into a val so the listener below captures a fixed name.
            val finalPlatformName = platformName
            val listener = object : PlatformActionListener {
                override fun onComplete(
                    platform: Platform?,
                    i: Int,
                    map: HashMap<String, Any>?
                ) {
                    // Only action code 8 leads to a bind; other completions are ignored.
                    if (i == 8) {
                        // The token is read from the platform's local store and may be null, and
                        // it is passed on as is.
                        val userToken = platform?.db?.getToken()
                        bindThirdParty(
                            finalPlatformName,
                            userToken
                        )
                    }
                }

                override fun onError(platform: Platform?, action: Int, throwable: Throwable?) {
                    LogUtil.log(throwable.toString())
                }

                override fun onCancel(platform: Platform?, action: Int) {
                    "取消授权".showToast(this@MineActivity)
                }
            }
            // The result arrives asynchronously through the listener, not as a return value.
            ShareUtil.authorize(platformName, listener)
        } else {
            "你已经绑定过第三方账号了!".showToast(this)
        }
    }

    /**
     * 加载绑定状态信息
     */
    fun loadBindStatus() {
        // Sends the shared requestParams, so any bind or edit keys added earlier go out with this
        // query too.
        var param = requestParams.toString()
        apiService.getBindStatus("2", param)
            .enqueue(object : Callback<ResponseBody> {
                override fun onFailure(
                    call: Call<ResponseBody>,
                    t: Throwable) = Unit

                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>) {
                    try{
                        if(response.isSuccessful && response.body()!=null){
                            val gson = GsonBuilder().create()
                            val responseBody = response.body()!!.string()
                            // Gson maps the raw body straight onto BingStatusResponse; the
                            // server's error field is not checked first.
                            bindStatus = gson.fromJson(
                                responseBody,
                                BingStatusResponse::class.java
                            )
                            //如果绑定了qq显示qq已绑定的图标
                            if (bindStatus.qq == 1) {
                                // Icons are only ever switched to the bound image here, so an icon
                                // never goes back to unbound while the activity is alive.
                                binding.uinfoBtnQqLogin.setImageResource(R.drawable.login_qq)
                            }
                            //如果绑定了微博显示微博已绑定的图标
                            if (bindStatus.weibo == 1) {
                                binding.uinfoBtnSinaLogin.setImageResource(R.drawable.login_sina)
                            }
                            //如果绑定了微信显示微信已绑定的图标
                            if (bindStatus.weixin == 1) {
                                binding.uinfoBtnWeixinLogin.setImageResource(R.drawable.login_weixin)
                            }
                            //如果没有绑定电话显示电话未绑定
                            if (bindStatus.phone == 0) {
                                // loadUserInfo also writes uinfoPhone, so when both responses
                                // arrive the later one decides the text shown.
                                binding.uinfoPhone.text = "未绑定"
                            }
                            //如果绑定了邮箱但是未验证，就显示未验证提示
                            if (bindStatus.email == 1 && bindStatus.valemail == 0) {
                                binding.userinfoUnValied.visibility = View.VISIBLE
                            } else {
                                binding.userinfoUnValied.visibility = View.GONE
                            }
                        }
                    }catch (exc:Exception){
                        exc.printStackTrace()
                    }
                }
            })
    }

    /**
     * 加载用户信息
     */
    fun loadUserInfo() {
        // Also used as the refresh step after every updateUserField call, so it always reflects
        // what the server holds.
        val param = requestParams.toString()
        apiService.getUserInfo("2", param)
            .enqueue(object : Callback<ResponseBody> {
                override fun onFailure(
                    call: Call<ResponseBody>,
                    t: Throwable) = Unit

                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>) {
                   try{
                       if(response.isSuccessful && response.body()!=null){
                           val gson = GsonBuilder().create()
                           val responseBody = response.body()!!.string()
                           // The whole body is mapped onto UserInfoResponse and replaces the
                           // previous instance, which the edit dialogs then receive.
                           userInfo = gson.fromJson(
                               responseBody,
                               UserInfoResponse::class.java
                           )
                           // Loads the avatar as a circle crop and shows the placeholder until the
                           // image arrives or if it fails.
                           Glide.with(this@MineActivity)
                               .load(userInfo.avatar)
                               .placeholder(R.drawable.avatar_placeholder)
                               .transform(CircleCrop())
                               .into(binding.userinfoAvatar)
                           binding.uinfoNick.text = userInfo.nickname
                           // Only sex 1 shows the male symbol; 0, 2 and any other value fall to
                           // the female symbol. The same two symbol-and-colour pairs are repeated
                           // in the sex picker, so both places have to change together.
                           when (userInfo.sex) {
                               1 -> {
                                   binding.userinfoSex.text = "\u2642"
                                   binding.userinfoSex.setTextColor(Color.rgb(0x87, 0xCE, 0xEB))
                               }
                               else -> {
                                   binding.userinfoSex.text = "\u2640"
                                   binding.userinfoSex.setTextColor(Color.rgb(0xFF, 0xC0, 0xCB))
                               }
                           }
                           binding.userinfoRealname.text = userInfo.realname
                           binding.uinfoSign.text = userInfo.desc
                           binding.uinfoBirthday.text = userInfo.birthday
                           binding.uinfoPhone.text = userInfo.phone
                           binding.uinfoAdress.text = userInfo.address
                           binding.uinfoEmail.text = userInfo.email
                           binding.uinfoEducation.text = userInfo.education
                       }
                   }catch (exc:Exception){
                       exc.printStackTrace()
                   }
                }
            })
    }

    /**
     * 启动绑定页面
     * @param type 绑定类型，1：绑定手机 2：绑定邮箱
     */
    fun launchBindActivity(type: Int) {
        val intent = Intent(this, BandDetailActivity::class.java)
            .withExtras("type" to type)
        //启动窗口
        val fragmentManager = supportFragmentManager
        // A headless fragment carries the activity result back through the prepareResult lambda,
        // so no onActivityResult override is needed here.
        val fragment = GhostFragment()
        // The pre-increment gives each launch a fresh request code in the shared counter before it
        // is used.
        fragment.prepareResult(
            ++ActivityLauncher.requestCode,
            intent
        ) { data: Intent? ->
            if (data != null) {
                // Both bind types read the "phone" extra; if it is missing, toString on the null
                // gives the text "null", which is then sent.
                val phone = data.getStringExtra("phone")
                //1 电话，其他 邮箱
                if (type == 1) {
                    // Type 1 stores the value as phone (code 9) and any other type stores it as
                    // email (code 10).
                    updateUserField(9, phone.toString())
                } else {
                    updateUserField(10, phone.toString())
                }
            }
            // The fragment removes itself whether or not data came back, so repeated launches do
            // not pile up fragments.
            fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
        }
        // commitAllowingStateLoss lets the add go ahead even if the activity state has already
        // been saved.
        fragmentManager.beginTransaction()
            .add(fragment, GhostFragment::class.java.simpleName)
            .commitAllowingStateLoss()
    }

    /**
     * 更新用户字段
     * @param type 字段类型
     * @param desc 字段值
     */
    fun updateUserField(type: Int, desc: String) {
        // Codes map to fields: 1 nickname, 2 desc, 3 realname, 4 address, 5 birthday, 6 education,
        // 7 sex, 8 avatar, 9 phone, 10 email; an unknown code adds nothing but still posts.
        when (type) {
            1 -> {
                requestParams.put("nickname", desc)
            }
            2 -> {
                requestParams.put("desc", desc)
            }
            3 -> {
                requestParams.put("realname", desc)
            }
            4 -> {
                requestParams.put("address", desc)
            }
            5 -> {
                requestParams.put("birthday", desc)
            }
            6 -> {
                requestParams.put("education", desc)
            }
            7 -> {
                //男 传递 1，其他 传递 2
                val sex = if (desc == "男") "0" else "1"
                requestParams.put("sex", (sex.toInt() + 1).toString())
            }
            8 -> {
                requestParams.put("avatar", desc)
            }
            9 -> {
                requestParams.put("phone", desc)
            }
            10 -> {
                requestParams.put("email", desc)
            }
        }
        // The whole shared object is posted, so every earlier edit is sent again along with this
        // one.
        val param = requestParams.toString()
        apiService.modifyUserInfo("2", param)
            .enqueue(object : Callback<ResponseBody> {
                // Reloading after a failure overwrites text the pickers already set, putting the
                // server's values back on screen.
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    "修改失败".showToast(this@MineActivity)
                    loadUserInfo()
                }
                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>) {
                    try{
                        if(response.isSuccessful && response.body()!=null){
                            // Reloads on any HTTP success without looking at the server's error
                            // field, so a rejected edit shows up only as unchanged data.
                            loadUserInfo()
                        }
                    }catch (exc:Exception){
                        exc.printStackTrace()
                    }
                }
            })
    }

    /**
     * 拍照选择图片
     */
    fun pickFromCamera() {
        PictureSelector.create(this)
            .openCamera(
                SelectMimeType.ofImage()
            )
            .setCompressEngine(ImageCompressEngine())
            .forResult(object : OnResultCallbackListener<LocalMedia?> {
                override fun onResult(result: ArrayList<LocalMedia?>?) {
                    // Only the first captured item is used.
                    val media = result?.get(0)
                    val filePath = media?.availablePath
                    // The path goes straight to the upload with no local preview.
                    uploadAvatarFile(filePath!!)
                }

                override fun onCancel() {
                    "取消".showToast(this@MineActivity)
                }
            })
    }

    /**
     * 从相册选择图片
     */
    fun pickFromAlbum() {
        // Limited to a single image with no camera tile and no GIFs, and a single pick returns at
        // once.
        PictureSelector.create(this)
            .openGallery(
                SelectMimeType.ofImage()
            )
            .isDisplayCamera(false)
            .setMaxSelectNum(1)
            .isDirectReturnSingle(true)
            .setCompressEngine(ImageCompressEngine())
            .isGif(false)
            .setImageEngine(GlideEngine.createGlideEngine())
            .forResult(object : OnResultCallbackListener<LocalMedia?> {
                override fun onResult(result: ArrayList<LocalMedia?>?) {
                    val media = result?.get(0)
                    val filePath = media?.availablePath
                    // Only the first selected item's available path is uploaded.
                    uploadAvatarFile(filePath!!)
                }

                override fun onCancel() {
                    "取消".showToast(this@MineActivity)
                }
            })
    }

    /**
     * 上传头像文件
     * @param filePath 文件路径
     */
    fun uploadAvatarFile(filePath: String) {
        val file = File(filePath)
        // Posts to ApiConfig.baseUrl as a multipart field named "image" with an image/png type,
        // whatever the file's real format.
        OkGo
            .post<String>(ApiConfig.baseUrl)
            .params("image",file, "name=image\";filename=\"" + file.name, MediaType.parse("image/png"))
            .execute(object : StringCallback() {
                override fun onSuccess(response: com.lzy.okgo.model.Response<String>?) {
                    // A null response ends the callback quietly.
                    if (response == null) {
                        return
                    }
                    try{
                        if(response.isSuccessful && response.body()!=null){
                            val json = JSONObject(response.body())
                            // On "success" the returned avatar value is saved locally and the
                            // separate url value is sent as the avatar field through
                            // updateUserField(8), which saves it and then reloads the profile.
                            if (json.optString("status") == "success") {
                                val avatarPath = json.optString("avatar")
                                PreferenceStore.put("avatar", avatarPath)
                                val url = json.optString("url")
                                updateUserField(8, url)
                            }
                        }
                    }catch (exc:Exception){
                        exc.printStackTrace()
                    }
                }
            })
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            // Closes only this screen; nothing is saved or discarded here.
            R.id.iv_back -> this@MineActivity.finish()
            R.id.userinfo_avatar -> {
                //上传照片
                popupWindow = QuickPopupBuilder.with(this)
                    .contentView(R.layout.pop_select_photo_layout)
                    .config(
                        QuickPopupConfig()
                            .gravity(Gravity.BOTTOM)
                            .withShowAnimation(
                                AnimationHelper.asAnimation()
                                    .withTranslation(TranslationConfig.FROM_BOTTOM)
                                    .toShow()
                            )
                            .withDismissAnimation(
                                AnimationHelper.asAnimation()
                                    .withTranslation(TranslationConfig.TO_BOTTOM)
                                    .toDismiss()
                            )
                    )
                    .show()
                popupWindow?.findViewById<TextView?>(R.id.tv_camera)?.setOnClickListener(this)
                popupWindow?.findViewById<TextView?>(R.id.tv_photo)?.setOnClickListener(this)
                popupWindow?.findViewById<TextView?>(R.id.tv_cancel)?.setOnClickListener(this)
            }
            // Nickname, real name, signature and address are edited in InfoEditDialog, which
            // receives the current userInfo.
            R.id.uinfo_nick -> {
                //昵称
                InfoEditDialog(this, 1, userInfo)
            }
            R.id.userinfo_realname -> {
                //真实姓名
                InfoEditDialog(this, 3, userInfo)
            }
            // The sex picker updates the symbol at once and then posts; if the request fails, the
            // reload in updateUserField puts the server's value back.
            R.id.userinfo_sex -> {
                //性别
                val optionsPickerView = OptionsPickerBuilder(
                    this
                ) { option1, option2, option3, view ->
                    binding.userinfoSex.text =
                        if (sexList[option1] == "男") "\u2642" else "\u2640"
                    binding.userinfoSex.setTextColor(
                        if (sexList[option1] == "男") Color.rgb(0x87, 0xCE, 0xEB) else Color.rgb(0xFF, 0xC0, 0xCB)
                    )
                    updateUserField(7, sexList[option1])
                }.build<String>()
                optionsPickerView.setPicker(sexList)
                optionsPickerView.show()
            }
            R.id.uinfo_sign -> {
                //个人签名
                InfoEditDialog(this, 2, userInfo)
            }
            // The same formatted date is shown and sent as birthday.
            R.id.uinfo_birthday -> {
                //生日
                val timePickerView = TimePickerBuilder(
                    this
                ) { date, view ->
                    binding.uinfoBirthday.text = DateFormatter.format(date)
                    updateUserField(5, DateFormatter.format(date))
                }.build()
                timePickerView!!.show()
            }
            // Gated by the last loaded bindStatus; an unbound phone opens BandDetailActivity with
            // type 1.
            R.id.uinfo_phone -> {
                //手机
                if (bindStatus.phone == 1) {
                    "您已经绑定了手机号码！".showToast(this)
                } else {
                    //绑定手机1
                    launchBindActivity(1)
                }
            }
            R.id.uinfo_adress -> {
                //地址
                InfoEditDialog(this, 4, userInfo)
            }
            // Gated by bindStatus.email; an unbound email opens BandDetailActivity with type 2.
            R.id.uinfo_email -> {
                //邮箱
                //如果绑定邮箱显示邮箱已绑定
                if (bindStatus.email == 1) {
                    "您已经绑定了邮箱!".showToast(this)
                } else {
                    //绑定邮箱2
                    launchBindActivity(2)
                }
            }
            // The chosen index maps straight to educationList, so the text shown and the value
            // sent always match.
            R.id.uinfo_education -> {
                //文化程度
                val optionsPickerView1 =
                    OptionsPickerBuilder(this) { option1, option2, option3, view ->
                        binding.uinfoEducation.text = educationList[option1]

                        updateUserField(6, educationList[option1])
                    }.build<String>()
                optionsPickerView1.setPicker(educationList)
                optionsPickerView1.show()
            }
            // The numbers passed are the platform indexes authorizeThirdParty understands: 1 here,
            // 4 for QQ and 0 for Sina.
            R.id.uinfo_btn_weixin_login -> {
                //微信登录
                authorizeThirdParty(1)
            }
            R.id.uinfo_btn_qq_login -> {
                //QQ登录
                authorizeThirdParty(4)
            }
            R.id.uinfo_btn_sina_login -> {
                //新浪微博
                authorizeThirdParty(0)
            }
            // Opens the password screen with no extras, and nothing is read back from it.
            R.id.uinfo_motify_pwd -> {
                //修改密码
                startActivity(
                    Intent(this, UpdatePwdActivity::class.java)
                        .withExtras()
                )
            }
            // The logout request is fire-and-forget: local state is cleared right away without
            // waiting for a reply, and both callbacks are empty.
            R.id.uinfo_logout -> {
                //退出登录
                val param1 = requestParams.toString()
                apiService.logout("2", param1)
                    .enqueue(object : Callback<ResponseBody> {
                        override fun onResponse(
                            call: Call<ResponseBody>,
                            response: Response<ResponseBody>
                        ) {
                        }

                        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {}
                    })
                // The value from getToken must be read before clear(), or it would be gone when
                // AccountManager.logout receives it.
                val uid = UserManager.getInstance().getToken()
                UserManager.getInstance().clear()
                //清除缓存
                DataCleaner.clearAll()
                AccountManager.logout(this, uid)
                // Finishing the stack and then this activity leaves no logged-in screen behind.
                ActivityStack.getInstance().finishAll()
                finish()
            }
            // Checks without prompting; if access is missing, an explanation popup appears and its
            // confirm button makes the real request, whose result reaches
            // onRequestPermissionsResult under 103 and opens the camera there.
            R.id.tv_camera -> {
                if (!checkCameraPermission(0)) {
                    val popup = QuickPopupBuilder.with(this)
                        .contentView(R.layout.pop_state_permission_layout)
                        .config(
                            QuickPopupConfig()
                                .gravity(Gravity.CENTER)
                                .withShowAnimation(
                                    AnimationHelper.asAnimation()
                                        .withAlpha(AlphaConfig.IN)
                                        .toShow()
                                )
                                .withDismissAnimation(
                                    AnimationHelper.asAnimation()
                                        .withAlpha(AlphaConfig.OUT)
                                        .toDismiss()
                                )
                        ).show()
                    val tv_title = popup.findViewById<TextView>(R.id.tv_title)
                    tv_title.text = getString(R.string.tv_state_permission)
                    popup.findViewById<TextView>(R.id.tv_sure).setOnClickListener(View.OnClickListener
                    {
                        popup.dismiss();
                        checkCameraPermission(1)
                    })
                    popup.findViewById<TextView>(R.id.tv_cancle).setOnClickListener(View.OnClickListener{
                        popup.dismiss();
                    })
                } else {
                    pickFromCamera()
                }
                // The source sheet is dismissed in both branches, so it never stays under the
                // permission popup or the camera.
                if (popupWindow != null) {
                    popupWindow!!.dismiss()
                }
            }
            R.id.tv_photo -> {
                // Same flow as the camera, with the album text, request code 102 and pickFromAlbum
                // as the final step.
                if (!checkPhotoPermission(0)) {
                    val popup = QuickPopupBuilder.with(this)
                        .contentView(R.layout.pop_state_permission_layout)
                        .config(
                            QuickPopupConfig()
                                .gravity(Gravity.CENTER)
                                .withShowAnimation(
                                    AnimationHelper.asAnimation()
                                        .withAlpha(AlphaConfig.IN)
                                        .toShow()
                                )
                                .withDismissAnimation(
                                    AnimationHelper.asAnimation()
                                        .withAlpha(AlphaConfig.OUT)
                                        .toDismiss()
                                )
                        ).show()
                    val tv_title = popup.findViewById<TextView>(R.id.tv_title)
                    tv_title.text = getString(R.string.tv_state_permission1)
                    popup.findViewById<TextView>(R.id.tv_sure).setOnClickListener(View.OnClickListener {
                        popup.dismiss()
                        checkPhotoPermission(1)
                    })
                    popup.findViewById<TextView>(R.id.tv_cancle).setOnClickListener(View.OnClickListener{
                        popup.dismiss()
                    })
                } else {
                    pickFromAlbum()
                }
                if (popupWindow != null) {
                    popupWindow!!.dismiss()
                }
            }
            // Only closes the sheet; no picker or permission request starts.
            R.id.tv_cancel -> {
                popupWindow?.dismiss()
            }
            // Shown only while the bound email is unverified, and opens BindEmailDialog with the
            // loaded address.
            R.id.userinfo_un_valied -> {
                //邮箱未验证
                BindEmailDialog(
                    this,
                    userInfo.email
                )
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Codes 102 and 103 match the requests made in checkPhotoPermission and
        // checkCameraPermission; other codes are ignored.
        when (requestCode) {
            102 -> {
                // Only the first result is inspected because each request asks for a single
                // permission.
                val isSuccessful = grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
                //android 14 用户选择相片
                val isSuccess14 = android.os.Build.VERSION.SDK_INT>= android.os.Build.VERSION_CODES.UPSIDE_DOWN_CAKE && (PackageManager.PERMISSION_GRANTED== checkSelfPermission(permission.READ_MEDIA_VISUAL_USER_SELECTED))
                if (!(isSuccessful || isSuccess14)) {
                    "未获取到相册访问权限，请打开权限".showToast(this)
                } else {
                    pickFromAlbum()
                }
            }
            // An empty result array, as on a cancelled request, counts as denied and shows the
            // message.
            103 -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                pickFromCamera()
            } else {
                "未获取到摄像头访问权限，请打开权限".showToast(this)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first start and returns from BandDetailActivity, so
        // icons and bind gates follow the latest server state.
        loadBindStatus()
    }
}
