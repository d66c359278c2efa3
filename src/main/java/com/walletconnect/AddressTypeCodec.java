package com.walletconnect;

/** A helper class the shrinker merged static methods into; here only the string joining the copies call. */
public final class AddressTypeCodec {
    private AddressTypeCodec() {
    }

    /** Appends key, separator and value to the builder and returns the text. */
    public static String appendEntry(StringBuilder sb, String key, String separator, String value) {
        // Returns the builder's whole contents, not just this entry: "a=1," with "b", "=", "2"
        // gives "a=1,b=2".
        sb.append(key);
        sb.append(separator);
        sb.append(value);
        return sb.toString();
    }

    /** Koin's Module.single: a factory for the definition, indexed under its primary type. */
    public static SingleInstanceFactory createFactory(BeanDefinition definition, Module module) {
        // The factory is indexed under the primary type together with the scope and definition
        // qualifiers, and is also returned to the caller.
        SingleInstanceFactory factory = new SingleInstanceFactory(definition);
        module.mappings.put(NavHelper.mappingKey(definition.primaryType, definition.scopeQualifier, definition.qualifier), factory);
        return factory;
    }
}
