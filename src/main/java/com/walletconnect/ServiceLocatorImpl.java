package com.walletconnect;

import com.fasterxml.jackson.databind.PropertyName;
import com.fasterxml.jackson.databind.ext.Java7Support;

/** Jackson's Java7SupportImpl (java.beans' @Transient and @ConstructorProperties); hands on to Java7Support. */
public final class ServiceLocatorImpl extends ServiceLocator {
    /**
     * Java7Support.instance() is null where java.beans is unavailable; every method then answers
     * null.
     */
    public final Java7Support support = Java7Support.instance();

    @Override
    public BeanDescriptor createDescriptor(AnnotatedParam inspected) {
        // A null name means no descriptor is built for the parameter.
        PropertyName name = support == null ? null : support.findConstructorName(inspected.parameter);
        return name == null ? null : new BeanDescriptor(name);
    }

    @Override
    public Boolean isEnabledFor(AnnotatedTarget target) {
        return support == null ? null : support.findTransient(target.annotated);
    }

    @Override
    public Boolean isDefaultFor(AnnotatedItem target) {
        return support == null ? null : support.hasCreatorAnnotation(target.annotated);
    }
}
