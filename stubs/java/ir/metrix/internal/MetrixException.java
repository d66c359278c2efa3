package ir.metrix.internal;

/** Stand-in for the Metrix analytics SDK's MetrixException (the SDK is not served): its unchecked error. */
public class MetrixException extends RuntimeException {
    public MetrixException(String message) {
        super(message);
    }
}
