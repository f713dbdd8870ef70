/*
 * Resolves TripDetailsViewModel on demand; a new ViewModelProvider is built on each call, but
 * repeated calls against the same live store yield the same instance because the store caches it.
 */
package app.actions

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.di2.ViewModelFactory
import app.selritec.TripDetailsViewModel
import kotlin.jvm.internal.Lambda

class OffersViewModelFactory(
    val store: ViewModelStore,
    val factory: ViewModelFactory<TripDetailsViewModel>,
) : Lambda<TripDetailsViewModel>(0), Function0<TripDetailsViewModel> {
    override fun invoke(): TripDetailsViewModel =
        ViewModelProvider.create(store, factory)
            .get(TripDetailsViewModel::class)
}
