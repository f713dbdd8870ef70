/*
 * An empty class with one shared EMPTY instance, which Java reads as a static field.
 */
package app.flags

class FlagSet {
    companion object {
        @JvmField
        val EMPTY = FlagSet()
    }
}
