/*
 * Maps lowercase coin symbols to Android string resource ids so that coin names can be shown in
 * the app's language. The static initializer fills the table once, when the class is first
 * initialized. getCoinName lowercases the given symbol before looking it up and returns the symbol
 * unchanged when no entry exists.
 */
package com.walletconnect;

import android.content.Context;
import android.util.Log;

import io.ixmerex.R;

import java.util.HashMap;
import java.util.Locale;

public final class CurrencyNames {

    /**
     * Keys must be lowercase because lookups lowercase their input. Several keys share one
     * resource, such as rls and irt, or one and harmony.
     */
    public static final HashMap<String, Integer> symbolNames;

    static {
        symbolNames = new HashMap<>();
        // Logs at error level once per class initialization, not once per lookup.
        Log.e("StringUtil", "init");
        symbolNames.put("rls", R.string.toman);
        symbolNames.put("irt", R.string.toman);
        symbolNames.put("btc", R.string.bitcoin);
        symbolNames.put("eth", R.string.ethereum);
        symbolNames.put("ltc", R.string.litecoin);
        symbolNames.put("usdt", R.string.tether);
        symbolNames.put("xrp", R.string.ripple);
        symbolNames.put("bch", R.string.bit_cash);
        symbolNames.put("bnb", R.string.binance_coin);
        symbolNames.put("eos", R.string.eos);
        symbolNames.put("doge", R.string.dogecoin);
        symbolNames.put("xlm", R.string.stellar);
        symbolNames.put("trx", R.string.tron);
        symbolNames.put("ada", R.string.cardano);
        symbolNames.put("xmr", R.string.monero);
        symbolNames.put("xem", R.string.nem);
        symbolNames.put("etc", R.string.etc);
        symbolNames.put("dash", R.string.dash);
        symbolNames.put("neo", R.string.neo);
        symbolNames.put("xtz", R.string.xtz);
        symbolNames.put("pmn", R.string.pmn);
        symbolNames.put("link", R.string.link);
        symbolNames.put("uni", R.string.uni);
        symbolNames.put("dot", R.string.polkadot);
        symbolNames.put("sol", R.string.sol);
        symbolNames.put("matic", R.string.matic);
        symbolNames.put("dai", R.string.dai);
        symbolNames.put("fil", R.string.fil);
        symbolNames.put("aave", R.string.aave);
        symbolNames.put("grt", R.string.grt);
        symbolNames.put("theta", R.string.theta);
        symbolNames.put("shib", R.string.shib);
        symbolNames.put("ftm", R.string.fantom);
        // The key is the literal symbol 1inch; its resource is named inch because Android resource
        // names cannot start with a digit.
        symbolNames.put("1inch", R.string.inch);
        symbolNames.put("alice", R.string.alice);
        symbolNames.put("alpha", R.string.alpha);
        symbolNames.put("ankr", R.string.ankr);
        symbolNames.put("arpa", R.string.arpa);
        symbolNames.put("ata", R.string.ata);
        symbolNames.put("atom", R.string.atom);
        symbolNames.put("avax", R.string.avax);
        symbolNames.put("axs", R.string.axs);
        symbolNames.put("bake", R.string.bake);
        symbolNames.put("bal", R.string.bal);
        symbolNames.put("band", R.string.band);
        symbolNames.put("bel", R.string.bel);
        symbolNames.put("c98", R.string.c98);
        symbolNames.put("celr", R.string.celr);
        symbolNames.put("chr", R.string.chr);
        symbolNames.put("comp", R.string.comp);
        symbolNames.put("coti", R.string.coti);
        symbolNames.put("ctk", R.string.ctk);
        symbolNames.put("ctsi", R.string.ctsi);
        symbolNames.put("dodo", R.string.dodo);
        symbolNames.put("egld", R.string.egld);
        symbolNames.put("gala", R.string.gala);
        symbolNames.put("iota", R.string.iota);
        symbolNames.put("iotx", R.string.iotx);
        symbolNames.put("knc", R.string.knc);
        symbolNames.put("ksm", R.string.ksm);
        symbolNames.put("lina", R.string.lina);
        symbolNames.put("mask", R.string.mask);
        symbolNames.put("mkr", R.string.mkr);
        symbolNames.put("ocean", R.string.ocean);
        symbolNames.put("ont", R.string.ont);
        symbolNames.put("reef", R.string.reef);
        symbolNames.put("sfp", R.string.sfp);
        symbolNames.put("snx", R.string.snx);
        symbolNames.put("sushi", R.string.sushi);
        symbolNames.put("sxp", R.string.sxp);
        symbolNames.put("tlm", R.string.tlm);
        symbolNames.put("unfi", R.string.unfi);
        symbolNames.put("zil", R.string.zil);
        symbolNames.put("sand", R.string.sand);
        // Two keys map to one_coin, so both symbols display the same name.
        symbolNames.put("one", R.string.one_coin);
        symbolNames.put("harmony", R.string.one_coin);
        symbolNames.put("luna", R.string.luna);
        symbolNames.put("busd", R.string.busd);
        symbolNames.put("icp", R.string.icp);
        symbolNames.put("gmt", R.string.gmt);
        symbolNames.put("usdc", R.string.usdc);
        symbolNames.put("near", R.string.near);
        symbolNames.put("wbtc", R.string.wbtc);
        symbolNames.put("bat", R.string.bat);
        symbolNames.put("mana", R.string.mana);
        // Matching is exact, so egala and pgala are separate entries from gala rather than prefix
        // matches.
        symbolNames.put("egala", R.string.egala);
        symbolNames.put("qnt", R.string.qnt);
        symbolNames.put("algo", R.string.algo);
        symbolNames.put("pgala", R.string.pgala);
        symbolNames.put("babydoge", R.string.babydoge);
    }

    // Falls back to the symbol itself when no localized name is known
    public static String getCoinName(Context context, String symbol) {
        Intrinsics.f(context, "context");
        Intrinsics.f(symbol, "symbol");
        // Locale.ROOT keeps lowercasing independent of the device locale. Under a Turkish locale,
        // ICP would otherwise become ıcp, with a dotless i, and miss its entry.
        Integer num = symbolNames.get(symbol.toLowerCase(Locale.ROOT));
        // A hit is turned into localized text through the context's resources; a miss leaves name
        // null.
        String name = num != null ? context.getString(num) : null;
        // Example: BTC finds btc and returns the bitcoin string, while XYZ has no entry and comes
        // back as XYZ, with its original casing kept.
        return name != null ? name : symbol;
    }
}
