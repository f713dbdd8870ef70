/*
 * Callable action that makes the live-location sharing bottom sheet visible and keeps the other
 * menu state fields.
 */
package app.menu

import kotlinx.coroutines.flow.update

class ShowLiveLocationSheetAction(
    private val viewModel: MenuViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.menuState.update {
            it.copy(
                isLiveLocationSharingBottomSheetVisible = true
            )
        }
    }
}
