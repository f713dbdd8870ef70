package app.profile.username

private class ClearNamesAction(private val viewModel: EditNamesViewModel): () -> Unit {
    override fun invoke(): Unit {
        viewModel.setFirstName("")
    }
}
