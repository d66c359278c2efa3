package com.walletconnect;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Type id resolver that uses simple class names as type ids and caches them.
 */
public final class SimpleNameIdResolver extends BaseIdResolver {
    public final ConcurrentHashMap<String, String> classNameCache;
    public final ConfigBase<?> config;

    /** Whether type ids are matched case-insensitively. */
    public final boolean ignoreCaseIds;
    public final HashMap idToType;

    /**
     * Constructor.
     *
     * @param config Configuration settings
     * @param baseType Base type for entries resolver handles
     * @param classNameCache Cache of class names to type ids
     * @param idToType Known type ids mapped to their types
     */
    public SimpleNameIdResolver(
            ConfigBase<?> config,
            ResponseEntity baseType,
            ConcurrentHashMap<String, String> classNameCache,
            HashMap<String, ResponseEntity> idToType) {
        super(baseType, config.config.typeFactory);
        this.config = config;
        this.classNameCache = classNameCache;
        this.idToType = idToType;
        ignoreCaseIds = config.isEnabled(FeatureFlag.ACCEPT_CASE_INSENSITIVE_VALUES);
    }

    @Override
    public final String idFromValue(Object value) {
        // value must not be null here.
        return _idFrom(value.getClass());
    }

    @Override
    public final String idFromValueAndType(Class type, Object value) {
        // A null value falls back to the declared type.
        if (value == null) {
            return _idFrom(type);
        }
        return _idFrom(value.getClass());
    }

    public final String _idFrom(Class<?> cls) {
        if (cls == null) return null;
        // try finding subtype (for serialization)
        final String strCls = cls.getName();
        ConcurrentHashMap<String, String> classNameCache = this.classNameCache;
        // The cache is keyed by full class name. Concurrent misses just compute and store the
        // entry again.
        String id = classNameCache.get(strCls);
        if (id == null) {
            // Unrecognized: fine, let's figure out how to resolve it then:

            Class<?> typeFromClass = Marker2.typeOf(cls).rawClass;

            // First: maybe we have explicit type name?
            ConfigBase<?> config = this.config;

            final boolean isEnabled = config.isEnabled(FeatureFlag.USE_ANNOTATIONS);
            // When annotations are enabled, an annotation-given type name takes priority.
            if (isEnabled) {
                BeanDescriptor beanDesc = config.introspectBeanDescription(typeFromClass);
                id = config.getAnnotationIntrospector().findTypeName(beanDesc.classInfo);
            }

            // And if not, let's just construct name from type
            if (id == null) {
                // Falls back to the part after the last dot, so "a.b.Outer$Inner" gives
                // "Outer$Inner". A name with no dot is kept whole.
                id = typeFromClass.getName();
                int ix = id.lastIndexOf('.');
                if (ix >= 0) {
                    id = id.substring(ix + 1);
                }
            }
            // Also: need to cache...
            classNameCache.put(strCls, id);
        }
        return id;
    }

    @Override
    public final ResponseEntity typeFromId(RequestContext context, String id) {
        // Type ids are lower-cased when case-insensitive matching is enabled.
        if (ignoreCaseIds) {
            id = id.toLowerCase();
        }
        // Unknown ids return null. With ignoreCaseIds set, the map keys must already be lower case
        // to match.
        return (ResponseEntity) idToType.get(id);
    }

    @Override
    public final String getDescForKnownTypeIds() {
        // Produces a sorted list of concrete types only, e.g. "[Bar, Foo]".
        TreeSet set = new TreeSet();
        for (Map.Entry<String, ResponseEntity> entry :
                (Set<Map.Entry<String, ResponseEntity>>) idToType.entrySet()) {
            if (entry.getValue().isConcrete()) {
                set.add(entry.getKey());
            }
        }
        return set.toString();
    }

    @Override
    public final String toString() {
        return String.format("[%s; id-to-type=%s]", SimpleNameIdResolver.class.getName(), idToType);
    }
}
