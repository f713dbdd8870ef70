/*
 * Submits a rating with the current comment, the selected feedback ids and the device language on
 * Dispatchers.IO, then always navigates back, requests dismissal and requests the store rating;
 * isLoading goes true before launch and false once the coroutine completes or fails.
 */
package app.rating3

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import result.Result
import java.util.Locale

class RatingSubmitter(private val viewModel: RatingViewModel) : (String, Float) -> Unit {

    override fun invoke(bookingId: String, rating: Float) {
        val ratingComment = viewModel.commentState.value.value
        // Null feedbacks stay null here and become an empty list at the createRating call.
        val feedbacks = viewModel.feedbacks?.filter { it.isSelected }?.map { it.id }
        viewModel.isLoading.postValue(true)
        val language = Locale.getDefault().language
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            when (val response = viewModel.bookingRepository.createRating(bookingId, rating, ratingComment, feedbacks.orEmpty(), language)) {
                is Result.Loading -> {
                    viewModel.booking?.let {
                        viewModel.bookingFlow.emit(it)
                    }
                    viewModel.hideContent()
                }
                is Result.ErrorResult -> {
                    viewModel.showContent()
                }
            }

            viewModel.onNavigateBack()
            viewModel.requestDismiss()
            viewModel.requestStoreRating()
        }.invokeOnCompletion { viewModel.isLoading.postValue(false) }
    }
}
