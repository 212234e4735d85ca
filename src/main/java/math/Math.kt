/*
 * Republishes Kotlin's E and PI as compile-time constants in this package.
 */
package math

@SinceKotlin("1.2")
const val E: Double = kotlin.math.E

@SinceKotlin("1.2")
const val PI: Double = kotlin.math.PI
