/*
 * Click handler that saves the view model's selectedTime through saveDate on an IO coroutine.
 */
package app.ui.prebook2

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BookLaterConfirmedAction(private val viewModel: DateTimeViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.saveDate(viewModel.selectedTime)
        }
    }
}
