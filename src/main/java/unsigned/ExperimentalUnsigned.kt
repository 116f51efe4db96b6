/*
 * Declares another warning-level opt-in marker that applies only to annotation classes.
 */
package unsigned

import kotlin.RequiresOptIn

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.ANNOTATION_CLASS)
@MustBeDocumented
@RequiresOptIn
annotation class ExperimentalUnsigned
