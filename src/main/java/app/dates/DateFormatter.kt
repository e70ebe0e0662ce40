package app.dates

/** The worker details rows reach the same formatter under this package too. */
typealias DateFormatter = app.formatting.DateFormatter
