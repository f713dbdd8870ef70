/*
 * Holds the activity provider, onboarding steps, system settings and the launch flow starter as
 * public properties; it has no methods.
 */
package app.navigation.launch

import app.navigation.start.LaunchFlowStarter
import app.onboarding.OnboardingStepsUseCase
import app.system.settings.SystemSettings
import lifecycle.ActivityContextProvider

class LaunchNavigator(
    val contextProvider: ActivityContextProvider,
    val onboardingStepsUseCase: OnboardingStepsUseCase,
    val systemSettings: SystemSettings,
    val launchFlowStarter: LaunchFlowStarter,
)
