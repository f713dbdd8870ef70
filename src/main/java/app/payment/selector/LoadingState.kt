/*
 * Names three states a load can be in: Loading, Loaded and Error.
 */
package app.payment.selector

enum class LoadingState {
    Loading,
    Loaded,
    Error,
}
