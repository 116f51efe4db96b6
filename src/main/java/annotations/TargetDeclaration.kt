/*
 * Runtime-kept annotation for annotation classes that lists allowed AnnotationTarget values; it is
 * Java @Documented, carries AnnotationMarker, and annotates itself.
 */
package annotations

import java.lang.annotation.Documented

@AnnotationMarker
@Target(AnnotationTarget.ANNOTATION_CLASS)
@Retention(AnnotationRetention.RUNTIME)
@TargetDeclaration(allowedTargets = [AnnotationTarget.ANNOTATION_CLASS])
@Documented
annotation class TargetDeclaration(val allowedTargets: Array<AnnotationTarget>)
