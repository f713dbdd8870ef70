package util

/** [app.util2.letIfBothNonNull] under the package the favourite confirm screen imports it from. */
fun <T1 : Any, T2 : Any, R : Any> letIfBothNonNull(first: T1?, second: T2?, transform: (T1, T2) -> R): R? =
    app.util2.letIfBothNonNull(first, second, transform)
