package com.walletconnect;

/**
 * The base of {@link ViewMatrixTransformer}: transition's ViewUtilsBase, package-private there. No member of it is
 * called.
 */
public class ViewTransformBase {
}
