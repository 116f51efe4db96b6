/*
 * Memberless marker kept at runtime, usable only on annotation classes.
 */
package annotations

@Target(AnnotationTarget.ANNOTATION_CLASS)
@Retention(AnnotationRetention.RUNTIME)
@TargetDeclaration(allowedTargets = [AnnotationTarget.ANNOTATION_CLASS])
annotation class AnnotationMarker
