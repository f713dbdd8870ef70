/*
 * Supplies the OfferViewModelImpl kept in the given store, creating it through the factory only if
 * absent.
 */
package app.actions

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import app.booking.offer.OfferViewModelImpl
import app.di2.ViewModelFactory

private class ViewModelProvisionAltFunction(
    private val viewModelStore: ViewModelStore,
    private val factory: ViewModelFactory<OfferViewModelImpl>
) : Function0<OfferViewModelImpl> {
    override fun invoke(): OfferViewModelImpl {
        val modelClass = OfferViewModelImpl::class
        // get keys the store by class name, so repeat invokes on one store return the same
        // instance.
        return ViewModelProvider(
            viewModelStore,
            factory,
            defaultCreationExtras = CreationExtras.Empty,
        ).get(modelClass.java)
    }
}
