/*
 * Builds ABI call data for a web3j Function. The output is a prefix cut from the hex hash of the
 * name and parameter type list, then a head with static values inline and byte offsets for dynamic
 * ones, then a tail with the dynamic encodings.
 */
package com.walletconnect;

import java.math.BigInteger;
import java.util.List;

import org.web3j.abi.datatypes.DynamicStruct;
import org.web3j.abi.datatypes.Function;
import org.web3j.abi.datatypes.StaticArray;
import org.web3j.abi.datatypes.StaticStruct;
import org.web3j.abi.datatypes.Uint;

public final class FunctionSignatureEncoder extends AbstractEncoder {
    @Override
    public final String encode(Function signature) {
        List list = signature.getInputParameters();
        String methodSignature = signature.getName() + "(" + ((String) list.stream().map(new TypeNameMapper(2)).collect(StreamHelper.joining())) + ")";
        String hash = HexHelper.encodeHex(Hashing.sha3(methodSignature.getBytes()));
        int headWords = 0;
        StringBuilder sb = new StringBuilder(hash.substring(0, 10));
        // Count the 32-byte head slots taken by the parameters before the dynamic data starts
        for (AbiType abiType : (List<AbiType>) list) {
            boolean isStaticArray = abiType instanceof StaticArray;
            if (isStaticArray) {
                StaticArray staticArray = (StaticArray) abiType;
                // A static array of static structs takes its element count times the size of the
                // list that org.web3j.abi.c.i returns for the element class.
                if (StaticStruct.class.isAssignableFrom(staticArray.a)) {
                    int size = org.web3j.abi.c.i(staticArray.a).size();
                    headWords += staticArray.getValue().size() * size;
                    continue;
                }
            }
            // A static array of dynamic structs, or any parameter that is not a static array,
            // takes one slot.
            if (isStaticArray && DynamicStruct.class.isAssignableFrom(((StaticArray) abiType).a) || !isStaticArray) {
                headWords++;
                continue;
            }
            headWords += ((StaticArray) abiType).getValue().size();
        }
        // Offsets count bytes from the start of the head; with 2 head slots, the first dynamic
        // value starts at 64.
        int offset = headWords * 32;
        StringBuilder sb2 = new StringBuilder();
        for (AbiType abiType : (List<AbiType>) list) {
            String encoded = AbiTypeEncoder.encode(abiType);
            if (AbiTypeEncoder.isDynamic(abiType)) {
                sb.append(AbiTypeEncoder.encodeUint(new Uint(BigInteger.valueOf(offset))));
                sb2.append(encoded);
                // Encodings are hex at two characters per byte, so shifting by one converts length
                // to bytes; a 128-character encoding moves the next offset by 64.
                offset += encoded.length() >> 1;
                continue;
            }
            sb.append(encoded);
        }
        return sb.append(sb2).toString();
    }
}
