/*
 * A Java classifier that reports its upper bounds as a collection of classifier types.
 */
package com.walletconnect;

import java.util.Collection;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClassifier;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClassifierType;

public interface WildcardBounds extends JavaClassifier {
    Collection<JavaClassifierType> getUpperBounds();
}
