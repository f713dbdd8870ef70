/*
 * Has the same body as OnDismissFinalizationReferenceDispatch: it takes a PairingCoordinatorImpl
 * and runs onDismissFinalization() on PairingScreen through a suspend lambda started on the given
 * Continuation.
 */
package app.navigation7

import app.navigation.PairingCoordinatorImpl
import app.navigation2.PairingScreen
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The explicit public modifier matches Kotlin's default visibility.
 */
@Suppress("KotlinFunctionalInterfaceConversion")
public class OnDismissFinalizationReferenceDispatchAlt(
    receiver: PairingCoordinatorImpl,
) : zz.i_2(
    1,
    receiver,
    PairingScreen::class.java,
    "onDismissFinalization",
    "onDismissFinalization(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
),
    Function1<Continuation<Unit>, Any?> {
    override fun invoke(
        p1: Continuation<Unit>,
    ): Any? = suspend { (w as PairingScreen).onDismissFinalization() }.startCoroutineUninterceptedOrReturn(p1)
}
