package app.contract

interface TextProvider {

    val text: String
}
