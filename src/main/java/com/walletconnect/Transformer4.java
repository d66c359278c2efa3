/*
 * Extends Factory with two methods that map a container, a proto and a change event to a C value.
 */
package com.walletconnect;

public interface Transformer4<A, C> extends Factory<A> {
    C transform(cj3 container, ri3 proto, ChangeEvent changeEvent);

    C transformOrNull(cj3 container, ri3 proto, ChangeEvent changeEvent);
}
