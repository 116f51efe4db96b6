package unsigned

import zh.c1_2

/**
 * Same target and retention, with the c1_2 level set to ERROR.
 */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.ANNOTATION_CLASS)
@MustBeDocumented
@c1_2(level = c1_2.a_2.ERROR)
@SinceKotlin("1.3")
annotation class DeprecatedError
