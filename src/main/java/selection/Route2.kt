package selection

// A selection among a list (the selected entry, or null, and the entries), as the coupon selection use case returns it
typealias Route2<T> = domain.payment.Route2<T>
