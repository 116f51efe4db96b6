package app.scope

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import com.lannoro.pi.ui.user.login.code.LoginCodeActivity

/**
 * Screen helpers for view models, which only hold a view's context.
 */
object ActivityUtil {

    /**
     * The activity behind context, unwrapping ContextWrappers; null when there is none.
     */
    fun findActivity(context: Context?): Activity? {
        var current = context
        while (current is ContextWrapper) {
            if (current is Activity) return current
            current = current.baseContext
        }
        return null
    }

    /**
     * Closes the screen that owns context.
     */
    fun finish(context: Context?) {
        findActivity(context)?.finish()
    }

    fun finishActivity(context: Context?) = finish(context)

    fun finishCurrent(context: Context?) = finish(context)

    fun goBack(context: Context?) = finish(context)

    /**
     * Opens the SMS-code login screen and closes this one.
     */
    fun startLogin(context: Context?) {
        val activity = findActivity(context) ?: return
        LoginCodeActivity.start(activity)
        activity.finish()
    }
}
