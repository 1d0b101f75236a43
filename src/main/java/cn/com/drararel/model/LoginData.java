/*
 * Holds one account's login result and profile as an Entry, so the login callbacks can receive it
 * through DataCallback.setData and check it. They treat it as a success only when getStatus()
 * reports 0 and, on the login paths, the uid is non-empty. On success they fill in password,
 * auto-login and the phone or signature before handing it to UserStorage. Every String field
 * starts as an empty string and status starts as a fresh ResultStatus, so getters return non-null
 * values unless a setter is given null.
 */
package cn.com.drararel.model;

import com.google.gson.annotations.SerializedName;

import cn.com.obrafen.model.Entry;

public class LoginData extends Entry{
	/**
	 * Fixed version id for Java serialization of this class.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * The login callbacks reject a result whose uid is empty even when the status code is 0, so a
	 * successful response needs this filled.
	 */
	private String uid = "";
	/**
	 * Stays 0 until setLoginType is called; this class gives the numbers no meaning.
	 */
	private int loginType;
	
	private String account = ""; // 账号
	private String cookie = "";
	private String signature = "";
	private String email = ""; // email
	private String zone = ""; // 归属区域
	private String avatarPath = ""; //个人头像
	private String sessionKey = "";
	private String sessionId = "";
	private String password = "";
	private String salt = "";	
	private String token = "";
	/**
	 * Created eagerly so getStatus().getStatus() in the callbacks does not hit null when a
	 * response carries no status; a default ResultStatus reads as code 0.
	 */
	private ResultStatus status = new ResultStatus();
	private String phone = "";
	private String avatar = "";
	private String region = "";
	private String tag = "";
	private String secret = "";
	private String appid = "";
	private String version = "";
	private String desc = "";
	/**
	 * The login callbacks set this to true after a successful login, before the object is saved.
	 */
	private boolean autoLogin = false; // 自动登录
	private String nickname = ""; // 昵称 
	
	/**
	 * Kept as raw text; nothing in this class parses or compares it.
	 */
	private String expireTime = "";
	private boolean loggedIn = false; // 存储用户是否已经登录
	private boolean admin = false;
	private boolean verified = false;
	private boolean registered = false;
	private boolean syncing = false; // 是否同步数据
	private boolean remembered = false;
	
	public int getLoginType() {
		return loginType;
	}
	/**
	 * 登录类型
	 * @param loginType
	 */
	public void setLoginType(int loginType) {
		this.loginType = loginType;
	}

	public boolean isLoggedIn() {
		return loggedIn;
	}
	public void setLoggedIn(boolean loggedIn) {
		this.loggedIn = loggedIn;
	}
	
	public boolean isSyncing() {
		return syncing;
	}
	public void setSyncing(boolean syncing) {
		this.syncing = syncing;
	}
	
	public boolean isRegistered() {
		return registered;
	}
	public void setRegistered(boolean registered) {
		this.registered = registered;
	}
	
	public boolean isAdmin() {
		return admin;
	}
	public void setAdmin(boolean admin) {
		this.admin = admin;
	}
	
	public String getSecret() {
		return secret;
	}

	public void setSecret(String secret) {
		this.secret = secret;
	}
	/**
	 * 盐
	 * @param salt
	 */
	public void setSalt(String salt) {
		this.salt = salt;
	}
	public String getSalt() {
		return salt;
	}
	
	public String getSignature() {
		return signature;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public String getCookie(){
		return cookie;
	}
	
	public void setCookie(String cookie){
		this.cookie = cookie;
	}
	
	public String getPassword() {
		return password;
	}
	public void setPassword(String password) {
		this.password = password;
	}
	public boolean isVerified() {
		return verified;
	}
	public void setVerified(boolean verified) {
		this.verified = verified;
	}
	public String getToken() {
		return token;
	}
	public void setToken(String token) {
		this.token = token;
	}
	public String getRegion() {
		return region;
	}
	public void setRegion(String region) {
		this.region = region;
	}
	public void setSignature(String signature){
		this.signature = signature;
	}
	public String getEmail(){
		return email;
	}
	/**
	 * 邮箱
	 * 
	 * @param email
	 */
	public void setEmail(String email) {
		this.email = email;
	}
	
	/**
	 * 昵称
	 * @param nickname
	 */
	public void setNickname(String nickname) {
		this.nickname = nickname;
	}
	
	public boolean isAutoLogin() {
		return autoLogin;
	}
	public void setAutoLogin(boolean autoLogin) {
		this.autoLogin = autoLogin;
	}
	
	public boolean isRemembered() {
		return remembered;
	}
	public void setRemembered(boolean remembered) {
		this.remembered = remembered;
	}
	
	public String getSessionId() {
		return sessionId;
	}
	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}
	public void setStatus(ResultStatus status) {
		this.status = status;
	}
	
	public String getNickname() {
		return nickname;
	}

	public String getAccount() {
		return account;
	}
	public ResultStatus getStatus() {
		return status;
	}
	public String getSessionKey() {
		return sessionKey;
	}
	public void setSessionKey(String sessionKey) {
		this.sessionKey = sessionKey;
	}
	
	public String getDesc() {
		return desc;
	}
	public void setDesc(String desc) {
		this.desc = desc;
	}
	
	public String getVersion() {
		return version;
	}
	public void setVersion(String version) {
		this.version = version;
	}
	
	public String getPhone() {
		return phone;
	}
	/**
	 * 手机号
	 * @param phone
	 */
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public String getAppid() {
		return appid;
	}
	public void setAppid(String appid) {
		this.appid = appid;
	}
	public String getAvatarPath() {
		return avatarPath;
	}
	public void setAvatarPath(String avatarPath) {
		this.avatarPath = avatarPath;
	}
	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}
	public String getZone() {
		return zone;
	}
	public void setZone(String zone) {
		this.zone = zone;
	}
	public String getTag() {
		return tag;
	}
	public String getExpireTime() {
		return expireTime;
	}
	public void setExpireTime(String expireTime) {
		this.expireTime = expireTime;
	}
	public String getUid() {
		return uid;
	}
	
	public void setUid(String uid) {
		this.uid = uid;
	}
	
	/**
	 * 账户
	 * @param account
	 */
	public void setAccount(String account) {
		this.account = account;
	}

	/**
	 * openId, userName and birthday have getters but no setter in this class, so they change only
	 * through deserialization or reflection.
	 */
	private String openId = "";
	/**
	 * Gson reads this value from either a userName or a username key and writes it back under
	 * userName.
	 */
	@SerializedName(value = "userName", alternate = "username")
	private String userName = "";
	private String realName = "";
	private String sex = "";
	private String birthday = "";
	private String city = "";
	private String education = "";

	/**
	 * Second accessor pair for the same nickname field as getNickname and setNickname, so either
	 * spelling reads and writes one value.
	 */
	public String getNickName() {
		return nickname;
	}

	public void setNickName(String nickName) {
		this.nickname = nickName;
	}

	public String getOpenId() {
		return openId;
	}

	public String getUserName() {
		return userName;
	}

	public String getRealName() {
		return realName;
	}

	public void setRealName(String realName) {
		this.realName = realName;
	}

	/**
	 * Writes the sex field; getSex returns what was passed here.
	 */
	public void setGender(String gender) {
		this.sex = gender;
	}

	/**
	 * Writes the city field, so getCity returns the address passed here; there is no separate
	 * address field.
	 */
	public void setAddress(String address) {
		this.city = address;
	}

	public void setEducation(String education) {
		this.education = education;
	}

	public String getSex() {
		return sex;
	}

	public String getBirthday() {
		return birthday;
	}

	public String getCity() {
		return city;
	}
}
