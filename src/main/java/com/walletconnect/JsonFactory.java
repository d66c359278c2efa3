package com.walletconnect;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.SoftReference;
import java.util.concurrent.ConcurrentHashMap;

/**
 * {@link StreamFactory} implementation for JSON-encoded content.
 */
public class JsonFactory extends StreamFactory
{
    /*
    /**********************************************************************
    /* Constants
    /**********************************************************************
     */

    /**
     * Bitfield of the factory features enabled by default
     */
    public final static int MATCH_FLAGS;
    /**
     * Bitfield of the {@link TokenStream.Feature}s enabled by default
     */
    public final static int TOKEN_FLAGS;
    /**
     * Bitfield of the {@link JsonGenerator.Feature}s enabled by default
     */
    public final static int GENERATOR_FLAGS;

    public final static SerializableText DEFAULT_PRETTY_PRINTER;

    // Feature flags

    /**
     * Enabled {@link TokenStream.Feature}s, as bitmask
     */
    public int featureFlags;

    /**
     * Enabled factory features, as bitmask
     */
    public final int parserFlags;

    /**
     * Enabled {@link JsonGenerator.Feature}s, as bitmask
     */
    public final int generatorFlags;

    /**
     * Character used for quoting names and String values.
     *<p>
     * Default value is <code>"</code> (double-quote)
     */
    public final char quoteChar;

    /*
    /**********************************************************************
    /* Helper objects
    /**********************************************************************
     */

    /**
     * Root symbol tables; parsers get child instances of them.
     */
    public final transient CharsCanonicalizer symbols;
    public final transient BytesCanonicalizer recycler;

    /**
     * Object handed to every parser and generator created
     */
    public StreamDecorator inputDecorator;

    /**
     * Handed to writer-based and UTF-8 generators when it differs from the default
     */
    public final SerializableText prettyPrinter;

    static {
        int[] factoryFeatures = IntEnums.values(4);
        int factoryMask = 0;
        // Each factory feature is checked before its mask is OR-ed in, so the resulting bitfield
        // only holds checked masks.
        for (int feature : factoryFeatures) {
            FactoryFeature.checkFeature(feature);
            factoryMask |= FactoryFeature.getMask(feature);
        }
        MATCH_FLAGS = factoryMask;
        TokenStream.Feature[] parserFeatures = TokenStream.Feature.values();
        int parserMask = 0;
        for (TokenStream.Feature feature : parserFeatures) {
            // Only features enabled by default contribute, so a feature's default state is fixed
            // once, when the class loads.
            if (feature.enabledByDefault) {
                parserMask |= feature.mask;
            }
        }
        TOKEN_FLAGS = parserMask;
        JsonGenerator.Feature[] generatorFeatures = JsonGenerator.Feature.values();
        int generatorMask = 0;
        for (JsonGenerator.Feature feature : generatorFeatures) {
            if (feature.enabledByDefault) {
                generatorMask |= feature.mask;
            }
        }
        GENERATOR_FLAGS = generatorMask;
        DEFAULT_PRETTY_PRINTER = PrettyPrinterDefaults.ROOT_SEPARATOR;
    }

    /*
    /**********************************************************************
    /* Construction
    /**********************************************************************
     */

    /**
     * Symbol tables are seeded from the current time.
     */
    public JsonFactory(StreamDecorator inputDec)
    {
        long currentTimeMillis = System.currentTimeMillis();
        // The 64-bit time is folded into 32 bits by adding its high and low halves, and OR-ing
        // with 1 makes the seed odd and never zero. For example, 0x0000019000000010 gives 0x10 +
        // 0x190 = 0x1A0, then 0x1A1.
        symbols = new CharsCanonicalizer((int) currentTimeMillis + (int) (currentTimeMillis >>> 32) | 1);
        // The clock is read a second time, so the byte table's seed can differ from the char
        // table's seed.
        long currentTimeMillis1 = System.currentTimeMillis();
        recycler = new BytesCanonicalizer((int) currentTimeMillis1 + (int) (currentTimeMillis1 >>> 32) | 1);
        // parserFlags takes the factory-feature mask, not the parser one. getBufferPool reads it,
        // and it is handed to child symbol tables.
        parserFlags = MATCH_FLAGS;
        featureFlags = TOKEN_FLAGS;
        generatorFlags = GENERATOR_FLAGS;
        prettyPrinter = DEFAULT_PRETTY_PRINTER;
        inputDecorator = inputDec;
        quoteChar = '"';
    }

    /**
     * No-arguments constructor, for the "vanilla" factory instance
     */
    public JsonFactory() {
        this(null);
    }


    /*
    /**********************************************************************
    /* Public accessors for default configuration settings
    /**********************************************************************
     */

    /**
     * @return Currently registered {@link StreamDecorator}, if any; null if none
     */
    public StreamDecorator getInputDecorator() { return inputDecorator; }

    public JsonFactory setInputDecorator(StreamDecorator inputDecorator) {
        this.inputDecorator = inputDecorator;
        return this;
    }

    public boolean isSpecialized() {
        return false;
    }

    /*
    /**********************************************************************
    /* Public accessors: parser (tokenizer) features' configuration
    /**********************************************************************
     */

    /**
     * Enables or disables given parser feature.
     *
     * @param f Feature to enable or disable
     * @param state Whether to enable feature (true) or disable (false)
     *
     * @return This factory instance
     */
    public final JsonFactory configure(TokenStream.Feature f, boolean state)
    {
        return state
            ? enable(f)
                : disable(f);
    }

    /**
     * Enables given parser feature on this instance.
     *
     * @param feature Feature to enable
     *
     * @return This factory instance
     */
    public JsonFactory enable(TokenStream.Feature feature) {
        // Setting a bit leaves every other feature unchanged. With flags 0b0001 and mask 0b0100,
        // the result is 0b0101.
        featureFlags = feature.mask | featureFlags;
        return this;
    }

    /**
     * Disables given parser feature on this instance.
     *
     * @param feature Feature to disable
     *
     * @return This factory instance
     */
    public JsonFactory disable(TokenStream.Feature feature) {
        // Clearing uses the inverted mask. With flags 0b0101 and mask 0b0100, the result is
        // 0b0001.
        featureFlags = ~feature.mask & featureFlags;
        return this;
    }

    /*
    /**********************************************************************
    /* Parser factories
    /**********************************************************************
     */

    /**
     * Method for constructing parser for reading contents from specified file.
     * The opened stream is owned by the parser.
     *
     * @param src File that contains JSON content to parse
     * @return Actual parser to use for parsing input.
     */
    public TokenStream createParser(File src) throws IOException
    {
        // The context is marked as managing the stream, so buildStreamParser closes it if parser
        // setup fails. If the file cannot be opened, the exception comes from the FileInputStream
        // constructor and there is nothing to close.
        IoContext ctxt = createContext(createContentReference(src), true);
        InputStream in = new FileInputStream(src);
        return buildStreamParser(decorateInput(in, ctxt), ctxt);
    }

    /**
     * Method for constructing parser for reading contents from specified InputStream.
     * Underlying input stream is <b>NOT owned</b> by the parser.
     *
     * @param src InputStream that contains JSON content to parse
     */
    public TokenStream createParser(InputStream src) throws IOException
    {
        // The caller owns this stream, so it stays open even when parser construction fails.
        IoContext ctxt = createContext(createContentReference(src), false);
        return buildStreamParser(decorateInput(src, ctxt), ctxt);
    }

    /**
     * Method for constructing parser for reading contents from specified Reader.
     * Underlying reader is <b>NOT owned</b> by the parser.
     *
     * @param r Reader that contains JSON content to parse
     */
    public TokenStream createParser(Reader r)
    {
        final IoContext ctxt = createContext(createContentReference(r), false);
        return buildReaderParser(decorateReader(r, ctxt), ctxt);
    }

    /**
     * Method for constructing parser for parsing given String.
     * Short content is copied into a recyclable char buffer; longer content
     * is read through a {@link StringReader}.
     */
    public TokenStream createParser(String content)
    {
        int len = content.length();
        // Content of up to 32768 chars, including empty content, is copied into a pooled buffer.
        // Longer content is streamed instead.
        if (len <= 32768
                && canUseCharArrays()) {
            IoContext ctxt = createContext(createContentReference(content), true);
            // The allocation is checked against the context's current token buffer before the new
            // buffer is recorded in that field.
            IoContext.verifyAlloc(ctxt.tokenBuffer);
            char[] buf = ctxt.bufferPool.allocCharBuffer(0, len);
            ctxt.tokenBuffer = buf;
            content.getChars(0, len, buf, 0);
            return buildCharArrayParser(buf, 0, len, ctxt,
/* transfer ownership to Parser:*/ true);
        }

        return createParser(new StringReader(content));
    }

    /*
    /**********************************************************************
    /* Generator factories
    /**********************************************************************
     */

    /**
     * Method for constructing JSON generator for writing JSON content
     * to specified file, overwriting contents it might have (or creating
     * it if such file does not yet exist).
     * Underlying stream <b>is owned</b> by the generator constructed.
     *
     * @param f File to write contents to
     * @param enc Character encoding to use
     * 
     * @return Generator constructed
     */
    public JsonGenerator createGenerator(File f, TextEncoding enc) throws FileNotFoundException, UnsupportedEncodingException {
        // The file is opened and truncated before the context exists. It is owned (true), and
        // UTF-8 output is written straight to the bytes, while other encodings go through a
        // Writer.
        FileOutputStream out = new FileOutputStream(f);
        IoContext ctxt = createContext(createContentReference(out), true);
        ctxt.encoding = enc;
        if (enc == TextEncoding.UTF8) {
            return buildUtf8Generator(decorateOutput(out, ctxt), ctxt);
        } else {
            Writer w = createWriter(out, enc, ctxt);
            w = decorateWriter(w, ctxt);
            return buildWriterGenerator(w, ctxt);
        }
    }

    /**
     * Method for constructing UTF-8 JSON generator writing to given output stream.
     */
    public JsonGenerator buildUtf8Generator(OutputStream out, IoContext ctxt)
    {
        GeneratorBase gen = new Utf8Generator(ctxt, generatorFlags, inputDecorator, out, quoteChar);
        // This is a reference comparison, so any separator object other than the default instance
        // is installed, even one that is equal to it.
        if (prettyPrinter != DEFAULT_PRETTY_PRINTER) {
            gen.rootValueSeparator = prettyPrinter;
        }
        return gen;
    }

    /**
     * Composite method that calls {@link #decorateWriter(Writer, IoContext)} and
     * then {@link #buildWriterGenerator(Writer, IoContext)}.
     * Underlying writer is <b>NOT owned</b> by the generator.
     */
    public JsonGenerator createGenerator(Writer out)
    {
        IoContext ctxt = createContext(createContentReference(out), false);
        return buildWriterGenerator(decorateWriter(out, ctxt), ctxt);
    }

    /**
     * Method for constructing generator for writing content using specified
     * {@link Writer}.
     * Writer to use <b>must handle encoding</b> that will be used to output
     * textual content.
     *
     * @param out Writer to use for writing JSON content
     */
    public JsonGenerator buildWriterGenerator(Writer out, IoContext ctxt)
    {
        GeneratorBase gen = new WriterGenerator(ctxt, generatorFlags, inputDecorator, out, quoteChar);
        if (prettyPrinter != DEFAULT_PRETTY_PRINTER) {
            gen.rootValueSeparator = prettyPrinter;
        }
        return gen;
    }
    /*
    /**********************************************************************
    /* Factory methods for creating parser instances
    /**********************************************************************
     */

    /**
     * Constructs a parser for byte input. The stream is closed on failure
     * if the context marks it as owned.
     */
    public TokenStream buildStreamParser(InputStream in, IoContext ctxt) throws IOException
    {
        // Only IOException and RuntimeException trigger the close. Other throwables leave the
        // stream open.
        try {
            return new ParserBootstrap(in, ctxt)
                    .constructParser(featureFlags, inputDecorator, recycler, symbols, parserFlags);
        } catch (IOException | RuntimeException e) {
            if (ctxt.resourceManaged) {
                try {
                    in.close();
                } catch (Exception e2) {
                    // A failure while closing is attached to the original exception, which is
                    // still the one rethrown.
                    e.addSuppressed(e2);
                }
            }
            throw e;
        }
    }

    /**
     * Constructs a {@link CharParser} reading from given Reader, with a child
     * of the root symbol table.
     */
    public TokenStream buildReaderParser(Reader r, IoContext ctxt)
    {
        int featureMask = CharParser.FEATURE_MASK;
        // Each parser gets a new child table built from the root table, its seed and a snapshot of
        // its current table info, so parsers do not share one mutable table.
        CharsCanonicalizer.TableInfo tableInfo = symbols.tableInfo.get();
        return new CharParser(ctxt, featureFlags, r, inputDecorator,
                new CharsCanonicalizer(symbols, parserFlags, symbols.seed, tableInfo));
    }

    /**
     * Constructs a {@link CharParser} reading from given char array,
     * with a child of the root symbol table.
     */
    public TokenStream buildCharArrayParser(char[] content, int offset, int len, IoContext ctxt,
                                 boolean recyclable)
    {
        int featureMask = CharParser.FEATURE_MASK;
        CharsCanonicalizer.TableInfo tableInfo = symbols.tableInfo.get();
        // The parser is given an end index of offset + len, not a length.
        return new CharParser(ctxt, featureFlags, inputDecorator,
                new CharsCanonicalizer(symbols, parserFlags, symbols.seed, tableInfo),
                content, offset, offset+len, recyclable);
    }

    /*
    /**********************************************************************
    /* Factory methods for creating generator instances
    /**********************************************************************
     */

    /**
     * Method used by factory to create {@link Writer} for passing to
     * {@link #buildWriterGenerator}.
     * 
     * @param out OutputStream of writeable destination container
     * @param enc Encoding to use for encoding JSON content
     * @param ctxt IO context in use
     *   
     * @return {@link Writer} constructed
     * 
     * @throws UnsupportedEncodingException if character encoding not supported
     */
    public Writer createWriter(OutputStream out, TextEncoding enc, IoContext ctxt)
        throws UnsupportedEncodingException
    {
        if (enc == TextEncoding.UTF8) {
            return new Utf8Writer(out, ctxt);
        }
        // Any encoding other than UTF-8 is looked up by its Java name. A name the runtime does not
        // know throws UnsupportedEncodingException.
        return new OutputStreamWriter(out, enc.javaName);
    }

    /**
     * These decorate hooks return their argument unchanged and are final, so no subclass can wrap
     * the streams.
     */
    public final InputStream decorateInput(InputStream in, IoContext ctxt)
    {
        return in;
    }

    public final Reader decorateReader(Reader r, IoContext ctxt)
    {
        return r;
    }

    public final OutputStream decorateOutput(OutputStream out, IoContext ctxt)
    {
        return out;
    }

    /**
     * Returns given Writer unchanged.
     */
    public final Writer decorateWriter(Writer w, IoContext ctxt)
    {
        return w;
    }

    /*
    /**********************************************************************
    /* Internal factories for other internal components
    /**********************************************************************
     */

    public ContentRef createContentReference(Object rawContent) {
        // The textual flag is the inverse of isBinaryFormat, which is always false here, so every
        // reference is marked textual.
        return new ContentRef(!isBinaryFormat(), rawContent);
    }

    public IoContext createContext(ContentRef contentRef, boolean resourceManaged) {
        // A null reference is replaced by ContentRef.NONE, so a context never holds a null
        // reference.
        ContentRef ref = contentRef == null ? ContentRef.NONE : contentRef;
        return new IoContext(getBufferPool(), ref, resourceManaged);
    }

    /**
     * Returns the per-thread buffer pool when factory feature 4 is enabled,
     * otherwise a new pool.
     */
    public BufferPool getBufferPool()
    {
        // With factory feature 4 enabled, one pool per thread is reused through a soft reference.
        // Without it, every context gets a new pool.
        if (FactoryFeature.enabledIn(4, parserFlags)) {
            ThreadLocal<SoftReference<BufferPool>> poolRef = BufferPools.POOL_REF;
            SoftReference<BufferPool> reference = poolRef.get();
            BufferPool pool;
            if (reference == null) {
                pool = null;
            } else {
                pool = reference.get();
            }
            // The collector may have cleared the soft reference. In that case a new pool is
            // created and stored for this thread.
            if (pool == null) {
                pool = new BufferPool();
                SoftRefTracker tracker = BufferPools.tracker;
                SoftReference newReference;
                if (tracker != null) {
                    ReferenceQueue queue;
                    newReference = new SoftReference<>(pool, queue = tracker.queue);
                    ConcurrentHashMap trackedRefs = tracker.trackedRefs;
                    // The new reference is registered before the queue is drained, and dropping
                    // cleared references keeps trackedRefs from growing with dead entries.
                    trackedRefs.put(newReference, Boolean.TRUE);
                    // drop references that were already cleared
                    while (true) {
                        SoftReference cleared = (SoftReference) queue.poll();
                        if (cleared == null) {
                            break;
                        }
                        trackedRefs.remove(cleared);
                    }
                } else {
                    newReference = new SoftReference<>(pool);
                }
                poolRef.set(newReference);
            }
            return pool;
        }
        return new BufferPool();
    }

    public boolean isBinaryFormat() {
        return false;
    }

    public boolean canUseCharArrays() {
        return true;
    }
}
