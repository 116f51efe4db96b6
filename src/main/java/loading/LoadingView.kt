package loading

/**
 * The screens' and view models' name for Loading.
 */
interface LoadingView : Loading
