/*
 * Callback object that accepts location sharing by calling setLiveLocationShared(true).
 */
package app.injection.elnovia

class OpenSheetAction(
    private val viewModel: AssigningDriverViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.setLiveLocationShared(true)
    }
}
