/*
 * Holds four untyped slots whose meaning depends on the constructor: device-state trackers for a
 * shared instance, four layout views, or the parts of an any-getter property writer. In the writer
 * form, serialize and serializeFields call the accessor stored in anyGetter on the target object
 * and require the result to be a Map. They hand its entries to the MapWriter kept in property when
 * one was set, and otherwise pass the whole Map to the general serializer. The member slot
 * supplies the declared type that is reported when the value is not a Map.
 */
package com.walletconnect;

import android.content.Context;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.Map;
import java.util.Set;

public final class AnyGetterWriter {

    public static AnyGetterWriter instance;
    public final Object member;
    public final Object anyGetter;
    public Object serializer;
    public Object property;

    /**
     * Builds all four trackers from the application-wide context rather than the given one,
     * sharing the same engine scope.
     */
    public AnyGetterWriter(Context context, TaskRunner engineScope) {
        Context applicationContext = context.getApplicationContext();
        this.member = new ChargingTracker(applicationContext, engineScope);
        this.anyGetter = new BatteryLowTracker(applicationContext, engineScope);
        this.serializer = new NetworkTracker(applicationContext, engineScope);
        this.property = new StorageTracker(applicationContext, engineScope);
    }

    public AnyGetterWriter(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, TextView textView, TextView textView2) {
        this.member = constraintLayout;
        this.anyGetter = constraintLayout2;
        this.serializer = textView;
        this.property = textView2;
    }

    /**
     * property is set only when objectWriter is a MapWriter; otherwise it stays null, and both
     * serialize methods fall back to objectWriter itself.
     */
    public AnyGetterWriter(PropertyRef.Basic propertyRef, AccessorMember annotatedMember, FormatVisitor objectWriter) {
        this.anyGetter = annotatedMember;
        this.member = propertyRef;
        this.serializer = objectWriter;
        if (objectWriter instanceof MapWriter) {
            this.property = (MapWriter) objectWriter;
        }
    }

    /**
     * Lazily creates the single shared instance under the class lock; later calls return it and
     * ignore their arguments, so the first caller's context and scope win.
     */
    public static synchronized AnyGetterWriter getInstance(Context context, TaskRunner engineScope) {
        AnyGetterWriter instance2;
        synchronized (AnyGetterWriter.class) {
            if (instance == null) {
                instance = new AnyGetterWriter(context, engineScope);
            }
            instance2 = instance;
        }
        return instance2;
    }

    /**
     * Writes the any-getter's Map through the MapWriter's entry serialization when present, or as
     * one value through the general serializer; a null result writes nothing.
     */
    public final void serialize(JsonOutput jsonGenerator, SerializerContext serializers, Object obj) {
        Object invoke = ((AccessorMember) this.anyGetter).getValue(obj);
        if (invoke != null) {
            if (invoke instanceof Map) {
                MapWriter propertySerializerMap = (MapWriter) this.property;
                if (propertySerializerMap != null) {
                    propertySerializerMap.serializeEntries((Map) invoke, jsonGenerator, serializers);
                } else {
                    ((FormatVisitor) this.serializer).serialize(jsonGenerator, serializers, invoke);
                }
            } else {
                // A non-Map result is reported as a bad definition naming the getter and the
                // actual class of the value.
                serializers.reportBadDefinition(((PropertyRef) this.member).getType(), String.format("Value returned by 'any-getter' %s() not java.util.Map but %s", ((AccessorMember) this.anyGetter).getName(), invoke.getClass().getName()));
                throw null;
            }
        }
    }

    /**
     * Passes each entry of the any-getter's Map to filter, which includes or drops it as a field
     * of obj. For example, with suppressNulls set, an entry "a" -> null is skipped before the
     * filter is called, while "b" -> 1 gets the map's fixed value serializer or one looked up for
     * the value.
     */
    public final void serializeFields(Object obj, JsonOutput jsonGenerator, SerializerContext serializers, EntryFilter filter) {
        AccessorMember annotatedMember = (AccessorMember) this.anyGetter;
        Object invoke = annotatedMember.getValue(obj);
        if (invoke != null) {
            boolean isMap = invoke instanceof Map;
            if (isMap) {
                MapWriter mapWriter = (MapWriter) this.property;
                if (mapWriter != null) {
                    Map map = (Map) invoke;
                    TypeWriter valueTypeSerializer = mapWriter.valueTypeSerializer;
                    PropertyRef propertyRef = mapWriter.property;
                    PropertyMeta metadata = propertyRef == null ? PropertyMeta.OPTIONAL : propertyRef.getMetadata();
                    if (metadata == null) {
                        metadata = PropertyMeta.DEFAULT;
                    }
                    // When EMPTY_MARKER is non-null the isEmpty test below is never made, so empty
                    // values still reach the filter.
                    boolean skipEmptyCheck = MapWriter.EMPTY_MARKER != null;
                    for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                        Object key = entry.getKey();
                        IgnoreRules.Checker ignoreChecker = mapWriter.ignoreChecker;
                        // Keys rejected by the ignore checker are dropped before any serializer is
                        // chosen.
                        if (ignoreChecker == null || !ignoreChecker.shouldIgnore(key)) {
                            // A null key uses the context's null-key serializer instead of the
                            // map's key serializer.
                            FormatVisitor keySerializer = key == null ? serializers.nullKeySerializer : mapWriter.keySerializer;
                            Object value = entry.getValue();
                            FormatVisitor valueSerializer;
                            if (value == null) {
                                if (mapWriter.suppressNulls) {
                                    continue;
                                }
                                valueSerializer = serializers.nullValueSerializer;
                            } else {
                                valueSerializer = mapWriter.valueSerializer;
                                if (valueSerializer == null) {
                                    valueSerializer = mapWriter.findValueSerializer(serializers, value);
                                }
                                if (!skipEmptyCheck && valueSerializer.isEmpty(serializers, value)) {
                                    continue;
                                }
                            }
                            try {
                                // The filter writes the entry, or leaves it out, as a property of obj.
                                filter.apply(obj, jsonGenerator, serializers, key, value, keySerializer, valueSerializer);
                            } catch (Exception e) {
                                // Failures are wrapped with the map and the key as text, so the
                                // error names the entry that failed.
                                BaseSerializer.wrapAndThrow(serializers, e, map, String.valueOf(key));
                                throw null;
                            }
                        }
                    }
                    // Returning here skips the whole-value fallback used when no MapWriter was
                    // set.
                    return;
                }
                ((FormatVisitor) this.serializer).serialize(jsonGenerator, serializers, invoke);
            } else {
                serializers.reportBadDefinition(((PropertyRef) this.member).getType(), String.format("Value returned by 'any-getter' (%s()) not java.util.Map but %s", annotatedMember.getName(), invoke.getClass().getName()));
                throw null;
            }
        }
    }
}
