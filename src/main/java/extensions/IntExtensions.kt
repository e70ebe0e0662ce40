package extensions

/** True for a missing count as for a zero one. */
fun Int?.isNullOrZero(): Boolean = this == null || this == 0
