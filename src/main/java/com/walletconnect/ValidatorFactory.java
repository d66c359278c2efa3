package com.walletconnect;

import java.util.concurrent.ConcurrentHashMap;

/** One TargetValidator per ValidatedBy annotation, made on first use (JUnit's AnnotationValidatorFactory). */
public final class ValidatorFactory {
    /**
     * Annotations compare by their member values, so equal annotations share one entry.
     */
    public static final ConcurrentHashMap<ValidatedBy, TargetValidator> instances = new ConcurrentHashMap<>();
}
