/*
 * Click handler for one preset tip item: it selects that tip when the tip differs from the current
 * one and has a Double amount, then always posts a TipOptionsHolder event.
 */
package dortezo

import app.tip4.Tip
import app.tips.presentation.TipOptionsHolder
import app.util2.Event

internal class TipSelectAction(
    private val viewModel: DorteZoViewModel,
    private val tip: Tip,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        with(viewModel) {
            val tipValue = tip.monetaryAmount.getAmountAsType<Double>()
            // With a null amount, selection is skipped, but the event below is still posted.
            if (tip != selectedTip && tipValue != null) {
                selectedIndex = index
                setLoading(false)
                updateTip(tip)
            }
            tipsLiveData.postValue(Event(TipOptionsHolder))
        }
    }
}
