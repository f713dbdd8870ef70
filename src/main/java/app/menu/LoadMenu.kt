/*
 * Fetches the user profile without forcing it, then rebuilds the menu.
 */
package app.menu

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal fun MenuViewModel.load() {
    viewModelScope.launch {
        fetchUserProfile(force = false)
        refreshMenu()
    }
}
