package com.walletconnect;

/**
 * Abstract class to support "typed writers" (that is, that only match objects of
 * certain type).
 *
 * @param <I> Type of input objects for this serializer.
 */
@SuppressWarnings({ "cast", "unchecked" })

public abstract class AbstractTypedWriter<I> extends InboundHandlerAdapter {

    public final TypeMatcher typeMatcher;

    public AbstractTypedWriter() {
        typeMatcher = TypeMatcher.find(AbstractTypedWriter.class, this);
    }

    @Override
    public final void write(ChannelContext channel, Object value) {
        // Everything added to out is fired in the finally block, even when writeMatched throws
        // partway, and the list is then recycled.
        final OutputList out = OutputList.newInstance();
        try {
            if (matches(value)) {
                try {
                    writeMatched(channel, (I) value, out);
                    return;
                } finally {
                    // A matched value is released after writeMatched returns or throws; unmatched
                    // values are forwarded without release.
                    RefCounts.release(value);
                }
            }

            // Values this writer does not handle are passed on unchanged.
            out.add(value);
        } catch (MessageDecodeException ex) {
            throw ex;
        } catch (Exception e) {
            // Any other exception is wrapped so callers only see MessageDecodeException.
            throw new MessageDecodeException(e);
        } finally {
            try {
                final int N = out.size;
                for (int i = 0; i < N;)
                    channel.fireRead(out.elements[i++]);
            } finally {
                out.recycle();
            }
        }
    }

    /**
     * Checks whether the given value is of the type handled by this writer,
     * as reported by {@link #typeMatcher}.
     */
    public boolean matches(Object value) {
        return typeMatcher.matches(value);
    }

    /**
     * Method called to write a value that has passed the type check
     * against the {@link #typeMatcher}.
     */
    public abstract void writeMatched(ChannelContext channel, I v, OutputList out);
}
