/*
 * Base for configuration objects that share one ConfigContainer and carry a long bitmask of
 * enabled FeatureFlag values. isEnabled tests a flag's mask against that bitmask, and both
 * annotation lookup and access overriding depend on it. Bean descriptions come from the
 * ClassInspector cache when present; otherwise they are built from the resolved type and its
 * annotated class. Subclasses supply the class-annotation, format-override and property-accessor
 * lookups.
 */
package com.walletconnect;

import java.io.Serializable;
import java.util.Objects;

public abstract class ConfigBase<T extends ConfigBase<T>> implements JsonTypeHelper.Resolver, Serializable {
    public final ConfigContainer _base;
    public final long _mapperFeatures;

    // Touches the default inclusion and format values so their classes get initialized
    static {
        InclusionSpec.Value defaultInclusion = InclusionSpec.Value.DEFAULT;
        FormatSpec.Value defaultFormat = FormatSpec.Value.DEFAULT;
    }

    /**
     * Derives a config from another one: the container is shared and only the feature mask is
     * replaced.
     */
    public ConfigBase(ConfigBase<T> base, long mapperFeatures) {
        _base = base._base;
        _mapperFeatures = mapperFeatures;
    }

    public ConfigBase(ConfigContainer base, long mapperFeatures) {
        _base = base;
        _mapperFeatures = mapperFeatures;
    }

    // Combines the masks of all flags that are enabled by default
    public static <F extends Enum<F> & ConfigFlag> int collectFlagMask(Class<F> enumClass) {
        // Example: constants with masks 1, 2 and 4, where the first and third are enabled by
        // default, give 5.
        int mask = 0;
        for (F value : enumClass.getEnumConstants()) {
            if (value.enabledByDefault()) {
                mask |= value.getMask();
            }
        }
        return mask;
    }

    public final ResponseEntity resolveType(Class<?> cls) {
        return _base.typeFactory.constructType(cls);
    }

    public final AnnotationInspector getAnnotationIntrospector() {
        if (isEnabled(FeatureFlag.USE_ANNOTATIONS)) {
            return _base._introspector;
        }
        // With USE_ANNOTATIONS off, the no-op inspector is returned instead of the container's own
        // introspector.
        return NoOpAnnotationInspector.INSTANCE;
    }

    public final boolean canOverrideAccess() {
        return isEnabled(FeatureFlag.CAN_OVERRIDE_ACCESS_MODIFIERS);
    }

    public abstract TypeConfigOverride introspectClassAnnotations(Class<?> cls);

    public final BeanDescriptor introspectBeanDescription(Class cls) {
        return getBeanDescription(resolveType(cls));
    }

    public final BeanDescriptor getBeanDescription(ResponseEntity type) {
        Objects.requireNonNull((ClassInspector) _base.classInspector);
        BeanDescriptor description = ClassInspector.findCachedDescription(type, this);
        // On a cache miss, a new description is built from the annotated class resolved for this
        // config.
        if (description == null) {
            return BeanDescriptor.forType(type, this, ClassInspector.resolveAnnotatedClass(this, type, this));
        }
        return description;
    }

    public abstract FormatSpec.Value findFormatOverrides(Class<?> cls);

    public abstract AccessorChecker<?> findPropertyAccessor(Class<?> cls, AnnotatedClassInfo annotatedClass);

    public final void clearCache() {
        Objects.requireNonNull(_base);
    }

    public final boolean isEnabled(FeatureFlag featureFlag) {
        // Example: a flag mask of 4 against features 6 gives 4, so the flag is enabled; against
        // features 3 it gives 0.
        return (featureFlag.mask & _mapperFeatures) != 0L;
    }
}
