/*
 * Fills the approval fragment from a WalletConnect session proposal, whether the proposal arrives
 * as a LiveData observer event or as a Kotlin function call. It stores the proposal on the
 * fragment, shows the proposal's URL as the title and loads its first icon. It then asks
 * Web3Wallet which namespaces the wallet's address can approve, and turns the chains of the first
 * approved session into one account row per chain. The fragment's binding must already be
 * initialised, or Kotlin's uninitialised-property exception is thrown before anything is listed.
 */
package com.walletconnect;

import android.graphics.drawable.Drawable;

import androidx.fragment.app.FragmentActivity;

import com.ixmerex.domain.model.WCAccount;
import com.ixmerex.domain.model.Wallet;
import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.ixmerex.wallet.walletconnect.ApproveWalletConnectFragment;
import com.walletconnect.web3.wallet.client.Web3Wallet;

import io.ixmerex.databinding.FragmentApproveWalletConnectBinding;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ApproveSessionProposalCallback extends LambdaBase implements Function1, Observer<Object> {
    /**
     * Target fragment; its sessionProposal field is written in invoke and then read back from the
     * fragment later in the same call.
     */
    public final ApproveWalletConnectFragment fragment;


    public ApproveSessionProposalCallback(ApproveWalletConnectFragment approveWalletConnectFragment) {
        super(1);
        this.fragment = approveWalletConnectFragment;
    }

    /**
     * Both entry points share one path, so observer delivery and direct invocation behave
     * identically.
     */
    @Override
    public final void onChanged(Object proposal) {
        invoke(proposal);
    }

    @Override // com.walletconnect.Function1
    public final Object invoke(Object obj) {
        Collection chainIds;
        com.walletconnect.web3.wallet.client.Wallet.Model.SessionProposal proposal = (com.walletconnect.web3.wallet.client.Wallet.Model.SessionProposal) obj;
        // A null value fails here with Kotlin's null-check exception, before the fragment is
        // touched.
        Intrinsics.checkNotNullExpressionValue(proposal, "it");
        this.fragment.sessionProposal = proposal;
        FragmentApproveWalletConnectBinding binding = this.fragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.titleView.setText(proposal.getUrl());
        AppLogger.Companion companion = AppLogger.logger;
        StringBuilder builder = new StringBuilder("Approve sessionProposal: ");
        com.walletconnect.web3.wallet.client.Wallet.Model.SessionProposal storedProposal = this.fragment.sessionProposal;
        if (storedProposal == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sessionProposal");
            throw null;
        }
        builder.append(storedProposal);
        companion.log(builder.toString());
        List list = proposal.getIcons();
        companion.log("Approve sessionProposal_icon: " + (list.isEmpty() ? null : list.get(0)));
        // Only the first icon is loaded; with no icons the icon view is left untouched.
        if (!((Collection) list).isEmpty()) {
            FragmentActivity activity = this.fragment.requireActivity();
            Object icon = list.get(0);
            // Glide shows the launcher icon as a placeholder until the remote image arrives.
            com.bumptech.glide.RequestBuilder<Drawable> request = Glide.with(activity).load(String.valueOf(icon)).placeholder(io.ixmerex.R.mipmap.ic_launcher);
            FragmentApproveWalletConnectBinding iconBinding = this.fragment.binding;
            if (iconBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            request.into(iconBinding.iconView);
        }
        WCAccountAdapter wCAccountAdapter = new WCAccountAdapter();
        FragmentApproveWalletConnectBinding listBinding = this.fragment.binding;
        if (listBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The adapter is attached empty and gets its accounts only after namespace generation
        // succeeds, so any failure below leaves the list empty.
        listBinding.accountsRecycler.setAdapter(wCAccountAdapter);
        // Failures here, including from namespace generation or from an empty approved map at
        // sessions.get(0), are logged and swallowed, so the title and icon still show.
        try {
            com.walletconnect.web3.wallet.client.Wallet.Model.SessionProposal currentProposal = this.fragment.sessionProposal;
            if (currentProposal == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sessionProposal");
                throw null;
            }
            // Builds the wallet's namespaces from the fragment's address and lets Web3Wallet match
            // them against what the proposal requests.
            Map approvedNamespaces = Web3Wallet.INSTANCE.generateApprovedNamespaces(currentProposal, new WalletNamespaces(this.fragment.getAddress()).toNamespaces());
            ArrayList sessions = new ArrayList(approvedNamespaces.size());
            for (Map.Entry entry : (Set<Map.Entry>) approvedNamespaces.entrySet()) {
                sessions.add((com.walletconnect.web3.wallet.client.Wallet.Model.Namespace.Session) entry.getValue());
            }
            AppLogger.logger.log("sessionNamespaces session: " + sessions);
            // Only the first session in the map's iteration order is used; chains of any further
            // approved namespaces are ignored.
            List<String> namespaceEntries = ((com.walletconnect.web3.wallet.client.Wallet.Model.Namespace.Session) sessions.get(0)).getChains();
            if (namespaceEntries != null) {
                ArrayList ids = new ArrayList(CollectionHelpers.sizeOrDefault(namespaceEntries));
                for (String entryValue : namespaceEntries) {
                    // Keeps the part after the first colon, so "eip155:1" becomes "1"; an entry
                    // with no colon is kept whole.
                    ids.add(StringsKt.substringAfter(entryValue, ":", entryValue));
                }
                chainIds = ids;
            } else {
                chainIds = null;
            }
            AppLogger.logger.log("sessionNamespaces chainIds: " + chainIds);
            ArrayList accounts = new ArrayList();
            if (chainIds != null) {
                for (String chainId : (ArrayList<String>) chainIds) {
                    Wallet wallet = this.fragment.getWallet();
                    // One account per chain id, all sharing the fragment's address; the wallet
                    // name is null when the fragment has no wallet.
                    accounts.add(new WCAccount(wallet != null ? wallet.getWalletName() : null, this.fragment.getAddress(), chainId));
                }
            }
            wCAccountAdapter.accounts = accounts;
        } catch (Exception e) {
            AppLogger.Companion logger = AppLogger.logger;
            logger.logError(LogFormat.concat("exception in wcAccountAdapter: ", e));
        }
        return Unit.INSTANCE;
    }
}
