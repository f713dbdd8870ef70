package domain.configuration

/** A configuration value as last cached on the device. */
data class CachedSetting(
    val key: String,
    val value: String?,
)
