/*
 * Suspending entry point that passes submission straight to the view model's pickup-selection
 * handler.
 */
package app.addresssearch

suspend fun requestSubmitAddresses(vm: AddressViewModel) {
    vm.onPickupSelected()
}
