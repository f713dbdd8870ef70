package domain

/** The delivery's customer name and order reference, as the delivery form names them. */
typealias DeliveryInfo = DomainDeliveryInfo
