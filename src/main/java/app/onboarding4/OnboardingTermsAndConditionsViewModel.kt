/*
 * Backs the onboarding terms screen. refresh reports a screen-viewed analytics event, and
 * requestDismiss and link taps go to the injected actions. onSubmit updates the state to 2, then
 * in the background marks the prompt as seen, runs the step-completed action and records the
 * acceptance event.
 */
package app.onboarding4

import app.analytics3.OnboardingTermsConditionsSelected as TermsAcceptedEvent
import app.analytics3.OnboardingTermsConditionsViewed as TermsScreenShownEvent
import android.app.Application
import androidx.lifecycle.viewModelScope
import app.actions.GoBackRef2
import app.actions.OpenUrlRef
import app.actions.StepCompletedRef
import app.contract.TextProvider
import app.analytics2.TrackAnalyticsEventUseCase as TrackEventUseCase
import app.analytics2.TrackEventUseCaseImpl
import com.belronex.passengerapp.presentation.base.BaseViewModel
import kotlinx.coroutines.launch
import promptstate.PromptStore
import promptstate.PromptStoreImpl
import kotlinx.coroutines.Dispatchers
import urls.PrivacyPolicyUrlProvider
import urls.TermsUrlProvider

/**
 * The concrete collaborators are stored as interfaces or function types, so StepCompletedRef,
 * OpenUrlRef and GoBackRef2 are later called directly as functions.
 */
class OnboardingTermsAndConditionsViewModel(application: Application, stepNavigator: PromptStoreImpl, userRepository: TrackEventUseCaseImpl, termsLoader: TermsUrlProvider, privacyLoader: PrivacyPolicyUrlProvider, submitAction: StepCompletedRef, errorHandler: OpenUrlRef, dismissAction: GoBackRef2) : BaseViewModel(application) {
  @JvmField
  val dismissAction: () -> Unit
  @JvmField
  val errorHandler: (String) -> Unit
  @JvmField
  val privacyLoader: TextProvider
  @JvmField
  val stepNavigator: PromptStore
  @JvmField
  val submitAction: suspend () -> Unit
  @JvmField
  val termsLoader: TextProvider
  @JvmField
  val userRepository: TrackEventUseCase
  init {
    this.stepNavigator = stepNavigator
    this.userRepository = userRepository
    this.termsLoader = termsLoader
    this.privacyLoader = privacyLoader
    this.submitAction = submitAction
    this.errorHandler = errorHandler
    this.dismissAction = dismissAction
  }

  override fun refresh() {
    // Launched in viewModelScope on the IO dispatcher, so tracking stays off the main thread and
    // is cancelled when the ViewModel is cleared.
    viewModelScope.launch(Dispatchers.IO) {
      userRepository.track(TermsScreenShownEvent)
    }
  }

  override fun requestDismiss() {
    this.dismissAction()
  }

  fun onSubmit() {
    // The state changes synchronously on the caller's thread, before any of the background work
    // starts.
    updateState(2)
    viewModelScope.launch(Dispatchers.IO) {
      // The steps run in order in one coroutine. submitAction runs only after the prompt is marked
      // seen, and the acceptance event is tracked only after submitAction returns. If an earlier
      // step throws, the later ones are skipped.
      stepNavigator.markSeen()
      submitAction()
      userRepository.track(TermsAcceptedEvent)
    }
  }
}
