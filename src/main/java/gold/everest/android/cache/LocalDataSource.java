package gold.everest.android.cache;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;

import gold.everest.android.role.UserInfo;
import gold.everest.android.role.WebUserRoleResponse;

/**
 * The signed-in user on this device: session token, user info, role, the last sign-in's
 * account and password, kept as JSON in MMKV. Signed in means a token is stored.
 */
public class LocalDataSource {

    private static final String KEY_TOKEN = "token";
    private static final String KEY_USER_INFO = "user_info";
    private static final String KEY_USER_ROLE = "user_role";
    private static final String KEY_USER_DATA = "user_data";
    private static final String KEY_USER_STATE = "user_state";
    private static final String KEY_LOGIN_INFO = "login_info";
    private static final String KEY_PASSWORD = "login_password";

    private final Context context;
    private final Gson gson;
    private final MMKV mmkv;

    public LocalDataSource(Context context, Gson gson, MMKV mmkv) {
        this.context = context;
        this.gson = gson;
        this.mmkv = mmkv;
    }

    public String getToken() {
        return mmkv.decodeString(KEY_TOKEN, "");
    }

    public void saveToken(String token) {
        mmkv.encode(KEY_TOKEN, token == null ? "" : token);
    }

    public boolean isLoggedIn() {
        return !TextUtils.isEmpty(getToken());
    }

    /** The stored user, or null when none is. */
    public UserInfo getUserInfo() {
        return read(KEY_USER_INFO, UserInfo.class);
    }

    /** Stores the user; null forgets it. */
    public void saveUserInfo(UserInfo userInfo) {
        write(KEY_USER_INFO, userInfo);
    }

    /** Stores the gesture password on the stored user; nothing happens with no user stored. */
    public void setGesturePwd(String gesturePwd) {
        UserInfo info = getUserInfo();
        if (info != null) {
            info.setGesturePwd(gesturePwd);
            saveUserInfo(info);
        }
    }

    public WebUserRoleResponse getUserRole() {
        return read(KEY_USER_ROLE, WebUserRoleResponse.class);
    }

    public void saveUserRole(WebUserRoleResponse role) {
        write(KEY_USER_ROLE, role);
    }

    /** Other data kept for the signed-in user; null forgets it. */
    public void saveUserData(Object data) {
        write(KEY_USER_DATA, data);
    }

    public int getUserState() {
        return mmkv.decodeInt(KEY_USER_STATE, 0);
    }

    public void saveUserState(int state) {
        mmkv.encode(KEY_USER_STATE, state);
    }

    /** The last sign-in's details; empty ones when there was none. */
    public LoginInfo getLoginInfo() {
        LoginInfo info = read(KEY_LOGIN_INFO, LoginInfo.class);
        return info == null ? new LoginInfo() : info;
    }

    public void saveLoginInfo(LoginInfo loginInfo) {
        write(KEY_LOGIN_INFO, loginInfo);
    }

    /** The sign-in password, kept for biometric and gesture sign-in. */
    public String getPassword() {
        return mmkv.decodeString(KEY_PASSWORD, "");
    }

    public void savePassword(String password) {
        mmkv.encode(KEY_PASSWORD, password == null ? "" : password);
    }

    /** True once someone has signed in on this device. */
    public boolean hasStored() {
        return mmkv.decodeString(KEY_LOGIN_INFO, null) != null || mmkv.decodeString(KEY_USER_INFO, null) != null;
    }

    private <T> T read(String key, Class<T> type) {
        String json = mmkv.decodeString(key, null);
        return TextUtils.isEmpty(json) ? null : gson.fromJson(json, type);
    }

    private void write(String key, Object value) {
        if (value == null) {
            mmkv.removeValueForKey(key);
        } else {
            mmkv.encode(key, gson.toJson(value));
        }
    }
}
