package app.profile2

import app.analytics.AddressDataSource

class DeleteAccountButtonClick(private val viewModel: UserProfileViewModel) {

    suspend operator fun invoke() {
        viewModel.useCaseRunner.track(AddressDataSource.e)
    }

}
