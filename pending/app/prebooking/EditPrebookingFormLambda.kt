/*
 * Keeps the details-form arguments so the prebooking form can be drawn again later. Each value is
 * captured at construction. When a Composer arrives, invoke passes all of them unchanged to
 * PrebookingDetails, together with two change-bit words.
 */
package app.prebooking

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.booking.model.FlightInfoModel
import app.cell.model.AddressInputFieldModel
import app.cell.model.BannerModel
import app.cell.model.InputFieldModel
import app.offers.OfferCellModel
import domain.payment.PaymentMethod2

private class EditPrebookingFormLambda(
    private val modifier: Modifier,
    private val uiState: PaymentMethod2,
    private val header: BannerModel,
    private val footer: InputFieldModel,
    private val items: List<AddressInputFieldModel>,
    private val theme: FlightInfoModel,
    private val colors: OfferCellModel,
    private val title: String,
    private val onStateChange: (PaymentMethod2) -> Unit,
    private val changedBits: Int,
    private val changedBits2: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * The incoming integer is ignored, and only the Composer supplied here is used.
     */
    override fun invoke(composer: Composer, i: Int) {
        PrebookingDetails(
            modifier = modifier,
            uiState = uiState,
            header = header,
            footer = footer,
            items = items,
            theme = theme,
            colors = colors,
            title = title,
            onStateChange = onStateChange,
            composer = composer,
            changed = mixBits(changedBits or 0x1),
            changed1 = changedBits2,
        )
    }
}
