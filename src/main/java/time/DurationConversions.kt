package time

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.ExperimentalTime
import kotlin.time.toDuration
import oi.f_2
import zh.x2_2

/**
 * Converts this duration to a [java.time.Duration] instance.
 */
@f_2
@SinceKotlin("1.6")
@x2_2(markerClass = [ExperimentalTime::class])
public inline fun Duration.toJavaDuration(): java.time.Duration = java.time.Duration.ofSeconds(inWholeSeconds, nanosecondsComponent.toLong())


/**
 * Converts this [java.time.Duration] to a Kotlin [Duration].
 */
@f_2
@SinceKotlin("1.6")
@x2_2(markerClass = [ExperimentalTime::class])
public fun java.time.Duration.toKotlinDuration(): Duration =
        seconds.toDuration(DurationUnit.SECONDS) + nano.toDuration(DurationUnit.NANOSECONDS)
