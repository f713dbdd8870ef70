/*
 * Builds a one-line delivery note from localized labels. The customer name segment is always
 * written, and the order reference segment follows only when a reference is present. Each segment
 * starts with a dashed separator, so the note begins with one.
 */
package app.notes

import android.app.Application
import android.content.Context
import com.belronex.fleetcars.R
import domain.DomainDeliveryInfo

internal class DeliveryNotesFormatterImpl(context: Application) : DeliveryNotesFormatter {

    private val context: Context = context

    override fun formatNotes(deliveryInfo: DomainDeliveryInfo): String = buildString {
        append(
            " ---- ${context.getString(R.string.delivery_form_notes_format_name)} ${deliveryInfo.customerName}"
        )

        // A null reference adds nothing, so the note then ends after the customer name.
        deliveryInfo.orderReference?.let {
            append(" ---- ${context.getString(R.string.delivery_form_notes_format_orderid)} $it")
        }
    }
}
