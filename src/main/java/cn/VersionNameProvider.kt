/*
 * A single-method source of a version name string.
 */
package cn

interface VersionNameProvider {
    fun versionName(): String
}
