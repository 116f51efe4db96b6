package time

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.ExperimentalTime
import kotlin.time.toDuration

/**
 * Converts this duration to a [java.time.Duration] instance.
 */
@SinceKotlin("1.6")
@OptIn(markerClass = [ExperimentalTime::class])
public inline fun Duration.toJavaDuration(): java.time.Duration = java.time.Duration.ofSeconds(inWholeSeconds, inWholeNanoseconds % 1_000_000_000L)


/**
 * Converts this [java.time.Duration] to a Kotlin [Duration].
 */
@SinceKotlin("1.6")
@OptIn(markerClass = [ExperimentalTime::class])
public fun java.time.Duration.toKotlinDuration(): Duration =
        seconds.toDuration(DurationUnit.SECONDS) + nano.toDuration(DurationUnit.NANOSECONDS)
