package app.contract

/** [formatPrice] in the extension form the job cards call. */
fun Float.formatPrice(): String = formatPrice(this)
