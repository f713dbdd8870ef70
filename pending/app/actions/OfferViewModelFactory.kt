/*
 * Returns an OfferViewModelImpl when invoked, looked up through a ViewModelProvider built from
 * owner and factoryProvider with empty creation extras; factoryProvider builds one only when none
 * is held yet.
 */
package app.actions

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.k1_2
import androidx.lifecycle.viewmodel.CreationExtras
import app.di2.ViewModelFactory
import app.booking.offer.OfferViewModelImpl
import zz.Lambda

class OfferViewModelFactory(
    val owner: k1_2,
    val factoryProvider: ViewModelFactory<OfferViewModelImpl>
) : Lambda<OfferViewModelImpl>(0), () -> OfferViewModelImpl {

    override fun invoke(): OfferViewModelImpl {
        return ViewModelProvider(owner, factoryProvider, CreationExtras.Empty).get(OfferViewModelImpl::class.java)
    }
}
