/*
 * Only records the delete-account-selected analytics event through the use case runner; it deletes
 * nothing itself.
 */
package app.profile2

import app.analytics.DeleteAccountSelectedEvent

class DeleteAccountButtonClick(private val viewModel: UserProfileViewModel) {

    suspend operator fun invoke() {
        viewModel.useCaseRunner.track(DeleteAccountSelectedEvent)
    }

}
