/*
 * Error callback that ignores its throwable, the default onError of GlobalScope.requestLaunch.
 */
package app.scope

object DefaultOnErrorScope : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {

    }
}
