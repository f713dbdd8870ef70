/*
 * Click handler for the "other" tip item; it forwards to the view model's onOtherTipClick.
 */
package dortezo

internal class OtherTipAction(private val viewModel: DorteZoViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.onOtherTipClick.invoke()
    }
}
