/*
 * Lazily yields the ranges of input between matches found by matcher, which returns a match's
 * start index and length, or null. Iteration starts at startIndex as clamped by
 * ListUtil.coerceStart. It ends with the remainder after the last match, or earlier if a positive
 * limit is reached.
 */
package com.walletconnect

class RegexMatchSequence(val input: CharSequence,
                         val startIndex: Int,
                         val limit: Int,
                         val matcher: (CharSequence, Int) -> Pair<Int, Int>?) : IterableSource<IntRange> {

    override fun iterator(): Iterator<IntRange>  = object : Iterator<IntRange> {
        var currentStartIndex: Int = ListUtil.coerceStart(startIndex, input.length)
        // -1 means not yet computed, 0 means exhausted, and 1 means nextItem holds a range.
        var nextState: Int = -1
        var nextSearchIndex: Int = currentStartIndex
        var nextItem: IntRange? = null
        var counter: Int = 0

        private fun calculateNext() {
            // A negative search index marks that the final remainder was already emitted.
            if (nextSearchIndex < 0) {
                nextState = 0
                nextItem = null
            } else {
                // With limit 2, the first call makes counter 1 and searches, and the second makes
                // counter 2, so it emits the remainder; zero or less never caps.
                if (limit > 0 && ++counter >= limit || nextSearchIndex > input.length) {
                    nextItem = IntRange(currentStartIndex, input.lastIndex)
                    nextSearchIndex = -1
                } else {
                    val match = matcher(input, nextSearchIndex)
                    if (match == null) {
                        nextItem = IntRange(currentStartIndex, input.lastIndex)
                        nextSearchIndex = -1
                    } else {
                        val (index, length) = match
                        nextItem = ListUtil.rangeOf(currentStartIndex, index)
                        // For input "a,b" with a comma match at 1, length 1, the next range starts
                        // at 2, and the following call emits 2..2.
                        currentStartIndex = index + length
                        // an empty match must still move the search forward
                        nextSearchIndex = currentStartIndex + (if (length == 0) 1 else 0)
                    }
                }
                nextState = 1
            }
        }

        override fun hasNext(): Boolean {
            if (nextState == -1)
                calculateNext()
            return nextState == 1
        }

        override fun next(): IntRange {
            if (nextState == -1)
                calculateNext()
            if (nextState == 0)
                throw NoSuchElementException()
            // The cast holds because nextState 1 is only set alongside a non-null nextItem.
            val result = nextItem as IntRange
            nextItem = null
            nextState = -1
            return result
        }
    }

}
