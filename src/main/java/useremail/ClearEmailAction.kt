/*
 * Empties the email field through setEmail, which also disables Save.
 */
package useremail

class ClearEmailAction(private val viewModel: EmailViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.setEmail("")
    }
}
