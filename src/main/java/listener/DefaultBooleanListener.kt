package listener

/**
 * No-op base that subclasses extend, overriding onToggle or the extra applyToggle hook.
 */
open class DefaultBooleanListener : BooleanListener {


    override fun onToggle(enabled: Boolean) {
    }


    open fun applyToggle(enabled: Boolean) {
    }
}
