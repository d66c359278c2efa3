/*
 * Manages one block of memory split into fixed-size pages and hands out runs of consecutive pages
 * to buffers. Each run is encoded as a long handle holding its offset, page count, used and
 * subpage flags, and bitmap index. Free runs sit both in runsAvail, one priority queue per
 * page-size index, and in runsAvailMap under their first and last page. Allocation searches the
 * queues, while coalescing finds neighbours through the map. allocate either splits a run into
 * equal subpage elements for small sizes or takes a whole run, then initBuf points the buffer at
 * the matching byte offset.
 */
package com.walletconnect;

import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.PriorityQueue;

public final class PoolChunk<T> {
    public final ChunkArena<T> arena;
    /**
     * Spare ByteBuffers that allocate hands to new buffers, taken from the end; null for unpooled
     * chunks.
     */
    public final ArrayDeque cachedNioBuffers;
    public final int chunkSize;
    /**
     * Bytes not covered by a used run; allocateRun subtracts each run it hands out.
     */
    public int freeBytes;
    public final T memory;
    public final int offset;
    public PoolChunk<T> next;
    public final int pageShift;
    public final int pageSize;
    public ChunkList<T> parent;
    public PoolChunk<T> prev;
    /**
     * Maps the first and last page offset of each free run to its handle. This lets coalesceAvail
     * look up the run ending just before, or starting just after, a given run.
     */
    public final IntKeyedMap runsAvailMap;
    /**
     * Free runs grouped by page-size index. Long ordering puts the lowest handle first, and since
     * the offset sits in the top bits, poll yields the lowest-offset run of that size class.
     */
    public final PriorityQueue<Long>[] runsAvail;
    /**
     * One slot per page; a subpage is stored at the page offset where its run begins.
     */
    public final ChunkSubpage<T>[] subpages;
    public final boolean unpooled;

    public PoolChunk(ChunkArena<T> arena, T memory, int pageSize, int pageShift, int chunkSize, int maxPageIdx,
              int offset) {
        this.unpooled = false;
        this.arena = arena;
        this.memory = memory;
        this.pageSize = pageSize;
        this.pageShift = pageShift;
        this.chunkSize = chunkSize;
        this.offset = offset;
        freeBytes = chunkSize;

        @SuppressWarnings("unchecked")
        PriorityQueue<Long>[] queueArray = new PriorityQueue[maxPageIdx];
        for (int i = 0; i < queueArray.length; i++) {
            PriorityQueue<Long> queue = new PriorityQueue<Long>();
            queueArray[i] = queue;
        }
        runsAvail = queueArray;
        runsAvailMap = new IntKeyedMap<Long>();
        subpages = new ChunkSubpage[chunkSize >> pageShift];
        //insert initial run, offset = 0, pages = chunkSize / pageSize
        int pages = chunkSize >> pageShift;
        // Example: chunkSize 16777216 with pageShift 13 gives 2048 pages, so the initial handle is
        // 2048L << 34: offset 0, not used, not a subpage.
        long initHandle = (long) pages << SIZE_SHIFT;
        insertAvailRun(0, pages, initHandle);
        cachedNioBuffers = new ArrayDeque(8);
    }

    // Only for huge chunks
    public PoolChunk(ChunkArena<T> arena, T memory, int size, int offset) {
        // freeBytes stays 0 here, so toString reports such a chunk as 100% used.
        unpooled = true;
        this.arena = arena;
        this.memory = memory;
        this.offset = offset;
        pageSize = 0;
        pageShift = 0;
        runsAvailMap = null;
        runsAvail = null;
        subpages = null;
        chunkSize = size;
        cachedNioBuffers = null;
    }

    // Handle layout: run offset from bit 49, page count from bit 34 (15 bits),
    // used flag at bit 33, subpage flag at bit 32, bitmap index in the low 32 bits.
    private static final int IS_SUBPAGE_SHIFT = 32;
    private static final int IS_USED_SHIFT = 33;
    private static final int SIZE_SHIFT = 34;
    private static final int RUN_OFFSET_SHIFT = 49;


    /**
     * toHandle never sets this bit, so run handles built by toHandle read as non-subpage.
     */
    private static boolean isSubpage(long handle) {
        return (handle >> IS_SUBPAGE_SHIFT & 1) == 1L;
    }

    private static int runOffset(long handle) {
        return (int) (handle >> RUN_OFFSET_SHIFT);
    }

    /**
     * Masks 15 bits, so a run holds at most 32767 pages.
     */
    public static int runSize(long handle) {
        return (int) (handle >> SIZE_SHIFT & 0x7fff);
    }


    /**
     * Example: toHandle(3, 2, 1) is 3L << 49 | 2L << 34 | 1L << 33, a used two-page run starting
     * at page 3, with the low 33 bits zero.
     */
    public static long toHandle(int runOffset, int pages, int isUsed) {
        long offsetBits = (long) runOffset << RUN_OFFSET_SHIFT;
        long pagesBits = (long) pages << SIZE_SHIFT;
        long usedBits = (long) isUsed << IS_USED_SHIFT;
        return offsetBits | pagesBits | usedBits;
    }


    /**
     * Returns false without touching buf when no run fits; on success buf is initialised over the
     * chosen run or subpage element.
     */
    public final boolean allocate(int normCapacity, int sizeIdx, ThreadBufferCache cache, PooledBuffer buf) {
        ChunkArena<T> arena = this.arena;
        long handle;
        if (sizeIdx <= arena.maxSubpageSizeIdx) {
            // small: split a run into equally sized subpage elements
            ChunkSubpage head = arena.subpagePools[sizeIdx];
            // Breaking out of this labelled block skips the -1 assignment, so falling off its end
            // means allocateRun found nothing.
            allocated:
            {
                // Locking the pool head for this size class serialises subpage creation for that
                // element size.
                synchronized (head) {
                    // Shift binds looser than minus, so this is 1 << (pageShift - 4); pageShift 13
                    // caps a subpage at 512 elements.
                    int maxElements = 1 << pageShift - 4;
                    int elemSize = this.arena.sizeIdxToSize[sizeIdx];
                    int runBytes = 0;
                    int nElements;
                    // Grows the run one page at a time until it divides evenly by elemSize or
                    // holds maxElements. With pageSize 8192 and elemSize 48: 8192 bytes give 170
                    // elements with 32 bytes left, 16384 give 341 with 16 left, and 24576 give
                    // exactly 512, so the loop stops.
                    do {
                        runBytes += pageSize;
                        nElements = runBytes / elemSize;
                    } while (nElements < maxElements && runBytes != nElements * elemSize);
                    // Shrinks the run by whole pages while it would still hold more than
                    // maxElements.
                    for (; nElements > maxElements; nElements = runBytes / elemSize) {
                        runBytes -= pageSize;
                    }
                    long runHandle = allocateRun(runBytes);
                    if (runHandle >= 0L) {
                        int runOffset = runOffset(runHandle);
                        ChunkSubpage subpage = new ChunkSubpage<>(head, this, pageShift, runOffset,
                                runSize(runHandle) << pageShift, this.arena.sizeIdxToSize[sizeIdx]);
                        // Indexed by run offset, which initBufWithSubpage later recovers from the
                        // handle.
                        subpages[runOffset] = subpage;
                        handle = subpage.allocate();
                        break allocated;
                    }
                }
                handle = -1L;
            }
            if (handle < 0L) {
                return false;
            }
        } else {
            // huge
            handle = allocateRun(arena.sizeIdxToSize[sizeIdx]);
            if (handle < 0L) {
                return false;
            }
        }
        ArrayDeque<ByteBuffer> nioBufferCache = cachedNioBuffers;
        ByteBuffer nioBuffer = nioBufferCache != null ? nioBufferCache.pollLast() : null;
        //set result
        initBuf(buf, nioBuffer, handle, normCapacity, cache);
        return true;

    }

    /**
     * Pages are runSize >> pageShift, rounded down, and queueIdx starts at the size class that
     * fits them. Returns -1 when no queue from there up holds a run.
     */
    public final long allocateRun(int runSize) {
        int pages = runSize >> pageShift;
        int queueIdx = arena.pagesToPageIdx(pages, false);
        synchronized (runsAvail) {
            // When nothing is allocated, the search is skipped and the last queue is used
            // directly.
            if (freeBytes != chunkSize) {
                //find first queue which has at least one big enough run
                while (true) {
                    if (queueIdx >= arena.pageIdxCount) {
                        queueIdx = -1;
                        break;
                    }
                    PriorityQueue<Long> candidate = runsAvail[queueIdx];
                    if (candidate != null && !candidate.isEmpty()) {
                        break;
                    }
                    queueIdx++;
                }
            } else {
                queueIdx = arena.pageIdxCount - 1;
            }
            if (queueIdx == -1) {
                return -1L;
            }
            PriorityQueue<Long> queue = runsAvail[queueIdx];
            // poll already removes the head; removeAvailRun then clears its first- and last-page
            // entries from runsAvailMap.
            long handle = queue.poll();
            removeAvailRun(queue, handle);
            if (handle != -1L) {
                // Example: taking 3 pages from a free 10-page run at offset 20 re-inserts a free
                // 7-page run at offset 23 and returns a used 3-page run at offset 20.
                int remPages = runSize(handle) - pages;
                if (remPages > 0) {
                    // keep the unused tail of the run available
                    int runOffset = runOffset(handle);
                    int availOffset = runOffset + pages;
                    insertAvailRun(availOffset, remPages, toHandle(availOffset, remPages, 0));
                    handle = toHandle(runOffset, pages, 1);
                } else {
                    // On an exact fit the run is returned whole, with only the used bit added.
                    handle = 1L << IS_USED_SHIFT | handle;
                }
            }
            // Uses the page count from the handle: 3 pages at pageShift 13 subtract 24576 bytes.
            freeBytes -= runSize(handle) << pageShift;
            return handle;
        }
    }


    /**
     * Merges a run with free neighbours found through runsAvailMap, removing each absorbed
     * neighbour from its queue and map entries. It returns the combined handle with the used bit
     * cleared and does not insert that run itself. Example: a 2-page run at offset 4 beside a free
     * 4-page run at offset 0 becomes a 6-page run at offset 0.
     */
    public final long coalesceAvail(long handle) {
        //merge with previous runs if they are free and adjacent
        while (true) {
            int runOffset = runOffset(handle);
            int pages = runSize(handle);
            Long prevHandle = (Long) runsAvailMap.get(runOffset - 1);
            if (prevHandle == null) {
                break;
            }
            int prevRunOffset = runOffset(prevHandle);
            int prevRunPages = runSize(prevHandle);
            // Stops if the map entry is this run itself or the found run does not end exactly at
            // runOffset.
            if (prevHandle == handle || prevRunOffset + prevRunPages != runOffset) {
                break;
            }
            long prevRun = prevHandle;
            removeAvailRun(runsAvail[arena.pagesToPageIdx(runSize(prevRun), true)], prevRun);
            handle = toHandle(prevRunOffset, prevRunPages + pages, 0);
        }
        //merge with next runs if they are free and adjacent
        while (true) {
            int runOffset = runOffset(handle);
            int pages = runSize(handle);
            int nextOffset = runOffset + pages;
            Long nextHandle = (Long) runsAvailMap.get(nextOffset);
            if (nextHandle == null) {
                return handle;
            }
            int nextRunOffset = runOffset(nextHandle);
            int nextRunPages = runSize(nextHandle);
            // Same stop rule going forward: the found run must start exactly where this one ends.
            if (nextHandle == handle || nextOffset != nextRunOffset) {
                break;
            }
            long nextRun = nextHandle;
            removeAvailRun(runsAvail[arena.pagesToPageIdx(runSize(nextRun), true)], nextRun);
            handle = toHandle(runOffset, pages + nextRunPages, 0);
        }
        return handle;
    }

    /**
     * Subpage handles go to initBufWithSubpage. A plain run gets byte offset (runOffset <<
     * pageShift) + offset and a maximum length of the whole run. Its thread cache is read from
     * arena.parent.threadCache rather than taken from the threadCache argument.
     */
    public final void initBuf(PooledBuffer<T> buf, ByteBuffer nioBuffer, long handle, int reqCapacity,
                         ThreadBufferCache threadCache) {
        if (isSubpage(handle)) {
            initBufWithSubpage(buf, nioBuffer, handle, reqCapacity, threadCache);
        } else {
            int maxLength = runSize(handle) << pageShift;
            buf.init(this, nioBuffer, handle, (runOffset(handle) << pageShift) + offset, reqCapacity, maxLength,
                    (ThreadBufferCache) arena.parent.threadCache.get());
        }
    }

    /**
     * Registers the run in its size-class queue and under both end pages in runsAvailMap. A
     * one-page run has a single map entry because both ends coincide.
     */
    public final void insertAvailRun(int runOffset, int pages, Long handle) {
        int availIdx = arena.pagesToPageIdx(pages, true);
        runsAvail[availIdx].offer(handle);
        //insert first page of run
        runsAvailMap.put(runOffset, handle);
        if (pages > 1) {
            //insert last page of run
            runsAvailMap.put(runOffset + pages - 1, handle);
        }
    }


    public final void initBufWithSubpage(PooledBuffer<T> buf, ByteBuffer nioBuffer, long handle,
                                    int reqCapacity, ThreadBufferCache threadCache) {
        int runOffset = runOffset(handle);
        // The int cast keeps the low 32 bits, the element index inside the subpage.
        int bitmapIdx = (int) handle;

        ChunkSubpage<T> s = subpages[runOffset];

        // Example: runOffset 5, pageShift 13, bitmapIdx 3 and elemSize 48 give 40960 + 144 =
        // 41104, before the chunk's own offset is added.
        int offset = (runOffset << pageShift)
                + bitmapIdx * s.elemSize;
        buf.init(this, nioBuffer, handle, offset + this.offset,
                reqCapacity, s.elemSize, threadCache);
    }

    /**
     * Mirror of insertAvailRun: drops the handle from the queue and both end-page entries from
     * runsAvailMap.
     */
    public final void removeAvailRun(PriorityQueue<Long> queue, long handle) {
        queue.remove(Long.valueOf(handle));
        int runOffset = runOffset(handle);
        int pages = runSize(handle);
        //remove first page of run
        runsAvailMap.remove(runOffset);
        if (pages > 1) {
            //remove last page of run
            runsAvailMap.remove(runOffset + pages - 1);
        }
    }


    @Override
    public String toString() {
        final int freeBytes;
        synchronized (arena) {
            freeBytes = this.freeBytes;
        }
        // Shows 100% only when freeBytes is 0. With chunkSize 16777216 and 100000 free bytes the
        // free percentage rounds to 0, so 99% is reported. The 100L keeps the multiplication in
        // long arithmetic.
        int usage = 100;
        if (freeBytes != 0) {
            int freePercentage = (int) (freeBytes * 100L / chunkSize);
            usage = freePercentage == 0 ? 99 : 100 - freePercentage;
        }
        return new StringBuilder()
                .append("Chunk(")
                .append(Integer.toHexString(System.identityHashCode(this)))
                .append(": ")
                .append(usage)
                .append("%, ")
                .append(chunkSize - freeBytes)
                .append('/')
                .append(chunkSize)
                .append(')')
                .toString();
    }

}
