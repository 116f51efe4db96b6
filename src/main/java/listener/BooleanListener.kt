package listener

/**
 * Single-callback contract through which an on/off state change is reported.
 */
interface BooleanListener {

    /**切换后调用此方法*/
    fun onToggle(enabled: Boolean)
}
