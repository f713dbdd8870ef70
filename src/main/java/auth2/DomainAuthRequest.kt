/*
 * Holds the parameters of an authorization request, with value equality over all four fields.
 */
package auth2

/**
 * Scopes has no default and must be passed, though it may be null. The other fields default to a
 * "code" response type, a "login" prompt and no extra parameters.
 */
class DomainAuthRequest(
    val scopes: List<String>?,
    val responseType: String = "code",
    val prompt: String? = "login",
    val additionalParams: Map<String, String>? = null
) {
    /**
     * Starts from responseType and folds in each field by multiplying by 31, with a null field
     * adding 0. It uses the same fields as equals, so equal requests hash alike.
     */
    override fun hashCode(): Int {
        var result = responseType.hashCode()
        result = 31 * result + (prompt?.hashCode() ?: 0)
        result = 31 * result + (scopes?.hashCode() ?: 0)
        result = 31 * result + (additionalParams?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DomainAuthRequest) return false

        if (responseType != other.responseType) return false
        if (prompt != other.prompt) return false
        if (scopes != other.scopes) return false
        if (additionalParams != other.additionalParams) return false

        return true
    }

    override fun toString(): String {
        return "DomainAuthRequest(" +
                "responseType=$responseType, " +
                "prompt=$prompt, " +
                "scopes=$scopes, " +
                "additionalParams=$additionalParams" +
                ")"
    }
}
