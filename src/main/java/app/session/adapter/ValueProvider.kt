package app.session.adapter

import result.Result

internal fun interface ValueProvider { fun getValue(): Result }
