/*
 * Empty completion callback used as the default onComplete of ViewModel.requestLaunch.
 */
package app.scope

object DefaultOnCompleteViewModel : () -> Unit {
    override fun invoke() {

    }
}
