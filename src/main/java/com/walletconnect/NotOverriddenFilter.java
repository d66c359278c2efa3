/*
 * Predicate over a callable descriptor. It returns false when co0.e flags the descriptor's
 * visibility. Otherwise it returns true only when co0.c, given co0.m, the callable and the
 * captured class descriptor, returns null.
 */
package com.walletconnect;

public final class NotOverriddenFilter implements gf1 {
    public final n00 val$clazz;

    public NotOverriddenFilter(n00 classDescriptor) {
        this.val$clazz = classDescriptor;
    }

    @Override
    public final Object invoke(Object o) {
        jp2 callableDescriptor = (fv) o;
        boolean invisible = co0.e(callableDescriptor.getVisibility());
        if (invisible) {
            return false;
        }
        n00 classDescriptor = val$clazz;
        // A null captured class descriptor leads to co0.a(3) and then a thrown null, so the
        // predicate never answers in that case.
        if (classDescriptor == null) {
            co0.a(3);
            throw null;
        }
        boolean result = co0.c(co0.m, callableDescriptor, classDescriptor) == null;
        if (result) {
            return true;
        }
        return false;
    }
}
