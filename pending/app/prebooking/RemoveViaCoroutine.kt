/*
 * Suspends until the view model's fare update finishes; nothing else runs here.
 */
package app.prebooking

internal suspend fun RemoveViaCoroutine(viewModel: EditPrebookingViewModel) {
    viewModel.updateFare()
}
