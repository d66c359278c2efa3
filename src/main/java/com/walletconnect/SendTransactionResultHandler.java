/*
 * Handles each state update of a WalletConnect send-transaction request for the confirmation
 * fragment. A Loading result disables the confirm button. A Success result replies to the peer's
 * session request with the returned string as the JSON-RPC result, logs an analytics event, shows
 * a toast and closes the dialog. An Error result logs an analytics error, rejects the session
 * request and shows the error message. Approval and plain signing are told apart by a
 * case-insensitive search of the fragment's approve selector, which chooses the analytics event or
 * error logger.
 */
package com.walletconnect;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ixmerex.wallet.App;
import com.ixmerex.wallet.walletconnect.TransactionWCFragment;
import com.walletconnect.android.Core;
import com.walletconnect.web3.wallet.client.Wallet;
import com.walletconnect.web3.wallet.client.Web3Wallet;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * The 1 passed to the base constructor matches the single argument taken by invoke.
 */
public final class SendTransactionResultHandler extends LambdaBase implements Function1 {
    public final TransactionWCFragment fragment;

    public SendTransactionResultHandler(TransactionWCFragment transactionWCFragment) {
        super(1);
        this.fragment = transactionWCFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean isApproval;
        boolean isApprovalOnCatch;
        boolean isApprovalOnError;
        // The argument is cast to Result, so any other type throws ClassCastException before any
        // branch runs.
        Result result = (Result) obj;
        boolean z = result instanceof Result.Loading;
        TransactionWCFragment transactionWCFragment = this.fragment;
        if (z) {
            AppLogger.sink.debug("sendWCTransaction_loading");
            FragmentTransactionWcBinding transactionWCBinding = transactionWCFragment.binding;
            // Kotlin lateinit check: reading binding before it is set throws
            // UninitializedPropertyAccessException, and the throw null after it is never reached.
            if (transactionWCBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            transactionWCBinding.confirmButton.setEnabled(false);
        } else {
            // str carries the peer's display name into the error loggers. It stays empty when the
            // peer has no metadata or no name.
            String str = "";
            if (result instanceof Result.Success) {
                // An exception raised in this block before the reply is sent is caught below and
                // turns the success into a rejection. That includes an uninitialized sessionRequest.
                boolean responded = false;
                try {
                    // The success payload is cast to String and sent unchanged as the JSON-RPC
                    // result, keyed by the original request id and the session topic.
                    String response = (String) ((Result.Success) result).data;
                    AppLogger.sink.debug("sendWCTransaction_success " + response);
                    Wallet.Model.SessionRequest request = transactionWCFragment.sessionRequest;
                    if (request == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("sessionRequest");
                        throw null;
                    }
                    Wallet.Params.SessionRequestResponse sessionRequestResponse = new Wallet.Params.SessionRequestResponse(request.getTopic(), new Wallet.Model.JsonRpcResponse.JsonRpcResult(request.getRequest().getId(), response));
                    Web3Wallet.INSTANCE.respondSessionRequest(sessionRequestResponse, SuccessCallback.INSTANCE, ErrorCallback.INSTANCE);
                    // From here on, a failure in analytics, the toast or dismiss still logs an
                    // error event and may show a message, but it no longer leads to a rejection.
                    responded = true;
                    // 0x095ea7b3 is the ERC-20 approve(address,uint256) selector
                    isApproval = StringsKt.contains(transactionWCFragment.getApproveSelector(), "0x095ea7b3", true);
                    if (isApproval) {
                        // The holder's analytics field is cast to FirebaseAnalytics, so any other
                        // object there throws ClassCastException into the catch below.
                        AnalyticsHolder firebaseUtils = new App().getAnalytics();
                        Bundle bundle = new Bundle();
                        ((FirebaseAnalytics) firebaseUtils.analytics).logEvent("succes_approve_wallet", bundle);
                    } else {
                        AnalyticsHolder firebaseUtils = new App().getAnalytics();
                        Bundle bundle = new Bundle();
                        ((FirebaseAnalytics) firebaseUtils.analytics).logEvent("success_sign_trx", bundle);
                    }
                    // A duration of 1 is Toast.LENGTH_LONG.
                    Toast.makeText(transactionWCFragment.requireContext(),
                            transactionWCFragment.getString(io.ixmerex.R.string.transaction_confirmed), 1).show();
                    // The dialog is closed after the reply is sent. If respondSessionRequest
                    // throws, the catch below also rejects the request.
                    transactionWCFragment.dismiss();
                    transactionWCFragment.moveBackIfDeepLinkSession();
                } catch (Exception e) {
                    AppLogger.sink.error(LogFormat.concat("sendWCTransaction_catch: ", e));
                    // The selector check is repeated here because the try may have failed before
                    // isApproval was assigned.
                    isApprovalOnCatch = StringsKt.contains(transactionWCFragment.getApproveSelector(), "0x095ea7b3", true);
                    if (isApprovalOnCatch) {
                        AnalyticsHolder firebaseUtils = new App().getAnalytics();
                        // If sessionRequest is still uninitialized here, this throws out of
                        // invoke, and neither the rejection nor the message below happens.
                        Wallet.Model.SessionRequest request = transactionWCFragment.sessionRequest;
                        if (request == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("sessionRequest");
                            throw null;
                        }
                        Core.Model.AppMetaData appMetaData = request.getPeerMetaData();
                        if (appMetaData != null) {
                            String name = appMetaData.getName();
                            str = name == null ? "" : name;
                        }
                        // An exception without a message produces the text
                        // sendTransactionException:null.
                        firebaseUtils.logApproveWalletError(str, "sendTransactionException:" + e.getMessage());
                    } else {
                        AnalyticsHolder firebaseUtils = new App().getAnalytics();
                        Wallet.Model.SessionRequest request = transactionWCFragment.sessionRequest;
                        if (request == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("sessionRequest");
                            throw null;
                        }
                        Core.Model.AppMetaData appMetaData = request.getPeerMetaData();
                        if (appMetaData != null) {
                            String name = appMetaData.getName();
                            str = name == null ? "" : name;
                        }
                        firebaseUtils.logSignTransactionError(str, "sendTransactionException:" + e.getMessage());
                    }
                    // The rejection is sent after logging, unless the reply was already sent. A
                    // message is shown only when the exception carries one.
                    if (!responded) {
                        transactionWCFragment.rejectSessionRequest();
                    }
                    String message = e.getMessage();
                    if (message != null) {
                        Context requireContext = transactionWCFragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                        CurrencyUtils.showMessage(requireContext, message);
                    }
                }
            } else if (result instanceof Result.Error) {
                AppLogger.AppLogSink appLogSink = AppLogger.sink;
                Result.Error error = (Result.Error) result;
                // No reply has been sent on this path, so the request is always rejected once
                // logging finishes.
                appLogSink.debug("sendWCTransaction_error " + error.message);
                isApprovalOnError = StringsKt.contains(transactionWCFragment.getApproveSelector(), "0x095ea7b3", true);
                String errorMessage = error.message;
                if (isApprovalOnError) {
                    AnalyticsHolder firebaseUtils = new App().getAnalytics();
                    Wallet.Model.SessionRequest request = transactionWCFragment.sessionRequest;
                    if (request == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("sessionRequest");
                        throw null;
                    }
                    Core.Model.AppMetaData appMetaData = request.getPeerMetaData();
                    if (appMetaData != null) {
                        String name = appMetaData.getName();
                        str = name == null ? "" : name;
                    }
                    firebaseUtils.logApproveWalletError(str, "sendTransactionException:" + errorMessage);
                } else {
                    AnalyticsHolder firebaseUtils = new App().getAnalytics();
                    Wallet.Model.SessionRequest request = transactionWCFragment.sessionRequest;
                    if (request == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("sessionRequest");
                        throw null;
                    }
                    Core.Model.AppMetaData appMetaData = request.getPeerMetaData();
                    if (appMetaData != null) {
                        String name = appMetaData.getName();
                        str = name == null ? "" : name;
                    }
                    firebaseUtils.logSignTransactionError(str, "sendTransactionError:" + errorMessage);
                }
                // The rejection follows analytics, so an exception from the lookups above leaves
                // the request unanswered.
                transactionWCFragment.rejectSessionRequest();
                Context requireContext = transactionWCFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                // Unlike the catch path, the message is shown without checking it for null first.
                CurrencyUtils.showMessage(requireContext, errorMessage);
            }
        }
        // Unit is the result of every call that completes, as a Kotlin Function1 must return an
        // object.
        return Unit.INSTANCE;
    }
}
