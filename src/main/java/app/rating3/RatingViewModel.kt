/*
 * Drives a booking rating screen whose subclasses supply the booking and the loading and content
 * hooks. load() resets the star bar, fetches the booking and its feedback options on the IO
 * dispatcher, then fills in the driver message and the comment field. The submit button model
 * lives in a MediatorLiveData fed by isLoading and rating, and updateSubmitButton rebuilds it from
 * the rating, the comment and the loading flag. Dismissal may store the rating before calling
 * onError.
 */
package app.rating3

import android.app.Application
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.cell.model.InputFieldModel
import app.cell.model.PrimaryButtonModel
import app.cell.model.RatingBarModel
import app.cell.model.RatingFeedbackModel
import app.matching.StringFloatMatcher
import app.rating.RatingPromptStore
import app.rating2.RatingPromptUseCase
import app.ui.decor.getAppString
import app.ui.decor.getFormattedString
import app.util2.letIfBothNonNull
import com.belronex.passengerapp.presentation.base.BaseViewModel
import domain.Booking2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import rating.CreateBookingRatingUseCaseImpl
import rating2.FetchRatingFeedbacksUseCaseImpl
import result.Outcome

abstract class RatingViewModel(
    application: Application,
    val bookingRepository: CreateBookingRatingUseCaseImpl,
    val ratingValidator: StringFloatMatcher,
    val ratingRepository: RatingPromptStore,
    val ratingStore: FetchRatingFeedbacksUseCaseImpl,
    val bookingFlow: RatingPromptUseCase,
    val onError: suspend () -> Unit,
    val onNavigateBack: suspend () -> Unit,
    val onRatingStored: suspend () -> Unit,
) : BaseViewModel(application) {
    /**
     * Stays null until fetchBooking succeeds; submitRating and the driver name in the message both
     * depend on it.
     */
    var booking: Booking2? = null

    /**
     * Kept beside feedbackOptions because postValue delivers later, so onFeedbackSelected toggles
     * this list rather than a LiveData value that may lag.
     */
    var feedbacks: List<RatingFeedbackModel>? = null

    val isLoading: MutableLiveData<Boolean> =  MutableLiveData(false)
    val message: MutableLiveData<String> =  MutableLiveData()
    val rating: MutableLiveData<RatingBarModel> =  MutableLiveData()
    val feedbackOptions: MutableLiveData<List<RatingFeedbackModel>> =  MutableLiveData()
    val commentState: MutableState<InputFieldModel> = mutableStateOf(InputFieldModel())
    val buttonState: MediatorLiveData<PrimaryButtonModel> = MediatorLiveData()

    init {
        // Both sources feed the button model; MediatorLiveData only listens to them while it has
        // an active observer.
        buttonState.addSource(isLoading, Observer(RatingResultHandler(this)))
        buttonState.addSource(rating, Observer(RatingStateHandler(this)))
    }

    suspend fun requestStoreRating() {
        clearErrors()
        // The star value is truncated, so 4.5 becomes 4, and a missing rating becomes 0.
        val ratingVal = rating.value?.rating?.toInt() ?: 0

        val shouldPrompt = ratingRepository.shouldPrompt(ratingVal)

        // Only a success carrying true triggers onRatingStored; an error or false ends quietly.
        if (shouldPrompt is Outcome.SuccessOutcome && shouldPrompt.data) {
            onRatingStored()
        }
    }

    fun updateSubmitButton() {
        val text = getAppString(com.belronex.fleetcars.R.string.generic_menu_submit)
        val ratingValue = rating.value?.rating
        val comment = commentState.value.value
        // The validator sees the comment and a rating that is null until load() has posted the
        // first bar.
        val isEnabled = ratingValidator.matches(comment, ratingValue)
        val loading = isLoading.value ?: false
        buttonState.postValue(
            PrimaryButtonModel(
                title = text,
                isLoading = loading,
                isEnabled = isEnabled,
                onClick = this::submitRating
            )
        )
    }

    private fun submitRating() {
        // beforeSubmit runs even when the booking id or rating is missing.
        beforeSubmit()
        letIfBothNonNull(booking?.id, rating.value?.rating, RatingSubmitter(this))
    }

    abstract suspend fun fetchBooking(): Outcome<Booking2>

    abstract fun beforeSubmit()
    abstract fun clearErrors()
    abstract fun showLoadingState()

    abstract fun showContent()

    abstract fun hideContent()

    private fun onRatingChanged(value: Float) {
        // Each change posts a new model pointing back to this method, so the bar keeps reporting
        // here; numStars stays 5.
        rating.postValue(
            RatingBarModel(rating = value, numStars = 5, onRatingChanged = this::onRatingChanged)
        )
    }

    private fun onFeedbackSelected(selectedId: String) {
        // Only items whose id equals selectedId flip isSelected, e.g. false to true; if feedbacks
        // is null, null is posted.
        val updatedList = feedbacks?.map { item ->
            if (selectedId == item.id) {
                RatingFeedbackModel(id = item.id, value = item.value, isSelected = !item.isSelected, onRatingOptionSelected = item.onRatingOptionSelected)
            } else {
                item
            }
        }
        feedbacks = updatedList
        feedbackOptions.postValue(updatedList)
    }

    private suspend fun initializeBookingForRating() {
        val bookingResult = fetchBooking()
        
        if (bookingResult is Outcome.SuccessOutcome) {
            booking = bookingResult.data
        } else if (bookingResult is Outcome.ErrorOutcome) {
            onError()
        }

        val currentBooking = booking ?: return
        
        val feedbackResult = ratingStore.fetchRatingFeedbacks(currentBooking)
        
        if (feedbackResult is Outcome.SuccessOutcome) {
            val list = feedbackResult.data.map { item ->
                RatingFeedbackModel(
                    id = item.id,
                    value = item.text,
                    isSelected = false,
                    onRatingOptionSelected = this::onFeedbackSelected
                )
            }
            feedbacks = list
            feedbackOptions.postValue(list)
        }
    }

    fun load() {
        viewModelScope.launch {
            // updateState gets 2 here and 0 once the inner job completes.
            updateState(2)
            rating.postValue(RatingBarModel(rating =  0f, numStars = 5, onRatingChanged = this@RatingViewModel::onRatingChanged))
            isLoading.postValue(false)
            viewModelScope.launch(Dispatchers.IO) {
                initializeBookingForRating()
            }.invokeOnCompletion {
                // Runs whether or not the booking and feedbacks could be loaded
                val driverName = booking?.driver?.name ?: ""
                message.postValue(
                    getFormattedString(
                        com.belronex.fleetcars.R.string.ride_rating_message_format,
                        driverName
                    ),
                )
                // The comment resets to empty on every load, capped at 1000 characters.
                commentState.value = InputFieldModel(
                    value = "",
                    hint = getAppString(
                        com.belronex.fleetcars.R.string.ride_rating_comment_placeholder_text
                    ),
                    maxCount = 1000,
                    onValueChange = RatingCommentUpdater(this@RatingViewModel)
                )
                updateState(0)
            }
        }
    }

    override fun requestDismiss() {
        viewModelScope.launch(Dispatchers.IO) {
            // Once load() has posted a bar this holds even at 0 stars; onError then runs whatever
            // the outcome.
            if (rating.value != null) {
                requestStoreRating()
            }
            onError()
        }
    }

}
