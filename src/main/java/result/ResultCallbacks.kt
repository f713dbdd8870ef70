package result

/** Runs [action] when this result is not an [Result.ErrorResult]. */
inline fun Result.onSuccess(action: () -> Unit): Result {
    if (this !is Result.ErrorResult) action()
    return this
}

/** Runs [action] with the error when this result is an [Result.ErrorResult]. */
inline fun Result.onFail(action: (Result.ErrorResult) -> Unit): Result {
    if (this is Result.ErrorResult) action(this)
    return this
}
