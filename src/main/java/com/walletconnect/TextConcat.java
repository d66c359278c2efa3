/*
 * Unrelated helpers grouped in one class. An instance serves as a Firebase registrar processor, a
 * failable predicate, an int consumer, a to-double function and a Transformer3, each forwarding to
 * a static helper. The static methods fetch protobuf message descriptors, join strings and map
 * small int codes to names.
 */
package com.walletconnect;

import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRegistrarProcessor;
import com.google.protobuf.DescriptorProtos;

import java.util.List;

import org.apache.commons.lang3.function.FailableBiPredicate;
import org.apache.commons.lang3.function.FailableIntConsumer;
import org.apache.commons.lang3.function.FailableToDoubleFunction;

public final class TextConcat implements ComponentRegistrarProcessor, FailableBiPredicate, FailableIntConsumer, FailableToDoubleFunction, Transformer3 {
    @Override
    public List processRegistrar(ComponentRegistrar registrar) {
        return registrar.getComponents();
    }

    public FailableBiPredicate negate_4() {
        return FailableBiPredicates.negate(this);
    }

    @Override
    public FailableBiPredicate and(FailableBiPredicate failableBiPredicate) {
        return FailableBiPredicates.and(this, failableBiPredicate);
    }

    @Override
    public FailableBiPredicate or(FailableBiPredicate failableBiPredicate) {
        return FailableBiPredicates.or(this, failableBiPredicate);
    }

    @Override
    public boolean test(Object first, Object second) {
        // The arguments are forwarded to FailableBiPredicates.test without involving this
        // instance.
        return FailableBiPredicates.test(first, second);
    }

    @Override
    public FailableIntConsumer andThen(FailableIntConsumer failableIntConsumer) {
        return FailableIntConsumers.andThen(this, failableIntConsumer);
    }

    @Override
    public void accept(int i) {
        FailableIntConsumers.doNothing(i);
    }

    @Override
    public double applyAsDouble(Object obj) {
        return FailableToDoubleFunctions.applyAsDouble(obj);
    }

    @Override
    public Object apply(Object obj) {
        // obj must be an IterableSource; anything else throws ClassCastException.
        return (Iterable) IterableConversions.toIterable((IterableSource) obj);
    }

    public static Object tronMessageType(int i) {
        // The index goes to List.get, so an index outside the message types throws
        // IndexOutOfBoundsException.
        return org.tron.trident.proto.c.getDescriptor().getMessageTypes().get(i);
    }

    public static String joinWithChar(String prefix, char separator, String suffix) {
        return prefix + separator + suffix;
    }

    /**
     * The builder is modified, and its whole contents are returned, not just the two appended
     * parts.
     */
    public static String appendTwo(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    public static void appendFour(StringBuilder builder, String part1, String part2, String part3, String part4) {
        builder.append(part1);
        builder.append(part2);
        builder.append(part3);
        builder.append(part4);
    }

    public static Object descriptorMessageType(int i) {
        return DescriptorProtos.getDescriptor().getMessageTypes().get(i);
    }

    public static final boolean isSixOrFour(int i) {
        return i == 6 || i == 4;
    }

    /**
     * Codes 1 to 3 map to names; any other code returns the text "null", not a null reference.
     */
    public static String changeStateName(int i) {
        return i == 1 ? "NONE" : i == 2 ? "ADDING" : i == 3 ? "REMOVING" : "null";
    }

    public static String directionName(int i) {
        return i == 1 ? "INBOUND" : i == 2 ? "OUTBOUND" : "null";
    }

    /**
     * Unlike the other mappers, an unknown code throws: throw null raises a NullPointerException.
     */
    public static String scopeName(int i) {
        if (i == 1) {
            return "Singleton";
        }
        if (i == 2) {
            return "Factory";
        }
        if (i != 3) {
            throw null;
        }
        return "Scoped";
    }

    public static String layerTypeName(int i) {
        // Codes 1 to 7 map in order from PRE_COMP to UNKNOWN; any other code gives the string
        // "null".
        return i == 1 ? "PRE_COMP" : i == 2 ? "SOLID" : i == 3 ? "IMAGE" : i == 4 ? "NULL" : i == 5 ? "SHAPE" : i == 6 ? "TEXT" : i == 7 ? "UNKNOWN" : "null";
    }
}
