/*
 * Keeps the signed-in user's state in one lazily created shared instance, backed by SPUtils
 * storage under fixed keys. On construction it reloads the saved UserInfo, so userId survives
 * restarts. Login status depends on both the in-memory UserInfo and a non-empty userId. Token and
 * phone are stored separately, and their getters return empty strings whenever isLogin is false.
 * Language preference and its display name are also stored here, with Chinese as the default.
 */
package com.ixvera.onefunshopping.base.manager;

import android.text.TextUtils;

import com.ixvera.base.utils.SPUtils;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.onefunshopping.base.app.BaseApplication;
import com.ixvera.onefunshopping.base.bean.UserInfo;

/**
 * @Description: 用户管理类
 */
public class AccountManger {

    /**
     * Fallback customer-service id returned by getKeFuIm when the user has none.
     */
    public static final String KEFU_IM_ID = "kefuchannelimid_573633";

    private static AccountManger instance;
    /**
     * 用户id
     */
    private String userId;
    /**
     * 用户信息
     */
    private UserInfo mUserInfo;

    /**
     * 用户姓名
     */
    private String userName;

    public AccountManger() {
        getSpUserInfo();
    }

    public static AccountManger getInstance() {
        // Double-checked locking: the outer test avoids locking once the instance exists, and the
        // inner test stops two threads that both saw null from each making one.
        if (instance == null) {
            synchronized (AccountManger.class) {
                if (instance == null) {
                    instance = new AccountManger();
                }
            }
        }
        return instance;
    }

    public void setUserInfo(UserInfo userInfo) {
        mUserInfo = userInfo;
        // With a null argument, userId keeps its previous value while the stored object is still
        // overwritten.
        if (null != mUserInfo) {
            userId = mUserInfo.id;
        }
        SPUtils.getInstance().saveObject(BaseApplication.mContext, "user_info", mUserInfo);
    }

    public UserInfo getUserInfo() {
        // Never returns null: a blank UserInfo is created and cached, but userId is left
        // untouched, so isLogin does not become true through this.
        if (null == mUserInfo) {
            mUserInfo = new UserInfo();
        }
        return mUserInfo;
    }

    public void getSpUserInfo() {
        mUserInfo = SPUtils.getInstance().readObject(BaseApplication.mContext, "user_info", UserInfo.class);
        if (null != mUserInfo) {
            userId = mUserInfo.id;
        }
    }


    public void setLanguageLike(String language) {
        SPUtils.getInstance().put(BaseApplication.mContext, "language_like", language);
    }

    public String getLanguageLike() {
        // Defaults to "zh" when no preference has been saved.
        return (String) SPUtils.getInstance().get(BaseApplication.mContext, "language_like", "zh");
    }

    public void setLanguageLikeName(String name) {
        SPUtils.getInstance().put(BaseApplication.mContext, "language_like_name", name);
    }

    public String getLanguageLikeName() {
        return (String) SPUtils.getInstance().get(BaseApplication.mContext, "language_like_name", "中文");
    }

    //getter & setter
    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getKeFuIm() {
        // Since getUserInfo never returns null, the fallback applies only when customer_service1
        // is null or empty.
        if (null == getUserInfo() || TextUtils.isEmpty(mUserInfo.customer_service1)) {
            return KEFU_IM_ID;
        }
        return mUserInfo.customer_service1;
    }


    public String getUserName() {
        // Held only in memory; unlike UserInfo, it is not saved and resets to null on a new
        // instance.
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }


    public void clearUserInfo() {
        // Removes only the stored copy; the in-memory UserInfo and userId remain until logout
        // clears them.
        SPUtils.getInstance().remove(BaseApplication.mContext, "user_info");
    }

    public boolean isLogin(){
        return mUserInfo != null && !StringUtils.isEmpty(userId);
    }

    public void logout() {
        clearUserInfo();
        // Stored token and phone are not erased here, but their getters return "" once isLogin is
        // false.
        mUserInfo = null;
        userId = "";
    }

    public void setPhone(String phone){
        SPUtils.getInstance().put(BaseApplication.mContext, "login_phone",phone);
    }

    public void setUserToken(String token){
        SPUtils.getInstance().put(BaseApplication.mContext, "login_token",token);
    }

    public String getUserToken(){
        if(isLogin()){
            return (String) SPUtils.getInstance().get(BaseApplication.mContext,"login_token","");
        }else{
            return "";
        }
    }

    public String getPhone(){
        if(isLogin()){
            return (String) SPUtils.getInstance().get(BaseApplication.mContext,"login_phone","");
        }else{
            return "";
        }
    }
}
