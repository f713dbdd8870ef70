/*
 * A private suspend extension that only calls onPairPayClick on PickupViewModel.
 */
package app.pickup

private suspend fun PickupViewModel.onLocationDisabledAction() {
    onPairPayClick()
}
