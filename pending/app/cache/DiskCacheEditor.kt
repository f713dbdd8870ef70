package app.cache

import urls.FileSystem
import urls.Source
import util.closeQuietly
import java.io.File

/** Content served from an already opened [Source]. */
internal class DiskCacheEditor(
    source: Source?,
    cacheDirectory: File,
    override val metadata: Metadata2,
) : DiskCache() {

    init {
        require(cacheDirectory.isDirectory) { "cacheDirectory must be a directory." }
    }

    private var source: Source? = source
    private var closed = false

    /**
     * Returns the source given at construction.
     */
    @Synchronized
    override fun openSource(): Source {
        check(!closed) { "closed" }
        // No path backs this content, so without a source this throws a NullPointerException.
        return source ?: fileSystem.source(null!!)
    }

    @Synchronized
    override fun close() {
        closed = true
        source?.closeQuietly()
    }

    private val fileSystem: FileSystem
        get() = FileSystem.SYSTEM

}
