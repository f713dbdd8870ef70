/*
 * A private suspend extension that forwards to onAddressFocused with EmptyFieldType.
 */
package app.pickup

import fieldmodel.EmptyFieldType

private suspend fun PickupViewModel.onDestinationSelected() {
    onAddressFocused(EmptyFieldType)
}
