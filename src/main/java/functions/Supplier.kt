/*
 * A function type with no arguments that returns R when called as supplier().
 */
package functions

interface Supplier<R> : Function<R> {
    operator fun invoke():R
}
