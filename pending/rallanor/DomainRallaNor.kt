package rallanor

data class DomainRallaNor(
    val type: TipOption,
    val title: String,
    val text: String,
)
