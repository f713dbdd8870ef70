/*
 * Wraps the detail screen's arguments in a composable lambda that can be stored and invoked later.
 * Each call passes the captured values straight to DetailScreen, with tipState used as the
 * screen's domainCard.
 */
package app.tormetor

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.belronex.core.domain.model.payment.PaymentMethod2

private class ElnoViaContent(
    private val title: String,
    private val subtitle: String,
    private val driverDetails: DriverDetailsInfoModel,
    private val card: CellModel,
    private val actions: List<OptionCellModel>,
    private val tipState: PaymentMethod2,
    private val onCardSelected: (PaymentMethod2) -> Unit,
    private val onCallback: () -> Unit,
    private val changed: Int,
    private val changedN1: Int,
) : @Composable (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The changed bits are built from the value captured at construction with bit 0 set, not
        // from the changed argument of invoke.
        DetailScreen(
            title = title,
            subtitle = subtitle,
            driverDetails = driverDetails,
            card = card,
            options = actions,
            domainCard = tipState,
            onCardSelected = onCardSelected,
            onCallback = onCallback,
            composer = composer,
            changed = ModelComposables.changedBits(this.changed or 1),
            changedN1 = changedN1,
        )
    }
}
