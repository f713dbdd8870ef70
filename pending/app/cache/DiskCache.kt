package app.cache

import urls.Source
import java.io.Closeable

/** Content that can be read as a [Source], with optional [Metadata2]. */
abstract class DiskCache : Closeable {

    /**
     * Returns a source for reading the content.
     */
    abstract fun openSource(): Source

    /**
     * Metadata of the content, if any.
     */
    abstract val metadata: Metadata2?

    abstract class Metadata2
}
