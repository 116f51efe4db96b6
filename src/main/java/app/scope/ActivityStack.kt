/*
 * Keeps one registry of open activities, keyed by a name the caller chooses, in companion-object
 * maps, so every caller shares the same instance. Screens register through addActivity or
 * putActivity. Later, finishAll or finishByName call finish on the registered screens.
 */
package app.scope

import android.app.Activity
import com.lannoro.pi.wxapi.WXEntryActivity
import java.util.HashMap

class ActivityStack {
    companion object {

        /**
         * Nullable but never null-checked: every method dereferences it with !!, so assigning null
         * here would make them throw.
         */
        var activities: MutableMap<String, Activity>? = HashMap()

        var activityCache: MutableMap<String, Activity>? = HashMap()

        /**
         * Starts an empty registry. The main screen calls it, so screens recorded before it are no
         * longer closed by finishAll.
         */
        fun init() {
            activities = HashMap()
            activityCache = HashMap()
        }

        /**
         *
         * 方法描述:添加Activity
         *
         * */
        @JvmStatic
        fun addActivity(
            activity: WXEntryActivity,
            activityName: String,
        ) {
            // A second registration under the same name replaces the earlier activity, and
            // finishAll no longer closes the earlier one.
            activities!![activityName] = activity
        }

        /**
         *
         * 方法描述:添加Activity
         *
         * */
        fun putActivity(
            activity: Activity?,
            activityName: String?,
        ) {
            // Throws a NullPointerException if either the activity or the name is null.
            activities!![activityName!!] = activity!!
        }

        /**
         *
         *
         * 方法描述:关闭所有Activity
         */
        fun finishAll() {
            // Entries are removed from the map once they have been finished.
            val activityNames: Set<String> = activities!!.keys
            // Calls finish on each registered activity in key order.
            if (activityNames.isNotEmpty()) {
                for (s in activityNames) {
                    activities!![s]!!.finish()
                }
            }
            activities!!.clear()
        }

        /**
         * Scans every key for an exact, case-sensitive match. An unknown name does nothing. Unlike
         * finishAll, the matched entry is left in the map.
         */
        fun finishByName(activityName: String) {
            val activityNames: Set<String> = activities!!.keys
            if (activityNames.isNotEmpty()) {
                for (s in activityNames) {
                    if (activityName == s) {
                        activities!![s]!!.finish()
                    }
                }
            }
        }
    }
}
