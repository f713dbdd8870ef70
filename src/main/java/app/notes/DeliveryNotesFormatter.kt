/*
 * Declares how delivery details are turned into a single notes string.
 */
package app.notes

import domain.DomainDeliveryInfo

interface DeliveryNotesFormatter {
    fun formatNotes(deliveryInfo: DomainDeliveryInfo): String
}
