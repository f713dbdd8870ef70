/*
 * Describes one log upload request with id, url, headers and byte body. Description and content
 * type are fixed for every instance. Because the body is a ByteArray, equals, hashCode and
 * toString are written out by hand instead of coming from a data class.
 */
package app.logs

class LogsRequest(
    @JvmField val id: String,
    @JvmField val url: String,
    @JvmField val headers: Map<String, String>,
    @JvmField val body: ByteArray
) {
    /**
     * Every instance carries the same text, so this field never makes two requests unequal.
     */
    @JvmField
    val description: String = "Logs Request"
    @JvmField
    val contentType: String? = "application/json"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LogsRequest) return false
        if (id != other.id) return false
        if (description != other.description) return false
        if (url != other.url) return false
        if (headers != other.headers) return false
        // The body is compared by reference, not by content
        if (body != other.body) return false
        if (contentType != other.contentType) return false
        return true
    }

    override fun hashCode(): Int {
        // Combines the fields with the usual multiply-by-31 scheme, in the same order as equals.
        var result = id.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + url.hashCode()
        result = 31 * result + headers.hashCode()
        result = 31 * result + body.contentHashCode()
        // A null content type adds 0.
        result = 31 * result + (contentType?.hashCode() ?: 0)
        return result
    }

    /**
     * The body is printed element by element, e.g. [1, 2], rather than as an array reference.
     */
    override fun toString(): String =
        "Request(id=$id, description=$description, url=$url, headers=$headers, body=${body.contentToString()}, contentType=$contentType)"
}
