/*
 * A tip option; withSelected returns a copy with only isSelected changed.
 */
package app.tip3

data class Tip(
	val amount: Double,
	val name: String,
	val isSelected: Boolean
)
{
	fun withSelected(selected: Boolean) : Tip {
		return Tip(
			amount = amount,
			name = name,
			isSelected = selected
		)
	}
}
