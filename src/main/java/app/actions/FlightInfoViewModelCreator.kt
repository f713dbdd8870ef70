/*
 * Defers retrieval of the TripDetailsViewModel scoped to a ViewModelStore behind a zero-argument
 * function.
 */
package app.actions

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import app.di2.ViewModelFactory
import app.selritec.TripDetailsViewModel
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/** Obtains the [TripDetailsViewModel] from [store], creating it through [factory] when missing. */
class FlightInfoViewModelCreator(
    val store: ViewModelStore,
    val factory: ViewModelFactory<TripDetailsViewModel>
) : Lambda<TripDetailsViewModel>(0), Function0<TripDetailsViewModel> {
    /**
     * Because the class is the key, every creator sharing this store gets the one
     * TripDetailsViewModel instance. The factory is consulted only when none is stored yet.
     */
    override fun invoke() = ViewModelProvider(store, factory, CreationExtras.Empty)
        .get(TripDetailsViewModel::class.java)
}
