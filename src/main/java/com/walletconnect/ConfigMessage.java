/*
 * Decodes, holds, re-encodes and merges a message with an int32 kind (field 1, default 6), a
 * repeated ConfigEntry list (field 2), a repeated int32 id list (field 31), extensions and unknown
 * fields. The stream constructor, reached through PARSER, reads tags until the input ends and then
 * freezes its lists. Builder gathers values and merges other messages, and buildPartial hands its
 * lists to a new message. Lists are shared read-only between builders and messages and are copied
 * into an ArrayList only before a builder appends; bit 2 tracks this for items and bit 4 for ids.
 * Serialized size and the initialized check are each computed once and cached.
 */
package com.walletconnect;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ConfigMessage extends BaseMessage.ExtendableMessage<ConfigMessage> {
    /**
     * Every parse goes through the stream constructor, so a malformed stream throws an exception
     * that carries the partly filled message.
     */
    public static final MessageParser PARSER = new MessageParser() {
        @Override
        public final Object parsePartialFrom(CodedInputReader codedInputReader, ExtensionRegistry extensionRegistry)
                throws InvalidMessageException {
            return new ConfigMessage(codedInputReader, extensionRegistry);
        }
    };
    public static final ConfigMessage DEFAULT_INSTANCE = new ConfigMessage(0);

    static {
        // The int constructor leaves kind_ at 0 and both lists null, so this block must set the
        // defaults before anything reads the shared instance.
        DEFAULT_INSTANCE.kind_ = 6;
        DEFAULT_INSTANCE.items_ = Collections.emptyList();
        DEFAULT_INSTANCE.ids_ = Collections.emptyList();
    }

    /**
     * Cache for isInitialized: -1 means not yet computed, 0 means false and 1 means true.
     */
    public byte memoizedIsInitialized;
    /**
     * Cache for getSerializedSize; -1 means not yet computed.
     */
    public int memoizedSerializedSize;
    public final UnknownFields unknownFields;

    public int kind_;
    public List<ConfigEntry> items_;
    public List<Integer> ids_;
    /**
     * Bit 1 is set only when field 1 was read or built, and it alone decides whether writeTo emits
     * kind_, even when the value equals the default 6.
     */
    public int bitField0;

    public ConfigMessage(CodedInputReader codedInputReader, ExtensionRegistry extensionRegistry)
            throws InvalidMessageException {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        kind_ = 6;
        items_ = Collections.emptyList();
        ids_ = Collections.emptyList();
        // Tags this class does not handle are written through output into this buffer, which
        // becomes unknownFields once parsing ends.
        UnknownFields.Output unknownFieldsOutput = new UnknownFields.Output();
        CodedOutputWriter output = CodedOutputWriter.newInstance(unknownFieldsOutput, 1);
        // Bit 2 is set once items_ is replaced by a fresh ArrayList, and bit 4 likewise for ids_,
        // so the shared empty list is never appended to and only lists created here get wrapped.
        int mutableBits = 0;
        boolean done = false;
        while (!done) {
            try {
                try {
                    // A tag is the field number times 8 plus the wire type: 8 is field 1 varint,
                    // 18 is field 2 length-delimited, 248 is field 31 varint and 250 is field 31
                    // packed; 0 means the input has ended.
                    int tag = codedInputReader.readTag();
                    if (tag != 0) {
                        if (tag != 8) {
                            if (tag != 18) {
                                if (tag != 248) {
                                    if (tag == 250) {
                                        // Packed encoding of the ids list
                                        int oldLimit = codedInputReader.pushLimit(codedInputReader.readInt32());
                                        // The length prefix is pushed as a limit so that the loop
                                        // stops at the end of the packed block; a block of length
                                        // 0 leaves the list untouched.
                                        if ((mutableBits & 4) != 4 && codedInputReader.getBytesUntilLimit() > 0) {
                                            ids_ = new ArrayList();
                                            mutableBits |= 4;
                                        }
                                        while (codedInputReader.getBytesUntilLimit() > 0) {
                                            ids_.add(Integer.valueOf(codedInputReader.readInt32()));
                                        }
                                        // Restoring the outer limit lets reading continue with the
                                        // tags after the packed block.
                                        codedInputReader.popLimit(oldLimit);
                                    } else if (!parseUnknownField(codedInputReader, output, extensionRegistry, tag)) {
                                        done = true;
                                    }
                                } else {
                                    // Ids can arrive one per tag and can be mixed with packed
                                    // blocks; both forms append to the same list in stream order.
                                    if ((mutableBits & 4) != 4) {
                                        ids_ = new ArrayList();
                                        mutableBits |= 4;
                                    }
                                    ids_.add(Integer.valueOf(codedInputReader.readInt32()));
                                }
                            } else {
                                if ((mutableBits & 2) != 2) {
                                    items_ = new ArrayList();
                                    mutableBits |= 2;
                                }
                                // Each nested entry is parsed with the same extension registry.
                                items_.add(codedInputReader.readMessage(ConfigEntry.PARSER, extensionRegistry));
                            }
                        } else {
                            this.bitField0 |= 1;
                            // If field 1 appears more than once, the last value wins.
                            kind_ = codedInputReader.readInt32();
                        }
                    } else {
                        done = true;
                    }
                } catch (InvalidMessageException e) {
                    // The partial message is attached so that Builder.parsePartialFrom can merge
                    // the fields read before the error.
                    e.unfinishedMessage = this;
                    throw e;
                } catch (IOException e2) {
                    // The IOException is wrapped so that callers see a single exception type, one
                    // that also carries the partial message.
                    InvalidMessageException e3 = new InvalidMessageException(e2.getMessage());
                    e3.unfinishedMessage = this;
                    throw e3;
                }
            } catch (Throwable th) {
                // Even on failure the lists are frozen and unknownFields is assigned, so the
                // partial message on the exception is in the same state as a complete one.
                if ((mutableBits & 2) == 2) {
                    items_ = Collections.unmodifiableList(items_);
                }
                if ((mutableBits & 4) == 4) {
                    ids_ = Collections.unmodifiableList(ids_);
                }
                try {
                    output.flush();
                } catch (IOException unused) {
                } finally {
                    // unknownFields is final, so assigning it in finally ensures the constructor
                    // sets it whether or not flush throws.
                    this.unknownFields = unknownFieldsOutput.toUnknownFields();
                }
                makeExtensionsImmutable();
                throw th;
            }
        }
        if ((mutableBits & 2) == 2) {
            items_ = Collections.unmodifiableList(items_);
        }
        if ((mutableBits & 4) == 4) {
            ids_ = Collections.unmodifiableList(ids_);
        }
        try {
            output.flush();
        } catch (IOException unused2) {
        } finally {
            this.unknownFields = unknownFieldsOutput.toUnknownFields();
        }
        makeExtensionsImmutable();
    }

    public static final class Builder extends BaseMessage.ExtendableBuilder {
        @Override
        public final BaseMessage.Builder mergeFrom(BaseMessage message) {
            // The cast throws ClassCastException when given any other message type.
            mergeFrom((ConfigMessage) message);
            return this;
        }

        @Override
        public final MessageLite build() {
            ConfigMessage message = buildPartial();
            // Only nested entries and extensions can make this check fail, and in that case an
            // IncompleteMessageException is thrown instead of returning.
            if (message.isInitialized()) {
                return message;
            }
            throw new IncompleteMessageException();
        }

        @Override
        public final Object clone() {
            Builder builder = new Builder();
            // buildPartial freezes this builder's lists, so the copy shares them; whichever
            // builder appends first makes its own ArrayList.
            builder.mergeFrom(buildPartial());
            return builder;
        }

        @Override
        public final MessageLite.Builder mergePartialFrom(CodedInputReader input, ExtensionRegistry registry)
                throws InvalidMessageException {
            // Parsed fields are merged into the current values rather than replacing them;
            // mergeStreamFrom goes through the same path.
            parsePartialFrom(input, registry);
            return this;
        }

        @Override
        public final AbstractLiteMessage.Builder mergeStreamFrom(CodedInputReader input, ExtensionRegistry registry)
                throws InvalidMessageException {
            parsePartialFrom(input, registry);
            return this;
        }

        @Override
        public final BaseMessage.Builder copyBuilder() {
            Builder builder = new Builder();
            builder.mergeFrom(buildPartial());
            return builder;
        }

        /**
         * Bit 1 marks kind_ as set; bit 2 means items_ is a list this builder created and may
         * append to, and bit 4 means the same for ids_.
         */
        public int bitField0;
        public int kind_ = 6;
        public List<ConfigEntry> items_ = Collections.emptyList();
        public List<Integer> ids_ = Collections.emptyList();

        public final ConfigMessage buildPartial() {
            // The constructor takes the unknown fields and extensions from this builder; the field
            // values are copied in below.
            ConfigMessage result = new ConfigMessage(this);
            int i = this.bitField0;
            // Only the kind-set bit passes to the message, because the ownership bits apply to the
            // builder alone.
            int i2 = 1;
            if ((i & 1) != 1) {
                i2 = 0;
            }
            result.kind_ = this.kind_;
            // Wrapping the list and clearing bit 2 (-3 is ~2) hands it to the message read-only,
            // so a later append copies it first. Example: a bitField0 of 7 becomes 1 once both
            // lists are handed over, and result.bitField0 is 1.
            if ((this.bitField0 & 2) == 2) {
                this.items_ = Collections.unmodifiableList(this.items_);
                this.bitField0 &= -3;
            }
            result.items_ = this.items_;
            if ((this.bitField0 & 4) == 4) {
                this.ids_ = Collections.unmodifiableList(this.ids_);
                this.bitField0 &= -5;
            }
            result.ids_ = this.ids_;
            result.bitField0 = i2;
            return result;
        }

        public final void mergeFrom(ConfigMessage other) {
            // Merging the default instance would change nothing, so the method returns at once.
            if (other == ConfigMessage.DEFAULT_INSTANCE) {
                return;
            }
            // kind_ is overwritten only when the other message has it set, so an unset kind there
            // never resets this one.
            if ((other.bitField0 & 1) == 1) {
                int i = other.kind_;
                this.bitField0 |= 1;
                this.kind_ = i;
            }
            if (!other.items_.isEmpty()) {
                // An empty list here is replaced by the other message's list, with bit 2 cleared
                // so that an append will copy it; otherwise the other entries are added after the
                // existing ones, e.g. [a] merged with [b, c] gives [a, b, c].
                if (this.items_.isEmpty()) {
                    this.items_ = other.items_;
                    this.bitField0 &= -3;
                } else {
                    if ((this.bitField0 & 2) != 2) {
                        this.items_ = new ArrayList(this.items_);
                        this.bitField0 |= 2;
                    }
                    this.items_.addAll(other.items_);
                }
            }
            // Ids follow the same adopt-or-append rule, using bit 4.
            if (!other.ids_.isEmpty()) {
                if (this.ids_.isEmpty()) {
                    this.ids_ = other.ids_;
                    this.bitField0 &= -5;
                } else {
                    if ((this.bitField0 & 4) != 4) {
                        this.ids_ = new ArrayList(this.ids_);
                        this.bitField0 |= 4;
                    }
                    this.ids_.addAll(other.ids_);
                }
            }
            mergeExtensionFields(other);
            // The other message's unknown fields are placed after this builder's own.
            this.unknownFields = this.unknownFields.concat(other.unknownFields);
        }

        public final void parsePartialFrom(CodedInputReader input, ExtensionRegistry registry)
                throws InvalidMessageException {
            // On a malformed stream, the finally block still merges the partial message taken from
            // the exception, so fields read before the error stay in the builder; the exception is
            // then rethrown.
            ConfigMessage parsed = null;
            try {
                try {
                    parsed = (ConfigMessage) ConfigMessage.PARSER.parsePartialFrom(input, registry);
                } catch (InvalidMessageException e) {
                    parsed = (ConfigMessage) e.unfinishedMessage;
                    throw e;
                }
            } finally {
                if (parsed != null) {
                    mergeFrom(parsed);
                }
            }
        }
    }

    @Override
    public final MessageLite.Builder newBuilderForType() {
        return new Builder();
    }

    @Override
    public final MessageLite.Builder toBuilder() {
        Builder builder = new Builder();
        // The new builder shares this message's lists until it appends to them.
        builder.mergeFrom(this);
        return builder;
    }

    @Override
    public final boolean isInitialized() {
        byte b = this.memoizedIsInitialized;
        if (b == 1) {
            return true;
        }
        if (b == 0) {
            return false;
        }
        // Only nested entries and extensions are checked; kind and ids carry no requirement.
        for (int i = 0; i < this.items_.size(); i++) {
            if (!this.items_.get(i).isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
        }
        if (!extensionsAreInitialized()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final void writeTo(CodedOutputWriter output) {
        // Calling this first fills the size cache before writing begins.
        getSerializedSize();
        BaseMessage.ExtendableMessage.ExtensionWriter extensionWriter = new BaseMessage.ExtendableMessage.ExtensionWriter();
        if ((this.bitField0 & 1) == 1) {
            output.writeInt32(1, this.kind_);
        }
        for (int i = 0; i < this.items_.size(); i++) {
            output.writeMessage(2, this.items_.get(i));
        }
        // Ids are written with one tag each rather than packed, although the parser accepts both
        // forms.
        for (int i2 = 0; i2 < this.ids_.size(); i2++) {
            output.writeInt32(31, this.ids_.get(i2).intValue());
        }
        extensionWriter.writeUntil(19000, output);
        // Unknown fields are written last, after the extensions.
        output.writeRawBytes(this.unknownFields);
    }

    @Override
    public final int getSerializedSize() {
        int i = this.memoizedSerializedSize;
        if (i != -1) {
            return i;
        }
        // Field 1 counts only when bit 1 is set, which matches what writeTo emits.
        int size = (this.bitField0 & 1) == 1 ? CodedOutputWriter.computeInt32Size(1, this.kind_) + 0 : 0;
        for (int i2 = 0; i2 < this.items_.size(); i2++) {
            size += CodedOutputWriter.computeMessageSize(2, this.items_.get(i2));
        }
        int idsSize = 0;
        for (int i4 = 0; i4 < this.ids_.size(); i4++) {
            idsSize += CodedOutputWriter.computeInt32SizeNoTag(this.ids_.get(i4).intValue());
        }
        // The id payload sizes are summed above and the total passes through
        // SizeHelper.addTagSizes with 2, which is the varint length of tag 248.
        int withTags = SizeHelper.addTagSizes(this.ids_, 2, size + idsSize);
        int i5 = extensionsSerializedSize() + withTags;
        int total = this.unknownFields.size() + i5;
        this.memoizedSerializedSize = total;
        return total;
    }

    public ConfigMessage(BaseMessage.ExtendableBuilder builder) {
        super(builder);
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        // Field values are not set here; buildPartial assigns them after this constructor returns.
        this.unknownFields = builder.unknownFields;
    }

    public ConfigMessage() {
        throw null;
    }

    /**
     * Used only for DEFAULT_INSTANCE, whose fields are filled in by the static block.
     */
    public ConfigMessage(int i) {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = UnknownFields.EMPTY;
    }

    @Override
    public final MessageLite getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }
}
