/*
 * Maps extensions by the pair of their containing type's default instance and field number,
 * comparing the instance by identity rather than by equals. The no-argument constructor gives a
 * mutable HashMap. The int constructor gives an immutable empty map, on which register throws
 * UnsupportedOperationException.
 */
package com.walletconnect;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ExtensionRegistry {
	public final Map<ExtensionKey,BaseMessage.Extension<?,?>> extensionsByKey;

	public static final int DEFAULT_NUMBER = 0;

	static {
		new ExtensionRegistry( 0 );
	}

	public ExtensionRegistry() {
		extensionsByKey = new HashMap<>();
	}

	/** Creates a registry backed by an immutable empty map; the argument only selects this constructor. */
	public ExtensionRegistry( int emptyMarker ) {
		extensionsByKey = Collections.emptyMap();
	}

	public void register( BaseMessage.Extension<?,?> extension ) {
		ExtensionKey key = new ExtensionKey( extension.containingTypeDefaultInstance, extension.descriptor.number );
		extensionsByKey.put( key, extension );
	}

	public static final class ExtensionKey {
		public final Object containingType;
		public final int fieldNumber;

		public ExtensionKey( MessageLite containingType, int fieldNumber ) {
			this.containingType = containingType;
			this.fieldNumber = fieldNumber;
		}

		@Override
		public boolean equals( Object o ) {
			if( !(o instanceof ExtensionKey) ) {
				return false;
			}
			ExtensionKey other = (ExtensionKey) o;
			return (containingType == other.containingType && fieldNumber == other.fieldNumber );
		}

		@Override
		public int hashCode() {
			// Identity hashing matches the identity test in equals. For example, identity hash 3
			// and field 5 give 3·65535 + 5 = 196610, and larger products wrap around in int
			// arithmetic.
			return System.identityHashCode( containingType)*65535 + fieldNumber;
		}
	}
}
