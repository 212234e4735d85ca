/*
 * Double-precision thresholds: epsilon is 1.0.ulp, 2^-52. Its square root, taylor2Bound, is 2^-26,
 * and taylorNBound is 2^-13. The upper bounds are their reciprocals, 2^26 and 2^13.
 */
package math

import kotlin.math.ln
import kotlin.math.sqrt
import kotlin.math.ulp

object MathConstants {
    @JvmField
    val LN2: Double = ln(2.0)
    @JvmField
    val epsilon = 1.0.ulp // f64 epsilon
    @JvmField
    val taylor2Bound = sqrt(epsilon)
    @JvmField
    val taylorNBound = sqrt(taylor2Bound)

    @JvmField
    val upperTaylor2Bound = 1.0 / taylor2Bound
    @JvmField
    val upperTaylorNBound = 1.0 / taylorNBound
}
