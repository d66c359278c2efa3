/*
 * Serializes a payload through a JsonOutput using fixed settings, along with the serializer
 * provider, serializer factory and generator factory taken from a Mapper at construction.
 * writeValue builds a new provider context for every call, serializes, and then closes the
 * generator. createGenerator builds a generator from the factory, applies the settings, and
 * attaches the printer and schema held in prefetch. The constructor always sets prefetch to the
 * empty Prefetch.
 */
package com.walletconnect;

import java.io.Closeable;
import java.io.Serializable;
import java.lang.annotation.Annotation;

/**
 * Writes values with a fixed serialization configuration; instances are built
 * from a {@link Mapper}.
 */
public final class ObjectWriter
    implements Serializable
{
    /**
     * Sentinel printer: when prefetch holds this exact instance, createGenerator sets the
     * generator's printer to null instead of installing one.
     */
    public static final MinimalPrinter NO_PRETTY_PRINTER = new MinimalPrinter();

    public final SerializationSettings config;

    public final SerializerProviderBase provider;

    public final SerializerSource rootType;

    /**
     * Factory used for constructing generators.
     */
    public final GeneratorFactory factory;

    public final Prefetch prefetch;

    public final NoOp none;

    public ObjectWriter(Mapper p, SerializationSettings config)
    {
        this.config = config;
        provider = p.serializerProvider;

        rootType = p.serializerFactory;
        factory = p.jsonFactory;

        // EMPTY holds no printer and no schema, so createGenerator leaves both generator defaults
        // untouched.
        prefetch = Prefetch.EMPTY;
        none = NoOp.INSTANCE;
    }

    public final void writeValue(JsonOutput g, PayloadModel.Payload value2)
    {
        // When CLOSE_CLOSEABLE is on, a Closeable payload is closed after it is serialized and
        // before the generator is closed.
        if (this.config.isEnabled(SerializationOption.CLOSE_CLOSEABLE) && ((Object) value2 instanceof Closeable)) {
             Closeable toClose = (Closeable) (Object) value2;
             try {
                 // The cast requires the stored provider to be a SerializerProviderBase.Impl.
                 SerializerProviderBase context = new SerializerProviderBase.Impl((SerializerProviderBase.Impl) provider, config, rootType);
                 context.serializeValue(g, value2);
             } catch (Exception e) {
                 // If closeOnFailAndThrow returns instead of throwing, throw null raises a
                 // NullPointerException, so this path never falls through to closing.
                 ReflectionUtil.closeOnFailAndThrow(g, toClose, e);
                 throw null;
             }
             try {
                 toClose.close();
             } catch (Exception e) {
                  // toClose is cleared because it has just failed to close, so the helper receives
                  // no closeable to retry.
                  toClose = null;
                 ReflectionUtil.closeOnFailAndThrow(g, toClose, e);
                 throw null;
             }
             g.close();
        } else {
            try {
                SerializerProviderBase context = new SerializerProviderBase.Impl((SerializerProviderBase.Impl) provider, config, rootType);
                context.serializeValue(g, value2);
            } catch (Exception e) {
                Annotation[] emptyAnnotations = ReflectionUtil.emptyAnnotations;
                g.disable(JsonOutput.Feature.AUTO_CLOSE_JSON_CONTENT);
                try {
                    g.close();
                } catch (Exception e2) {
                    // A failure while closing is attached to the original exception instead of
                    // replacing it.
                    e.addSuppressed(e2);
                }
                // Any exception that neither helper rethrows ends up wrapped in a
                // RuntimeException.
                ReflectionUtil.throwIfError(e);
                ReflectionUtil.throwIfRuntime(e);
                throw new RuntimeException(e);
            }
            g.close();
        }
    }


    /**
     * Internal method for constructing generators used for serialization.
     */
    public final JsonOutput createGenerator(TextOutput out)
    {
        JsonOutput gen = factory.createGenerator(out);
        config.initialize(gen);
        Prefetch pf = prefetch;
        OutputPrinter prettyPrinter = pf.serializer;
        if (prettyPrinter != null) {
            if (prettyPrinter == NO_PRETTY_PRINTER) {
                prettyPrinter = null;
            } else {
                // A printer that is an InstanceFactory is replaced, for each generator, by the
                // result of its createInstance.
                if (prettyPrinter instanceof InstanceFactory) {
                    prettyPrinter = ((InstanceFactory) prettyPrinter).createInstance();
                }
            }
            gen.prettyPrinter = prettyPrinter;
        }
        OutputSchema schema = pf.schema;
        // A null schema leaves the generator's schema as the factory set it.
        if (schema != null) {
            gen.setSchema(schema);
        }
        return gen;
    }

    /**
     * Stateless marker with one shared instance, held in the writer's none field.
     */
    public static final class NoOp implements Serializable {
        public static final NoOp INSTANCE = new NoOp();
    }

    /**
     * Printer and schema to apply to each created generator.
     */
    public static final class Prefetch implements Serializable
    {
        public static final Prefetch EMPTY = new Prefetch(null, null);

        /**
         * Printer to install on each generator. Null keeps the generator's own printer, and
         * NO_PRETTY_PRINTER clears it.
         */
        public final OutputPrinter serializer;
        public final OutputSchema schema;

        public Prefetch(OutputPrinter pp, OutputSchema s) {
            serializer = pp;
            schema = s;
        }

    }
}
