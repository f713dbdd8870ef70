package accessibility

/** This text as the description that accessibility services read for a field. */
fun String.asContentDescription(): String = this
