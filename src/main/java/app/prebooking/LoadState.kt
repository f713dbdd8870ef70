/*
 * Load progress of a screen part: loading, loaded or failed.
 */
package app.prebooking

enum class LoadState {
    LOADING,
    SUCCESS,
    ERROR,
}
