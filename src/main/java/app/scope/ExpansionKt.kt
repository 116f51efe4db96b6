/*
 * Top-level helpers shared across the app. Null and empty checks show an error toast and report
 * the result. Objects are pretty-printed as JSON by serialising them with Gson and re-indenting
 * with org.json. Toasts and snackbars are launched on the main dispatcher so any thread can call
 * them. RecyclerView helpers defer adapter work with post, and logging goes through Timber or
 * plain console output. Most of the short functions near the end forward to a few core ones, so
 * changing errorToast, normalToast, successToast or infoToast changes every alias that uses it.
 */
package app.scope

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import android.app.Activity
import android.content.Context
import com.lannoro.pi.App
import com.lannoro.pi.basic.CustomAdapter
import com.lannoro.pi.utils.EToast
import com.google.gson.Gson
import com.xuexiang.xui.utils.SnackbarUtils
import dev.DevUtils
import timber.log.Timber
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import listener.OnItemClickListener
import org.json.JSONArray
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Returns the receiver when it is non-null, otherwise replaceStr. Because replaceStr may itself be
 * null, the result stays nullable.
 */
inline fun String?.orDefault(replaceStr: String? = ""): String? {
    return this ?: replaceStr
}

/**
 * 默认日历日期显示样式，yyyy-MM-dd
 */
inline fun Date?.formatDate(): String = this?.let { SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(it) } ?: ""

/**
 * 将RecyclerView设置成只需要实现一个接口的样式
 */
fun RecyclerView.setOnItemClickListener(listener: OnItemClickListener) {
    // Posting delays the lookup until the view's queued work runs, so an adapter assigned right
    // after this call is still found. If the adapter is not a CustomAdapter, the listener is
    // silently dropped.
    post { getCustomAdapter()?.setOnItemClickListener(listener) }
}

/**
 * The same with a function of the tapped position.
 */
fun RecyclerView.setOnItemClickListener(onClick: (Int) -> Unit) {
    setOnItemClickListener(object : OnItemClickListener {
        override fun onItemClick(position: Int) = onClick(position)
    })
}

/**
 * @param msg 提示信息
 * @return true: 为空, false: 不为空
 */
inline fun Any?.checkNullAndLog(msg: String): Boolean {
    // The toast is launched asynchronously, so the Boolean returns before the message appears.
    val result = this == null
    if (result) {
        errorToast(msg)
    }
    return result
}

/**
 * @param msg 提示信息
 * @return true: 为空, false: 不为空
 */
inline fun String?.checkEmptyAndLog(msg: String): Boolean {
    // Both null and "" count as empty. A whitespace-only string such as "  " returns false and
    // shows no toast.
    val result = this.isNullOrEmpty()
    if (result) {
        errorToast(msg)
    }
    return result
}

/**
 * handle runs with the value as its receiver. For example, "ab".ifNonNull({ length }, { 0 }) gives
 * 2, and null gives 0.
 */
inline fun <T, R> T?.ifNonNull(handle: T.() -> R, nullHandle: () -> R): R =
    if (this != null) handle(this) else nullHandle()

/**
 * 可将布尔类型转成1或0
 */
inline fun Boolean?.booleanToInt(): Int = if (this == true) 1 else 0

/**
 * Returns the text "null" for a null receiver. Otherwise objects and arrays are reparsed and
 * indented by two spaces. Other JSON values, such as a string or number, are returned as Gson
 * wrote them.
 */
fun Any?.toPrettyJson(): String {
    if (this == null) {
        return "null"
    }

    val gson = Gson()
    var jsonStr = gson.toJson(this)
    if (jsonStr.startsWith("{")) {
        val jsonObject = JSONObject(jsonStr)
        jsonStr = jsonObject.toString(2)
    } else if (jsonStr.startsWith("[")) {
        val jsonArray = JSONArray(jsonStr)
        jsonStr = jsonArray.toString(2)
    }
    return jsonStr
}

/**
 * isSnack true shows a short snackbar and false a long one. The GlobalScope coroutine is not tied
 * to any screen's lifecycle.
 */
inline fun snack(msg: String, view: View, isSnack: Boolean = true) {
    GlobalScope.launch(Dispatchers.Main) {
        if (isSnack) {
            SnackbarUtils.Short(view, msg).show()
        } else {
            SnackbarUtils.Long(view, msg).show()
        }
    }
}


/**
 * Uses the app-wide context from DevUtils rather than an activity. The duration argument is 0 when
 * isShort is true and 1 otherwise.
 */
fun errorToast(msg: String, isShort: Boolean = true) {
    GlobalScope.launch(Dispatchers.Main) {
        if (isShort) {
            EToast.error(DevUtils.getContext(), msg, 0).show()
        } else {
            EToast.error(DevUtils.getContext(), msg, 1).show()
        }

    }
}

/**
 * Same pattern as errorToast, with the info style.
 */
inline fun infoToast(msg: String, isShort: Boolean = true) {
    GlobalScope.launch(Dispatchers.Main) {
        if (isShort) {
            EToast.info(DevUtils.getContext(), msg, 0).show()
        } else {
            EToast.info(DevUtils.getContext(), msg, 1).show()
        }

    }
}

/**
 * Same pattern as errorToast, with the success style.
 */
inline fun successToast(msg: String, isShort: Boolean = true) {
    GlobalScope.launch(Dispatchers.Main) {
        if (isShort) {
            EToast.success(DevUtils.getContext(), msg, 0).show()
        } else {
            EToast.success(DevUtils.getContext(), msg, 1).show()
        }

    }
}

/**
 * Same pattern as errorToast, with the neutral style. The toast aliases below forward here.
 */
inline fun normalToast(msg: String, isShort: Boolean = true) {
    GlobalScope.launch(Dispatchers.Main) {
        if (isShort) {
            EToast.normal(DevUtils.getContext(), msg, 0).show()
        } else {
            EToast.normal(DevUtils.getContext(), msg, 1).show()
        }

    }
}

/**
 * Same pattern as errorToast, with the warning style.
 */
inline fun warningToast(msg: String, isShort: Boolean = true) {
    GlobalScope.launch(Dispatchers.Main) {
        if (isShort) {
            EToast.warning(DevUtils.getContext(), msg, 0).show()
        } else {
            EToast.warning(DevUtils.getContext(), msg, 1).show()
        }

    }
}

/**
 * 获取CustomAdapter类型的适配器，不是时返回null
 */
fun RecyclerView.getCustomAdapter(): CustomAdapter? {
    // Yields null both when no adapter is set and when the adapter is another type.
    return this.adapter as? CustomAdapter
}

/**
 * The same, for callers that name an item type.
 */
@JvmName("getCustomAdapterOf")
fun <T> RecyclerView.getCustomAdapter(): CustomAdapter? = getCustomAdapter()

/**
 * 等RecyclerView布局后刷新CustomAdapter的数据
 */
fun RecyclerView.refresh(list: List<*>?) {
    // The list, null included, is handed to refreshItems only after the view processes the posted
    // runnable.
    post {
        (this.adapter as? CustomAdapter)?.refreshItems(list)
    }
}

/**
 * Appends rather than replaces, also deferred with post.
 */
fun RecyclerView.loadMore(items: List<*>?) {
    post {
        (this.adapter as? CustomAdapter)?.addItems(items)
    }
}

/**
 * With isAndroid false, the message goes to standard output. Timber only prints when a tree has
 * been planted.
 */
fun logDebug(msg: String, isAndroid: Boolean = true) {
    if (isAndroid) {
        Timber.d(msg)
    } else {
        println(msg)
    }
}

/**
 * The non-Android path writes to standard error instead of standard output.
 */
fun logError(msg: String, isAndroid: Boolean = true) {
    if (isAndroid) {
        Timber.e(msg)
    } else {
        System.err.println(msg)
    }

}

fun logVerbose(msg: String, isAndroid: Boolean = true) {
    if (isAndroid) {
        Timber.v(msg)
    } else {
        println(msg)
    }
}

fun logWarning(msg: String, isAndroid: Boolean = true) {
    if (isAndroid) {
        Timber.w(msg)
    } else {
        System.err.println(msg)
    }
}

/**
 * Has no console fallback, unlike the other log helpers.
 */
fun logInfo(msg: String) {
    Timber.i(msg)
}

/**
 * Replaces the rows once the RecyclerView has laid out (same as refresh).
 */
fun RecyclerView.refreshItems(list: List<*>?) = refresh(list)

/**
 * Same behaviour as refreshItems.
 */
fun RecyclerView.refreshItems2(list: List<*>?) = refresh(list)

fun RecyclerView.addItems(list: List<*>?) = loadMore(list)

/** A neutral toast. */
fun toast(msg: String, isShort: Boolean = true) = normalToast(msg, isShort)

/** 0 is short, anything else long. */
fun String.toast(duration: Int) = normalToast(this, duration == 0)

fun showToast(msg: String, isShort: Boolean = true) = normalToast(msg, isShort)

fun String.showToast() = normalToast(this)

fun showMessage(msg: String) = normalToast(msg)

fun failToast(msg: String) = errorToast(msg)

fun failureToast(msg: String) = errorToast(msg)

fun showFailureToast(msg: String) = errorToast(msg)

fun showErrorToast(msg: String) = errorToast(msg)

fun showError(msg: String) = errorToast(msg)

/**
 * The one-argument call resolves to the top-level errorToast, not back to this no-argument
 * extension, so it does not recurse.
 */
fun String.errorToast() = errorToast(this)

fun String.toastErrorShort() = errorToast(this)

fun showSuccessToast(msg: String) = successToast(msg)

fun showSuccess(msg: String) = successToast(msg)

/**
 * Resolves to the top-level successToast for the same reason as String.errorToast.
 */
fun String.successToast() = successToast(this)

/**
 * Resolves to the top-level infoToast for the same reason as String.errorToast.
 */
fun String.infoToast() = infoToast(this)

fun String.toastInfoShort() = infoToast(this)

/**
 * Two-argument form: value is the text to check.
 */
@JvmName("checkEmptyAndLog2")
fun checkEmptyAndLog(value: String?, msg: String): Boolean = value.checkEmptyAndLog(msg)

/**
 * The activity as a Context, or the application context when it is null.
 */
fun toContext(activity: Activity?): Context = activity ?: App.context

/**
 * Closes the activity behind this context.
 */
fun Context.finishActivity() = ActivityUtil.finish(this)

/** Short name of logInfo. */
fun logI(msg: String) = logInfo(msg)
