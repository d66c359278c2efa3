/*
 * Resolves the root QualifiedName for a class and caches it per class. On a cache hit the name is
 * returned at once; otherwise it comes from the annotation reader and is stored. The cache is
 * transient, and readResolve swaps any deserialized instance for a fresh one, so the cache is
 * never left null after deserialization.
 */
package com.walletconnect;

import java.io.Serializable;

public final class TypeInfoCache implements Serializable {
    public final transient BoundedCache<TypeKey, QualifiedName> cache;

    public TypeInfoCache() {
        this.cache = new BoundedCache<>(20, 200);
    }

    private Object readResolve() {
        return new TypeInfoCache();
    }

    public final QualifiedName resolve(MappingConfig mapper, Class forType) {
        QualifiedName name;
        TypeKey simpleName = new TypeKey(forType);
        name = cache.get(simpleName);
        if (name != null) return name;
        name = resolveType(mapper, forType);
        cache.map.put(simpleName, name, false);
        return name;
    }

    // Uses the root name from the class annotations, falling back to the class's simple name.
    private static QualifiedName resolveType(MappingConfig mapper, Class forType) {
        ClassDescription table = mapper.describeClass(forType);
        QualifiedName rootName = mapper.getAnnotationReader().findRootName(table.classInfo);
        // An empty annotated name is treated the same as none, so the fallback also applies when
        // the annotation gives no name.
        if (rootName == null || rootName.simpleName.isEmpty()) {
            rootName = QualifiedName.of(forType.getSimpleName());
        }
        return rootName;
    }
}
