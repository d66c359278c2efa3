/*
 * Looks up per-coin precision strings and standard coin names, each held in a static map that is
 * filled lazily from JSON stored in SharedPrefs. Each getter parses its source only while its map
 * is empty, so once filled, later calls read the cache and do not see changed preferences. Display
 * precisions are looked up by lowercased code, and amount and price precisions by uppercased code.
 * Unknown codes get a default rather than null: 0.00000001 for display, 0.01 for amount and price.
 */
package com.walletconnect;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixmerex.data.local.SharedPrefs;
import com.ixmerex.domain.model.Options;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

public final class CoinPrecisions {

    /**
     * Maps a coin code to its standard name, or to its plain name when no standard name is set;
     * findCoinCodeByStdName searches its values.
     */
    public static final HashMap<String, String> stdNames = new HashMap<>();
    public static final HashMap<String, String> displayPrecisions = new HashMap<>();
    public static final HashMap<String, String> pricePrecisions = new HashMap<>();
    public static final HashMap<String, String> amountPrecisions = new HashMap<>();

    public static String getDisplayPrecision(String currency, SharedPrefs sharedPrefs) {
        // An options array with no entries leaves the map empty, so every later call parses the
        // preferences again.
        if (displayPrecisions.isEmpty()) {
            JsonArray jsonArray = new Gson().fromJson(sharedPrefs.getOptions(), JsonArray.class);
            for (JsonElement jsonElement : jsonArray) {
                JsonObject jsonobject = jsonElement.getAsJsonObject();
                // An rls entry is also stored under irt, so both codes share one display
                // precision; the put below still adds rls itself.
                if (jsonobject.get("coin").getAsString().equals("rls")) {
                    String displayPrecision = jsonobject.get("displayPrecision") == null ? "0.00000001" : jsonobject.get("displayPrecision").getAsString();
                    displayPrecisions.put("irt", displayPrecision);
                }
                String coin = jsonobject.get("coin").getAsString();
                String displayPrecision = jsonobject.get("displayPrecision") == null ? "0.00000001" : jsonobject.get("displayPrecision").getAsString();
                displayPrecisions.put(coin, displayPrecision);
            }
        }

        String result;

        // Keys are kept as written in the JSON, so only lowercase keys can match; BTC and btc both
        // look up btc.
        String display = displayPrecisions.containsKey(currency.toLowerCase(Locale.ROOT)) ? displayPrecisions.get(currency.toLowerCase(Locale.ROOT)) : "0.00000001";
        if (display != null) result = display;
        else throw new NullPointerException();

        return result;
    }

    /**
     * A repeated coin code overwrites the earlier entry, and stdNames is not cleared before the
     * entries are added.
     */
    public static void loadCoinNames(final SharedPrefs sharedPrefs) {
        JsonArray jsonArray = new Gson().fromJson(sharedPrefs.getOptions(), JsonArray.class);
        for (JsonElement jsonElement : jsonArray) {
            Options.Coins coins = new Gson().fromJson(jsonElement, Options.Coins.class);
            stdNames.put(coins.getCoin(), coins.getStdName() == null ? coins.getName() : coins.getStdName());
        }
    }

    public static String getAmountPrecision(String currency, SharedPrefs sharedPrefs) {
        if (amountPrecisions.isEmpty()) {
            final JsonObject options = new Gson().fromJson(sharedPrefs.getAmountPrecisions(), JsonObject.class);
            // Keys are copied as written but looked up in upper case, so a stored key usdt never
            // matches.
            for (String s : options.keySet()) {
                amountPrecisions.put(s, options.get(s).getAsString());
            }
        }

        String result;

        // For example, eth is looked up as ETH and falls back to 0.01 if that key is absent.
        String amount = amountPrecisions.containsKey(currency.toUpperCase(Locale.ROOT)) ? amountPrecisions.get(currency.toUpperCase(Locale.ROOT)) : "0.01";

        if (amount != null) {
            result = amount;
        } else {
            throw new NullPointerException();
        }

        return result;
    }


    public static String getPricePrecision(String currency, SharedPrefs sharedPrefs) {
        if (pricePrecisions.isEmpty()) {
            final JsonObject options = new Gson().fromJson(sharedPrefs.getPricePrecisions(), JsonObject.class);
            for (String s : options.keySet()) {
                pricePrecisions.put(s, options.get(s).getAsString());
            }
        }

        String result;

        String amount = pricePrecisions.containsKey(currency.toUpperCase(Locale.ROOT)) ? pricePrecisions.get(currency.toUpperCase(Locale.ROOT)) : "0.01";

        if (amount != null) {
            result = amount;
        } else {
            throw new NullPointerException();
        }
        return result;
    }

    /**
     * Reverse lookup of stdNames that collects every coin code whose standard name equals
     * coinSymbol exactly, case included. Because stdNames is a HashMap, when several codes share a
     * name, which one is taken first is not fixed. With no match, coinSymbol itself is returned.
     */
    public static String findCoinCodeByStdName(String coinSymbol, SharedPrefs sharedPrefs) {
        if (stdNames.isEmpty()) {
            loadCoinNames(sharedPrefs);
        }

        final Map<String, String> matchingStdNames = new LinkedHashMap<>();

        for (Map.Entry<String, String> entry : stdNames.entrySet()) {
            if (Objects.equals(entry.getValue(), coinSymbol)) {
                matchingStdNames.put(entry.getKey(), entry.getValue());
            }
        }

        String result;

        final Collection<String> stdName = matchingStdNames.keySet();

        if (!stdName.isEmpty()) {
            result = (String) CollectionExtensions.first(stdName);
        } else {
            result = coinSymbol;
        }
        return result;
    }
}
