package app.scope

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lannoro.pi.basic.CustomAdapter
import com.lannoro.pi.utils.EToast
import com.google.gson.Gson
import com.xuexiang.xui.utils.k_2
import dev.DevUtils
import gd.j_2
import hh.l_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import listener.OnItemClickListener
import org.json.JSONArray
import org.json.JSONObject
import java.util.Date

/**
 * Only null is replaced, not an empty string, and replaceStr may itself be null.
 */
inline fun String?.orDefault(replaceStr: String? = ""): String? {
    return this ?: replaceStr
}

/**
 * 默认日历日期显示样式，yyyy-MM-dd
 */
inline fun Date?.formatDate(): String = this?.let { l_2.b(it, "yyyy-MM-dd") } ?: ""

/**
 * 将RecyclerView设置成只需要实现一个接口的样式
 */
inline fun RecyclerView.setOnItemClickListener(listener: OnItemClickListener) {
    // The adapter is looked up when the posted task runs, not now; if it is not a CustomAdapter,
    // the listener is dropped.
    post { getCustomAdapter()?.setOnItemClickListener(listener) }
}

/**
 * @param msg 提示信息
 * @return true: 为空, false: 不为空
 */
inline fun Any?.checkNullAndLog(msg: String): Boolean {
    // The toast is shown later on the main thread, but the result is returned at once.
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
    // An empty string counts as missing, just like null.
    val result = this.isNullOrEmpty()
    if (result) {
        errorToast(msg)
    }
    return result
}

inline fun <T, R> T?.ifNonNull(handle: T.() -> R, nullHandle: () -> R): R =
    if (this != null) handle(this) else nullHandle()

/**
 * 可将布尔类型转成1或0
 */
inline fun Boolean?.booleanToInt(): Int = if (this == true) 1 else 0

fun Any?.toPrettyJson(): String {
    if (this == null) {
        return "null"
    }

    // Gson output is re-parsed only to indent objects and arrays by 2 spaces; other values are
    // returned as Gson wrote them.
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

inline fun snack(msg: String, view: View, isSnack: Boolean = true) {
    // Posting to Main lets callers use this from any thread; the message appears after this
    // returns.
    GlobalScope.launch(Dispatchers.Main) {
        if (isSnack) {
            k_2.d(view, msg)
        } else {
            k_2.c(view, msg)
        }
    }
}


fun errorToast(msg: String, isShort: Boolean = true) {
    GlobalScope.launch(Dispatchers.Main) {
        if (isShort) {
            // 0 is passed for short and 1 for long.
            EToast.error(DevUtils.i(), msg, 0).show()
        } else {
            EToast.error(DevUtils.i(), msg, 1).show()
        }

    }
}

inline fun infoToast(msg: String, isShort: Boolean = true) {
    GlobalScope.launch(Dispatchers.Main) {
        if (isShort) {
            EToast.info(DevUtils.i(), msg, 0).show()
        } else {
            EToast.info(DevUtils.i(), msg, 1).show()
        }

    }
}

inline fun successToast(msg: String, isShort: Boolean = true) {
    GlobalScope.launch(Dispatchers.Main) {
        if (isShort) {
            EToast.success(DevUtils.i(), msg, 0).show()
        } else {
            EToast.success(DevUtils.i(), msg, 1).show()
        }

    }
}

inline fun normalToast(msg: String, isShort: Boolean = true) {
    GlobalScope.launch(Dispatchers.Main) {
        if (isShort) {
            EToast.normal(DevUtils.i(), msg, 0).show()
        } else {
            EToast.normal(DevUtils.i(), msg, 1).show()
        }

    }
}

inline fun warningToast(msg: String, isShort: Boolean = true) {
    GlobalScope.launch(Dispatchers.Main) {
        if (isShort) {
            EToast.warning(DevUtils.i(), msg, 0).show()
        } else {
            EToast.warning(DevUtils.i(), msg, 1).show()
        }

    }
}

/**
 * 获取CustomAdapter类型的适配器，不是时返回null
 */
fun RecyclerView.getCustomAdapter(): CustomAdapter? {
    // as? gives null instead of throwing when the adapter is another type or unset.
    return this.adapter as? CustomAdapter
}

/**
 * 等RecyclerView布局后刷新CustomAdapter的数据
 */
fun RecyclerView.refresh(list: List<Any>?) {
    post {
        (this.adapter as? CustomAdapter)?.refreshItems(list)
    }
}

/**
 * Appends to the current items rather than replacing them, like refresh does.
 */
fun RecyclerView.loadMore(items: List<Any>) {
    post {
        (this.adapter as? CustomAdapter)?.addItems(items)
    }
}

fun logDebug(msg: String, isAndroid: Boolean = true) {
    if (isAndroid) {
        lr.b.a.a(msg)
    } else {
        j_2.d(msg)
    }
}

fun logError(msg: String, isAndroid: Boolean = true) {
    if (isAndroid) {
        lr.b.a.d(msg)
    } else {
        j_2.e(msg)
    }

}

fun logVerbose(msg: String, isAndroid: Boolean = true) {
    if (isAndroid) {
        lr.b.a.k(msg)
    } else {
        j_2.g(msg)
    }
}

fun logWarning(msg: String, isAndroid: Boolean = true) {
    if (isAndroid) {
        lr.b.a.x(msg)
    } else {
        j_2.m(msg)
    }
}
