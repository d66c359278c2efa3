package com.walletconnect;

import java.util.BitSet;
import java.util.Locale;

import com.google.common.io.BaseEncoding;

/** gRPC's Metadata, as far as its keys are used: header keys and their ASCII marshallers. */
public final class HeaderMetadata {
    /**
     * Base64 without '=' padding. For example, two bytes encode to three characters, not four.
     */
    public static final BaseEncoding ENCODING = BaseEncoding.base64().omitPadding();

    private HeaderMetadata() {
    }

    /** A header key; its name is kept lower-case. */
    public abstract static class Key<T> {
        /** The characters a key name may hold: 0-9, a-z, '-', '_' and '.'. */
        public static final BitSet allowedChars = new BitSet(127);

        static {
            allowedChars.set('-');
            allowedChars.set('_');
            allowedChars.set('.');
            // BitSet.set's upper bound is exclusive, hence '9' + 1 and 'z' + 1.
            allowedChars.set('0', '9' + 1);
            allowedChars.set('a', 'z' + 1);
        }

        public final String name;

        protected Key(String name) {
            // Locale.ROOT keeps the result independent of the device locale, where lower-casing
            // 'I' can differ. The name is not checked against allowedChars here.
            this.name = name.toLowerCase(Locale.ROOT);
        }

        @Override
        public String toString() {
            return "Key{name='" + name + "'}";
        }
    }

    /** A key whose values travel as ASCII text. A pseudo-header name starts with ':'. */
    public static class AsciiKey<T> extends Key<T> {
        public final boolean pseudoHeader;
        public final AsciiMarshaller<T> marshaller;

        /**
         * pseudoHeader is stored as given and never derived from the name.
         */
        public AsciiKey(String name, boolean pseudoHeader, AsciiMarshaller<T> marshaller) {
            super(name);
            this.pseudoHeader = pseudoHeader;
            this.marshaller = marshaller;
        }
    }

    /** gRPC's Metadata.AsciiMarshaller. */
    public interface AsciiMarshaller<T> {
        String toAsciiString(T value);

        T parseAsciiString(String serialized);
    }
}
