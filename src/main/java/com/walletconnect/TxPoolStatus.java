/*
 * Reads the pending and queued counts from a txpool status map by decoding each hex quantity and
 * converting it to an Integer.
 */
package com.walletconnect;

import java.util.Map;

public final class TxPoolStatus extends Web3Response<Map<String, String>> {
    public Integer getPending() {
        return HexHelper.decodeQuantity(getResult().get("pending")).intValue();
    }

    public Integer getQueued() {
        return HexHelper.decodeQuantity(getResult().get("queued")).intValue();
    }
}
