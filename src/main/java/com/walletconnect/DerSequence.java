/*
 * Encodes a sequence of ASN.1 elements in DER form. encode writes the sequence tag, then the
 * content length, then each element through the DER sub-stream. The content length is the sum of
 * the elements' DER encoded lengths; it is computed once and kept in cachedLength.
 */
package com.walletconnect;

import java.io.IOException;
import java.util.Enumeration;

public final class DerSequence extends Asn1Sequence {

    /**
     * -1 means not yet computed. Nothing here resets it, so the elements must not change after the
     * first length query.
     */
    public int cachedLength;

    @Override
    public final void encode(Asn1OutputStream out) throws IOException {

        DerOutputStream derOut = out.getDerSubStream();
        int length = this.contentLength();

        // 48 is 0x30, the DER tag for a constructed SEQUENCE.
        out.write(48);
        out.writeLength(length);
        Enumeration elements = objects.elements();

        while(elements.hasMoreElements()) {
            Object element = elements.nextElement();
            derOut.writeObject((Asn1Encodable) element);
        }
    }

    public final int contentLength() {
        int length = cachedLength;
        if (length < 0) {
            Enumeration elements = this.objects.elements();

            for(length = 0; elements.hasMoreElements(); length += ((Asn1Encodable) elements.nextElement()).toAsn1Primitive().toDerObject().encodedLength()) {

            }

            cachedLength = length;
        }

        return cachedLength;
    }

    @Override
    public final int encodedLength() {
        int length = contentLength();
        // One byte for the tag, then the size LengthEncoding gives for the length field, then the
        // content itself.
        return 1 + LengthEncoding.calculateBodyLength(length) + length;
    }

    public DerSequence() {
        cachedLength = -1;
    }

    public DerSequence(Asn1EncodableVector v) {

        super(v);
        cachedLength = -1;

    }
}
