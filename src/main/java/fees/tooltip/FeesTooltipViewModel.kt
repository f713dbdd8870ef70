/*
 * Supplies the fees tooltip's content: a fixed title and icon, plus text built from feeItems.
 * loadPricing launches a coroutine that runs FeesTooltipInitialization with the pricing and then
 * binds state. If that block throws, the exception handler still binds state through
 * ErrorHandlerFunction. getTooltipText reads feeItems on each call, so it shows the list as it is
 * at that moment.
 */
package fees.tooltip

import android.app.Application
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.unit.Dp
import app.booking.tooltip.TooltipViewModel
import app.ui.decor.getAppString
import cellmodel.IconModel
import com.belronex.fleetcars.R
import fees.FeeMessageBuilder as DefaultFeeMessageBuilder
import fees.FeeMessage
import fees.FeeMessageBuilder
import androidx.compose.ui.text.font.FontWeight
import theme.AppDimens
import androidx.lifecycle.viewModelScope
import com.belronex.core.domain.model.booking.DomainBookingPricing
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class FeesTooltipViewModel(
    application: Application,
    onFeesDismissed: () -> Unit,
    feeProvider: DefaultFeeMessageBuilder,
) : TooltipViewModel(application, onFeesDismissed) {

    val feeProvider: FeeMessageBuilder = feeProvider

    // Each fee is shown as its styled title followed by its description, fees separated by a blank line.
    override fun getTooltipText(): AnnotatedString =
        feeItems.foldIndexed(AnnotatedString.Builder()) { position, acc, (title, description) ->
            val text = "$title\n$description"
            acc.append(
                AnnotatedString.Builder().apply {
                    append(text)
                    // The text starts with the title, so indexOf gives 0 and the title "Service"
                    // is bolded over 0..7.
                    addStyle(
                        style = SpanStyle(fontWeight = FontWeight.Bold),
                        start = text.indexOf(title),
                        end = text.indexOf(title) + title.length
                    )
                }.toAnnotatedString()
            )
            acc.apply {
                // Separators go only between fees. With three items, blank lines follow positions
                // 0 and 1 but not 2, and an empty list gives empty text.
                if (position < feeItems.lastIndex) {
                    append("\n\n")
                }
            }
        }.toAnnotatedString()

    override fun getTitle(): String =
        getAppString(R.string.how_fees_work_box_header)

    override fun getIcon(): IconModel =
        IconModel(resourceId = R.drawable.ic_fees, size = Dp(AppDimens.sizeTwentyFour))

    val feeItems = arrayListOf<FeeMessage>()

    // The sheet shows the fees that the pricing holds, then its title, icon and OK button
    fun loadPricing(pricing: DomainBookingPricing?) {
        // An exception skips the bindState inside the block, so the handler binds state instead.
        viewModelScope.launch(CoroutineExceptionHandler { _, error -> ErrorHandlerFunction(this)(error) }) {
            FeesTooltipInitialization(this@FeesTooltipViewModel, pricing)()
            bindState()
        }
    }
}
