/*
 * Describes the running app: identifiers, environment, name, version and booking channel.
 */
package app.update

interface AppInfo {
    fun getApplicationId(): String

    fun environment(): String

    fun appName(): String

    fun versionName(): String

    val bookingChannelId: String

    val appProductVersion: String
}
