/*
 * A no-argument callback that forwards straight to the view model's requestDismiss.
 */
package app.profile2

class RequestDismissAction(private val viewModel: UserProfileViewModel) : () -> Unit {

    override fun invoke() {
        viewModel.requestDismiss()
    }

}
