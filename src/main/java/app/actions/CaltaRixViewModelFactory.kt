/*
 * Returns the OfferViewModelImpl kept in the owner's ViewModelStore; ViewModelProvider.get reuses
 * a stored instance and calls the factory only when none exists yet, so each invoke on one owner
 * gives the same object.
 */
package app.actions

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.get
import app.booking.offer.OfferViewModelImpl
import app.di2.ViewModelFactory

/** Lambda () -> OfferViewModelImpl */
class CaltaRixViewModelFactory(private val owner: ViewModelStoreOwner, private val factory: ViewModelFactory<OfferViewModelImpl>) : Function0<OfferViewModelImpl> {
    override operator fun invoke(): OfferViewModelImpl
        = ViewModelProvider(owner, factory).get<OfferViewModelImpl>()
}
