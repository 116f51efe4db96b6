package unsigned

import zh.c1_2

/**
 * Like ExperimentalUnsigned, it may mark only annotation classes.
 */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.ANNOTATION_CLASS)
@MustBeDocumented
@c1_2
annotation class ExperimentalMarker
