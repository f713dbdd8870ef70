/*
 * Lazily supplies the OfferViewModelImpl tied to a ViewModelStore, as a zero-argument function
 * suited to deferred initialisation.
 */
package app.actions

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import app.booking.offer.OfferViewModelImpl
import app.di2.ViewModelFactory
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/** Obtains the [OfferViewModelImpl] from [store], creating it through [factory] when missing. */
class BookingViewModelCreator(
    val store: ViewModelStore,
    val factory: ViewModelFactory<OfferViewModelImpl>
) : Lambda<OfferViewModelImpl>(0), Function0<OfferViewModelImpl> {
    /**
     * ViewModelProvider returns the instance already held in store for this class key, so repeated
     * calls yield the same view model. No creation extras are passed.
     */
    override fun invoke() = ViewModelProvider(store, factory, CreationExtras.Empty)
        .get(OfferViewModelImpl::class.java)
}
