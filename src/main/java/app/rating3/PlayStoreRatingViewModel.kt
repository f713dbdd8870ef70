package app.rating3

import android.app.Application
import app.actions.StoreFunction
import app.rating.RatingPrompt
import com.belronex.passengerapp.presentation.base.BaseViewModel

abstract class PlayStoreRatingViewModel(application: Application, val storeReviewer: RatingPrompt, val ratingSaver: StoreFunction) : BaseViewModel(application) {

    /**
     * Function called when user selects the negative action
     */
    abstract fun onNegativeActionSelected()

    /**
     * Function called when user selects to rate later
     */
    abstract fun onLaterActionSelected()

    /**
     * Function called when user selects the positive action
     */
    abstract fun onPositiveActionSelected()
}
