package app.booking.offer

import domain.DomainOffer

/** Orders pairs by the index of the offer they carry. */
class OfferItemComparator<T> : Comparator<T> {
    @Suppress("UNCHECKED_CAST")
    override fun compare(left: T, right: T): Int =
        compareValues((left as Pair<*, DomainOffer>).second.index, (right as Pair<*, DomainOffer>).second.index)
}
