package com.belronex.passengerapp.presentation.screens.tips.presentation

import settip.SetCustomTipMenuViewModel
import settip.SetDefaultTipMenuViewModel

/** The toolbar's back icon on the default-tip screen: leaves the tips (the view model's dismissal). */
internal fun SetDefaultTipMenuViewModel.onNavigateBack() = requestDismiss()

/** Loads the custom-tip screen: the saved tip, then its type rows ([SetCustomTipMenuViewModel.tipItems]). */
internal fun SetCustomTipMenuViewModel.loadTipItems() = load()
