/*
 * Validates selectedTime against the repository's maximum date, which is fetched on IO and is null
 * on error. Only a successful result replaces selectedTime and posts new date text, and the time
 * text is left as it was.
 */
package app.ui.prebook2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import result.Outcome

suspend fun DateTimeViewModel.showDatePicker() {
    val outcome = timeValidator(
        selectedTime,
        withContext(Dispatchers.IO) {
            preBookRepository.getMaxDate().let {
                when(it) {
                    is Outcome.SuccessOutcome -> it.data
                    is Outcome.ErrorOutcome -> null
                }
            }
        }
    )

    if(outcome is Outcome.SuccessOutcome) {
        selectedTime = outcome.data
        dateText.postValue(selectedTime?.let { dateSource.format(it) } ?: "")
    }
}
