package com.walletconnect;

import java.io.InputStream;

/**
 * 스트림 읽기 인터페이스.
 */
public interface StreamLoader {

    /**
     * 스트림 읽기 콜백 리스너.
     */
    interface Listener {

        /**
         * 다음 데이터를 읽어들임.
         */
        InputStream next();
    }

    /**
     * 리스너 설정.
     * 
     * @param listener 콜백 리스너
     */
    void setListener(Listener listener);

    /**
     * 스트림 닫기.
     */
    void close();
}
