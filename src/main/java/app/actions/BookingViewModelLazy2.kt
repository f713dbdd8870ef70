/*
 * Returns the OfferViewModelImpl kept in the owner's ViewModelStore, building it with the supplied
 * factory on the first request.
 */
package app.actions

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import app.booking.offer.OfferViewModelImpl
import app.di2.ViewModelFactory

public class BookingViewModelLazy2(
  private val viewModelStoreOwner: ViewModelStoreOwner,
  private val factoryProvider: ViewModelFactory<OfferViewModelImpl>,
) : () -> OfferViewModelImpl {
  public override fun invoke(): OfferViewModelImpl {
    val store = checkNotNull(viewModelStoreOwner).viewModelStore
    val initializer = CreationExtras.Empty
    // The lookup is keyed by OfferViewModelImpl's class, so later calls reuse the stored instance,
    // and creation gets CreationExtras.Empty.
    return ViewModelProvider.create(store, factoryProvider, initializer)[OfferViewModelImpl::class]
  }
}
