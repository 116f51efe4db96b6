/*
 * Runtime-kept annotation for annotation classes that records an AnnotationRetention value,
 * RUNTIME unless one is given.
 */
package annotations

@Target(AnnotationTarget.ANNOTATION_CLASS)
@Retention(AnnotationRetention.RUNTIME)
@TargetDeclaration(allowedTargets = [AnnotationTarget.ANNOTATION_CLASS])
annotation class RetentionDeclaration(val value: AnnotationRetention = AnnotationRetention.RUNTIME)
