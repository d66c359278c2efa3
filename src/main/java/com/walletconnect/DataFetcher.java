package com.walletconnect;

public interface DataFetcher {
    void cancel();


    boolean isCancelled();

    /**
     * Receives the outcome of a fetch: ready data with its keys and source, a failure with its
     * exception, or a request to reschedule.
     */
    public interface FetchCallback {
        void reschedule();

        void onDataFetcherReady(Digestable key, Object data, ResourceFetcher<?> dataFetcher, DataSource dataSource, Digestable digestable);

        void onLoadFailed(Digestable key, Exception exception, ResourceFetcher<?> dataFetcher, DataSource dataSource);
    }
}
