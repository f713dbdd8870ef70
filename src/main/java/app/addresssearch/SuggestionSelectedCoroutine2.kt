package app.addresssearch

// Runs when a suggestion has been selected on the address screen
suspend fun suggestionSelectedCoroutine2(vm: AddressViewModel) {
    vm.submitSelection()
}
