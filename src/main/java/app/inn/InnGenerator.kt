/*
 * Builds random INN-shaped digit strings. Random body digits are followed by check digits computed
 * with fixed weight lists, and each new check digit is included in the next one's weighted sum.
 * The taxpayer type's enum ordinal alone picks the 12-digit or 10-digit form.
 */
package app.inn

import ru.dravitia.mobile.core_data.data.remote.response.RWorkmanTaxpayerType

object InnGenerator {
    fun weightedChecksum(
        digits: List<Int>,
        weights: List<Int>,
        firstModulus: Int,
        secondModulus: Int
    ): Int {
        // Any digits or weights beyond the shorter list are ignored.
        val length = minOf(digits.size, weights.size)
        var sum = 0
        digits.take(length).mapIndexed { index, d -> d * weights[index] }.forEach { item ->
            sum += item
        }
        // Takes the sum mod 11 and then mod 10, so a remainder of 10 becomes 0. For example, a sum
        // of 98 gives 98 % 11 = 10, and then 0.
        return (sum % firstModulus) % secondModulus
    }

    fun checksum(digits: List<Int>, weights: List<Int>): Int =
        weightedChecksum(digits, weights, firstModulus = 11, secondModulus = 10)

    fun generateInn(taxpayerType: RWorkmanTaxpayerType.Id): String {
        val ordinal = taxpayerType.ordinal
        // Types at ordinals 2 and 3 get a 10-digit INN, all other types a 12-digit one
        return when {
            ordinal != 2 && ordinal != 3 -> {
                val digits = mutableListOf<Int>()
                digits += RandomDigits.generateNumber(10, allowLeadingZero = true)
                val checksum11 = checksum(
                    digits,
                    listOf(7, 2, 4, 10, 3, 5, 9, 4, 6, 8)
                )
                digits += checksum11
                // The second check runs over all 11 digits, including the check digit just
                // appended.
                val checksum12 = checksum(
                    digits,
                    listOf(3, 7, 2, 4, 10, 3, 5, 9, 4, 6, 8)
                )
                digits += checksum12
                digits.joinToString("")
            }

            else -> {
                val digits = mutableListOf<Int>()
                digits += RandomDigits.generateNumber(9, allowLeadingZero = true)
                val checksum10 = checksum(digits, listOf(2, 4, 10, 3, 5, 9, 4, 6, 8))
                digits += checksum10
                digits.joinToString("")
            }
        }
    }
}
