package app.util;

import android.content.Context;

import com.lannoro.bean.UserBean;

import app.config.AppConstants;

/**
 * Holds the signed-in user, kept in the UserBean preferences store so it survives a restart.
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
     * Null when no user is stored.
     */
    public UserBean getUserBean() {
        return (UserBean) store.getSerializable(AppConstants.CacheKey.CacheObjectType.LoginUser.toString());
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
