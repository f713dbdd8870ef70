/*
 * A completion callback that posts null to errorLiveData for any cause, null included.
 */
package app.pickup

class ClearErrorOnFailure(private val viewModel: PickupViewModel) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        viewModel.errorLiveData.postValue(null)
    }
}
