/*
 * Converts partner delivery settings into a UrlConfiguration, passing the fields by position in
 * constructor order.
 */
package com.belronex.core.data.model.configuration

fun PartnerDeliverySettings.toUrlConfiguration() =
    UrlConfiguration(
        isEnabled,
        url,
        iconUrl
    )
