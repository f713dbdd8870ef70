/*
 * Provides the DeliveryOrderViewModel stored for the given owner: ViewModelProvider.get returns
 * the existing instance if the owner's ViewModelStore has one, and only otherwise builds it with
 * the factory, so repeated invokes share one object.
 */
package app.actions

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.get
import app.delivery2.DeliveryOrderViewModel
import app.di2.ViewModelFactory

/** Lambda () -> DeliveryOrderViewModel */
class DateSelectedViewModelProvider(private val owner: ViewModelStoreOwner, private val factory: ViewModelFactory<DeliveryOrderViewModel>) : Function0<DeliveryOrderViewModel> {
    override operator fun invoke(): DeliveryOrderViewModel
        = ViewModelProvider(owner, factory).get<DeliveryOrderViewModel>()
}
