package com.belronex.passengerapp.presentation.screens.booking.prebooking.cancellationreason

import cancellation.ui.BaseSubmitViewModel
import cancellation.ui.CancellationReasonFragment

/** The custom reason sheet's view model (its fragment calls it in getter form). */
fun <T : BaseSubmitViewModel> CancellationReasonFragment<T>.getViewModel(): T = viewModel
