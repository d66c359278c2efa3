/*
 * Helpers over a chain of buffer segments, where each segment has data, pos, limit and next, and
 * the chain loops back to its head. segmentMatches compares a byte array against bytes that may
 * span segments. readUtf8Line takes one line from a source and drops its line ending. selectPrefix
 * walks a trie packed into an int array over the buffered bytes and returns the index of the
 * option it reaches.
 */
package com.walletconnect;

import kotlin.jvm.internal.Intrinsics;

public final class BufferUtils {

    /**
     * Lowercase hex digits in order, so a nibble value from 0 to 15 indexes its digit byte; for
     * example, 10 gives 'a'.
     */
    public static final byte[] HEX_DIGITS = "0123456789abcdef".getBytes(Charsets.b);

    /**
     * Compares bytes[1] up to bytesLimit - 1 with the bytes starting at segmentPos, so the caller
     * must have matched bytes[0] already. The comparison follows next when a segment ends. For
     * example, bytesLimit 3 compares two bytes. A bytesLimit of 1 or less returns true without
     * reading anything.
     */
    public static final boolean segmentMatches(BufferSegment segment, int segmentPos, byte[] bytes, int bytesLimit) {
        int limit = segment.limit;
        BufferSegment current = segment;
        int pos = segmentPos;
        byte[] data = current.data;
        for (int index = 1; index < bytesLimit; index++) {
            if (pos == limit) {
                current = current.next;
                Intrinsics.c(current);
                pos = current.pos;
                limit = current.limit;
                data = current.data;
            }
            if (data[pos] != bytes[index]) {
                return false;
            }
            pos++;
        }
        return true;
    }

    /**
     * newlineIndex is the offset of the LF byte. For "ab\r\n" it is 3: the byte at 2 is 13, so
     * "ab" is read and 2 bytes are skipped. The newlineIndex > 0 test keeps the CR lookup from
     * reading offset -1.
     */
    public static final String readUtf8Line(BufferSource bufferSource, long newlineIndex) {
        Intrinsics.f(bufferSource, "<this>");
        // A CR directly before the LF is dropped together with it.
        if (newlineIndex > 0 && bufferSource.getByteAt(newlineIndex - 1) == 13) {
            String utf8 = bufferSource.readUtf8(newlineIndex - 1);
            bufferSource.skip(2L);
            return utf8;
        }
        String utf8 = bufferSource.readUtf8(newlineIndex);
        bufferSource.skip(1L);
        return utf8;
    }

    /**
     * Walks the options trie over the buffered bytes. Returns the index of the matched option,
     * -1 if none matches, or -2 if selectTruncated is set and the buffer ends inside a possible match.
     */
    public static final int selectPrefix(BufferSource bufferSource, TrieOptions trieOptions, boolean selectTruncated) {
        Intrinsics.f(bufferSource, "<this>");
        Intrinsics.f(trieOptions, "options");
        BufferSegment head = bufferSource.head;
        if (head == null) {
            return selectTruncated ? -2 : -1;
        }
        int pos = head.pos;
        int limit = head.limit;
        byte[] data = head.data;
        BufferSegment segment = head;
        // Holds the last option whose bytes were fully consumed on the way down, so a later
        // mismatch still returns that shorter match.
        int prefixIndex = -1;
        int triePos = 0;
        loop0:
        while (true) {
            // Each node starts with a size and a prefix index (-1 if none). A negative size means
            // a literal run of -size bytes followed by one next step. A size of zero or more means
            // that many choice bytes followed by that many next steps.
            int[] trie = trieOptions.trie;
            int scanOrPrefixSize = trie[triePos];
            int possiblePrefixIndex = trie[triePos + 1];
            int trieIndex = triePos + 2;
            if (possiblePrefixIndex != -1) {
                prefixIndex = possiblePrefixIndex;
            }
            // A null segment means the ring wrapped back to head, so the buffered bytes are used
            // up before the trie reached an answer.
            if (segment == null) {
                break;
            }
            int nextStep;
            int nextPos;
            if (scanOrPrefixSize < 0) {
                // Compare a run of bytes against the trie.
                int trieLimit = scanOrPrefixSize * -1 + trieIndex;
                while (true) {
                    nextPos = pos + 1;
                    // Masking turns the signed byte into 0 to 255, the range the trie stores.
                    int byteValue = data[pos] & 255;
                    int nextTrieIndex = trieIndex + 1;
                    if (byteValue != trie[trieIndex]) {
                        return prefixIndex;
                    }
                    boolean scanComplete = nextTrieIndex == trieLimit;
                    if (nextPos == limit) {
                        Intrinsics.c(segment);
                        segment = segment.next;
                        Intrinsics.c(segment);
                        nextPos = segment.pos;
                        limit = segment.limit;
                        data = segment.data;
                        // Reaching head again means no bytes remain. If the run is still
                        // unfinished, the input ended mid-literal and the method goes to the
                        // truncated result.
                        if (segment == head) {
                            if (!scanComplete) {
                                break loop0;
                            }
                            segment = null;
                        }
                    }
                    if (scanComplete) {
                        nextStep = trie[nextTrieIndex];
                        break;
                    }
                    pos = nextPos;
                    trieIndex = nextTrieIndex;
                }
            } else {
                // Pick the branch whose byte equals the current one.
                nextPos = pos + 1;
                int byteValue = data[pos] & 255;
                // The choice bytes occupy trie[trieIndex, selectChoiceEnd), and the step for the
                // byte at offset i sits at i + size. For example, size 2 puts the bytes at 2 and 3
                // and their steps at 4 and 5.
                int selectChoiceEnd = trieIndex + scanOrPrefixSize;
                while (true) {
                    if (trieIndex == selectChoiceEnd) {
                        return prefixIndex;
                    }
                    if (byteValue == trie[trieIndex]) {
                        nextStep = trie[trieIndex + scanOrPrefixSize];
                        if (nextPos == limit) {
                            segment = segment.next;
                            Intrinsics.c(segment);
                            nextPos = segment.pos;
                            limit = segment.limit;
                            data = segment.data;
                            if (segment == head) {
                                segment = null;
                            }
                        }
                        break;
                    }
                    trieIndex++;
                }
            }
            // A step of zero or more is the final option index. A negative step is the negated
            // offset of the next node, so -10 continues at triePos 10.
            if (nextStep >= 0) {
                return nextStep;
            }
            triePos = -nextStep;
            pos = nextPos;
        }
        // Reached only when the input ran out during matching.
        if (selectTruncated) {
            return -2;
        }
        return prefixIndex;
    }
}
