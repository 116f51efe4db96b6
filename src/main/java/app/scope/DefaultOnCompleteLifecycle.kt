/*
 * Empty completion callback used as the default onComplete of
 * LifecycleCoroutineScope.requestLaunch.
 */
package app.scope

object DefaultOnCompleteLifecycle : () -> Unit {
    override fun invoke() {

    }
}
