/*
 * Only records the logout button click event. The logout itself is done by LogoutAction.
 */
package app.profile2

import app.analytics.LogoutButtonClickEvent

class LogoutButtonClick(private val viewModel: UserProfileViewModel) {

    suspend operator fun invoke() {
        viewModel.useCaseRunner.track(LogoutButtonClickEvent)
    }

}
