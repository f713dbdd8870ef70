package app.onboarding2

/** The onboarding steps' way back and forward, as their view models call it. */
interface OnboardingNavigator {
    suspend fun onStepCompleted()
    fun goBack()
}
