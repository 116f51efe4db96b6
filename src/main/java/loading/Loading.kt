package loading

/**
 * Something that can show and hide a loading indicator.
 */
interface Loading {
    fun showLoading()
    fun dismissLoading()
}
