package com.walletconnect;

/** Jackson's JsonParserDelegate: hands every call on to the stream it wraps. */
public class ParserDelegate extends TokenStream {
    /**
     * Public and mutable: replacing it redirects every later call to the new stream.
     */
    public TokenStream delegate;

    public ParserDelegate(TokenStream delegate) {
        this.delegate = delegate;
    }

    @Override
    public JsonTokenType currentToken() {
        return delegate.currentToken();
    }

    @Override
    public JsonTokenType getCurrentToken() {
        return delegate.getCurrentToken();
    }

    @Override
    public boolean hasCurrentToken() {
        return delegate.hasCurrentToken();
    }

    @Override
    public JsonTokenType nextToken() {
        return delegate.nextToken();
    }

    @Override
    public TokenStream skipChildren() {
        delegate.skipChildren();
        // Returns the wrapper rather than the delegate, so chained calls stay on the wrapper.
        return this;
    }

    @Override
    public void close() {
        delegate.close();
    }
}
