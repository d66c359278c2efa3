package com.walletconnect;

/**
 * A view's property animator (androidx.core's ViewPropertyAnimatorCompat) as the per-view map
 * {@link ViewHelper#animatorMap} holds it; no member of it is called.
 */
public final class ViewAnimatorHandle {
}
