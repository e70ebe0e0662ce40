package app.util

/**
 * Initials shown in an avatar without a picture: the first letters of the first two words of the
 * name, upper-cased ("Иван Петров" gives "ИП", "Иван" gives "И").
 */
fun initials(name: String): String =
    name.trim().split(Regex("\\s+"))
        .filter { it.isNotEmpty() }
        .take(2)
        .joinToString("") { it.first().uppercase() }
