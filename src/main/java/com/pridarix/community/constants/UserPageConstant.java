/*
 * Stores the signed-in user's session values in preferences through PreferUtils: the login flag,
 * token, user id, avatar, phone, name and type. Getters return an empty string, or false for the
 * login flag, when nothing is stored. Each clear method writes that same default back, so a
 * cleared value reads the same as one that was never set. clearAll resets these seven values.
 */
package com.pridarix.community.constants;

import alvolin.it.com.baselib.util.PreferUtils;

/**
* @description 存储用户数据
*/
public class UserPageConstant {
    /**
     * 登录成功标识
     */
    private static final String KEY_ISLOGIN = "isLogin";
    /**
     * 用户 token
     */
    private static final String KEY_TOKEN = "token";
    /**
     * 用户 id
     */
    private static final String KEY_USERID = "userId";
    /**
     * 用户头像
     */
    private static final String KEY_USERPIC = "userPic";
    /**
     * 用户账号
     */
    private static final String KEY_USERPHONE = "phone";
    /**
     * 用户姓名
     */
    private static final String KEY_USERNAME = "userName";
    /**
     * 用户类型
     */
    private static final String KEY_USERTYPE = "userType";

    private static final String KEY_SERVER_ID = "serverId";

    //==================登录标识======================//

    // 设置登录标识
    public static void setIslogin(boolean islogin) {
        PreferUtils.put(KEY_ISLOGIN, islogin);

    }

    // 获取登录标识
    public static boolean getIslogin() {
        // Returns false until a successful login stores true.
        return PreferUtils.getBoolean(KEY_ISLOGIN, false);
    }

    // 清除登录标识
    public static void cleartIslogin() {
        // Has the same effect as setIslogin(false). HttpErrorStr uses the setter on expiry, which
        // leaves the token and the other user values stored.
        PreferUtils.put(KEY_ISLOGIN, false);

    }
    //==================userid======================//

    // 设置userid
    public static void setUserId(String userId) {
        PreferUtils.put(KEY_USERID,userId);
    }

    // 获取userid
    public static String getUserId() {
        // An empty string means no user id is stored, either because none was set or because it
        // was cleared.
        return PreferUtils.getString(KEY_USERID,"");
    }

    // 清除userid
    public static void clearUserId() {
        PreferUtils.put(KEY_USERID,"");
    }
    //==================Token======================//

    // 设置Token
    public static void setToken(String token) {
        PreferUtils.put(KEY_TOKEN, token);
    }

    // 获取Token
    public static String getToken() {
        // An empty string comes back when no token has been saved or after clearToken.
        return PreferUtils.getString(KEY_TOKEN, "");
    }

    // 清除Token
    public static void clearToken() {
        PreferUtils.put(KEY_TOKEN, "");
    }
    //==================userPic======================//

    // 设置userPic
    public static void setUserPic(String userPic) {
        PreferUtils.put(KEY_USERPIC, userPic);
    }

    // 获取userPic
    public static String getUserPic() {
        return PreferUtils.getString(KEY_USERPIC, "");
    }

    // 清除userPic
    public static void clearUserPic() {
        PreferUtils.put(KEY_USERPIC, "");
    }
    //==================phone======================//

    // 设置Phone
    public static void setPhone(String phone) {
        PreferUtils.put(KEY_USERPHONE, phone);
    }

    // 获取Phone
    public static String getPhone() {
        return PreferUtils.getString(KEY_USERPHONE, "");
    }

    // 清除Phone
    public static void clearPhone() {
        PreferUtils.put(KEY_USERPHONE, "");
    }
    //==================userName======================//

    // 设置userName
    public static void setUserName(String userName) {
        PreferUtils.put(KEY_USERNAME, userName);
    }

    // 获取userName
    public static String getUserName() {
        return PreferUtils.getString(KEY_USERNAME, "");
    }

    // 清除userName
    public static void clearUserName() {
        PreferUtils.put(KEY_USERNAME, "");
    }
    //==================userType======================//

    // 设置Type
    public static void setUsertype(String usertype) {
        PreferUtils.put(KEY_USERTYPE, usertype);
    }

    // 获取Type
    public static String getUsertype() {
        return PreferUtils.getString(KEY_USERTYPE, "");
    }

    // 清除Type
    public static void clearUsertype() {
        PreferUtils.put(KEY_USERTYPE, "");
    }

    /**
     * Each clear writes its own key on its own, so the order of these calls does not change the
     * result.
     */
    public static void clearAll() {
        cleartIslogin();
        clearUserId();
        clearToken();
        clearUserPic();
        clearPhone();
        clearUserName();
        clearUsertype();
    }
}
