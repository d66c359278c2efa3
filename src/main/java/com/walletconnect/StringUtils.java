/*
 * Static helpers that build strings with StringBuilder, register algorithm entries in security
 * providers, write a long through a Moshi adapter, fetch an activity's ViewModelStore, and map int
 * codes to names.
 */
package com.walletconnect;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.jcajce.provider.config.ConfigurableProvider;
import org.conscrypt.OpenSSLProvider;
import kotlin.jvm.internal.Intrinsics;

public final class StringUtils {

    /**
     * Returns the store of the host activity, not the fragment's own, so the ViewModels in it are
     * shared across the activity. expression is the label reported if the store is null.
     */
    public static ViewModelStore requireViewModelStore(Fragment fragment, String expression) {
        ViewModelStore viewModelStore = fragment.requireActivity().getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, expression);
        return viewModelStore;
    }

    public static String concatFive(String first, String second, String third, String fourth, String fifth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth).toString();
    }

    /**
     * Mutates sb and returns its whole content, so anything sb already held comes before value.
     */
    public static String appendLongAndString(StringBuilder sb, long value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    public static String appendStringAndChar(StringBuilder sb, String text, char c) {
        sb.append(text);
        sb.append(c);
        return sb.toString();
    }

    public static StringBuilder newBuilderWith(int capacity, String text) {
        return new StringBuilder(capacity).append(text);
    }

    /**
     * Writes the value first and then sets the name, so name applies to whatever is written to
     * jsonWriter next.
     */
    public static void writeLongField(long value, JsonAdapter jsonAdapter, JsonWriter jsonWriter, String name) throws java.io.IOException {
        jsonAdapter.toJson(jsonWriter, Long.valueOf(value));
        jsonWriter.name(name);
    }

    /**
     * The stored value is everything in sb after both strings are appended, including any earlier
     * content.
     */
    public static void putProviderEntry(StringBuilder sb, String first, String second, OpenSSLProvider openSSLProvider, String key) {
        sb.append(first);
        sb.append(second);
        openSSLProvider.put(key, sb.toString());
    }

    /**
     * The algorithm name is whatever sb held plus the OID's string form.
     */
    public static void putOidEntry(StringBuilder sb, ASN1ObjectIdentifier oid, ConfigurableProvider configurableProvider, String value) {
        sb.append(oid);
        configurableProvider.addAlgorithm(sb.toString(), value);
    }

    /**
     * Only 1 and 2 are mapped; any other code ends in a NullPointerException from throw null.
     */
    public static String directionName(int direction) {
        return switch (direction) {
            case 1 -> "INBOUND";
            case 2 -> "OUTBOUND";
            default -> throw null;
        };
    }

    /**
     * Codes 1 to 6 are mapped; any other code yields the four-character text "null", not a null
     * reference.
     */
    public static String typeName(int type) {
        return switch (type) {
            case 1 -> "STRING";
            case 2 -> "STRING_SET";
            case 3 -> "INT";
            case 4 -> "LONG";
            case 5 -> "FLOAT";
            case 6 -> "BOOLEAN";
            default -> "null";
        };
    }
}
