/*
 * Passes every read, skip and close straight to the wrapped stream; the only thing it changes is
 * the answer from available(), which becomes zero as soon as any read variant returns -1.
 */
package app.cache

import java.io.InputStream

// Reports 1 GiB as available until the wrapped stream reaches its end, then 0.
internal class LimitedInputStream(val wrapped: InputStream) : InputStream() {
    /**
     * This value is 1024 to the power of three bytes; it is never reset, so after end of stream
     * available() stays 0.
     */
    private var remaining = 1073741824

    override fun read(): Int {
        val result = wrapped.read()
        if (result == -1) {
            remaining = 0
        }
        return result
    }

    override fun read(b: ByteArray): Int {
        val result = wrapped.read(b)
        if (result == -1) {
            remaining = 0
        }
        return result
    }

    override fun read(b: ByteArray, off: Int, len: Int): Int {
        val result = wrapped.read(b, off, len)
        if (result == -1) {
            remaining = 0
        }
        return result
    }

    override fun skip(count: Long): Long {
        // A skip that reaches the end leaves remaining unchanged; only a read that returns -1 sets
        // it to 0.
        return wrapped.skip(count)
    }

    override fun available(): Int = remaining

    override fun close() {
        wrapped.close()
    }
}
