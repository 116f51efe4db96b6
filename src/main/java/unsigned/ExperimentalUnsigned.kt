package unsigned

import zh.c1_2

/**
 * Binary retention keeps it in class files, not at run time.
 */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.ANNOTATION_CLASS)
@MustBeDocumented
@c1_2
annotation class ExperimentalUnsigned
