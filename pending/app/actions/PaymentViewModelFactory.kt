/*
 * Produces a PickupViewModel on each invoke by asking ViewModelProvider, built over owner and
 * factoryProvider without creation extras, for that class; an instance already held is returned
 * instead.
 */
package app.actions

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.k1_2
import androidx.lifecycle.viewmodel.CreationExtras
import app.di2.ViewModelFactory
import app.pickup.PickupViewModel
import zz.Lambda

class PaymentViewModelFactory(
    val owner: k1_2,
    val factoryProvider: ViewModelFactory<PickupViewModel>
) : Lambda<PickupViewModel>(0), () -> PickupViewModel {

    override fun invoke(): PickupViewModel {
        return ViewModelProvider(owner, factoryProvider, CreationExtras.Empty).get(PickupViewModel::class.java)
    }
}
