package com.walletconnect;

public final class DefaultBuiltIns extends vb2 {
	
	/**
	 * Shared instance, though the public constructor still lets callers build more.
	 */
	public static final DefaultBuiltIns INSTANCE = new DefaultBuiltIns();
	
	public DefaultBuiltIns() {
		super(new lh2("DefaultBuiltIns"));
		d(false);
	}
}
