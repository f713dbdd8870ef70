/*
 * Clears the stored date by calling saveDate with null.
 */
package app.ui.prebook2

suspend fun DateTimeViewModel.resetTime() {
    saveDate(null)
}
