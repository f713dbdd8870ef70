package com.belronex.passengerapp.presentation.screens.history.presentation.historyconfirmation

import app.history3.HistoryEditVehicleListBase
import vehiclelist.VehicleListViewModel2

/** The history's vehicle list's view model, as the fragment (written in getter form) calls it. */
fun <T : VehicleListViewModel2> HistoryEditVehicleListBase<T>.getViewModel(): T = viewModel
