package com.walletconnect;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.databind.introspect.VisibilityChecker;

/** Jackson's VisibilityChecker. */
public interface VisibilityRule<T extends VisibilityChecker<T>> extends VisibilityChecker<T> {
    /** VisibilityChecker.Std. */
    final class Standard extends VisibilityChecker.Std implements VisibilityRule<VisibilityChecker.Std> {
        /**
         * The one shared instance, as the constructor is private.
         */
        public static final Standard DEFAULT = new Standard();

        private Standard() {
            // In order getter, is-getter, setter, creator, field: getters, is-getters and fields
            // must be public, while setters and creators may have any visibility.
            super(JsonAutoDetect.Visibility.PUBLIC_ONLY, JsonAutoDetect.Visibility.PUBLIC_ONLY, JsonAutoDetect.Visibility.ANY,
                    JsonAutoDetect.Visibility.ANY, JsonAutoDetect.Visibility.PUBLIC_ONLY);
        }
    }
}
