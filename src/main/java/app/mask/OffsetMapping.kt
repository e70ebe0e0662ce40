package app.mask

/**
 * OffsetMapping по позициям маски: ищет последнюю пару с данным смещением,
 * иначе сдвигает смещение на общую разницу; смещение 0 всегда остаётся 0.
 */
internal class OffsetMapping(private val offsets: List<Pair<Int, Int>>?) : androidx.compose.ui.text.input.OffsetMapping {
    // Difference between the second and first value of the last pair.
    private val totalDelta = offsets?.lastOrNull<Pair<Int, Int>>()?.let { (transformed, original) ->
        original - transformed
    } ?: 0

    /**
     * Maps an offset into the original text to the corresponding offset in the transformed text.
     */
    override fun originalToTransformed(offset: Int): Int {
        // findLast picks the final pair for a repeated offset; a missing pair is shifted by the
        // total delta, e.g. delta 2 maps 7 to 5.
        return when (val result = offsets?.findLast { (_, originalOffset) -> originalOffset == offset }?.first) {
            null -> if (offset == 0) 0 else offset - totalDelta
            else -> result
        }
    }

    /**
     * Maps an offset in the transformed text to the corresponding offset in the original text.
     */
    override fun transformedToOriginal(offset: Int): Int {
        return when (val result = offsets?.findLast { (transformedOffset, _) -> transformedOffset == offset }?.second) {
            // Inverse of the shift above, with the same rule that offset 0 stays 0.
            null -> if (offset == 0) 0 else offset + totalDelta // No matching pair, simple case.
            else -> result
        }
    }
}
