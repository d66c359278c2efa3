/*
 * Declares cancellation for a fetch, plus a callback through which a fetch reports a ready result,
 * a failure, or a request to be rescheduled.
 */
package com.walletconnect;

import com.bumptech.glide.load.DataSource;

public interface DataFetcher {
    void cancel();


    boolean isCancelled();

    public interface FetchCallback {
        void reschedule();

        void onDataFetcherReady(Digestable key, Object data, com.bumptech.glide.load.data.DataFetcher<?> dataFetcher, DataSource dataSource, Digestable digestable);

        void onLoadFailed(Digestable key, Exception exception, com.bumptech.glide.load.data.DataFetcher<?> dataFetcher, DataSource dataSource);
    }
}
