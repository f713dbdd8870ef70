/*
 * Callback object that forwards a dismiss request to the view model's requestDismiss each time it
 * is invoked.
 */
package app.selritec

class RequestDismissReference(private val viewModel: SelriTecDetailsViewModel): () -> Unit{
    override fun invoke(){
        viewModel.requestDismiss()
    }
}
