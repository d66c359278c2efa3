/*
 * Builds Bitcoin scripts as a list of bitcoinj ScriptChunks. Opcodes, small numbers and data
 * pushes are appended in call order. The two factories use it to assemble standard P2PKH and P2SH
 * output scripts from a 20-byte hash.
 */
package com.walletconnect;

import com.google.common.base.Preconditions;

import java.util.Arrays;
import java.util.LinkedList;
import org.bitcoinj.script.ScriptChunk;

public final class ScriptBuilder {
    /**
     * Chunks in script order, and each push method appends at the end.
     */
    public final LinkedList<ScriptChunk> chunks;

    public ScriptBuilder() {
        this.chunks = new LinkedList<>();
    }

    /**
     * Creates a pay-to-pubkey-hash output script for the given 20-byte hash.
     */
    public static Script p2pkh(byte[] hash) {
        // Any other hash length throws IllegalArgumentException before anything is built.
        Preconditions.checkArgument(hash.length == 20);
        ScriptBuilder builder = new ScriptBuilder();
        // Emits OP_DUP OP_HASH160 <hash> OP_EQUALVERIFY OP_CHECKSIG.
        builder.pushOpcode(118);
        builder.pushOpcode(169);
        builder.pushData(hash);
        builder.pushOpcode(136);
        builder.pushOpcode(172);
        return new Script(builder.chunks);
    }

    /**
     * Creates a pay-to-script-hash output script for the given 20-byte hash.
     */
    public static Script p2sh(byte[] hash) {
        Preconditions.checkArgument(hash.length == 20);
        ScriptBuilder builder = new ScriptBuilder();
        // Emits OP_HASH160 <hash> OP_EQUAL.
        builder.pushOpcode(169);
        builder.pushData(hash);
        builder.pushOpcode(135);
        return new Script(builder.chunks);
    }


    /**
     * Picks the shortest push opcode for the data length, and empty data becomes the small number
     * 0.
     */
    public ScriptBuilder pushData(byte[] data) {
        if (data.length == 0) {
            pushSmallNum(0);
            return this;
        } else {
            int size = chunks.size();
            // The chunk keeps its own copy, so later changes to the caller's array do not affect
            // the script.
            byte[] copy = Arrays.copyOf(data, data.length);
            int opcode;
            if (data.length == 0) {
                opcode = 0;
            } else if (data.length == 1) {
                byte b = data[0];
                // A single byte from 1 to 16 becomes its small-number opcode, while bytes above
                // 127 are negative in Java and take opcode 1.
                if (b >= 1 && b <= 16) {
                    opcode = Script.smallNumOpcode(b);
                } else {
                    opcode = 1;
                }
            } else if (data.length < 76) {
                // Lengths from 2 to 75 use the length itself as the opcode, so a 20-byte hash gets
                // opcode 20.
                opcode = data.length;
            } else if (data.length < 256) {
                // Data of 76 to 255 bytes uses OP_PUSHDATA1.
                opcode = 76;
            } else {
                // OP_PUSHDATA2 covers data up to 65535 bytes, and longer data is rejected.
                if (data.length >= 65536) {
                    throw new RuntimeException("Unimplemented");
                }
                opcode = 77;
            }
            chunks.add(size, new ScriptChunk(opcode, copy));
            return this;
        }
    }

    public void pushOpcode(int opcode) {
        int size = this.chunks.size();
        // Values 0 to 78 are data-push opcodes and must go through pushData or pushSmallNum.
        Preconditions.checkArgument(opcode > 78);
        this.chunks.add(size, new ScriptChunk(opcode, null));
    }

    /**
     * Adds a number that encodes to a single opcode.
     */
    public void pushSmallNum(int num) {
        int size = this.chunks.size();
        Preconditions.checkArgument(num >= 0, "Cannot encode negative numbers with smallNum");
        Preconditions.checkArgument(num <= 16, "Cannot encode numbers larger than 16 with smallNum");

        this.chunks.add(size, new ScriptChunk(Script.smallNumOpcode(num), null));
    }


}
