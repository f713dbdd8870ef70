/*
 * Turns an array into a List, callable statically from Java.
 */
package app.collections

class CollectionsModule {
    companion object {
        @JvmStatic
        fun <T> listOf(items: Array<T>): List<T> = items.toList()
    }
}
