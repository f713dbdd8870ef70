package app.onboarding.permissions

/** The permissions step: [isVisible] shows the loader in place of the prompt of [screenType]. */
data class OnboardingPermissionsUiState(
    val isVisible: Boolean = false,
    val screenType: PairPayViewModel = PairPayViewModel.NONE
)
