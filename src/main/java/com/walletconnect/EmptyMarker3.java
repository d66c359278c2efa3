/*
 * Marker interface with one shared EMPTY instance that adds no behavior.
 */
package com.walletconnect;

public interface EmptyMarker3 {

  EmptyMarker3 EMPTY = new EmptyMarker3() {};
}
