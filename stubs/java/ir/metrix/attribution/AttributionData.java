package ir.metrix.attribution;

/**
 * Stand-in for the Metrix analytics SDK's AttributionData (the SDK is not served): the attribution
 * info MetrixTrackerApi's getAttributionInfo call returns. Nothing here reads a member of it.
 */
public final class AttributionData {
}
