/*
 * Protocol-buffer style message holding a repeated list of Item entries under field 1, with
 * unrecognised fields carried along as raw bytes. Parsing goes through PARSER into the stream
 * constructor, which reads tags until end of input and freezes the list. writeTo and
 * getSerializedSize emit and measure each entry as field 1, followed by the unknown bytes. The
 * nested Builder gathers items by merging messages or parsing input, and buildPartial hands its
 * list to a new message, using a bit flag to know when that list is its own mutable copy.
 */
package com.walletconnect;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ItemListMessage extends BaseMessage implements MessageOrBuilder {
    public static final Parser PARSER = new Parser() {
        @Override
        public final Object parsePartialFrom(CodedInputReader input, ExtensionRegistry registry) throws InvalidMessageException {
            return new ItemListMessage(input, registry);
        }
    };
    /**
     * Shared empty instance; the static block gives it an empty list, and mergeFrom treats it as
     * nothing to merge.
     */
    public static final ItemListMessage DEFAULT_INSTANCE = new ItemListMessage();
    /**
     * -1 means not yet checked, 1 means true and 0 means false.
     */
    public byte memoizedIsInitialized = -1;
    /**
     * -1 means the size has not been computed; once stored it is reused, so the message must not
     * change afterwards.
     */
    public int memoizedSize = -1;
    public final UnknownFields unknownFields;
    public List<Item> items;

    static {
        DEFAULT_INSTANCE.items = Collections.emptyList();
    }

    public ItemListMessage(CodedInputReader input, ExtensionRegistry registry) throws InvalidMessageException {
        this.items = Collections.emptyList();
        UnknownFields.Output unknownOutput = new UnknownFields.Output();
        // Skipped unknown fields are copied into this writer and become unknownFields when parsing
        // ends.
        CodedOutputWriter unknownWriter = CodedOutputWriter.newInstance(unknownOutput, 1);
        boolean done = false;
        // Bit 1 set means items has been replaced by a private ArrayList that can still be
        // appended to.
        int mutableBits = 0;
        try {
            while (!done) {
                int tag = input.readTag();
                // Tag 0 marks end of input.
                if (tag == 0) {
                    done = true;
                } else if (tag == 10) {
                    // field 1, length-delimited: one entry of the repeated item list
                    if ((mutableBits & 1) != 1) {
                        this.items = new ArrayList<>();
                        mutableBits |= 1;
                    }
                    this.items.add((Item) input.readMessage(Item.PARSER, registry));
                } else if (!input.skipField(tag, unknownWriter)) {
                    done = true;
                }
            }
        } catch (InvalidMessageException e) {
            // The partly built message travels with the exception so a builder can still merge
            // what was read.
            e.unfinishedMessage = this;
            throw e;
        } catch (IOException e) {
            InvalidMessageException invalidMessageException = new InvalidMessageException(e.getMessage());
            invalidMessageException.unfinishedMessage = this;
            throw invalidMessageException;
        } finally {
            // Runs on success and on failure alike, so a finished message holds an unmodifiable
            // list.
            if ((mutableBits & 1) == 1) {
                this.items = Collections.unmodifiableList(this.items);
            }
            try {
                unknownWriter.flush();
            } catch (IOException ignored) {
                // the unknown fields collected so far are kept
            } finally {
                // Assigned in a nested finally so the final field is set even when flushing fails.
                this.unknownFields = unknownOutput.toUnknownFields();
            }
        }
    }

    @Override
    public final MessageLite.Builder toBuilder() {
        Builder builder = new Builder();
        builder.mergeFrom(this);
        return builder;
    }

    public ItemListMessage(BaseMessage.Builder builder) {
        super(0);
        this.unknownFields = builder.unknownFields;
    }

    public ItemListMessage() {
        this.unknownFields = UnknownFields.EMPTY;
    }

    @Override
    public final void writeTo(CodedOutputWriter output) {
        // Computes and caches the total size before the entries are written.
        getSerializedSize();
        for (int i = 0; i < this.items.size(); i++) {
            output.writeMessage(1, this.items.get(i));
        }
        output.writeRawBytes(this.unknownFields);
    }

    @Override
    public final int getSerializedSize() {
        // Cached after the first call; for two items of 5 bytes each plus 3 unknown bytes the
        // stored size is 13.
        int i = this.memoizedSize;
        if (i != -1) {
            return i;
        }
        int i2 = 0;
        for (int i3 = 0; i3 < this.items.size(); i3++) {
            i2 += CodedOutputWriter.computeMessageSize(1, this.items.get(i3));
        }
        int size = this.unknownFields.size() + i2;
        this.memoizedSize = size;
        return size;
    }

    @Override
    public final boolean isInitialized() {
        // The message has no required fields, so the first check stores and returns true.
        byte b = this.memoizedIsInitialized;
        if (b == 1) {
            return true;
        }
        if (b == 0) {
            return false;
        }
        this.memoizedIsInitialized = (byte) 1;
        return true;
    }

    @Override
    public final MessageLite.Builder newBuilderForType() {
        return new Builder();
    }

    public static final class Builder extends BaseMessage.Builder implements MessageOrBuilder {
        /**
         * Bit 1 set means items is an ArrayList owned by this builder; cleared means it may be
         * shared with a built message or be an empty immutable list.
         */
        public int bitField0;
        public List<Item> items = Collections.emptyList();

        @Override
        public final MessageLite build() {
            ItemListMessage buildPartial = buildPartial();
            if (!buildPartial.isInitialized()) {
                throw new IncompleteMessageException();
            }
            return buildPartial;
        }

        @Override
        public final Object clone() {
            Builder builder = new Builder();
            builder.mergeFrom(buildPartial());
            return builder;
        }

        @Override
        public final BaseMessage.Builder copy() {
            Builder builder = new Builder();
            builder.mergeFrom(buildPartial());
            return builder;
        }

        /**
         * Freezes an owned list and clears the bit before handing it to the message, so later
         * merges copy the list instead of changing the built message.
         */
        public final ItemListMessage buildPartial() {
            ItemListMessage message = new ItemListMessage(this);
            if ((this.bitField0 & 1) == 1) {
                this.items = Collections.unmodifiableList(this.items);
                this.bitField0 &= -2;
            }
            message.items = this.items;
            return message;
        }

        public final void mergeFrom(ItemListMessage message) {
            if (message == ItemListMessage.DEFAULT_INSTANCE) {
                return;
            }
            if (!message.items.isEmpty()) {
                // An empty builder adopts the other message's list directly; clearing the bit
                // makes the next append copy it first.
                if (this.items.isEmpty()) {
                    this.items = message.items;
                    this.bitField0 &= -2;
                } else {
                    // Copies on the first append, after which the builder keeps appending to its
                    // own list.
                    if ((this.bitField0 & 1) != 1) {
                        this.items = new ArrayList<>(this.items);
                        this.bitField0 |= 1;
                    }
                    this.items.addAll(message.items);
                }
            }
            // Unknown bytes from each merged message accumulate in merge order.
            this.unknownFields = this.unknownFields.concat(message.unknownFields);
        }

        public final void mergeFromInput(CodedInputReader input, ExtensionRegistry registry) throws InvalidMessageException {
            // On a parse error, the partial message carried by the exception is merged before the
            // exception propagates.
            ItemListMessage partial = null;
            ItemListMessage parsed;
            try {
                parsed = (ItemListMessage) ItemListMessage.PARSER.parsePartialFrom(input, registry);
            } catch (InvalidMessageException e) {
                partial = (ItemListMessage) e.unfinishedMessage;
                throw e;
            } finally {
                // whatever was read before a failure is still merged
                if (partial != null) {
                    mergeFrom(partial);
                }
            }
            mergeFrom(parsed);
        }

        @Override
        public final MessageLite.Builder mergeFrom(CodedInputReader input, ExtensionRegistry registry) throws InvalidMessageException {
            mergeFromInput(input, registry);
            return this;
        }

        @Override
        public final AbstractMessage.Builder mergePartialFrom(CodedInputReader input, ExtensionRegistry registry) throws InvalidMessageException {
            mergeFromInput(input, registry);
            return this;
        }

        @Override
        public final BaseMessage.Builder mergeFrom(BaseMessage message) {
            // Only ItemListMessage instances are accepted; any other message fails the cast.
            mergeFrom((ItemListMessage) message);
            return this;
        }
    }
}
