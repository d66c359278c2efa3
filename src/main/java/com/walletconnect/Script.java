package com.walletconnect;

import java.util.List;
import org.bitcoinj.script.ScriptChunk;

/** A bitcoinj script held as its chunks (bitcoinj's own Script(List) constructor is not open to other packages). */
public final class Script {
    public final List<ScriptChunk> chunks;

    public Script(List<ScriptChunk> chunks) {
        this.chunks = chunks;
    }

    /**
     * Takes -1 to 16; any other number fails bitcoinj's argument check.
     */
    public static int smallNumOpcode(int num) {
        return org.bitcoinj.script.Script.encodeToOpN(num);
    }
}
