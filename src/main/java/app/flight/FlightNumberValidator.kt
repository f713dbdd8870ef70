package app.flight

class FlightNumberValidator
