/*
 * Launches the menu rebuild in the view model's scope without awaiting it.
 */
package app.menu

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal fun MenuViewModel.refreshMenu() {
    viewModelScope.launch {
        initMenuItems()
    }
}
