package app.prebooking

class AuthorizePaymentContinuation(
    private val viewModel: EditPrebookingViewModel) {
    var result: Any? = null

    // Resumes authorizePayment with the stored result; the booking argument is not passed again
    suspend operator fun invoke(result: Any?): Any? {

        this.result = result
        return viewModel.authorizePayment(null)
    }
}
