/*
 * Reacts to each state of a coin-list Resource for one transaction's detail screen. Loading and
 * Error states are only logged. On Success it searches the list for the coin of the transaction's
 * USDT pair and multiplies that coin's price by the transaction value. It then writes the product,
 * floored and formatted with a US decimal point, into the fragment's binding.
 */
package com.walletconnect;

import com.ixmerex.domain.model.Coin;
import com.ixmerex.domain.model.Transaction;
import com.ixmerex.wallet.wallet.TransactionDetailFragment;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CoinValueObserver extends Lambda implements Function1 {
    public final Transaction transaction;
    public final TransactionDetailFragment fragment;

    public CoinValueObserver(Transaction transaction, TransactionDetailFragment transactionDetailFragment) {
        super(1);
        this.transaction = transaction;
        this.fragment = transactionDetailFragment;
    }

    @Override
    public final Object invoke(Object resource) {
        Object obj;
        // Resource states other than Loading, Success and Error match no branch and just return
        // Unit.
        Resource resource2 = (Resource) resource;
        if (resource2 instanceof Resource.Loading) {
            AppLogger.INSTANCE.debug("coins_loading");
        } else if (resource2 instanceof Resource.Success) {
            List<Coin> list = (List<Coin>) ((Resource.Success) resource2).data;
            AppLogger.INSTANCE.debug("coins_success " + ((Resource.Success) resource2).data);
            Transaction tx = this.transaction;
            // Both of these transaction types are priced with the ETHUSDT pair whatever their own
            // symbol is.
            if (Intrinsics.areEqual(tx.getType(), "ETH (OPTIMISM)") || Intrinsics.areEqual(tx.getType(), "ETH (Arbitrum)")) {
                // The first matching coin wins; obj becomes null when the list has no ETHUSDT
                // entry.
                Iterator<Coin> it = list.iterator();
                while (true) {
                    if (it.hasNext()) {
                        obj = it.next();
                        if (Intrinsics.areEqual(((Coin) obj).getSymbol(), "ETHUSDT")) {
                            break;
                        }
                    } else {
                        obj = null;
                        break;
                    }
                }
            } else {
                Iterator<Coin> it2 = list.iterator();
                while (true) {
                    if (it2.hasNext()) {
                        Object next = it2.next();
                        AppLogger.LogSink appLogSink = AppLogger.INSTANCE;
                        StringBuilder stringBuilder = new StringBuilder("coins_find ");
                        // A null symbol falls back to the type, e.g. symbol "BTC" looks for
                        // "BTCUSDT" and a null symbol with type "TRX" looks for "TRXUSDT"; this
                        // lookup log is written once per coin examined.
                        String symbol = tx.getSymbol();
                        if (symbol == null) {
                            symbol = tx.getType();
                        }
                        appLogSink.debug(StringBuilderUtils.appendAll(stringBuilder, symbol, "USDT"));
                        String pairSymbol = tx.getSymbol();
                        if (pairSymbol == null) {
                            pairSymbol = tx.getType();
                        }
                        // The pair name is rebuilt on every pass and compared exactly, so case
                        // must match.
                        if (!Intrinsics.areEqual(((Coin) next).getSymbol(), pairSymbol + "USDT")) {
                            continue;
                        } else {
                            obj = next;
                            break;
                        }
                    } else {
                        obj = null;
                        break;
                    }
                }
            }
            Coin coin = (Coin) obj;
            // With no matching coin, nothing is shown and only the log below runs.
            if (coin != null) {
                String value = tx.getValue();
                // A null value counts as "0", giving a zero product; e.g. price 2000.5 times value
                // 0.1 gives 200.05 exactly in BigDecimal.
                BigDecimal multiply = new BigDecimal(coin.getPrice()).multiply(new BigDecimal(value == null ? "0" : value));
                AppLogger.INSTANCE.debug("coins_transactionValueInUsdt " + coin);
                TransactionDetailBinding transactionDetailBinding = this.fragment.binding;
                if (transactionDetailBinding != null) {
                    String formatted = multiply.toString();
                    try {
                        // US symbols keep '.' as the separator on any device locale, and FLOOR
                        // rounds down rather than to nearest, so 200.059 would show as 200.05 with
                        // two fraction digits.
                        DecimalFormat format = new DecimalFormat("0." + StringExtensions.repeat(2, "#"), new DecimalFormatSymbols(Locale.US));
                        format.setRoundingMode(RoundingMode.FLOOR);
                        // Formatting goes through a double; if anything throws, the full
                        // BigDecimal string is shown instead.
                        formatted = format.format(Double.parseDouble(formatted));
                    } catch (Exception e) {
                        // keep the unformatted value
                    }
                    // The text reads like "≈ 200.05 $".
                    transactionDetailBinding.usdtValueText.setText(StringBuilderUtils.appendAll(new StringBuilder("≈ "), formatted, " $"));
                } else {
                    // A null binding throws here, so the following throw is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            AppLogger.LogSink appLogger = AppLogger.INSTANCE;
            StringBuilder stringBuilder2 = new StringBuilder("coins_find ");
            // Logs the matched coin, or "null" when none matched.
            stringBuilder2.append(obj);
            appLogger.debug(stringBuilder2.toString());
        } else if (resource2 instanceof Resource.Error) {
            AppLogger.INSTANCE.error("coins_error " + ((Resource.Error) resource2).data);
        }
        return Unit.INSTANCE;
    }
}
