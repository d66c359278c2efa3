package com.walletconnect;

/**
 * Character adapter whose descriptor is named "null".
 */
public final class NullCharacterAdapter extends ValueAdapter<Character>
{
	@Override
	public final ValueDescriptor descriptor()
	{
		// A new descriptor is created on every call.
		return new NamedValueDescriptor("null");
	}
}
