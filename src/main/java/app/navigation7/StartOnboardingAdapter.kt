/*
 * Exposes the onboarding coordinator's start as a function value with the shape of a suspend
 * start, taking an optional Action and a continuation, so callers can launch onboarding by hand.
 */
package app.navigation7

import app.events.Action
import app.onboarding2.OnboardingFlowCoordinator
import app.onboarding2.OnboardingFlowCoordinatorImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class StartOnboardingAdapter(
    coordinator: OnboardingFlowCoordinatorImpl
) : FunctionAdapter<OnboardingFlowCoordinator>(
    coordinator, OnboardingFlowCoordinator::class,
    "start", "start(Lcom/belronex/core/domain/model/DomainNavigationParams;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;"
), Function2<Action?, Continuation<Unit>, Any?> {
    override fun invoke(p1: Action?, p2: Continuation<Unit>): Any? {
        // Calls start with no arguments inside a suspend lambda on the current thread. The
        // lambda's value is start's result, returned directly unless the call suspends.
        return suspend { receiver.start() }.startCoroutineUninterceptedOrReturn(p2)
    }
}
