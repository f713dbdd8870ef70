/*
 * Holds a notification with a required id; every other field is nullable.
 */
package app.notification

data class DomainNotification(
    val id: String,
    val title: String?,
    val body: String?,
    val data: Map<String, String>?,
    val hexColor: String?,
    val timeout: Long?,
    val link: String?
)
