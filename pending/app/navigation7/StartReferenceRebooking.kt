/*
 * Takes a LauncherFlowCoordinatorImpl and presents it as a two-argument function that passes a
 * nullable DomainNavigationParams and the caller's Continuation directly to start on TextNotifier.
 */
package app.navigation7

import app.navigation.LauncherFlowCoordinatorImpl
import app.navigation4.TextNotifier
import com.belronex.core.domain.model.DomainNavigationParams
import kotlin.coroutines.Continuation

/**
 * The last super argument is a JVM method descriptor: one DomainNavigationParams and one
 * Continuation, returning Object.
 */
@Suppress("KotlinFunctionalInterfaceConversion")
class StartReferenceRebooking(
    receiver: LauncherFlowCoordinatorImpl,
) : zz.i_2(
    2,
    receiver,
    TextNotifier::class.java,
    "start",
    "start(Lcom/belronex/core/domain/model/DomainNavigationParams;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
),
    Function2<DomainNavigationParams?, Continuation<Unit>, Any?> {
    /**
     * p1 may be null and is passed on unchanged, and start's return value comes back as Any?.
     */
    override fun invoke(
        p1: DomainNavigationParams?,
        p2: Continuation<Unit>,
    ): Any? = (w as TextNotifier).start(p1, p2)
}
