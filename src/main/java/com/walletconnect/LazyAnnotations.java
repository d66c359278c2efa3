/*
 * Presents the annotations of annotationOwner as a qa collection, converting each raw ez1
 * annotation into a ba through iz1.b with the shared context and the isInherited flag. The
 * converter is handed to h on context.a, and the resulting annotationMap serves both lookup by
 * name and iteration. Lookups fall back to iz1.a when the owner lacks the annotation or conversion
 * yields null.
 */
package com.walletconnect;

import java.util.Iterator;

public final class LazyAnnotations implements qa {
    public final n5 context;
    public final jz1 annotationOwner;
    public final boolean isInherited;
    public final xp2<ez1, ba> annotationMap;

    public LazyAnnotations(n5 context, jz1 annotationOwner, boolean isInherited) {
        dx1.f(context, "c");
        dx1.f(annotationOwner, "annotationOwner");
        this.context = context;
        this.annotationOwner = annotationOwner;
        this.isInherited = isInherited;
        final class AnnotationMapping extends bd2 implements gf1 {
            public AnnotationMapping() {
                super(1);
            }

            @Override 
            public final Object invoke(Object o) {
                ez1 annotation = (ez1) o;
                dx1.f(annotation, "annotation");
                px2 mapper = iz1.a;
                return iz1.b(LazyAnnotations.this.context, annotation, LazyAnnotations.this.isInherited);
            }
        }
        this.annotationMap = ((w02) context.a).a.h(new AnnotationMapping());
    }

    @Override 
    public ba c(ea1 fqName) {
        ba mapped;
        dx1.f(fqName, "fqName");
        ez1 annotation = this.annotationOwner.c(fqName);
        // For example, a name the owner doesn't carry gives a null annotation, so the result comes
        // from iz1.a(fqName, annotationOwner, context) instead of the map.
        return (annotation == null || (mapped = this.annotationMap.invoke(annotation)) == null) ? iz1.a(fqName, this.annotationOwner, this.context) : mapped;
    }

    @Override
    public boolean T(ea1 fqName) {
        return qa.b.b(this, fqName);
    }

    @Override
    public boolean isEmpty() {
        // The owner's D() result also counts, since iteration then adds a synthesized entry
        if (this.annotationOwner.getAnnotations().isEmpty()) {
            return !this.annotationOwner.D();
        }
        return false;
    }

    @Override
    public Iterator<ba> iterator() {
        px2 mapper = iz1.a;
        // Unlike c, this always consults iz1.a for nh4.a.m, whatever the owner's own annotations
        // contain.
        return new a51.a(l54.l0(l54.q0(l54.n0(d40.v0(this.annotationOwner.getAnnotations()), this.annotationMap), iz1.a(nh4.a.m, this.annotationOwner, this.context)), i54.c));
    }
}
