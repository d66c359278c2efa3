/*
 * Decodes hex-encoded ABI return data into one value per type reference. The input is walked in
 * 64-character slots, each slot being 32 bytes. `offset` tracks the current slot in the head
 * section, and each branch advances it by the number of head slots its type occupies.
 */
package com.walletconnect;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ResultDecoder extends ProviderResolver {
    @Override // com.walletconnect.ProviderResolver
    public final List<AbiType> doResolve(String str, List<TypeRef<AbiType>> list) {
        String input = HexCodec.cleanPrefix(str);
        // Null or empty input after prefix removal yields an empty list, whatever types were
        // requested.
        if (input == null || input.length() == 0) {
            return Collections.emptyList();
        }
        ArrayList<AbiType> arrayList = new ArrayList<>(list.size());
        int offset = 0;
        for (TypeRef<AbiType> reference : list) {
            try {
                Class<AbiType> typeClass = reference.getTypeClass();
                int dataOffset;
                // Dynamic types hold a pointer to their data instead of the data itself
                if (!BytesType.class.isAssignableFrom(typeClass) && !StringType.class.isAssignableFrom(typeClass) && !ArrayType.class.isAssignableFrom(typeClass)) {
                    dataOffset = offset;
                } else {
                    // The head slot holds a byte offset; doubling converts it to a hex-character
                    // index, so byte offset 32 becomes character 64.
                    dataOffset = AbiDecoder.readOffset(offset, input) << 1;
                }
                AbiType result;
                // A struct marked with this tag is allowed only as the sole return value;
                // otherwise decoding stops with an exception.
                if (FixedSizeTag.class.isAssignableFrom(typeClass)) {
                    if (list.size() != 1) {
                        throw new UnsupportedOperationException("Multiple return objects containing a struct is not supported");
                    }
                    result = AbiDecoder.decodeDynamicStruct(input, dataOffset, reference);
                    offset += 64;
                } else if (!ArrayType.class.isAssignableFrom(typeClass)) {
                    if (reference instanceof TypeRef.StaticArrayTypeRef) {
                        int size = ((TypeRef.StaticArrayTypeRef) reference).getSize();
                        result = AbiDecoder.decodeArray(input, dataOffset, reference, size, new StaticArrayFactory(reference, size));
                        // A static array lies inline, one slot per element, so size 3 advances the
                        // offset by 192 characters.
                        offset += size * 64;
                    } else if (StaticStructType.class.isAssignableFrom(typeClass)) {
                        result = AbiDecoder.decodeStaticStruct(input, reference);
                        // A static struct lies inline, one slot per declared field.
                        offset += typeClass.getDeclaredFields().length * 64;
                    } else if (!UnmodifiableListBase.class.isAssignableFrom(typeClass)) {
                        result = AbiDecoder.decodeValue(typeClass, input, dataOffset);
                        offset += 64;
                    } else {
                        // This branch requires the reference to be a StaticArrayTypeRef; a
                        // reference of any other kind throws ClassCastException.
                        int size = ((TypeRef.StaticArrayTypeRef) reference).getSize();
                        result = AbiDecoder.decodeArray(input, dataOffset, reference, size, new StaticArrayFactory(reference, size));
                        offset += size * 64;
                    }
                } else {
                    // The first slot at the data location holds the element count, and the
                    // elements start in the next slot. The head itself uses only the one pointer
                    // slot.
                    int length = AbiDecoder.readOffset(dataOffset, input);
                    DynamicArrayFactory factory = new DynamicArrayFactory();
                    dataOffset += 64;
                    result = AbiDecoder.decodeArray(input, dataOffset, reference, length, factory);
                    offset += 64;
                }
                arrayList.add(result);
            } catch (ClassNotFoundException e) {
                throw new UnsupportedOperationException("Invalid class reference provided", e);
            }
        }
        return arrayList;
    }
}
