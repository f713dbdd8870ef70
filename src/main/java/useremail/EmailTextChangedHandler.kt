/*
 * Sends each edited email text to setEmail and ignores the second argument.
 */
package useremail

class EmailTextChangedHandler(private val viewModel: EmailViewModel) : (String, Any?) -> Unit {
    override fun invoke(value: String, ignored: Any?) {
        viewModel.setEmail(value)
    }
}
