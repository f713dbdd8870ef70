package com.belronex.passengerapp.presentation.base

import android.app.Application
import app.events.Action
import booking4.BookingStateProvider

/**
 * A [FlowActivityViewModel] whose screen loader is a navigator's bound `suspend` member reference,
 * handed over as the function object the compiler makes of it (`(Action?, Continuation) -> Any?`).
 */
@Suppress("UNCHECKED_CAST")
abstract class BaseFlowViewModel(
    application: Application,
    bookingStateProvider: BookingStateProvider,
    screenLoader: Function2<*, *, *>,
) : FlowActivityViewModel(application, bookingStateProvider, screenLoader as suspend (Action?) -> Unit)
