/*
 * Rebuilds the reason list once loading ends, whatever the throwable, null included.
 */
package cancellation.ui

class LoadFailedHandler(private val viewModel: CancellationReasonListViewModel) :
    (Throwable?) -> Unit {
    override fun invoke(it: Throwable?) {
        viewModel.updateItems()
    }
}
