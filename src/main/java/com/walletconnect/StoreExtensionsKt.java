/*
 * Helpers that register singleton definitions in a DependencyModule under name qualifiers, plus a
 * clock check for Expiry and a bit-string form of a BitSet. The three put methods follow the same
 * order: build the qualifier name, wrap the value in a definition, and create a singleton factory
 * in the module from a root-qualified Definition. Each then adds that factory to eagerInstances
 * only when the module's createdAtStart flag is set. putBitSet takes its name from toBitString, so
 * two bit sets with the same bytes get the same name.
 */
package com.walletconnect;

import com.walletconnect.android.internal.common.model.Expiry;
import com.walletconnect.android.internal.utils.Time;

import java.util.BitSet;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class StoreExtensionsKt {
    public static final void putNamedValue(DependencyModule module, String keyPrefix, StoredValue value) {
        Intrinsics.checkNotNullParameter(module, "<this>");
        Intrinsics.checkNotNullParameter(value, "value");
        // keyPrefix is used twice: in the qualifier name and again inside the definition itself.
        String name = keyPrefix + "_" + StoredValues.nameOf(value);
        Intrinsics.checkNotNullParameter(name, "name");
        NameQualifier qualifier = new NameQualifier(name);
        NamedValueDefinition definition = new NamedValueDefinition(keyPrefix, value);
        NameQualifier rootQualifier = ScopeRoots.rootQualifier;
        // Registered under the Pair class, whereas putKeyValue registers under StoredValue and
        // putBitSet under BitSet.
        SingletonFactory factory = DefinitionFactories.createSingle(new Definition<>(rootQualifier, Reflection.getOrCreateKotlinClass(Pair.class), qualifier, definition, 1), module);
        if (module.createdAtStart) {
            module.eagerInstances.add(factory);
        }
    }

    public static final void putBitSet(DependencyModule module, BitSet bitSet) {
        Intrinsics.checkNotNullParameter(module, "<this>");
        Intrinsics.checkNotNullParameter(bitSet, "bitSet");
        // The qualifier name is the set's binary text, for example 00000001 for a set holding only
        // bit 0.
        String name = toBitString(bitSet);
        NameQualifier qualifier = new NameQualifier(name);
        BitSetDefinition definition = new BitSetDefinition(bitSet);
        NameQualifier rootQualifier = ScopeRoots.rootQualifier;
        SingletonFactory factory = DefinitionFactories.createSingle(new Definition<>(rootQualifier, Reflection.getOrCreateKotlinClass(BitSet.class), qualifier, definition, 1), module);
        if (module.createdAtStart) {
            module.eagerInstances.add(factory);
        }
    }

    public static final void putKeyValue(DependencyModule module, StoredValue value) {
        Intrinsics.checkNotNullParameter(module, "<this>");
        Intrinsics.checkNotNullParameter(value, "value");
        // The name is the key_ prefix joined to the value's name, so the same value always maps to
        // the same qualifier.
        String name = "key_".concat(StoredValues.nameOf(value));
        Intrinsics.checkNotNullParameter(name, "name");
        NameQualifier qualifier = new NameQualifier(name);
        KeyValueDefinition definition = new KeyValueDefinition(value);
        NameQualifier rootQualifier = ScopeRoots.rootQualifier;
        SingletonFactory factory = DefinitionFactories.createSingle(new Definition<>(rootQualifier, Reflection.getOrCreateKotlinClass(StoredValue.class), qualifier, definition, 1), module);
        if (module.createdAtStart) {
            module.eagerInstances.add(factory);
        }
    }

    public static final boolean isExpired(Expiry expiry) {
        Intrinsics.checkNotNullParameter(expiry, "<this>");
        return expiry.getSeconds() > Time.getCURRENT_TIME_IN_SECONDS();
    }

    /**
     * Each byte of toByteArray, lowest bits first, becomes eight binary digits through
     * ByteBinaryFormatter. The comma-space separators are then removed. For example, a set holding
     * only bit 8 gives the bytes 0 and 1, which become 0000000000000001.
     */
    public static final String toBitString(BitSet bitSet) {
        Intrinsics.checkNotNullParameter(bitSet, "<this>");
        byte[] byteArray = bitSet.toByteArray();
        Intrinsics.checkNotNullExpressionValue(byteArray, "this.toByteArray()");
        return StringSearch.replace(ArraysExt.joinToString(byteArray, null, ByteBinaryFormatter.INSTANCE, 31), ", ", "");
    }
}
