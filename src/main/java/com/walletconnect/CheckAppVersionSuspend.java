/*
 * Handles one emission of an app-version resource inside a coroutine. Loading and error states are
 * only logged. On success, the constant 10207131 is compared with the result's minimum and current
 * Android versions, and the view model's isFeeLoading is set to true or false accordingly. Each
 * emission runs on a fresh instance from create, which stores the resource in the resource field
 * before invokeSuspend reads it.
 */
package com.walletconnect;

import com.ixmerex.domain.model.AppVersion;
import com.ixmerex.wallet.wallet.viewModel.WalletViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
   c = "com.ixmerex.wallet.wallet.viewModel.WalletViewModel$checkAppVersion$1",
   f = "WalletViewModel.kt",
   l = {},
   m = "invokeSuspend"
)
public final class CheckAppVersionSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
   public Object resource;
   public final WalletViewModel viewModel;

   public CheckAppVersionSuspend(WalletViewModel viewModel, Continuation<? super CheckAppVersionSuspend> continuation) {
      super(2, (Continuation) continuation);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke(Object resource, Object continuation) {
      // The argument is cast to Resource, so any other type fails with ClassCastException before
      // the body runs; the fresh copy is then started with Unit as its resume value.
      return ((CheckAppVersionSuspend) (Object) this.create((Resource) resource, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
      CheckAppVersionSuspend lambda = new CheckAppVersionSuspend(this.viewModel, (Continuation) continuation);
      lambda.resource = value;
      return (Continuation<Unit>) (Continuation) lambda;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows if the coroutine was resumed with a failure result, so the branches below only
      // ever see a normal start.
      ResultKt.throwOnFailure(result);
      Resource current = (Resource) this.resource;
      if (current instanceof Resource.Loading) {
         AppLogger.log.debug("app version loading");
      } else if (current instanceof Resource.Success) {
         AppVersion appVersion = (AppVersion) ((Resource.Success) current).data;
         AppLogger.log.debug("app version " + appVersion);
         AppLogger.log.debug("app version in gradle 10207131");
         // Worked cases: androidMin 10300000 takes this force-update branch. androidMin 10000000
         // with android 10300000 takes the next branch. Both values at or below 10207131,
         // including equality, only log and leave isFeeLoading unchanged.
         if (10207131 < appVersion.getAndroidMin()) {
            this.viewModel.isFeeLoading.setValue(Boolean.TRUE);
            AppLogger.log.debug("app version force update");
         } else if (10207131 < appVersion.getAndroid()) {
            AppLogger.log.debug("app version  update");
            this.viewModel.isFeeLoading.setValue(Boolean.FALSE);
         } else {
            AppLogger.log.debug("app version all thing update");
         }
      } else if (current instanceof Resource.Error) {
         AppLogger.log.debug(StringUtils.appendStringAndChar(new StringBuilder("app version error "), ((Resource.Error) current).data, ' '));
      }

      return Unit.INSTANCE;
   }
}
