/*
 * DiskCache metadata subtype that holds only a read-only integer version.
 */
package app.cache

class VersionedMetadata(val version: Int) : DiskCache.Metadata2() {
}
