/*
 * Encodes header lists into HPACK header blocks and keeps a dynamic table that mirrors what the
 * peer decoder builds. encode can first sum entry sizes against maxCapacity. writeHeaders then
 * picks, for each header, either an indexed reference to a static or dynamic exact match, or a
 * literal with incremental indexing that also inserts the header into the dynamic table, or a
 * literal that is not indexed or never indexed. The dynamic table is a hash array of bucket chains
 * plus a circular doubly linked list anchored at headEntry, with the oldest entry after the anchor
 * and the newest before it. size tracks the summed entry sizes, and evictOldest trims entries from
 * the old end.
 */
package com.walletconnect;

import java.util.Arrays;
import java.util.Map;

/**
 * 将标头编码为 HPACK 标头块的编码器。
 */
public final class HpackEncoder {

    /**
     * Each entry sits in two structures at once: a bucket chain linked through next, and the
     * insertion-order ring linked through before and after. Its index is fixed at insertion and is
     * lower for each newer entry, so a table position is computed relative to the newest entry
     * rather than stored.
     */
    public static final class HeaderEntry extends HeaderField {
        // 该标头字段在动态表中的索引
        public final int index;
        // 名称的哈希值
        public final int hash;
        // 同一存储桶中单链表的下一个条目
        public HeaderEntry next;
        // 动态表双向链表中的前一个和后一个条目
        public HeaderEntry before, after;

        /**
         * The new entry becomes the head of its bucket chain: the caller passes the current bucket
         * head as next and then stores the entry in that slot.
         */
        public HeaderEntry(int hash, CharSequence name, CharSequence value, int index, HeaderEntry next) {
            super(name, value);
            this.index = index;
            this.hash = hash;
            this.next = next;
        }
    }

    // 动态表的双向链表头。
    public final HeaderEntry headEntry = new HeaderEntry(-1, AsciiSequence.EMPTY, AsciiSequence.EMPTY, Integer.MAX_VALUE, null);
    // 用于字符串编码的哈夫曼编码器。
    public final HuffmanEncoder huffmanCoder = new HuffmanEncoder();

    // 为 true 时不检查标头列表的大小
    public final boolean neverIndex;
    /**
     * Dynamic table size limit used to decide whether to insert or evict; a value of zero switches
     * writeHeaders to static-table-only references.
     */
    public long capacity;
    /**
     * Upper bound on the summed header list size, which encode checks before it writes anything.
     */
    public long maxCapacity;
    /**
     * Sum of 32 + name length + value length over the dynamic table entries; when it is zero,
     * entryCount reports no entries and evictOldest does nothing.
     */
    public long size;

    // 动态表条目的哈希表。
    // 表的大小必须是2的幂。
    public final HeaderEntry[] table;
    /**
     * Mask applied to a name hash to choose a bucket; it works because the table length is a power
     * of two, here 16, which gives a mask of 15.
     */
    public final byte hashMask;

    // 长度达到此值的字符串才尝试哈夫曼编码。
    public final int huffmanThreshold;



    public HpackEncoder() {
        neverIndex = false;
        capacity = 4096L;
        maxCapacity = 4294967295L;
        // Rounds the clamped bucket count up to a power of two: max(2, min(16, 128)) is 16,
        // numberOfLeadingZeros(15) is 28, and the shift amount 32 - 28 gives 1 << 4 = 16 buckets.
        int tableSize = 1 << 32 - Integer.numberOfLeadingZeros(Math.max(2, Math.min(16, 128)) - 1);
        table = new HeaderEntry[tableSize];
        hashMask = (byte) (tableSize - 1);
        // An empty ring points the sentinel at itself, so head.before.index is Integer.MAX_VALUE
        // and the first inserted entry gets Integer.MAX_VALUE - 1.
        headEntry.after = headEntry;
        headEntry.before = headEntry;
        huffmanThreshold = 512;
    }

    /**
     * 将标头编码到给定的输出中
     *
     * @param out               写入编码标头的输出
     * @param headers           要编码的标头
     * @param sensitiveDetector 判断字段是否敏感的 {@link HeaderEncoding.SensitivityDetector}
     */
    public final void encode(int streamId, ByteOutput out, Headers headers, HeaderEncoding.SensitivityDetector sensitiveDetector) {
        // With neverIndex set, the size estimate is skipped entirely.
        if (neverIndex) {
            writeHeaders(out, headers, sensitiveDetector);
            return;
        }
        // 估算标头列表的大小，超过上限时报错
        long headersSize = 0;
        for (Map.Entry<CharSequence, CharSequence> header : headers) {
            final CharSequence name = header.getKey();
            final CharSequence value = header.getValue();
            // Each header counts its name and value lengths plus 32; for example, a name of length
            // 6 and a value of length 3 add 41.
            headersSize += 32 + name.length() + value.length();
            // The check runs inside the loop, so an oversized list stops encoding with an
            // exception as soon as the running total passes maxCapacity, before any byte reaches
            // out.
            if (headersSize > maxCapacity) {
                CodecErrors.headerListSizeExceeded(streamId, maxCapacity, false);
                throw null;
            }
        }
        writeHeaders(out, headers, sensitiveDetector);
    }

    /**
     * 将标头编码到给定的输出中
     *
     * @param out               写入编码标头的输出
     * @param headers           要编码的标头
     * @param sensitiveDetector 判断字段是否敏感的 {@link HeaderEncoding.SensitivityDetector}
     */
    public final void writeHeaders(ByteOutput out, Headers headers, HeaderEncoding.SensitivityDetector sensitiveDetector) {
        for (Map.Entry<CharSequence, CharSequence> header : headers) {
            final CharSequence name = header.getKey();
            final CharSequence value = header.getValue();
            // A header judged sensitive is never added to the dynamic table; only its name may be
            // referenced by index.
            if (sensitiveDetector.isSensitive()) {
                // 敏感字段：永不索引
                int nameIndex = findIndex(name);
                // Type 3 selects the never-indexed literal form, which has a 0x10 prefix.
                encodeLiteral(out, name, value, 3, nameIndex);
                continue;
            }
            // Uses the same 32-byte overhead formula as size and evictOldest, so insertion and
            // eviction stay consistent.
            final long headerSize = 32 + name.length() + value.length();
            if (capacity == 0) {
                // 对于无容量的动态表，仅允许引用静态表中的完整标头
                int staticTableIndex = StaticTable.getIndex(name, value);
                if (staticTableIndex != -1) {
                    // 对静态表完全匹配进行索引编码
                    encodeInteger(out, 0x80, 7, staticTableIndex);
                    continue;
                }
                // The name can still be referenced from the static table; when getNameIndex
                // returns -1, encodeLiteral writes the name as a string.
                int nameIndex = StaticTable.getNameIndex(name);
                // 不索引
                encodeLiteral(out, name, value, 2, nameIndex);
                continue;
            }
            // Only headers that can fit in the table at all are looked up and possibly inserted;
            // larger ones go to the non-indexed branch at the end.
            if (headerSize <= capacity) {
                final int headerIndex = entryCount();
                // 在动态表中查找名称和值都匹配的条目
                HeaderEntry head = headEntry;
                HeaderEntry entry = null;
                // An empty dynamic table skips the bucket walk.
                if (headerIndex != 0) {
                    final int adjusted_hash = AsciiSequence.hashOf(name);
                    // A match needs an equal hash, value and name; the loop leaves entry null when
                    // nothing matches.
                    for (entry = table[adjusted_hash & hashMask]; entry != null; entry = entry.next) {
                        if (entry.hash == adjusted_hash && AsciiSequence.contentEquals(value, entry.value)
                                && AsciiSequence.contentEquals(name, entry.name)) {
                            break;
                        }
                    }
                }
                int index;
                if (entry != null) {
                    // 动态表中完全匹配 -> 进行索引编码
                    index = -1;
                    if (entry.index != -1) {
                        // Converts the stored index to a position counted from the newest entry:
                        // with the newest at MAX - 3 and this entry at MAX - 1, the result is 3,
                        // which is then offset past the static table.
                        index = entry.index - head.before.index + 1;
                    }
                    encodeInteger(out, 0x80, 7, index + StaticTable.LENGTH);
                    continue;
                }
                // A dynamic match is preferred; the static table is checked for an exact name and
                // value match only after the dynamic lookup fails.
                index = StaticTable.getIndex(name, value);
                if (index != -1) {
                    // 静态表中完全匹配 -> 进行索引编码
                    encodeInteger(out, 0x80, 7, index);
                    continue;
                }
                // 清除最旧的条目直到有足够的空间
                while (capacity - size < headerSize && entryCount() != 0) {
                    evictOldest();
                }
                // 以增量索引方式编码
                int nameIndex = findIndex(name);
                // Type 1 is the literal-with-incremental-indexing form, so the entry must also be
                // added locally below to keep both tables in step.
                encodeLiteral(out, name, value, 1, nameIndex);
                if (headerSize > capacity) {
                    Arrays.fill(table, null);
                    head.after = head.before = head;
                    size = 0;
                    continue;
                }
                // Makes sure the free space covers headerSize before the entry is linked in.
                while (capacity - size < headerSize) {
                    evictOldest();
                }
                // 将整个标头条目加入动态表
                index = AsciiSequence.hashOf(name);
                final int h = index & hashMask;
                final HeaderEntry tail = table[h];
                // The new entry takes an index one below the current newest, so indices keep
                // decreasing in insertion order.
                entry = new HeaderEntry(index, name, value, (head.before.index - 1), tail);
                table[h] = entry;
                // Splices the entry in just before the sentinel, which makes it the newest; the
                // oldest stays at headEntry.after for evictOldest.
                entry.after = head;
                entry.before = head.before;
                entry.before.after = entry;
                entry.after.before = entry;
                // size grows by the same amount that evictOldest later subtracts.
                size += headerSize;
            } else {
                // 超出动态表容量：不索引
                int nameIndex = findIndex(name);
                encodeLiteral(out, name, value, 2, nameIndex);
            }
        }
    }

    /**
     * 编码字面值标头字段；type 为 1 时增量索引，为 2 时不索引，为 3 时永不索引
     */
    public final void encodeLiteral(ByteOutput o, CharSequence name, CharSequence value, int type, int headerIndex) {
        // A headerIndex of -1 means there is no indexed name, so a prefix value of 0 is written
        // and the name follows as a string; otherwise only the value string follows.
        boolean nameIndexValid = headerIndex != -1;
        // Type 1 writes 0x40 with a 6-bit index, type 2 writes 0x00 with a 4-bit index, and type 3
        // writes 0x10 with a 4-bit index; any other type throws Error.
        switch (type) {
            case 1:
                encodeInteger(o, 0x40, 6, nameIndexValid ? headerIndex : 0);
                break;

            case 2:
                encodeInteger(o, 0, 4, nameIndexValid ? headerIndex : 0);
                break;

            case 3:
                encodeInteger(o, 0x10, 4, nameIndexValid ? headerIndex : 0);
                break;

            default:
                throw new Error("should not reach here");
        }
        if (!nameIndexValid) {
            encodeString(o, name);
        }
        encodeString(o, value);
    }

    /**
     * 编码字面值字符串，较长且哈夫曼编码更短时使用哈夫曼编码
     */
    public final void encodeString(ByteOutput o, CharSequence value) {
        // Strings shorter than huffmanThreshold (512) are always written raw, so Huffman sizing is
        // only done for long values.
        if (value.length() >= huffmanThreshold) {
            HuffmanEncoder huffman = huffmanCoder;
            HuffmanEncoder.LengthProcessor lengthProcessor = huffman.lengthProcessor;
            boolean isAscii = value instanceof AsciiSequence;
            byte[] codeLengths = CommonUtils.HUFFMAN_CODE_LENGTHS;
            int huffmanLength;
            if (isAscii) {
                AsciiSequence ascii = (AsciiSequence) value;
                try {
                    lengthProcessor.bitLength = 0L;
                    ascii.forEachByte(lengthProcessor);
                    // The bit total is rounded up to whole bytes; for example, 13 bits give (13 +
                    // 7) >> 3 = 2.
                    huffmanLength = (int) (lengthProcessor.bitLength + 7L >> 3);
                } catch (Exception e) {
                    PlatformSupport.throwException(e);
                    huffmanLength = -1;
                }
            } else {
                long bits = 0L;
                for (int i = 0; i < value.length(); i++) {
                    // Non-ASCII sequences are sized from the low byte of each char only, matching
                    // the byte used when encoding below.
                    bits += (long) codeLengths[value.charAt(i) & 0xff];
                }
                huffmanLength = (int) (bits + 7L >> 3);
            }
            // Huffman coding is used only when it is strictly shorter than the raw length; equal
            // lengths fall through to the raw form.
            if (huffmanLength < value.length()) {
                // 0x80 sets the Huffman flag on the 7-bit length prefix.
                encodeInteger(o, 0x80, 7, huffmanLength);
                HuffmanEncoder.EncodeProcessor encodeProcessor = huffman.encodeProcessor;
                if (isAscii) {
                    AsciiSequence ascii = (AsciiSequence) value;
                    try {
                        encodeProcessor.out = o;
                        ascii.forEachByte(encodeProcessor);
                    } catch (Exception e) {
                        PlatformSupport.throwException(e);
                    } finally {
                        // end is called in finally, so it runs whether or not forEachByte throws.
                        encodeProcessor.end();
                    }
                    return;
                }
                long current = 0L;
                int n = 0;
                for (int i = 0; i < value.length(); i++) {
                    int b = value.charAt(i) & 0xff;
                    int code = CommonUtils.HUFFMAN_CODES[b];
                    byte nbits = codeLengths[b];
                    // Bits accumulate in current; whenever at least 8 are pending, the top pending
                    // byte is written and n counts the bits left over.
                    current = code | current << nbits;
                    n += nbits;
                    while (n >= 8) {
                        n -= 8;
                        o.writeByte((int) (current >> n));
                    }
                }
                if (n > 0) {
                    // 用全1位补齐最后一个字节
                    o.writeByte((int) (current << 8 - n | 255 >>> n));
                }
                return;
            }
        }
        // Raw form: the length with the Huffman bit clear, then the bytes.
        encodeInteger(o, 0x00, 7, value.length());
        if (value instanceof AsciiSequence) {
            AsciiSequence buf = (AsciiSequence) value;
            // AsciiSequence content is copied straight from its backing array range; other
            // CharSequences are converted with HEADER_CHARSET.
            o.writeBytes(buf.offset, buf.byteCount, buf.bytes);
        } else {
            o.writeCharSequence(value, CharsetConstants.HEADER_CHARSET);
        }
    }

    /**
     * 返回标头名称在静态表或动态表中的索引，找不到时返回-1。
     */
    public final int findIndex(CharSequence headerName) {
        // A static name match wins; the dynamic table is searched only when the static table has
        // no entry for the name.
        int index = StaticTable.getNameIndex(headerName);
        int dynamicIndex = -1;
        if (index == -1) {
            final int headerIndex = entryCount();
            if (headerIndex != 0) {
                final int adjusted_hash = AsciiSequence.hashOf(headerName);
                for (HeaderEntry entry = table[hashMask & adjusted_hash]; entry != null; entry = entry.next) {
                    // Hashes are compared first; a hash collision with a different name keeps
                    // walking the chain.
                    if (entry.hash == adjusted_hash) {
                        // 以恒定时间比较名称，相等时 equal 为 1
                        int equal = 0;
                        CharSequence entryName = entry.name;
                        if (headerName instanceof AsciiSequence && entryName instanceof AsciiSequence) {
                            if (headerName.length() == entryName.length()) {
                                AsciiSequence first = (AsciiSequence) headerName;
                                AsciiSequence second = (AsciiSequence) entryName;
                                int length = headerName.length();
                                boolean unsafe = PlatformSupport.hasUnsafe();
                                byte[] bytes1 = first.bytes;
                                int offset1 = first.offset;
                                byte[] bytes2 = second.bytes;
                                int offset2 = second.offset;
                                // When unaligned unsafe access is available, the comparison is
                                // delegated; otherwise the bytes are XORed into diff without
                                // stopping early at the first difference.
                                if (unsafe && UnsafeSupport.UNALIGNED_ACCESS) {
                                    equal = UnsafeSupport.equalsConstantTime(bytes1, offset1, offset2, bytes2, length);
                                } else {
                                    int diff = 0;
                                    int end = length + offset1;
                                    while (offset1 < end) {
                                        diff |= bytes1[offset1] ^ bytes2[offset2];
                                        offset1++;
                                        offset2++;
                                    }
                                    // Folds ~diff so that bit 0 ends up as the AND of all 32 bits,
                                    // which is 1 only when diff is 0; for diff = 4, bit 2 of ~diff
                                    // is 0 and equal becomes 0.
                                    int folded = ~(diff ^ 0);
                                    folded &= folded >> 16;
                                    folded &= folded >> 8;
                                    folded &= folded >> 4;
                                    folded &= folded >> 2;
                                    equal = folded & folded >> 1 & 1;
                                }
                            }
                        } else if (headerName.length() == entryName.length()) {
                            int diff = 0;
                            for (int i = 0; i < headerName.length(); i++) {
                                diff |= headerName.charAt(i) ^ entryName.charAt(i);
                            }
                            int folded = ~(diff ^ 0);
                            folded &= folded >> 16;
                            folded &= folded >> 8;
                            folded &= folded >> 4;
                            folded &= folded >> 2;
                            equal = folded & folded >> 1 & 1;
                        }
                        if (equal != 0) {
                            // An entry with index -1 counts as a name match but yields no dynamic
                            // index, so the method returns -1.
                            if (entry.index == -1) {
                                break;
                            }
                            final HeaderEntry head = headEntry;
                            dynamicIndex = entry.index - head.before.index + 1;
                            break;
                        }
                    }
                }
            }
            // A dynamic hit is shifted past the static table; a miss keeps -1.
            index = dynamicIndex;
            if (index >= 0) {
                index += StaticTable.LENGTH;
            }
        }
        return index;
    }

    /**
     * 整数编码
     */
    public static void encodeInteger(ByteOutput out, int mask, int n, long i) {
        // nbits is the largest value the n-bit prefix can hold, for example 127 for n = 7.
        final int nbits = 0xFF >>> (8 - n);
        if (i < nbits) {
            out.writeByte(((int) i) | mask);
        } else {
            // Larger values fill the prefix, then the remainder is written in 7-bit groups, low
            // group first, with 0x80 marking continuation; for n = 7 and i = 300 the bytes are
            // mask|127, then 173 (45 | 0x80) for the remaining 173, then 1.
            out.writeByte(mask | nbits);
            i -= nbits;
            while ((i & ~0x7F) != 0) {
                out.writeByte(((int) ((i & 0x7f) | 0x80)));
                i >>>= 7;
            }
            out.writeByte(((int) i));
        }
    }

    /**
     * 删除动态表中最旧的条目
     */
    public final void evictOldest() {
        // Does nothing when size is zero.
        if (size == 0) {
            return;
        }
        // 需要同时从哈希表和双向链表中删除最旧的条目
        HeaderEntry eldest = headEntry.after;
        // The eldest entry is found in its bucket chain by identity, tracking prev so it can be
        // unlinked whether it is the bucket head or in the middle.
        final int h = eldest.hash & hashMask;
        HeaderEntry prev = table[h];
        HeaderEntry e = prev;
        while (e != null) {
            HeaderEntry next = e.next;
            if (e == eldest) {
                if (prev == eldest) {
                    table[h] = next;
                } else {
                    prev.next = next;
                }
                // 从双向链表中删除
                eldest.before.after = eldest.after;
                eldest.after.before = eldest.before;
                // 清除引用
                eldest.before = eldest.after = null;
                eldest.next = null;
                // Subtracts the same 32 + name + value amount that was added on insertion.
                size -= eldest.name.length() + eldest.value.length() + 32;
                return;
            } else {
                prev = e;
                e = next;
            }
        }
    }

    /**
     * 返回动态表中的条目数
     */
    public final int entryCount() {
        // Indices drop by one per insertion and evictions remove only the oldest, so the oldest
        // index minus the newest plus one is the count; for example, MAX - 1 and MAX - 3 give 3.
        return (size == 0) ? 0 : headEntry.after.index - headEntry.before.index + 1;
    }
}
