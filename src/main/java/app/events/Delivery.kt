/*
 * Models delivery as either a partner delivery carrying its URL configuration or no delivery at
 * all.
 */
package app.events

import app.config.url.DomainUrlConfiguration

sealed class Delivery {

    data class PartnerDelivery(
        val urlConfig: DomainUrlConfiguration
    ) : Delivery()

    object DeliveryNone: Delivery()
}
