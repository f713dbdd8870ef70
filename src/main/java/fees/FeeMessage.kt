/*
 * Holds one fee explanation as a title and a description.
 */
package fees

data class FeeMessage(
    val title: String,
    val description: String
)
