/*
 * Keeps session state: a session number persisted through a preference delegate, lists of
 * listeners and pending events, a first-session flag and the current session id.
 */
package com.walletconnect;

import java.util.ArrayList;

/**
 * 세션 추적기.
 */
public final class SessionTracker {

    /**
     * One property reference whose metadata getSessionNumber passes, at index 0, when reading the
     * stored value.
     */
    public static final PropertyMetadata[] delegatedProperties = {
            PropertyReflection.wrap(new PropertyReference(SessionTracker.class, "sessionNumber", "getSessionNumber()I"))};

    public final MetrixStorage.IntPreference sessionNumberStore;
    // 저장소에 보관된 세션 번호.
    public final int getSessionNumber() {
        PropertyMetadata<Object> property = delegatedProperties[0];
        return ((Integer) PreferenceDelegate.Defaults.getValue(sessionNumberStore, property)).intValue();
    }

    public final ArrayList sessionListeners;
    public boolean isFirstSession = true;
    public final ArrayList pendingEvents;
    public String sessionId = "";

    /**
     * 세션기 생성자.
     *
     * @param metrixStorage 저장소.
     */
    public SessionTracker(MetrixStorage metrixStorage) {
        // Persisted under user_session_number with -1 as the default value.
        sessionNumberStore = metrixStorage.new IntPreference("user_session_number", -1);
        sessionListeners = new ArrayList<>();
        pendingEvents = new ArrayList<>();
    }
}
