package app.util;

import android.content.Context;

import com.lannoro.auto.mobile.user.UserSPAdapter;
import com.lannoro.bean.UserBean;

import app.config.AppConstants;

/**
 * The signed-in user: the one the app's sign-in stored, or one kept here in the UserBean preferences store.
 */
public class UserManager {
    private static volatile UserManager instance;
    private final PreferenceStore store;

    private UserManager(Context context) {
        store = new PreferenceStore(context.getApplicationContext(), AppConstants.CacheKey.UserBean);
    }

    public static UserManager getInstance(Context context) {
        if (instance == null) {
            synchronized (UserManager.class) {
                if (instance == null) {
                    instance = new UserManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * The user the app's sign-in stored (UserSPAdapter), else the one set here; null when neither is stored.
     */
    public UserBean getUserBean() {
        UserBean signedIn = UserSPAdapter.getUserInfo();
        return signedIn != null ? signedIn : (UserBean) store.getSerializable(AppConstants.CacheKey.CacheObjectType.LoginUser.toString());
    }

    /**
     * Null removes the stored user.
     */
    public void setUserBean(UserBean userBean) {
        String key = AppConstants.CacheKey.CacheObjectType.LoginUser.toString();
        if (userBean == null) {
            store.remove(key);
        } else {
            store.putSerializable(key, userBean);
        }
    }
}
