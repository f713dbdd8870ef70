package com.belronex.passengerapp.presentation.base

import app.booking7.BaseBookingFragment
import app.booking7.BookingViewModel
import app.util2.Event

/** The screen's view model (the fragments written in getter form call it so). */
fun <T : BaseViewModel> BaseScreenFragment<T>.getViewModel(): T = viewModel

/** The booking screen's shared view model. */
fun BaseBookingFragment<*>.getSharedViewModel(): BookingViewModel = bookingViewModel

/** The event's content unless it was handled already. */
val <T> Event<T>.content: T? get() = getContentIfNotHandled()

/** The dialog screen's view model, in the same getter form. */
fun <T : BaseViewModel> BaseViewModelFragment<T>.getViewModel(): T = viewModel


/** The sheet's view model (the fragments written in getter form call it so). */
fun <T : BaseViewModel> BaseBottomSheetFragment<T>.getViewModel(): T = viewModel
