package unsigned

import kotlin.RequiresOptIn

/**
 * Same target and retention, with the RequiresOptIn level set to ERROR.
 */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.ANNOTATION_CLASS)
@MustBeDocumented
@RequiresOptIn(level = RequiresOptIn.Level.ERROR)
@SinceKotlin("1.3")
annotation class DeprecatedError
