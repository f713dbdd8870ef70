/*
 * Holds the About screen's state and turns its clicks into background work. Each click handler
 * launches a coroutine on Dispatchers.Default in viewModelScope, so the work is cancelled when the
 * view model is cleared. Navigation and opening links are left to the injected callbacks; the
 * terms handler in this package shows the analytics call going through settings.
 */
package app.about

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.analytics2.TrackAnalyticsEventUseCase
import app.contract.TextProvider
import email.DomainEmail
import app.provider.FeedbackProvider
import cn.VersionNameProvider as FeedbackRepository
import com.belronex.passengerapp.presentation.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class AboutViewModel(
    application: Application,
    val settings: TrackAnalyticsEventUseCase,
    val onEmailSelected: (String) -> Unit,
    val onLinkOpened: (String) -> Unit,
    val onFeedbackSelected: (DomainEmail) -> Unit,
    val privacyUrlProvider: TextProvider,
    val termsUrlProvider: TextProvider,
    val analyticsTracker: FeedbackProvider,
    val feedbackRepository: FeedbackRepository,
    val onBackPressed: () -> Unit,
) : BaseViewModel(application) {

    /**
     * Dismissal is handed to the onBackPressed callback supplied by the owner.
     */
    override fun requestDismiss() = onBackPressed()

    /**
     * Starts from a default AboutScreenState; it is public and mutable, so any holder can read it
     * and replace its value.
     */
    val stateFlow = MutableStateFlow(AboutScreenState())

    init {
        // Loading the version starts as soon as the view model is built, off the main thread.
        viewModelScope.launch(Dispatchers.Default) {
            loadAppVersion()
        }
    }

    fun onPrivacyPolicyClick() {
        viewModelScope.launch(Dispatchers.Default) { privacyPolicyClick() }
    }

    fun onAppFeedbackClick() {
        viewModelScope.launch(Dispatchers.Default) { appFeedbackClick() }
    }

    fun onTermsClick() {
        viewModelScope.launch(Dispatchers.Default) { onTermsAndConditionsClick() }
    }
}
