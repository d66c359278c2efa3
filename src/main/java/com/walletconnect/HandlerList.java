/*
 * Keeps a list of property setters and writes each of them for one object to an output sink, in
 * list order.
 */
package com.walletconnect;

import java.util.ArrayList;
import java.util.List;

public final class HandlerList {

    /**
     * writeAll casts this to a List of PropertySetter, so only holders built with a list of those
     * can be written.
     */
    public final Object handlers;

    public HandlerList() {
        this.handlers = new ArrayList<>();
    }

    public HandlerList(UserRepository source) {
        this.handlers = source;
    }

    public HandlerList(ArrayList arrayList) {
        this.handlers = arrayList;
    }

    public final void writeAll(SerializerContext serializerContext, Object obj, OutputSink outputSink) {
        List list = (List) this.handlers;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            PropertySetter property = (PropertySetter) list.get(i);
            // Each setter gets a fresh reader from the sink, moved forward one token, before it
            // serializes its field from obj.
            OutputSink.StreamSource source = outputSink.asReader();
            source.nextToken();
            property.serializeAsField(source, serializerContext, obj);
        }
    }
}
