/*
 * Plain bean for a user's profile plus the paging state of a list request. Unlike LoginData it
 * does not extend Entry, so it cannot be passed through DataCallback.setData as it is. Fields
 * start at fixed defaults, and each getter returns whatever its setter last stored, with no
 * validation or derived values.
 */
package cn.com.drararel.model;

public class UserInfo {
	/**
	 * userId starts at 0, which this class does not distinguish from a real id.
	 */
	private int userId = 0;
	/**
	 * Paging defaults are page 1 of 1 with a total of 1, a limit of 0 and an offset of 0; nothing
	 * here keeps pageNumber within pageCount or relates pageOffset to limit.
	 */
	private int pageNumber = 1;
	private int totalCount = 1;
	private int pageCount = 1;
	private int limit = 0;
	/**
	 * Starts at 0 and changes only through setErrorCode.
	 */
	private int errorCode = 0;
	private int pageOffset = 0;
	
	/**
	 * Text fields start empty rather than null, so callers can read them without null checks until
	 * a setter is given null.
	 */
	private String sid = "";
	private String nickname = "";
	private String avatar = "";	
	private String address = "";
	private String city = "";
	private String province = "";
	private String birthday = "";
	private String realName = "";
	private String email = "";
	private String phone = "";
	private String token = "";
	/**
	 * Sex is stored as an int here, while LoginData keeps sex as a String.
	 */
	private int sex = 0; // 性别
	private int level = 0; // 等级
	/**
	 * score has a setter and a getter but no arithmetic; adding points means reading, summing and
	 * writing back.
	 */
	private int score = 0; // 当前积分
	private int vipLevel = 0; // VIP等级
	private String country = ""; // Country
	/**
	 * age is stored directly and is not computed from birthday.
	 */
	private int age = 0;
	private String signature = "";	
	
	public void setToken(String token) {
		this.token = token;
	}

	public void setErrorCode(int errorCode) {
		this.errorCode = errorCode;
	}

	public void setPageCount(int pageCount) {
		this.pageCount = pageCount;
	}

	public void setPageNumber(int pageNumber) {
		this.pageNumber = pageNumber;
	}

	public int getPageCount() {
		return pageCount;
	}

	public int getPageNumber() {
		return pageNumber;
	}

	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}

	public int getTotalCount() {
		return totalCount;
	}


	public int getLimit() {
		return limit;
	}

	public void setLimit(int limit) {
		this.limit = limit;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public int getLevel() {
		return level;
	}

	public String getNickname() {
		return nickname;
	}

	public String getAvatar() {
		return avatar;
	}

	public String getPhone() {
		return phone;
	}

	public int getUserId() {
		return userId;
	}

	public String getSignature() {
		return signature;
	}

	public String getRealName() {
		return realName;
	}

	public String getEmail() {
		return email;
	}

	public int getVipLevel() {
		return vipLevel;
	}

	public String getAddress() {
		return address;
	}

	public String getBirthday() {
		return birthday;
	}

	public String getCity() {
		return city;
	}

	public String getProvince() {
		return province;
	}

	public String getCountry() {
		return country;
	}

	public void setSid(String sid) {
		this.sid = sid;
	}

	public String getSid() {
		return sid;
	}

	public int getErrorCode() {
		return errorCode;
	}

	public void setPageOffset(int pageOffset) {
		this.pageOffset = pageOffset;
	}

	public void setSex(int sex) {
		this.sex = sex;
	}

	public int getPageOffset() {
		return pageOffset;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public int getAge() {
		return age;
	}

	public void setVipLevel(int vipLevel) {
		this.vipLevel = vipLevel;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public String getToken() {
		return token;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setSignature(String signature) {
		this.signature = signature;
	}

	public void setRealName(String realName) {
		this.realName = realName;
	}

	public int getSex() {
		return sex;
	}

	public void setAge(int age) {
		this.age = age;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public int getScore() {
		return score;
	}
	
}
