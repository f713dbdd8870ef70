/*
 * Lazily resolves a DeliveryOrderViewModel: each invoke builds a ViewModelProvider over the given
 * store and factory, so the store returns its cached instance or the factory creates one.
 */
package app.actions

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.delivery2.DeliveryOrderViewModel
import app.di2.ViewModelFactory
import kotlin.jvm.internal.Lambda

class CouponsViewModelFactory(
    val store: ViewModelStore,
    val factory: ViewModelFactory<DeliveryOrderViewModel>,
) : Lambda<DeliveryOrderViewModel>(0), Function0<DeliveryOrderViewModel> {
    override fun invoke(): DeliveryOrderViewModel =
        ViewModelProvider.create(store, factory)
            .get(DeliveryOrderViewModel::class)
}
