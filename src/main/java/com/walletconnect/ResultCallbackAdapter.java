/*
 * Relays the outcome of one load to the xf4 that started it, but only while that generator's field
 * i still holds this same loadData. Callbacks from a load that is no longer current are dropped.
 * Failures go to generator.d.c. Successes either pass to generator.d.a or are stored in
 * generator.g before generator.d.d() is called, as the strategy in generator.c.p decides.
 */
package com.walletconnect;

public final class ResultCallbackAdapter implements nf0.a<Object> {
    public final xf4 generator;
    public final eu2.a loadData;

    public ResultCallbackAdapter(xf4 generator, eu2.a loadData) {
        this.generator = generator;
        this.loadData = loadData;
    }

    @Override
    public final void c(Exception exception) {
        eu2.a current = this.generator.i;
        // The check is by reference, so an equal but distinct loadData is treated as not current.
        if (current != null && current == this.loadData) {
            lf0 originalKey = this.generator.j;
            nf0 fetcher = this.loadData.c;
            this.generator.d.c(originalKey, exception, fetcher, fetcher.e());
        }
    }

    @Override
    public final void f(Object data) {
        xf4 generator = this.generator;
        eu2.a loadData = this.loadData;
        eu2.a current = generator.i;
        int i = 0;
        // The int flag carries only this reference check.
        if (current != null && current == loadData) {
            i = 1;
        }
        if (i != 0) {
            nq0 strategy = this.generator.c.p;
            // Null data, or data the strategy rejects for the fetcher's e() value, is forwarded at
            // once with loadData.a and generator.j.
            if (data == null || !strategy.c(this.loadData.c.e())) {
                of0.a callback = this.generator.d;
                ja2 sourceKey = this.loadData.a;
                nf0 fetcher = this.loadData.c;
                callback.a(sourceKey, data, fetcher, fetcher.e(), this.generator.j);
                return;
            }
            // Data must be stored before d.d() is called, in case that call reads generator.g.
            this.generator.g = data;
            this.generator.d.d();
        }
    }
}
