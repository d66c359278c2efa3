/*
 * Provides stamp data as JSON. ReferrerStamp looks up the ReferrerComponent, turns each stored
 * ReferrerData into a five-entry map, and writes those maps as one JSON array through the given
 * Moshi writer. Any throwable raised along the way is rethrown as is, without being wrapped.
 */
package com.walletconnect;

import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import ir.metrix.internal.MetrixException;
import ir.metrix.referrer.ReferrerData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public abstract class StampDataProvider extends Provider2 {

    /**
     * The int argument is neither stored nor read.
     */
    public StampDataProvider(int marker) {}

    public abstract static class ReferrerStamp extends StampDataProvider {
        @Override
        public final void writeJson(Moshi moshi, JsonWriter writer) {
            try {
                Intrinsics.checkNotNullParameter(moshi, "moshi");
                Intrinsics.checkNotNullParameter(writer, "writer");
                ReferrerComponent referrerComponent = (ReferrerComponent) InitializerRegistry.getInitializer(ReferrerComponent.class);
                // A missing component aborts the write before any JSON is emitted, so the writer
                // is left untouched.
                if (referrerComponent == null) {
                    throw new MetrixException("Error trying to retrieve referrer component in stamp data provider");
                }
                ArrayList referrers = referrerComponent.getReferrerStore().getReferrers();
                ArrayList arrayList = new ArrayList<>(Collections2.sizeOrTen(referrers));
                for (ReferrerData referrerData : (ArrayList<ReferrerData>) referrers) {
                    // The keys are fixed strings, and the values are the five ReferrerData fields
                    // taken in order from a to e.
                    KeyValuePair[] pairs = new KeyValuePair[5];
                    pairs[0] = new KeyValuePair<>("available", referrerData.a);
                    pairs[1] = new KeyValuePair<>("store", referrerData.b);
                    pairs[2] = new KeyValuePair<>("ibt", referrerData.c);
                    pairs[3] = new KeyValuePair<>("referralTime", referrerData.d);
                    pairs[4] = new KeyValuePair<>("referrer", referrerData.e);
                    arrayList.add(MapUtils.mapOf(pairs));
                }
                // An empty referrer list still writes an empty array, [].
                writer.beginArray();
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    Preconditions2.writeMap(moshi, writer, (Map) it.next());
                }
                writer.endArray();
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        public ReferrerStamp() {
            super(0);
        }

        // Rethrows checked exceptions from the JSON writer without declaring them.
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // Because T is erased, this cast checks nothing and the original throwable propagates
            // unchanged. The RuntimeException return type lets callers write throw
            // sneakyThrow(...).
            throw (T) thrown;
        }
    }
}
