package domain.configuration

/**
 * A yes/no configuration setting as the local configuration cache holds it.
 */
typealias CachedSetting = Boolean
