package com.walletconnect;

/**
 * A queue of write operations which are pending for later execution.
 */
public final class PendingWriteQueue {
    public static final InternalLogger logger = InternalLoggerFactory.getInstance(PendingWriteQueue.class.getName());
    /**
     * Fixed number of bytes counted per queued write on top of the message itself. It defaults to
     * 64 unless the system property sets it.
     */
    public static final int pendingWriteSizeOverhead = SystemPropertyUtil.getInt("io.netty.transport.pendingWriteSizeOverhead", 64);

    public final ChannelContext context;
    public final AllocatorFactory sizeEstimator;
    public PendingWrite head;
    public PendingWrite tail;

    public PendingWriteQueue(final ChannelContext ctx) {
        sizeEstimator = AllocatorFactory.newTracker(ctx.channel());
        context = ctx;
    }

    /**
     * Clears the entry, hands it back to its pool and releases its size from the pending byte count.
     */
    public final void recycle(final PendingWrite write) {
        // The size is read before the entry is cleared, because the pending byte count is reduced
        // only after the entry goes back to its pool.
        final long messageSize = write.size;
        write.size = 0;
        write.next = null;
        write.msg = null;
        write.promise = null;
        // Every reference is cleared first, so a pooled entry never keeps a message or promise
        // alive for its next user.
        write.handle.recycle(write);
        sizeEstimator.decrementPendingOutboundBytes(messageSize);
    }

    /**
     * A pending write which should be executed later.
     */
    public static final class PendingWrite {
        public static final Recycler.ObjectPool recycler;

        static {
            Recycler.ObjectCreator creator = new Recycler.ObjectCreator() {
                @Override
                public final Object newObject(final Recycler.Handle handle) {
                    return new PendingWrite(handle);
                }
            };
            recycler = new Recycler.ObjectPool<>(creator);
        }

        public final Recycler.Handle<PendingWrite> handle;
        public PendingWrite next;
        public long size;
        public ChannelPromise promise;
        public Object msg;

        public PendingWrite(final Recycler.Handle handle) {
            this.handle = handle;
        }

        public PendingWrite() {
            // Entries are only valid when made through the pool, so this constructor always
            // throws.
            throw null;
        }
    }
}
