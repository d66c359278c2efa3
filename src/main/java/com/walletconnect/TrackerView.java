/*
 * Declares a view reporting its lifecycle through nested callbacks: a listener's onCreate yields a
 * handler, handlers return further handlers via next or steps via branch keyed by a NameToken, and
 * a step returns a handler via chain, forming a chain of states.
 */
package com.walletconnect;

public interface TrackerView {
    public interface TrackerViewListener {
        TrackerViewHandler onCreate(ViewModelSource model, ViewStateInfo info);
        void onReady();
    }

    public interface TrackerViewHandler {
        TrackerViewHandler next(ViewModelSource model, NameToken token);
        void onClose();
        void onEvent(Object data, NameToken token);
        void onMessage(NameToken token, ViewErrorInfo info);
        void onReplace(NameToken oldToken, ViewModelSource model, NameToken newToken);
        TrackerViewStep branch(NameToken token);
    }

    public interface TrackerViewStep {
        TrackerViewHandler chain(ViewModelSource model);
        void onBind(ViewModelSource model, NameToken token);
        void onData(Object data);
        void onError(ViewErrorInfo info);
        void onStart();
    }

    ViewController getController();
    String getLocation();
    ViewModelSource getModel();
    void setDelegate(ViewRouter router);
    void setListener(TrackerViewListener listener);
}
