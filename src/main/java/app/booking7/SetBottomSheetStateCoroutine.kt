/*
 * Emits the given sheet mode, which may be null, into bottomSheetState; emit suspends, so it runs
 * inside a view model coroutine.
 */
package app.booking7

import androidx.lifecycle.viewModelScope
import fieldmodel.SheetMode
import kotlinx.coroutines.launch

internal fun BookingViewModel.SetBottomSheetStateCoroutine (bottomSheetState: SheetMode?) {
    viewModelScope.launch {
        this@SetBottomSheetStateCoroutine.bottomSheetState.emit(bottomSheetState)
    }
}
