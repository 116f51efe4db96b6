/*
 * Kotlin extensions on java.util.Optional that turn a present value into a one-element sequence,
 * list or set, or add it to a collection, and that otherwise fall back to a default, a lazily
 * computed default, or null.
 */
package optionals

import java.util.Optional

@SinceKotlin("1.8")
public fun <T> Optional<out T>.toSequence(): Sequence<T> =
    if (isPresent) sequenceOf(get()) else emptySequence()

/**
 * The default lambda runs only when the Optional is empty.
 */
@SinceKotlin("1.8")
public inline fun <T> Optional<out T>.getOrElse(default: () -> T): T =
    if (isPresent) get() else default()

@SinceKotlin("1.8")
public fun <T> Optional<out T>.getOrDefault(default: T): T =
    if (isPresent) get() else default

@SinceKotlin("1.8")
public fun <T> Optional<T>.orNull(): T? = orElse(null)

@SinceKotlin("1.8")
public fun <T, C : MutableCollection<in T>> Optional<T>.addTo(destination: C): C {
    if (isPresent) destination.add(get())
    return destination
}

@SinceKotlin("1.8")
public fun <T> Optional<out T>.toList(): List<T> =
    if (isPresent) listOf(get()) else emptyList()

@SinceKotlin("1.8")
public fun <T> Optional<out T>.toSet(): Set<T> =
    if (isPresent) setOf(get()) else emptySet()
