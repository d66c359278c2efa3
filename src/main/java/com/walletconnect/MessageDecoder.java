/*
 * Collects incoming byte buffers into one cumulation and calls the subclass's decode repeatedly
 * until a pass neither consumes bytes nor produces messages, forwarding each decoded message down
 * the pipeline. channelRead merges input through the chosen Cumulator and runs callDecode. It then
 * frees an emptied cumulation or compacts a long-lived one, and forwards what is left in the
 * output list. decodeState stops the handler from being torn down in the middle of decode:
 * flushCumulation only marks the removal, and callDecodeWithState completes it once decode
 * returns. A LastMessage write drains the remaining bytes through decodeFinal, and messages that
 * are not buffers pass through untouched.
 */
package com.walletconnect;

public abstract class MessageDecoder extends ChannelHandlerBase {
    /**
     * Strategy that merges each new buffer into the held bytes; it defaults to copying.
     */
    public Cumulator cumulator;
    /**
     * Bytes received but not yet consumed by decode; null whenever nothing is held.
     */
    public DataBuffer cumulation;
    /**
     * Set once any decoded batch carried mustRead, and cleared in channelInactive after it decides
     * whether to request a read.
     */
    public boolean discardPending;
    /**
     * True when the current cumulation was started by this read, which makes discardSomeReadBytes
     * skip compaction.
     */
    public boolean firstCumulation;
    // 0 = idle, 1 = inside decode(), 2 = removal requested while decoding
    public byte decodeState;
    /**
     * Reads since the cumulation was last emptied or compacted.
     */
    public int numReads;
    /**
     * Number of reads that may leave bytes behind before compaction runs, for example on every
     * 16th such read.
     */
    public final int discardThreshold;

    public MessageDecoder() {
        cumulator = MERGE_CUMULATOR;
        discardThreshold = 16;
        decodeState = 0;
        ensureNotShared();
    }

    /**
     * Fires only the first n entries, so stale slots past n in the backing array are never sent.
     */
    public static void forwardMessages(final ChannelContext ctx, final MessageList out, final int n) {
        for (int i = 0; i < n; ++i) {
            ctx.fireRead(out.items[i]);
        }
    }

    /**
     * Copies new bytes into the existing cumulation when it has room and is not shared or
     * read-only; otherwise it copies both into a newly allocated buffer.
     */
    public static final Cumulator MERGE_CUMULATOR = new Cumulator() {
        @Override
        public final DataBuffer cumulate(final BufferAllocator alloc, final DataBuffer cumulation, final DataBuffer in) {
            // An empty cumulation paired with a contiguous input lets the input become the
            // cumulation with no copy, and the empty buffer is released.
            if (!cumulation.isReadable() && in.isContiguous()) {
                cumulation.release();
                return in;
            }
            final DataBuffer expanded;
            try {
                final int required = in.readableBytes();
                // Writing in place needs room within the maximum capacity and must be either cheap
                // (fast writable room) or allowed to grow because nobody else holds a reference.
                if (required <= cumulation.maxWritableBytes() && (required <= cumulation.maxFastWritableBytes() || cumulation.refCount() <= 1) && !cumulation.isReadOnly()) {
                    cumulation.writeBytes(in.readerIndex(), required, in);
                    in.setReaderIndex(in.writerIndex());
                    return cumulation;
                }
                final int oldBytes = cumulation.readableBytes();
                final int newBytes = in.readableBytes();
                final int totalBytes = oldBytes + newBytes;
                // The allocator picks the capacity for the combined size, capped at
                // Integer.MAX_VALUE; for example 10 held bytes plus 20 new bytes asks for at least
                // 30.
                expanded = alloc.buffer(alloc.newCapacity(totalBytes, Integer.MAX_VALUE));
                try {
                    // Old bytes go to offset 0 and new bytes follow at offset oldBytes, and the
                    // writer index is set to the total so that all of them are readable.
                    expanded.setBytes(0, cumulation.readerIndex(), oldBytes, cumulation).setBytes(oldBytes, in.readerIndex(), newBytes, in).setWriterIndex(totalBytes);
                    in.setReaderIndex(in.writerIndex());
                } catch (Throwable t) {
                    expanded.release();
                    throw t;
                }
                cumulation.release();
            } finally {
                // The input is released whether it was copied or copying failed; only the early
                // return above keeps it, because there it becomes the cumulation.
                in.release();
            }
            return expanded;
        }
    };

    /**
     * Avoids copying by chaining buffers as components of a composite buffer.
     */
    public static final Cumulator COMPOSE_CUMULATOR = new Cumulator() {
        @Override
        public final DataBuffer cumulate(final BufferAllocator alloc, final DataBuffer cumulation, final DataBuffer in) {
            if (!cumulation.isReadable()) {
                cumulation.release();
                return in;
            }
            CompositeBuffer composite = null;
            try {
                if (cumulation instanceof CompositeBuffer && cumulation.refCount() == 1) {
                    composite = (CompositeBuffer) cumulation;
                    // Trims the composite to its written length so the appended component follows
                    // the last written byte with no gap of unwritten capacity.
                    if (composite.writerIndex() != composite.capacity()) {
                        composite.setCapacity(composite.writerIndex());
                    }
                } else {
                    // A plain or shared cumulation is wrapped in a new composite instead of being
                    // modified.
                    composite = alloc.compositeBuffer(Integer.MAX_VALUE).addComponent(cumulation);
                }
                composite.addComponent(in);
                return composite;
            } catch (Throwable t) {
                // On failure the input is released, and so is a composite created here; a reused
                // cumulation is left to its owner.
                if (in != null) {
                    in.release();
                    if (composite != null && composite != cumulation) {
                        composite.release();
                    }
                }
                throw t;
            }
        }
    };

    @Override
    public final void channelRead(final ChannelContext ctx, final Object msg) {
        final MessageDecoder decoder = this;
        if (!(msg instanceof DataBuffer)) {
            ctx.fireRead(msg);
            return;
        }
        final MessageList out = MessageList.newInstance();
        try {
            // On the first read, EMPTY stands in for the missing cumulation, so the cumulator can
            // adopt the input directly.
            decoder.firstCumulation = (decoder.cumulation == null);
            decoder.cumulation = decoder.cumulator.cumulate(ctx.allocator(), decoder.firstCumulation ? Buffers.EMPTY : decoder.cumulation, (DataBuffer) msg);
            decoder.callDecode(ctx, decoder.cumulation, out);
        } catch (DecoderException ex) {
            throw ex;
        } catch (Exception cause) {
            throw new DecoderException(cause);
        } finally {
            try {
                DataBuffer current;
                // A fully consumed cumulation is released and dropped; otherwise every
                // discardThreshold-th read that leaves bytes behind compacts them.
                if ((current = decoder.cumulation) != null && !current.isReadable()) {
                    decoder.numReads = 0;
                    decoder.cumulation.release();
                    decoder.cumulation = null;
                } else if (++decoder.numReads >= decoder.discardThreshold) {
                    decoder.numReads = 0;
                    decoder.discardSomeReadBytes();
                }
                final int size = out.size;
                // Forwarding happens in finally, so messages decoded before a failure still reach
                // the next handler.
                decoder.discardPending |= out.mustRead;
                forwardMessages(ctx, out, size);
            } finally {
                out.recycle();
            }
        }
    }

    @Override
    public void channelInactive(final ChannelContext ctx) {
        this.numReads = 0;
        this.discardSomeReadBytes();
        if (!this.discardPending && !ctx.channel().config().isAutoRead()) {
            ctx.read();
        }
        this.discardPending = false;
        ctx.fireReadComplete();
    }

    @Override
    public final void flushCumulation(final ChannelContext ctx) {
        // Called while decode is running: it only records the request, and callDecodeWithState
        // repeats this call after decode returns.
        if (this.decodeState == 1) {
            this.decodeState = 2;
            return;
        }
        final DataBuffer cumulation = this.cumulation;
        if (cumulation != null) {
            this.cumulation = null;
            this.numReads = 0;
            // Leftover bytes go downstream as a raw buffer together with a read-complete signal;
            // an empty cumulation is simply released.
            if (cumulation.readableBytes() > 0) {
                ctx.fireRead(cumulation);
                ctx.fireReadComplete();
            } else {
                cumulation.release();
            }
        }
        this.onRemoved(ctx);
    }

    /**
     * Hook for subclasses, run after the cumulation has been handed off; it does nothing by
     * default.
     */
    public void onRemoved(final ChannelContext ctx) {
    }

    @Override
    public void write(final ChannelContext ctx, final Object evt) {
        // A LastMessage triggers a final decode of the held bytes before the event continues down
        // the pipeline.
        if (evt instanceof LastMessage) {
            this.decodeLast(ctx, false);
        }
        ctx.fireEvent(evt);
    }

    /**
     * Each pass forwards output left from the previous pass, then decodes once. The loop stops
     * when the handler is removed or a pass neither consumed bytes nor produced messages. A pass
     * that produces messages without consuming bytes would loop forever, so it throws; for example
     * 10 readable bytes before and after with one new message.
     */
    public final void callDecode(final ChannelContext ctx, final DataBuffer in, final MessageList out) {
        try {
            while (in.isReadable()) {
                int size = out.size;
                if (size > 0) {
                    this.fireChannelReadAll(ctx, out, size);
                    // The size is reset so that the comparison below measures only this pass's
                    // output.
                    size = 0;
                    out.size = 0;
                    // Forwarding can lead a downstream handler to remove this one, so decoding
                    // stops at once.
                    if (ctx.isRemoved()) {
                        break;
                    }
                }
                final int readable = in.readableBytes();
                this.callDecodeWithState(ctx, in, out);
                if (ctx.isRemoved()) {
                    break;
                }
                if (size != out.size) {
                    if (readable == in.readableBytes()) {
                        final StringBuilder sb = new StringBuilder();
                        throw new DecoderException(sb.append(ClassNames.simpleName(this.getClass())).append(".decode() did not read anything but decoded a message.").toString());
                    }
                    continue;
                } else {
                    // No output and no bytes consumed means decode needs more input.
                    if (readable == in.readableBytes()) {
                        break;
                    }
                    continue;
                }
            }
        } catch (DecoderException ex) {
            throw ex;
        } catch (Exception cause) {
            throw new DecoderException(cause);
        }
    }

    /**
     * Decodes whatever remains and then, whatever the outcome, releases the cumulation and
     * forwards the output. It fires read-complete only if something was produced, and inactive
     * only when asked to.
     */
    public final void decodeLast(final ChannelContext ctx, final boolean callInactive) {
        final MessageList out = MessageList.newInstance();
        try {
            this.decodeCumulation(ctx, out);
        } catch (DecoderException ex) {
            throw ex;
        } catch (Exception cause) {
            throw new DecoderException(cause);
        } finally {
            try {
                final RefCounted cumulation = this.cumulation;
                if (cumulation != null) {
                    cumulation.release();
                    this.cumulation = null;
                }
                final int size = out.size;
                forwardMessages(ctx, out, size);
                if (size > 0) {
                    ctx.fireReadComplete();
                }
                if (callInactive) {
                    ctx.fireInactive();
                }
            } finally {
                out.recycle();
            }
        }
    }

    public final void decodeCumulation(final ChannelContext ctx, final MessageList list) {
        DataBuffer buffer;
        if (this.cumulation != null) {
            this.callDecode(ctx, this.cumulation, list);
            // callDecode may have flushed and nulled the cumulation, in which case EMPTY is passed
            // instead.
            buffer = this.cumulation != null ? this.cumulation : Buffers.EMPTY;
        } else {
            buffer = Buffers.EMPTY;
        }
        this.decodeFinal(ctx, buffer, list);
    }

    public static void fireChannelReadAll(final ChannelContext ctx, final MessageList messages, final int n) {
        // The parameter is typed MessageList, so any non-null list takes this branch.
        if (messages instanceof MessageList) {
            forwardMessages(ctx, messages, n);
            return;
        }
        for (int i = 0; i < n; ++i) {
            ctx.fireRead(messages.get(i));
        }
    }

    public final void callDecodeWithState(final ChannelContext ctx, final DataBuffer in, final MessageList out) {
        this.decodeState = 1;
        try {
            this.decode(ctx, in, out);
        } finally {
            // The state is reset to 0 before the pending flush, because flushCumulation would
            // otherwise just mark the removal again. Output is forwarded first so it precedes the
            // raw leftover bytes.
            final boolean removePending = this.decodeState == 2;
            this.decodeState = 0;
            if (removePending) {
                this.fireChannelReadAll(ctx, out, out.size);
                out.size = 0;
                this.flushCumulation(ctx);
            }
        }
    }

    /**
     * By default this runs one more decode on leftover bytes at end of input; it is skipped when
     * nothing is readable.
     */
    public void decodeFinal(final ChannelContext ctx, final DataBuffer in, final MessageList out) {
        if (in.isReadable()) {
            this.callDecodeWithState(ctx, in, out);
        }
    }

    public final void discardSomeReadBytes() {
        // Compacts only an existing cumulation that was not created by this read and has no other
        // holder, since moving bytes would disturb other readers.
        if (this.cumulation != null && !this.firstCumulation && this.cumulation.refCount() == 1) {
            this.cumulation.discardSomeReadBytes();
        }
    }

    /**
     * Reads from in and appends messages to out; any call that adds a message must also consume at
     * least one byte.
     */
    public abstract void decode(final ChannelContext ctx, final DataBuffer in, final MessageList out);

    /**
     * Merges in into cumulation and returns the buffer to keep, which may be either argument or a
     * new one.
     */
    public interface Cumulator {
        DataBuffer cumulate(final BufferAllocator alloc, final DataBuffer cumulation, final DataBuffer in);
    }
}
