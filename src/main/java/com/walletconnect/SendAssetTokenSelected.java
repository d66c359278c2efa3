/*
 * Runs when a token is chosen on the send-asset screen, updating the fragment's state and views
 * and then starting the load step that suits the asset. It stores the token, shows its symbol,
 * sets the amount hint and the balance text, and copies the balance into the fragment. The asset
 * name then picks one of four paths: an Optimism fee display, a mnemonic-based load for ETH2, a
 * TRC-20 notice toggle for TRX, or a generic asset load for any other name. A missing binding,
 * asset or wallet ends in an UninitializedPropertyAccessException.
 */
package com.walletconnect;

import android.view.View;

import com.ixmerex.domain.model.Asset;
import com.ixmerex.domain.model.Token;
import com.ixmerex.domain.model.Wallet;
import com.ixmerex.wallet.wallet.FragmentSendAsset;
import com.ixmerex.wallet.wallet.viewModel.WalletViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SendAssetTokenSelected extends LambdaBase implements Function1 {
    /**
     * The fragment whose fields and views this callback reads and writes.
     */
    public final FragmentSendAsset fragment;

    @Override
    public final Object invoke(Object value) {
        Token it = (Token) value;
        FragmentSendAsset.prepare(this.fragment);
        this.fragment.selectedToken = it;
        AppLogger.sink.write("asset token " + this.fragment.selectedToken);
        // The binding is read again before each use, and a null binding at any point throws
        // UninitializedPropertyAccessException; the throw null lines after these helper calls are
        // never reached because the helper always throws.
        FragmentSendAssetBinding fragmentSendAssetBinding = this.fragment.binding;
        if (fragmentSendAssetBinding != null) {
            fragmentSendAssetBinding.tokenSymbol.setText(it.getSymbol());
            FragmentSendAssetBinding fragmentSendAssetBinding2 = this.fragment.binding;
            if (fragmentSendAssetBinding2 != null) {
                String phrase = this.fragment.getString(io.ixmerex.R.string.amount_);
                Intrinsics.checkNotNullExpressionValue(phrase, "getString(R.string.amount_)");
                // Fills the single placeholder of the amount_ string with the token symbol.
                String format = StringFormats.format(new Object[]{it.getSymbol()}, 1, phrase, "format(format, *args)");
                fragmentSendAssetBinding2.amountInput.setHint(format);
                FragmentSendAssetBinding fragmentSendAssetBinding3 = this.fragment.binding;
                if (fragmentSendAssetBinding3 != null) {
                    String phrase2 = this.fragment.getString(io.ixmerex.R.string.balance_amount);
                    Intrinsics.checkNotNullExpressionValue(phrase2, "getString(R.string.balance_amount)");
                    // balance_amount takes two arguments, balance then symbol; each falls back to
                    // null if selectedToken is null, which can only happen here if the token
                    // passed in was null.
                    Object[] args = new Object[2];
                    Token token = this.fragment.selectedToken;
                    String missing = null;
                    args[0] = token != null ? token.getBalance() : missing;
                    Token token2 = this.fragment.selectedToken;
                    args[1] = token2 != null ? token2.getSymbol() : missing;
                    String format2 = StringFormats.format(args, 2, phrase2, "format(format, *args)");
                    fragmentSendAssetBinding3.balanceText.setText(format2);
                    FragmentSendAsset fragmentSendAsset = this.fragment;
                    Token token3 = fragmentSendAsset.selectedToken;
                    // The fragment keeps the raw balance string as well as showing it.
                    fragmentSendAsset.balance = token3 != null ? token3.getBalance() : missing;

                    // asset must already be set; a null asset throws before any dispatch on its
                    // name happens.
                    Asset asset = this.fragment.asset;
                    if (asset == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("asset");
                        throw null;
                    }
                    String name = asset.getName();
                    // Dispatches by hashCode first and confirms with equals; a name whose hash
                    // matches but whose text differs falls through to the generic load below, just
                    // like any unlisted name.
                    int hashCode = name.hashCode();
                    if (hashCode != 83354) {
                        if (hashCode != 2138585) {
                            if (hashCode == 700776828 && name.equals("ETH (OPTIMISM)")) {
                                // Optimism assets only show the fee and return without any load
                                // call.
                                FragmentSendAsset.showOptimismFee(this.fragment);
                                return Unit.INSTANCE;
                            }
                        } else if (name.equals("ETH2")) {
                            WalletViewModel viewModel = this.fragment.getViewModel();
                            Wallet wallet = this.fragment.wallet;
                            if (wallet != null) {
                                String mnemonic = wallet.getMnemonic();
                                Token token4 = this.fragment.selectedToken;
                                if (token4 != null) {
                                    missing = token4.getContractAddress();
                                }
                                // Loads with the wallet's mnemonic and the token's contract
                                // address, or with null when selectedToken is null.
                                viewModel.loadWithMnemonic(mnemonic, missing);
                                return Unit.INSTANCE;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("wallet");
                            throw null;
                        }
                    } else if (name.equals("TRX")) {
                        FragmentSendAsset fragmentSendAsset2 = this.fragment;
                        boolean z = true;
                        // A TRX token counts as TRC-20 exactly when it has a contract address.
                        if (it.getContractAddress() == null) {
                            z = false;
                        }
                        fragmentSendAsset2.isTrc20 = z;
                        if (this.fragment.isTrc20) {
                            FragmentSendAssetBinding fragmentSendAssetBinding4 = this.fragment.binding;
                            if (fragmentSendAssetBinding4 != null) {
                                // TRC-20 tokens show the notice and the inactive-account message.
                                fragmentSendAssetBinding4.trc20Notice.setVisibility(View.VISIBLE);
                                FragmentSendAssetBinding fragmentSendAssetBinding5 = this.fragment.binding;
                                if (fragmentSendAssetBinding5 != null) {
                                    String string = this.fragment.getString(io.ixmerex.R.string.trc20_inactive_account);
                                    fragmentSendAssetBinding5.activationMessage.setText(string);
                                    return Unit.INSTANCE;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        FragmentSendAssetBinding fragmentSendAssetBinding6 = this.fragment.binding;
                        if (fragmentSendAssetBinding6 != null) {
                            // Plain TRX hides the notice entirely with GONE and shows the
                            // activate-account message instead.
                            fragmentSendAssetBinding6.trc20Notice.setVisibility(View.GONE);
                            FragmentSendAssetBinding fragmentSendAssetBinding7 = this.fragment.binding;
                            if (fragmentSendAssetBinding7 != null) {
                                String string2 = this.fragment.getString(io.ixmerex.R.string.message_activate_account);
                                fragmentSendAssetBinding7.activationMessage.setText(string2);
                                return Unit.INSTANCE;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    WalletViewModel viewModel2 = this.fragment.getViewModel();
                    Asset asset2 = this.fragment.asset;
                    if (asset2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("asset");
                        throw null;
                    }

                    String name2 = asset2.getName();
                    Token token5 = this.fragment.selectedToken;
                    // The second argument is true only when the selected token is non-null and has
                    // a contract address; for example, a token whose contract address is null
                    // loads with false.
                    viewModel2.loadAsset(name2, token5 != null && token5.getContractAddress() != null);
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public SendAssetTokenSelected(FragmentSendAsset fragmentSendAsset) {
        super(1);
        this.fragment = fragmentSendAsset;
    }
}
