/*
 * Adds a required ResponseStatus to the version and headers kept by AbstractHeaders, and bases
 * equality, hashing and the text form on both. Both constructors reject a null status with
 * NullPointerException after the superclass constructor has run.
 */
package com.walletconnect;

/**
 * An HTTP response message that carries a status.
 */
public class StatusException extends AbstractHeaders implements ResponseMessage {
    public final ResponseStatus status;

    public StatusException(Version version, ResponseStatus status, Headers headers) {
        super(version, headers);
        if (status == null) {
            throw new NullPointerException("status");
        }
        this.status = status;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof StatusException)) {
            return false;
        }

        StatusException that = (StatusException) obj;
        // The statuses are compared first, and the superclass check then runs on the whole object.
        return this.status.equals(that.status) && super.equals(obj);
    }

    @Override
    public int hashCode() {
        // Only the status code feeds the hash; for example, code 200 gives (200 + 31) * 31 = 7161,
        // plus the superclass hash.
        return (status.code + 31) * 31 + super.hashCode();
    }

    @Override
    public String toString() {
        // Builds the common prefix, then the version, a space, the status and a newline, then the
        // headers, and finally removes the trailing newline.
        StringBuilder buffer = new StringBuilder(256);
        MessageFormatter.appendCommon(buffer, this);
        buffer.append(getVersion());
        buffer.append(' ');
        buffer.append(getStatus());
        buffer.append(TextUtil.NEWLINE);
        MessageFormatter.appendHeaders(buffer, headers);
        MessageFormatter.removeLastNewLine(buffer);
        return buffer.toString();
    }

    public StatusException(Version version, ResponseStatus status, boolean expires) {
        // This constructor passes expires to the superclass in place of a headers object.
        super(version, expires);
        if (status == null) {
            throw new NullPointerException("status");
        }
        this.status = status;
    }

    @Override
    public final ResponseStatus getStatus() {
        return status;
    }
}
