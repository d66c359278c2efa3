package com.walletconnect;

/**
 * Type constructor that also exposes a source TypeProjection through getSource.
 */
public interface Connectable extends TypeConstructor, TypeMarker {
    TypeProjection getSource();
}
