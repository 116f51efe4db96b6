/*
 * Declares an opt-in marker, warning level by default, for annotation classes.
 */
package unsigned

import kotlin.RequiresOptIn

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.ANNOTATION_CLASS)
@MustBeDocumented
@RequiresOptIn
annotation class ExperimentalMarker
