package app.navigation7

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

// The delivery coordinator's suspending references, called as the delivery form calls them (from a coroutine).

suspend operator fun OnDeliveryConfirmedReferenceDelivery.invoke(): Any? =
    suspendCoroutineUninterceptedOrReturn { invoke(it) }

suspend operator fun OnDeliveryOrderDismissedReferenceDelivery.invoke(): Any? =
    suspendCoroutineUninterceptedOrReturn { invoke(it) }
