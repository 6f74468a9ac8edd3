/*
 * Holds the logged-in user's session in a singleton: the LoginEntity from sign-in, a separately
 * fetched UserEntity and a login flag. saveLoginEntry keeps the login result and persists the user
 * id and token through SPM. saveUserInfo stores credentials that doAutoLogin later reads to sign
 * in again through HttpUser. loginOut clears only the in-memory session fields.
 */
package com.fenrirex.edu.manager;

import android.content.Context;

import com.zhouyou.http.callback.SimpleCallBack;
import com.fenrirex.edu.MyApplication;
import com.fenrirex.edu.entity.LoginEntity;
import com.fenrirex.edu.entity.UserEntity;
import com.fenrirex.edu.http.HttpUser;
import com.fenrirex.edu.utils.DataHelper;
import com.fenrirex.edu.utils.LogUtils;
import com.fenrirex.edu.utils.SPM;

import java.util.Timer;

public class UserManager {
    private static UserManager userManager;
    /**
     * 同步锁
     */
    private final static Object mLock = new Object();
    private Context context = MyApplication.instance().getApplicationContext();

    public static UserManager getInstance() {
        synchronized (mLock) {
            if (userManager == null) {
                userManager = new UserManager();
            }
            // The first call also creates the static Timer, and java.util.Timer starts its
            // background thread on construction.
            if (mTimer == null) {
                mTimer = new Timer();
            }
        }
        return userManager;
    }

    private LoginEntity loginEntity;

    private static Timer mTimer;

    public void saveLoginEntry(LoginEntity loginEntry) {
        this.loginEntity = loginEntry;
        if (loginEntry != null && loginEntry.getData() != null) {
            // Persisted only when data is present. A null entry still replaces the in-memory one.
            SPM.getInstance().put("userid", loginEntry.getData().getUser_id()).put("token", loginEntry.getData().getAccess_token()).commit();
        }
    }

    private boolean isLogin = false;

    public boolean isLogin() {
        return isLogin;
    }

    public void setLogin(boolean login) {
        isLogin = login;
        // Only true reruns the application's EasyHttp setup; false changes just the flag.
        if (isLogin) {
            MyApplication.instance().initEasyHttp();
        }
    }

    public String getUserID() {
        // A user id of 0 counts as absent and yields an empty string.
        if (loginEntity != null && loginEntity.getData() != null && loginEntity.getData().getUser_id() != 0)
            return String.valueOf(loginEntity.getData().getUser_id());
        else
            return "";
    }

    public String getToken() {

        if (loginEntity != null && loginEntity.getData() != null && loginEntity.getData().getAccess_token() != null)
            return loginEntity.getData().getAccess_token();
        else
            return "";
    }

    public String getNickName() {
        if (loginEntity != null && loginEntity.getData() != null && loginEntity.getData().getNickname() != null)
            return loginEntity.getData().getNickname();
        else
            return "默认用户";
    }

    public String getUserName() {
        // Reads the same nickname field as getNickName and falls back to the same default.
        if (loginEntity != null && loginEntity.getData() != null && loginEntity.getData().getNickname() != null)
            return loginEntity.getData().getNickname();
        else
            return "默认用户";
    }


    private UserEntity userEntity;

    public UserEntity getUserEntity() {
        return userEntity;
    }

    public void setUserEntity(UserEntity userEntity) {
        // Null is ignored, so loginOut is the only method here that clears userEntity.
        if (userEntity != null) {
            this.userEntity = userEntity;
        }
    }

    public UserEntity.UserInfoBean getUserInfoBean() {
        if (userEntity != null && userEntity.getData() != null) {
            return userEntity.getData();
        } else {
            return null;
        }
    }

    public void saveUserInfo(String Username, String password) {
        DataHelper.setStringSF(context, "username", Username);
        DataHelper.setSecretSF(context, "password", password);
    }

    public <T> void doAutoLogin(SimpleCallBack<T> back) {
        try {
            String username = DataHelper.getStringSF(context, "username");
            String password = DataHelper.getSecretSF(context, "password");
            // If either saved value is missing, no request is sent and back is never called.
            // Exceptions thrown in this block are logged, not rethrown.
            if (username != null && password != null) {
                HttpUser.doLogin(username, password, back);
            }
        } catch (Exception ex) {
            LogUtils.d(ex.getMessage());
        }
    }

    public void loginOut() {
        // The persisted user id and token and the saved username and password are not touched
        // here, so doAutoLogin still finds those credentials afterwards.
        loginEntity = null;
        userEntity = null;
        isLogin = false;
    }
}
