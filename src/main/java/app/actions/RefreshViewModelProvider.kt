/*
 * Returns the PickupViewModel held for the given owner; ViewModelProvider.get reuses the instance
 * in the owner's ViewModelStore and calls the factory only when none is stored, so invokes share
 * one object.
 */
package app.actions

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.get
import app.di2.ViewModelFactory
import app.pickup.PickupViewModel

/** Lambda () -> PickupViewModel */
class RefreshViewModelProvider(private val owner: ViewModelStoreOwner, private val factory: ViewModelFactory<PickupViewModel>) : Function0<PickupViewModel> {
    override operator fun invoke(): PickupViewModel
        = ViewModelProvider(owner, factory).get<PickupViewModel>()
}
