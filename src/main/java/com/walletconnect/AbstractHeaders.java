/*
 * Holds a version and a headers object, both required to be non-null, and makes equality and
 * hashing depend on both plus whatever state the superclass compares.
 */
package com.walletconnect;

public abstract class AbstractHeaders extends BaseHeaders implements HeadersProvider {
    public final Version version;
    public final Headers headers;

    /**
     * Creates a new HeadersImpl, passing the validate flag on to it, then runs the null checks in
     * the other constructor.
     */
    public AbstractHeaders(Version version, boolean validate) {
        this(version, new HeadersImpl(validate));
    }

    public AbstractHeaders(Version version, Headers headers) {
        if (version == null) {
            throw new NullPointerException("version");
        }
        this.version = version;
        if (headers == null) {
            throw new NullPointerException("headers");
        }
        this.headers = headers;
    }

    @Override
    public final Version getVersion() {
        return version;
    }

    @Override
    public final Headers getHeaders() {
        return headers;
    }

    @Override
    public int hashCode() {
        // Combines headers, version and the superclass hash in that order with multiplier 31, so
        // equal objects under equals also get equal hashes.
        int result = 31 + this.headers.hashCode();
        result = 31 * result + this.version.hashCode();
        result = 31 * result + super.hashCode();
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof AbstractHeaders)) {
            return false;
        } else {
            AbstractHeaders other = (AbstractHeaders) obj;
            Headers otherHeaders = other.headers;
            // Any AbstractHeaders subclass with equal headers, version and superclass state passes
            // this check, whatever its concrete class.
            return this.headers.equals(otherHeaders) && this.version.equals(other.version) && super.equals(obj);
        }
    }
}
