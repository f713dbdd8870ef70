package app.paymentauthorization

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * A function reference in its compiled suspend form (invoke(continuation), as the delivery coordinator's references are
 * written) as the suspend action the payment authorization's view model takes.
 */
fun kotlin.jvm.functions.Function1<Continuation<Unit>, Any?>.suspending(): suspend () -> Any? = {
    @Suppress("UNCHECKED_CAST")
    suspendCoroutineUninterceptedOrReturn<Any?> { continuation -> invoke(continuation as Continuation<Unit>) }
}
