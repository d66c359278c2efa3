package com.walletconnect;

/**
 * Property writer that writes through its delegate only while no view is active
 * or the active view is assignable to the given class.
 */
public final class DelegatingSerializer extends BasePropertyWriter
{
    public final BasePropertyWriter delegate;

    public final Class<?> valueClass;

    public DelegatingSerializer(BasePropertyWriter del, Class<?> vc) {
        super(del, del.name);
        delegate = del;
        valueClass = vc;
    }

    @Override
    public final void serializeAsField(JsonOutput gen, SerializerContext prov, Object value)
    {
        // A null active view means no view filtering, so the field is always written.
        Class activeView = prov.activeView;
        BasePropertyWriter del = delegate;
        if (activeView != null && !valueClass.isAssignableFrom(activeView)) {
            // The delegate decides what an omitted field looks like in the output.
            del.serializeAsOmittedField(gen, prov);
        } else {
            del.serializeAsField(gen, prov, value);
        }
    }

    @Override
    public final void serializeAsElement(JsonOutput gen, SerializerContext prov, Object value)
    {
        Class activeView = prov.activeView;
        BasePropertyWriter del = delegate;
        if (activeView != null && !valueClass.isAssignableFrom(activeView)) {
            // An element outside the active view keeps its place in the array as a placeholder.
            del.serializeAsPlaceholder(gen, prov);
        } else {
            del.serializeAsElement(gen, prov, value);
        }
    }

    @Override
    public final void assignSerializer(ValueSerializer<Object> ser)
    {
        delegate.assignSerializer(ser);
    }

    @Override
    public final void assignNullSerializer(ValueSerializer<Object> nullSer) {
        delegate.assignNullSerializer(nullSer);
    }

    @Override
    public final BasePropertyWriter rename(NameMapper transformer) {
        // The rename is wrapped again so the renamed writer keeps the same view filter.
        return new DelegatingSerializer(delegate.rename(transformer), valueClass);
    }
}
