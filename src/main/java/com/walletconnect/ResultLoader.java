package com.walletconnect;

/** Loads a result from its source's store; ResultCallable runs a Request's load. */
public final class ResultLoader {
    public final Source source;

    public ResultLoader(Source source) {
        this.source = source;
    }

    public interface Store {
        /**
         * Nothing in this class caches what load returns; each call gets whatever the store gives.
         */
        Object load();
    }

    public static final class Source {
        public final Store store;

        public Source(Store store) {
            this.store = store;
        }
    }

    public static final class Request {
        public final ResultLoader loader;

        public Request(ResultLoader loader) {
            this.loader = loader;
        }
    }
}
