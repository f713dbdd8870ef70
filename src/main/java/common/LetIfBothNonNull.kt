package common

/** [block] over [first] and [second] when both are there, else null. */
inline fun <A, B, R> letIfBothNonNull(first: A?, second: B?, block: (A, B) -> R): R? =
    if (first != null && second != null) block(first, second) else null
