package app.actions

import app.navigators.HelpNavigator

/** Method reference suspend () -> Unit */
class StoreRatingPromptTripRef(private val receiver: HelpNavigator) : suspend () -> Unit {
    override suspend operator fun invoke() = receiver.goToStoreRatingPrompt()
}
