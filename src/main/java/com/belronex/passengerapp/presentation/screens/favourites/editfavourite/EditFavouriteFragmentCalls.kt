package com.belronex.passengerapp.presentation.screens.favourites.editfavourite

import app.util2.Event
import com.belronex.passengerapp.presentation.base.BaseScreenFragment
import com.belronex.passengerapp.presentation.base.BaseViewModel

// The screen base's and the event's members under the names the edit-favourite screen calls them by.

/** The screen's view model ([BaseScreenFragment.viewModel]). */
internal fun <T : BaseViewModel> BaseScreenFragment<T>.getViewModel(): T = viewModel

/** [Event.getContentIfNotHandled] as a property. */
internal val <T> Event<T>.contentIfNotHandled: T?
    get() = getContentIfNotHandled()
