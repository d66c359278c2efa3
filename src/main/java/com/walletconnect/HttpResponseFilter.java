/*
 * Combines an HTTP start message and its content parts into one full request or response for the
 * aggregator base class, and answers its hooks for Expect: 100-continue and oversized bodies.
 * isStartMessage, isContentMessage and isLastContentMessage classify incoming objects.
 * beginAggregation wraps the start message with the content buffer, aggregate records trailing
 * headers from the last part, and finishAggregation fills in Content-Length. newContinueResponse
 * and handleOversizedMessage pick among four static templates built in the static block and always
 * hand out retained duplicates. AggregatedRequest and AggregatedResponse share BaseResponse, which
 * takes headers and version from the wrapped start message and reference counts from the content
 * buffer.
 */
package com.walletconnect;

public class HttpResponseFilter extends MessageAggregatorBase {
    public static final LogPort LOGGER;
    /**
     * Template for 100 Continue; unlike the other three, the static block sets no Content-Length
     * on it.
     */
    public static final DefaultFullResponse okPolicy;
    /**
     * Template for 417 Expectation Failed with Content-Length 0.
     */
    public static final DefaultFullResponse errorPolicy;
    /**
     * 413 template that also carries Connection: close, used when the connection is not kept.
     */
    public static final DefaultFullResponse largeEntityPolicy;
    /**
     * 413 template with only Content-Length 0, used when the connection may stay open after it.
     */
    public static final DefaultFullResponse tooLargePolicy;
    /**
     * Fixed at false, so closeAfterContinueResponse always returns false.
     */
    public final boolean useFilterOnResponse = false;

    @Override
    public final boolean closeAfterContinueResponse(Object obj)
    {
        // The && short-circuits, so ignoreContentAfterContinueResponse is never consulted here.
        return this.useFilterOnResponse
                && this.ignoreContentAfterContinueResponse(obj);
    }

    @Override
    public final boolean ignoreContentAfterContinueResponse(Object obj)
    {
        // Only responses count; requests and other objects give false.
        if (obj instanceof HttpResponseMessage) {
            ResponseStatus status = ((HttpResponseMessage) obj).status();
            StatusClass statusClass = status.codeClass;
            // The status class is resolved lazily and cached on the status
            if (statusClass == null) {
                statusClass = StatusClass.valueOf(status.code);
                status.codeClass = statusClass;
            }
            // Example: a 417 status falls in the client-error class and gives true, while 100 or
            // 500 gives false.
            return statusClass.equals(StatusClass.CLIENT_ERROR);
        }
        return false;
    }

    @Override
    public final boolean isContentLengthInvalid(int n, Object obj)
    {
        try {
            // Example: a declared length of 2048 against a limit of 1024 gives true, and equal
            // values give false.
            if (HttpSupport.contentLength((HeadersProvider) obj) > n) {
                return true;
            }
            return false;
        }
        catch (NumberFormatException e) {
            // An unparseable Content-Length is treated as within the limit rather than rejected.
            return false;
        }
    }

    @Override
    public final boolean isAggregated(Object obj) {
        // The cast to HttpItem throws ClassCastException for other non-null objects; only messages
        // that are already full count as aggregated.
        return (HttpItem) obj instanceof FullMessage;
    }

    @Override
    public final boolean isLastContentMessage(BufferHolder holder) {
        // Only a LastContentPart marks the end of the content.
        return (ContentPart) holder instanceof LastContentPart;
    }

    @Override
    public final void aggregate(BufferHolder aggregated, BufferHolder content) {
        FullMessage fullMessage = (FullMessage) aggregated;
        ContentPart contentPart = (ContentPart) content;
        // Only the last part carries trailing headers; storing them on the aggregate makes
        // trailingHeaders() return them instead of the empty set.
        if (contentPart instanceof LastContentPart) {
            ((BaseResponse) fullMessage).extraHeaders = ((LastContentPart) contentPart).trailingHeaders();
        }

    }

    @Override
    public final void finishAggregation(BufferHolder holder) {
        FullMessage fullMessage = (FullMessage) holder;
        Headers headers = fullMessage.headers();
        AsciiText contentLength = HeaderNames.CONTENT_LENGTH;
        // An existing Content-Length is kept; otherwise it is set from the aggregated buffer, so
        // 512 readable bytes give "512".
        if (!headers.contains(contentLength))
            fullMessage.headers().set(String.valueOf(fullMessage.content().readableBytes()), contentLength);
    }

    @Override
    public final boolean isContentMessage(Object obj)
    {
        return (HttpItem) obj instanceof ContentPart;
    }

    @Override
    public final boolean isStartMessage(Object obj)
    {
        // Content parts and start messages are told apart by type, and a start message is anything
        // exposing headers, whether request or response.
        return (HttpItem) obj instanceof HeadersProvider;
    }

    @Override
    public final DefaultFullResponse newContinueResponse(Object obj, int maxContentLength, Pipeline pipeline) {
        HeadersProvider headersProvider = (HeadersProvider) obj;

        // Responses never get a continue reply, because both HTTP/1.1 checks below are false for
        // them.
        boolean isRequest = headersProvider instanceof HttpRequestMessage;

        // The Expect header is only honoured from HTTP/1.1 on
        boolean supportsExpect;
        if (isRequest) {
            Version version = headersProvider.version();
            Version http11 = Version.HTTP_1_1;
            // Versions are ordered by protocol name, then major, then minor. Example: HTTP/1.0
            // gives 0 for the name, 0 for the major, then 0 - 1 = -1, so it ranks below HTTP/1.1
            // and Expect is ignored; HTTP/1.1 gives 0 and counts.
            int compareTo = version.protocolName.compareTo(http11.protocolName);
            if (compareTo == 0) {
                compareTo = version.majorVersion - http11.majorVersion;
                if (compareTo == 0) {
                    compareTo = version.minorVersion - http11.minorVersion;
                }
            }
            supportsExpect = compareTo >= 0;
        } else {
            supportsExpect = false;
        }

        String expect;
        // True when an Expect header is present and its value is anything but 100-continue,
        // ignoring case; for example, "Expect: foo" yields true and leads to the 417 reply.
        boolean isUnsupportedExpectation = supportsExpect
                && (expect = headersProvider.headers().get(HeaderNames.EXPECT)) != null
                && !HeaderValues.CONTINUE.toString().equalsIgnoreCase(expect);
        FullResponse fullResponse;

        // The same event instance is fired for the 417 case and for the too-large case below.
        ExpectationFailedEvent event = ExpectationFailedEvent.INSTANCE;
        if (isUnsupportedExpectation) {
            pipeline.fireEvent(event);
            final DefaultFullResponse response = errorPolicy;
            fullResponse = response.retainedDuplicate();
        } else {
            boolean expectsContinue;
            if (isRequest) {
                Version version = headersProvider.version();
                Version http11 = Version.HTTP_1_1;
                int compareTo = version.protocolName.compareTo(http11.protocolName);
                if (compareTo == 0) {
                    compareTo = version.majorVersion - http11.majorVersion;
                    if (compareTo == 0) {
                        compareTo = version.minorVersion - http11.minorVersion;
                    }
                }
                expectsContinue = compareTo >= 0;
            } else {
                expectsContinue = false;
            }

            // containsValue looks for 100-continue among the Expect values; any other request gets
            // null, meaning no interim reply.
            if (expectsContinue && headersProvider.headers().containsValue(HeaderNames.EXPECT, HeaderValues.CONTINUE)) {
                DefaultFullResponse response;
                // Example: with maxContentLength 1024, a declared length of 1024 gets 100 Continue
                // and 1025 gets the 413 template without Connection: close.
                if (HttpSupport.contentLength(headersProvider) <= maxContentLength) {
                    response = okPolicy;
                } else {
                    pipeline.fireEvent(event);
                    response = tooLargePolicy;
                }
                fullResponse = response.retainedDuplicate();
            } else {
                fullResponse = null;
            }
        }

        // Once a reply is chosen, the Expect header is removed from the start message, so the
        // aggregated message no longer carries it.
        if (fullResponse != null) {
            headersProvider.headers().remove(HeaderNames.EXPECT);
        }

        return (DefaultFullResponse) fullResponse;
    }

    @Override
    public final void handleOversizedMessage(ChannelContext channelContext, Object o) {
        HeadersProvider headersProvider = (HeadersProvider) o;

        // An oversized response cannot be answered, so the channel is closed and TooLargeException
        // is thrown; an object that is neither request nor response raises IllegalStateException.
        boolean isRequest = headersProvider instanceof HttpRequestMessage;
        if (!isRequest) {
            if (headersProvider instanceof HttpResponseMessage) {
                channelContext.close();
                throw new TooLargeException("Response entity too large: " + headersProvider);
            }
            throw new IllegalStateException();
        }

        // A request that is already a full message skips the keep-alive check and always gets the
        // closing 413.
        if (!(headersProvider instanceof FullMessage)) {
            // Expect: 100-continue is only honoured from HTTP/1.1 on
            Version version = headersProvider.version();
            Version http11 = Version.HTTP_1_1;
            int compareTo = version.protocolName.compareTo(http11.protocolName);
            if (compareTo == 0) {
                compareTo = version.majorVersion - http11.majorVersion;
                if (compareTo == 0) {
                    compareTo = version.minorVersion - http11.minorVersion;
                }
            }
            final boolean expectsContinue = compareTo >= 0
                    && headersProvider.headers().containsValue(HeaderNames.EXPECT, HeaderValues.CONTINUE);

            // The connection is kept when the request expects a continue or is keep-alive
            if (expectsContinue
                    || (!headersProvider.headers().containsToken(HeaderNames.CONNECTION, HeaderValues.CLOSE)
                        && (headersProvider.version().keepAliveDefault
                            || headersProvider.headers().containsToken(HeaderNames.CONNECTION, HeaderValues.KEEP_ALIVE)))) {
                // This path writes the 413 without Connection: close and puts a
                // CloseOnFailureListener on the write. Example: an HTTP/1.1 request with
                // Connection: close and no Expect skips this branch.
                ChannelResult channelResult = channelContext.writeAndFlush(tooLargePolicy.retainedDuplicate());
                ResultListener<ChannelResult> listener = new CloseOnFailureListener(channelContext);
                channelResult.addListener(listener);
                return;
            }
        }
        // Every other request gets the 413 carrying Connection: close, with a CloseChannelListener
        // on the write.
        ChannelResult channelResult = channelContext.writeAndFlush(largeEntityPolicy.retainedDuplicate());
        ResultListener<ChannelResult> listener = new CloseChannelListener(channelContext);
        channelResult.addListener(listener);
    }

    @Override
    public final BaseResponse beginAggregation(Object obj, DataBuffer content) {
        HeadersProvider start = (HeadersProvider) obj;
        HttpSupport.prepareMessage(start);
        BaseResponse aggregated;
        // The wrapper type follows the start message, so toString and the accessors stay request-
        // or response-specific, and the content buffer passed in is stored as is.
        if (start instanceof HttpRequestMessage) {
            aggregated = new AggregatedRequest((HttpRequestMessage) start, content);
        } else {
            if (!(start instanceof HttpResponseMessage)) {
                // Any other start message type throws Error instead of building an aggregate.
                throw new Error();
            }
            aggregated = new AggregatedResponse((HttpResponseMessage) start, content);
        }
        return aggregated;
    }

    /**
     * Full response view over the start response and the aggregated content; status comes from the
     * wrapped response.
     */
    public static final class AggregatedResponse extends BaseResponse implements FullResponse {
        @Override
        public final String toString() {
            // Builds a status-line summary: common prefix, version, status, then headers and
            // trailing headers, with the final newline removed.
            StringBuilder builder = new StringBuilder(256);
            MessageFormatter.appendCommon(builder, this);
            builder.append(version());
            builder.append(' ');
            builder.append(status());
            builder.append(StringSupport.NEWLINE);
            MessageFormatter.appendHeaders(builder, headers());
            MessageFormatter.appendHeaders(builder, trailingHeaders());
            MessageFormatter.removeLastNewline(builder);
            return builder.toString();
        }

        public AggregatedResponse(HttpResponseMessage response, DataBuffer content) {
            super(response, content);
        }

        @Override
        public final FullResponse retain() {
            // retain and retainMessage both retain the content buffer and return this typed as the
            // response.
            super.retainMessage();
            return this;
        }

        @Override
        public final FullMessage retainMessage() {
            super.retainMessage();
            return this;
        }

        @Override
        public final ResponseStatus status() {
            return ((HttpResponseMessage) wrapped).status();
        }

        @Override
        public final FullMessage touchMessage(Object o) {
            super.touchMessage(o);
            return this;
        }

        @Override
        public final RefCounted touch(Object o) {
            super.touchMessage(o);
            return this;
        }
    }

    /**
     * Request counterpart of AggregatedResponse; uri and method come from the wrapped request.
     */
    public static final class AggregatedRequest extends BaseResponse implements HttpRequestMessage {
        @Override
        public final String toString() {
            StringBuilder builder = new StringBuilder(256);
            MessageFormatter.appendCommon(builder, this);
            // appendRequestLine takes the place of the version and status written by the response
            // form.
            MessageFormatter.appendRequestLine(builder, this);
            MessageFormatter.appendHeaders(builder, headers());
            MessageFormatter.appendHeaders(builder, trailingHeaders());
            MessageFormatter.removeLastNewline(builder);
            return builder.toString();
        }

        public AggregatedRequest(HttpRequestMessage request, DataBuffer content) {
            super(request, content);
        }

        @Override
        public final RefCounted retain() {
            super.retainMessage();
            return this;
        }

        @Override
        public final String uri() {
            return ((HttpRequestMessage) wrapped).uri();
        }

        @Override
        public final FullMessage retainMessage() {
            super.retainMessage();
            return this;
        }

        @Override
        public final FullMessage touchMessage(Object o) {
            super.touchMessage(o);
            return this;
        }

        @Override
        public final RequestMethod method() {
            return ((HttpRequestMessage) wrapped).method();
        }

        @Override
        public final RefCounted touch(Object o) {
            super.touchMessage(o);
            return this;
        }
    }

    /**
     * Shared base: headers, version and decode result pass through to the wrapped start message,
     * while reference counting acts on the entity buffer alone.
     */
    public abstract static class BaseResponse implements FullMessage {
        public final HeadersProvider wrapped;
        public final DataBuffer entity;
        /**
         * Trailing headers, which stay null until aggregate() sees the last content part.
         */
        public Headers extraHeaders;

        public BaseResponse(HeadersProvider wrapped, DataBuffer entity)
        {
            this.wrapped = wrapped;
            this.entity = entity;
            this.extraHeaders = null;
        }

        public FullMessage touchMessage(Object o)
        {
            this.entity.touchBuffer(o);
            return this;
        }

        @Override
        public final DataBuffer content() {
            return this.entity;
        }

        @Override
        public final Headers headers()
        {
            return this.wrapped.headers();
        }

        @Override
        public final Headers trailingHeaders() {
            Headers headers = this.extraHeaders;
            // Never returns null: without trailing headers, the shared empty instance is returned.
            return headers == null ? EmptyHeaders.INSTANCE : headers;
        }

        @Override
        public final int referenceCount() {
            // The count is that of the content buffer, and release() likewise acts only on that
            // buffer.
            return this.entity.referenceCount();
        }

        @Override
        public final Version version() {
            return this.wrapped.version();
        }

        @Override
        public final DecodeResult decodeResult() {
            return this.wrapped.decodeResult();
        }

        @Override
        public final void setDecodeResult(DecodeResult decodeResult) {
            this.wrapped.setDecodeResult(decodeResult);
        }

        @Override
        public final boolean release()
        {
            return this.entity.release();
        }

        public FullMessage retainMessage()
        {
            this.entity.retainBuffer();
            return this;
        }

        @Override
        public RefCounted touch(Object obj)
        {
            return touchMessage(obj);
        }

        @Override
        public RefCounted retain()
        {
            return retainMessage();
        }
    }
    static {
        LOGGER = LoggerFactory.getLogger(HttpResponseFilter.class.getName());

        // All four templates are HTTP/1.1 with the shared empty body buffer.
        okPolicy = new DefaultFullResponse(Version.HTTP_1_1, ResponseStatus.CONTINUE,
                Buffers.EMPTY, true);
        errorPolicy = new DefaultFullResponse(Version.HTTP_1_1,
                ResponseStatus.EXPECTATION_FAILED,
                Buffers.EMPTY, true);

        largeEntityPolicy = new DefaultFullResponse(Version.HTTP_1_1, ResponseStatus.REQUEST_ENTITY_TOO_LARGE, Buffers.EMPTY, true);
        tooLargePolicy = new DefaultFullResponse(Version.HTTP_1_1, ResponseStatus.REQUEST_ENTITY_TOO_LARGE, Buffers.EMPTY, true);

        // set takes the value first and the header name second, so each call here sets
        // Content-Length to 0.
        AsciiText contentLength = HeaderNames.CONTENT_LENGTH;
        errorPolicy.headers.set(0, contentLength);
        tooLargePolicy.headers.set(0, contentLength);
        Headers largeEntityHeaders = largeEntityPolicy.headers;
        largeEntityHeaders.set(0, contentLength);
        // Only the large-entity template gets Connection: close, which is what separates the two
        // 413 replies.
        largeEntityHeaders.set(HeaderValues.CLOSE, HeaderNames.CONNECTION);
    }
}
