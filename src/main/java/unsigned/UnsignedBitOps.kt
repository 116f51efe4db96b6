/*
 * Gives Byte and Short bitwise operators by widening to Int, applying the Int operation and
 * truncating back, which keeps the low bits exact.
 */
package unsigned


/**
 * Bitwise operations on [Byte] and [Short]: [and], [or], [xor] and [inv].
 */
@SinceKotlin("1.1")
infix fun Byte.and(other: Byte): Byte = (this.toInt() and other.toInt()).toByte()

/**
 * Widening sign-extends, but truncation drops the high bits, so 0x0F.toByte().inv() gives 0xF0,
 * that is, -16.
 */
@SinceKotlin("1.1")
fun Byte.inv(): Byte = this.toInt().inv().toByte()

@SinceKotlin("1.1")
infix fun Byte.or(other: Byte): Byte = (this.toInt() or other.toInt()).toByte()

@SinceKotlin("1.1")
infix fun Byte.xor(other: Byte): Byte = (this.toInt() xor other.toInt()).toByte()

@SinceKotlin("1.1")
infix fun Short.and(other: Short): Short = (this.toInt() and other.toInt()).toShort()

@SinceKotlin("1.1")
fun Short.inv(): Short = this.toInt().inv().toShort()

@SinceKotlin("1.1")
infix fun Short.or(other: Short): Short = (this.toInt() or other.toInt()).toShort()

@SinceKotlin("1.1")
infix fun Short.xor(other: Short): Short = (this.toInt() xor other.toInt()).toShort()
