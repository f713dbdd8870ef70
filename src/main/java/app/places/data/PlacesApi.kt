package app.places.data

interface PlacesApi
