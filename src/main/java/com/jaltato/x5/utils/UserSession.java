/*
 * Keeps the signed-in user's state in static fields and derives the HTTP Authorization value from
 * it. saveLogin stores the LoginData in memory and as JSON through PrefsHelper. logout and
 * clearLoginCache drop it and remove stored keys. All three report through the shared
 * LoginNotifier, and all three make a MobclickAgent profile call when they store the account or
 * clear the login. Real name, account and SMS send time go through SharedPrefs.getInstance().
 */
package com.jaltato.x5.utils;

import android.util.Base64;

import com.jaltato.x5.data.LoginData;
import com.jaltato.x5.observer.LoginNotifier;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

/**
 * 用户相关信息的统一存取(私有信息和用户信息)
 */
public class UserSession {
	
	/**
	 * Starts empty rather than null; getSessionId also maps null or blank to the empty value.
	 */
	private static String sessionId = "";
	private static String userAccount;
	private static String realName;

	/**
	 * 短信发送时间
	 */
	private static String smsSendTime;
	
	private static LoginData loginData;
	
	private static long userId;

	private static boolean useBasicAuth;

	public static LoginNotifier dataStore = new LoginNotifier();
	
	public static String getUserAccount() {
		return userAccount;
	}
	
	public static void setUserId(long userId){
		UserSession.userId = userId;
	}
	public static void setLoginData(LoginData loginData){
		UserSession.loginData = loginData;
	}
	
	public static void logout(PrefsHelper prefsHelper) {
		// Unlike clearLoginCache, this also removes the two stored login keys; the in-memory
		// account, real name and user id stay set.
		loginData = null;
		if (prefsHelper != null) {
			prefsHelper.remove("user_name");
			prefsHelper.remove("user_data");
			prefsHelper.remove("user_real_name");
			prefsHelper.remove("user_name_login");
			prefsHelper.remove("user_name_login_pwd");
		}
		dataStore.publishChange();
		MobclickAgent.onProfileSignOff();
	}

	public static void saveLogin(PrefsHelper prefsHelper, LoginData loginData, boolean notify) {
		UserSession.loginData = loginData;
		if (prefsHelper != null) {
			//存储登录数据的json
			Gson gson = new Gson();
			prefsHelper.putString("user_data", gson.toJson(loginData));
			// The account is stored, trimmed, and reported only when setUserAccount has set a
			// non-blank value before this call.
			if(StringUtils.isNotBlank(getUserAccount())){
				prefsHelper.putString("user_name", getUserAccount().trim());
				//友盟,profile登录
				MobclickAgent.onProfileSignIn("Android", getUserAccount().trim());
			}
			// Publishing sits inside the prefsHelper check, so a null helper updates memory but
			// notifies no one.
			if (notify) dataStore.publishLoginChange(UserSession.loginData);
		}
	}

	public static void setUserAccount(String user) {
		userAccount = user;
	}

	public static void setUseBasicAuth(boolean useBasicAuth) {
		UserSession.useBasicAuth = useBasicAuth;
	}

	public static String getRealName() {
		if( StringUtils.isBlank(realName)){
			// Falls back to the "user_name" preference.
			realName = loadUserAccount();
		}
		return realName;
	}

	/***
	 * 清除登录缓存
	 */
	public static void clearLoginCache(PrefsHelper prefsHelper) {
		if( loginData!=null ){
			loginData=null;
		}
		// Leaves the two login keys that logout removes.
		if (prefsHelper != null) {
			prefsHelper.remove("user_name");
			prefsHelper.remove("user_data");
			prefsHelper.remove("user_real_name");
		}
		dataStore.publishChange();
		MobclickAgent.onProfileSignOff();
	}

	public static void setSmsSendTime(String smsSendTime) {
		UserSession.smsSendTime = smsSendTime;
	}

	public static String getSmsSendTime() {
		return smsSendTime;
	}

	/**
	 * 存储短信发送时间
	 * @param smsSendTime
     */
	public static void saveSmsSendTime(String smsSendTime) {
		// Stores "" for null, blank or "null" input, while the in-memory value keeps the raw
		// argument.
		SharedPrefs.getInstance().putString("user_send_sms_time",StringUtils.nullToEmpty(smsSendTime));
		setSmsSendTime(smsSendTime);
	}

	/**
	 * 获取登录用户的loginData
	 * @return
	 */
	public static LoginData getLoginData() {
		return loginData;
    }

	/**
	 * 存储用户真实姓名或者账号
	 * @param realName
	 */
	public static void saveRealName(String realName){
		SharedPrefs.getInstance().putString("user_real_name",StringUtils.nullToEmpty(realName));
		UserSession.realName = StringUtils.nullToEmpty(realName);
	}

	public static long getUserId(){
		return userId;
	}

	public static void setSessionId(String sessionId) {
		UserSession.sessionId = sessionId;
	}

	/**
	 * 读取用户账号
	 */
	public static String loadUserAccount() {
		return SharedPrefs.getInstance().getString("user_name");
	}

	public static boolean isStandardUser() {
		// Needs type 1 and token data; any other type or a missing token gives false.
		return loginData != null &&
				loginData.getType() == 1	&&
				loginData.getTokenData() != null;
	}

	public static boolean isLoggedIn() {
		return loginData != null && loginData.getTokenData() != null;
	}

	public static String getBlankValue() {
		return "";
	}

	public static String getSessionId() {
		if (StringUtils.isNotBlank(sessionId)) {
			return sessionId;
		}
		return getBlankValue();
	}

	public static String getAuthorization() {
		// Basic credentials are sent when setUseBasicAuth forces them or when no token is held;
		// otherwise the LoginData access token goes out as a Bearer value.
		return useBasicAuth || !isLoggedIn()
				? getBasicAuthorization()
				: "Bearer " + loginData.getTokenData().getAccess_token();
	}

	public static String getBasicAuthorization() {
		String clientIdentity = "YOUR_CLIENT_ID:YOUR_CLIENT_SECRET";
		// NO_WRAP keeps the Base64 text on one line, as a header value needs; getBytes uses the
		// platform default charset.
		return "Basic " + Base64.encodeToString(clientIdentity.getBytes(), Base64.NO_WRAP);
	}
}
