/*
 * Wraps a tracker view handler and forwards every event, message, replace, next and branch call to
 * it unchanged, while also delivering collected values on close. The delegate and handler fields
 * both hold the same constructor argument. onClose first closes that handler, then passes the
 * items list through ListUtils.compact, wraps the result in an ArrayValue and hands it to the
 * callback under the stored token.
 */
package com.walletconnect;

import java.util.ArrayList;

public final class ForwardingVisitor implements TrackerView.TrackerViewHandler {
    public final TrackerView.TrackerViewHandler delegate;
    public final TrackerView.TrackerViewHandler handler;
    public final ArgumentCollector.Callback callback;
    public final NameToken token;
    public final ArrayList<ArgumentValue> items;

    public ForwardingVisitor(BaseTrackerViewHandler baseHandler, ArgumentCollector.Callback callback, NameToken nameToken, ArrayList list) {
        this.handler = baseHandler;
        this.callback = callback;
        this.token = nameToken;
        this.items = list;
        this.delegate = baseHandler;
    }

    @Override // com.walletconnect.TrackerView.TrackerViewHandler
    public final void onEvent(Object data, NameToken token) {
        this.delegate.onEvent(data, token);
    }

    @Override // com.walletconnect.TrackerView.TrackerViewHandler
    public final TrackerView.TrackerViewHandler next(ViewModelSource viewModelSource, NameToken token) {
        return this.delegate.next(viewModelSource, token);
    }

    @Override // com.walletconnect.TrackerView.TrackerViewHandler
    public final void onMessage(NameToken token, ViewErrorInfo errorInfo) {
        this.delegate.onMessage(token, errorInfo);
    }

    @Override // com.walletconnect.TrackerView.TrackerViewHandler
    public final void onReplace(NameToken token, ViewModelSource viewModelSource, NameToken nameToken) {
        this.delegate.onReplace(token, viewModelSource, nameToken);
    }

    @Override // com.walletconnect.TrackerView.TrackerViewHandler
    public final void onClose() {
        // The handler is closed before the collected values are handed on.
        this.handler.onClose();
        // items is the list given to the constructor and is read only here, so anything added to
        // it before onClose is included.
        ArrayValue arrayValue = new ArrayValue(ListUtils.compact(this.items));
        this.callback.onArray(this.token, arrayValue);
    }

    @Override // com.walletconnect.TrackerView.TrackerViewHandler
    public final TrackerView.TrackerViewStep branch(NameToken token) {
        return this.delegate.branch(token);
    }
}
