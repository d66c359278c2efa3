/*
 * Reads several token streams as one. Tokens come from the current delegate until it returns null,
 * then the next stream in parsers takes over, with index pointing one past the stream in use.
 * skipChildren counts nesting across stream boundaries, close closes the current stream and every
 * one after it, and concat flattens nested sequences into a single array.
 */
package com.walletconnect;

import java.util.ArrayList;

public final class ParserSequence extends ParserDelegate {
    public final TokenStream[] parsers;
    public boolean pendingCurrent;
    public final boolean stopOnFirstEnd;
    public int index;

    public ParserSequence(TokenStream[] parsers) {
        super(parsers[0]);
        this.stopOnFirstEnd = false;
        this.pendingCurrent = false;
        this.parsers = parsers;
        // index names the next stream to switch to, since parsers[0] is already the delegate. An
        // empty array fails on parsers[0].
        this.index = 1;
    }

    @Override
    public final JsonTokenType nextToken() {
        JsonTokenType t;
        TokenStream p = this.delegate;
        if (p == null) {
            return null;
        }
        // pendingCurrent hands back the current token once without advancing, and it is cleared so
        // the next call moves on.
        if (this.pendingCurrent) {
            this.pendingCurrent = false;
            return p.currentToken();
        }
        JsonTokenType t2 = p.nextToken();
        // When the current stream ends, switches to each following stream in turn and skips empty
        // ones. Null is returned only after the last stream is exhausted.
        if (t2 == null) {
            do {
                if (this.index >= this.parsers.length) {
                    return null;
                }
                TokenStream[] same = this.parsers;
                int same2 = this.index;
                this.index++;
                TokenStream p2 = same[same2];
                this.delegate = p2;
                // stopOnFirstEnd is final and set to false by the only constructor, so each switch
                // takes the new stream's next token rather than its current one.
                if (!this.stopOnFirstEnd || !p2.hasCurrentToken()) {
                    t = this.delegate.nextToken();
                } else {
                    return this.delegate.getCurrentToken();
                }
            } while (t == null);
            return t;
        }
        return t2;
    }

    @Override // com.walletconnect.ParserDelegate, com.walletconnect.TokenStream
    public final TokenStream skipChildren() {
        if (this.delegate.currentToken() != JsonTokenType.START_OBJECT && this.delegate.currentToken() != JsonTokenType.START_ARRAY) {
            return this;
        }
        // open counts unclosed structures, starting at 1 for the current start token. Example:
        // START_OBJECT, START_ARRAY, END_ARRAY, END_OBJECT takes open through 1, 2, 1, 0 and
        // returns. Running out of tokens also returns.
        int open = 1;
        while (true) {
            JsonTokenType t = nextToken();
            if (t != null) {
                if (t.structStart) {
                    open++;
                } else if (t.structEnd && --open == 0) {
                    return this;
                }
            } else {
                return this;
            }
        }
    }

    @Override // com.walletconnect.ParserDelegate, com.walletconnect.TokenStream
    public final void close() {
        boolean more;
        do {
            this.delegate.close();
            // Advances index to the end, so each remaining stream is closed exactly once.
            if (this.index < this.parsers.length) {
                this.delegate = this.parsers[this.index];
                this.index++;
                more = true;
            } else {
                more = false;
            }
        } while (more);
    }

    /**
     * Either argument that is itself a ParserSequence is expanded through collectParsers, so the
     * new sequence's array holds no ParserSequence elements.
     */
    public static ParserSequence concat(TokenBuffer.StreamSource first, TokenStream second) {
        boolean firstIsSeq = (Object) first instanceof ParserSequence;
        boolean secondIsSeq = second instanceof ParserSequence;
        if (firstIsSeq || secondIsSeq) {
            ArrayList<TokenStream> p = new ArrayList<>();
            if (firstIsSeq) {
                ((ParserSequence) (Object) first).collectParsers(p);
            } else {
                p.add(first);
            }
            if (secondIsSeq) {
                ((ParserSequence) second).collectParsers(p);
            } else {
                p.add(second);
            }
            return new ParserSequence((TokenStream[]) p.toArray(new TokenStream[p.size()]));
        }
        return new ParserSequence(new TokenStream[]{first, second});
    }

    public final void collectParsers(ArrayList<TokenStream> parsers) {
        int len = this.parsers.length;
        // Starts at index - 1, the stream currently in use, so streams already finished are left
        // out. Example: parsers [a, b, c] with index 2 contributes b and c.
        for (int i = this.index - 1; i < len; i++) {
            TokenStream p = this.parsers[i];
            if (p instanceof ParserSequence) {
                ((ParserSequence) p).collectParsers(parsers);
            } else {
                parsers.add(p);
            }
        }
    }
}
