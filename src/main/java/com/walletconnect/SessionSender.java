/*
 * Pairs a Session with a MessageSender in final fields; both go through NullChecks.checkParameter,
 * session first, before either is stored.
 */
package com.walletconnect;

/**
 * Contains a session and a message sender.
 */
public final class SessionSender {
    public final Session session;
    public final MessageSender messageSender;

    public SessionSender(Session session, MessageSender messageSender) {
        NullChecks.checkParameter(session, "session");
        NullChecks.checkParameter(messageSender, "messageSender");
        this.session = session;
        this.messageSender = messageSender;
    }
}
