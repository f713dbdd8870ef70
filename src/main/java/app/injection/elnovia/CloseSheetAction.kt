/*
 * Callback object that declines location sharing by calling setLiveLocationShared(false).
 */
package app.injection.elnovia

class CloseSheetAction(
    private val viewModel: AssigningDriverViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.setLiveLocationShared(false)
    }
}
