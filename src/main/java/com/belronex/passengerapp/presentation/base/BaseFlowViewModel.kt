package com.belronex.passengerapp.presentation.base

import android.app.Application
import app.events.Action
import booking4.BookingStateProvider

/**
 * A [FlowActivityViewModel] whose screen loader is a bound navigator reference
 * (a `Function2<Action?, Continuation<Unit>, Any?>`, what a suspend `(Action?) -> Unit` compiles to).
 */
@Suppress("UNCHECKED_CAST")
abstract class BaseFlowViewModel(
    application: Application,
    bookingStateProvider: BookingStateProvider,
    screenLoader: Function2<*, *, *>,
) : FlowActivityViewModel(application, bookingStateProvider, screenLoader as suspend (Action?) -> Unit)
