/*
 * Abstract lookup of descriptors and flags for annotated elements. One shared instance is created
 * reflectively from ServiceLocatorImpl when the class loads.
 */
package com.walletconnect;

import com.fasterxml.jackson.databind.util.ClassUtil;

public abstract class ServiceLocator
{
	/**
	 * Shared implementation, or null when it could not be created.
	 */
	public static final ServiceLocator INSTANCE;

	static {
		ServiceLocator instance = null;
		try {
			instance = ClassUtil.createInstance(ServiceLocatorImpl.class, false);
		} catch (Throwable t) { }
		INSTANCE = instance;
	}

	public abstract BeanDescriptor createDescriptor( AnnotatedParam inspected );

	public abstract Boolean isEnabledFor( AnnotatedTarget target );

	public abstract Boolean isDefaultFor( AnnotatedItem target );
}
