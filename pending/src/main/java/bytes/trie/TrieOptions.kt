package bytes.trie

import java.util.RandomAccess

/**
 * Option strings paired with a trie encoded as ints, exposed as a read-only random-access list of
 * the strings.
 */
class TrieOptions(
  val items: Array<ByteString>,
  val trie: IntArray,
) : AbstractList<ByteString>(), RandomAccess {
  override val size: Int
    get() = items.size

  override fun get(index: Int): ByteString = items[index]

  object TrieBuilder {
    /**
     * Builds a trie encoded in an [IntArray].
     *
     * @param offset the number of ints that precede this trie in the buffer.
     * @param buffer the buffer to write into.
     * @param byteStringOffset the number of bytes of the options strings to exclude while building.
     *     Callers should pass 0 because this value is used in recursive calls.
     * @param byteStrings the full set of options byteStrings. Must be in sorted order.
     * @param fromIndex the first element of [byteStrings] to include in this trie node.
     * @param toIndex the last-plus-one element of [byteStrings] to include.
     * @param valueList the value written for each element of [byteStrings] where it ends.
     */
    @Suppress("NAME_SHADOWING")
    fun writeTrie(
      offset: Long,
      buffer: Buffer,
      byteStringOffset: Int,
      byteStrings: ArrayList<ByteString>,
      fromIndex: Int,
      toIndex: Int,
      valueList: ArrayList<Number>,
    ) {
      var fromIndex = fromIndex
      var byteStringOffset = byteStringOffset

      require(fromIndex < toIndex)
      var valueIndex: Int
      var scanOrSelectCount: Int
      for (i in fromIndex until toIndex) {
        val byteString = byteStrings[i]
        require(byteString.d() >= byteStringOffset)
      }

      // We know the items are sorted from fromIndex (inclusive) until toIndex (exclusive).
      // Find where that range splits into those items that start with byteStringOffset,
      // and those items that don't.
      var first = byteStrings[fromIndex]
      val last = byteStrings[toIndex - 1]
      // If the first item ends here, it's a value.
      if (byteStringOffset == first.d()) {
        // The first item ends exactly at this offset, so its value belongs to this node and it
        // leaves the range; a later item must remain, since all share the prefix.
        valueIndex = valueList[fromIndex++].toInt()
        first = byteStrings[fromIndex]
      } else {
        valueIndex = -1
      }

      // If the items don't all start with the same byte, scan.
      if (first.m(byteStringOffset) != last.m(byteStringOffset)) {
        // Count how many comparisons across the remaining items until they diverge.
        scanOrSelectCount = 1
        // Items are sorted, so each change of byte between neighbours starts a new group; the
        // count is the number of distinct bytes.
        for (i in fromIndex + 1 until toIndex) {
          if (byteStrings[i - 1].m(byteStringOffset) != byteStrings[i].m(byteStringOffset)) {
            scanOrSelectCount++
          }
        }

        // Write the scan header.
        val source = offset + (buffer.b / 4) + 2 + (scanOrSelectCount * 2)
        buffer.e0(scanOrSelectCount)
        buffer.e0(valueIndex)
        for (i in fromIndex until toIndex) {
          val scanByte = byteStrings[i].m(byteStringOffset)
          if (i == fromIndex || scanByte != byteStrings[i - 1].m(byteStringOffset)) {
            buffer.e0(scanByte.toInt() and 0xff)
          }
        }

        // Write the jump table. Note that we don't know the actual byte count until we've
        // written it. That's okay, we'll fill it in as we go.
        val rewindBuffer = Buffer()
        var pos = fromIndex
        while (pos < toIndex) {
          val byte = byteStrings[pos].m(byteStringOffset)
          var nextPos = pos + 1
          val expectedPos = nextPos
          while (nextPos < toIndex) {
            if (byte != byteStrings[nextPos].m(byteStringOffset)) break
            nextPos++
          }

          // A group of one item ending right after this byte needs no child node, so its value is
          // written in place of a jump.
          if (expectedPos == nextPos &&
              byteStringOffset + 1 == byteStrings[pos].d()
          ) {
            // The byteString is complete. Write that value immediately.
            buffer.e0(valueList[pos].toInt())
          } else {
            // Write a negative jump to the child node built in the rewind buffer.
            buffer.e0(((rewindBuffer.b / 4) + source).toInt() * -1)
            // Children are built in a separate buffer whose size is only known afterwards; its
            // current length locates the next child.
            writeTrie(
              source, rewindBuffer, byteStringOffset + 1, byteStrings, pos, nextPos, valueList
            )
          }

          pos = nextPos
        }

        // Write the rewind buffer into the buffer.
        buffer.y0(rewindBuffer)
      }
      // All items share the byte at this offset: select their common prefix.
      else {
        // Shared prefix is bounded by the shorter of first and last; in sorted order every item
        // between shares it too.
        val commonLength = minOf(first.d(), last.d())
        var i = byteStringOffset
        while (i < commonLength &&
            first.m(i) == last.m(i)
        ) {
          i++
        }

        scanOrSelectCount = i - byteStringOffset

        // Write the select header. Follow it by the matching bytecount of rewind labels.
        val source = offset + (buffer.b / 4) + 2 + scanOrSelectCount + 1
        // A negative count marks a select node, a positive count a scan node.
        buffer.e0(-1 * scanOrSelectCount)
        buffer.e0(valueIndex)
        for (j in byteStringOffset until i) {
          buffer.e0(first.m(j).toInt() and 0xff)
        }
        if (fromIndex + 1 == toIndex) {
          // We were going to complete a single option.
          check(i == byteStrings[fromIndex].d())
          buffer.e0(valueList[fromIndex].toInt())
        } else {
          // We need to write a jump.
          val rewindBuffer = Buffer()
          buffer.e0((((rewindBuffer.b / 4) + source).toInt() * -1))
          writeTrie(source, rewindBuffer, i, byteStrings, fromIndex, toIndex, valueList)
          buffer.y0(rewindBuffer)
        }
      }
    }
  }
}
