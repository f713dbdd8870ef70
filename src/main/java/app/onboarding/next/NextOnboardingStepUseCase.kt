/*
 * Holds account preferences, the ride notifier, session clearing, the notification permission
 * check and three OnboardingFlag instances; since the flags share one type, callers must pass them
 * in the email, terms, payment order.
 */
package app.onboarding.next

import app.account.data.AccountPreferences
import app.config.NotificationPermissionCheck
import app.onboarding.flags.OnboardingFlag
import app.session.clear.ClearSessionUseCase
import messaging.notification.RideNotifier

class NextOnboardingStepUseCase(
    val accountPreferences: AccountPreferences,
    val notificationChannels: RideNotifier,
    val clearSessionUseCase: ClearSessionUseCase,
    val emailOnboardingFlag: OnboardingFlag,
    val termsOnboardingFlag: OnboardingFlag,
    val paymentMethodOnboardingFlag: OnboardingFlag,
    val notificationPermissionCheck: NotificationPermissionCheck,
)
