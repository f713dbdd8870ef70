/*
 * Serves a file's bytes through one buffered source, opened on the first openSource call and
 * reused afterwards. close marks the snapshot closed and quietly closes that source and the
 * optional closeable, after which openSource fails its check.
 */
package app.cache

import androidx.activity.buffer
import urls.BufferedSource
import urls.FileSystem
import urls.Path
import urls.Source
import util.closeQuietly
import java.io.Closeable

/** Content read from the file at [path] in [fileSystem]. */
internal class DiskCacheSnapshot(
    private val path: Path,
    private val fileSystem: FileSystem,
    private val key: String,
    private val closeable: Closeable?,
) : DiskCache() {

    private var closed = false
    private var source: BufferedSource? = null

    override val metadata: Metadata2? = null

    @Synchronized
    override fun openSource(): Source {
        check(!closed) { "closed" }
        val source = source
        if (source == null) {
            // Stored so that later calls share one read position instead of reopening the file.
            this.source = fileSystem.source(path).buffer()
            return this.source!!
        }
        return source
    }

    @Synchronized
    override fun close() {
        closed = true
        source?.closeQuietly()
        closeable?.closeQuietly()
    }
}
