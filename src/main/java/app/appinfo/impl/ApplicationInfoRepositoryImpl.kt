/*
 * Supplies the application id, environment, name, version name, booking channel id and product
 * version through AppInfo, each returned as a fixed constant.
 */
package app.appinfo.impl

import app.update.AppInfo

class ApplicationInfoRepositoryImpl : AppInfo {
    override fun getApplicationId(): String = "com.example.citytaxi"

    override fun environment(): String = "prod"

    override fun appName(): String = "citytaxi"

    /**
     * The version name is a literal, so it changes only when this source is edited.
     */
    override fun versionName(): String = "4.8.0"

    override val bookingChannelId: String = "YOUR_BOOKING_CHANNEL_ID"

    override val appProductVersion: String = "34.14.0"
}
