/*
 * Supplies the PairingFinalizationViewModel held in a given ViewModelStore as a zero-argument
 * function, so the lookup can wait until first use.
 */
package app.actions

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import app.di2.ViewModelFactory
import app.pairing.finalization.PairingFinalizationViewModel
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/** Obtains the [PairingFinalizationViewModel] from [store], creating it through [factory] when missing. */
class DestinationViewModelCreator(
    val store: ViewModelStore,
    val factory: ViewModelFactory<PairingFinalizationViewModel>
) : Lambda<PairingFinalizationViewModel>(0), Function0<PairingFinalizationViewModel> {
    /**
     * Each call builds a new ViewModelProvider, but the store keeps one instance per class key, so
     * factory runs only when the store has none for this class.
     */
    override fun invoke() = ViewModelProvider(store, factory, CreationExtras.Empty)
        .get(PairingFinalizationViewModel::class.java)
}
