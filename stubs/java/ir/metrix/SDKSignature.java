package ir.metrix;

/**
 * Stand-in for the Metrix analytics SDK's SDKSignature (the SDK is not served): the app's signature
 * the SDK signs its requests with. SdkSignatureHolder only keeps one; no member is read.
 */
public final class SDKSignature {
}
