/*
 * Keeps RPC method descriptors for the Tron Wallet service in volatile static fields. It also
 * holds a blocking stub whose getNowBlock2 builds its descriptor on first use. That method then
 * makes a unary call through the stub's channel with its call options.
 */
package com.walletconnect;

public final class TronWalletMethods {
  public static volatile RpcMethod<org.tron.trident.proto.a.d, org.tron.trident.proto.d.j>
          getAccountMethod;
  public static volatile RpcMethod<org.tron.trident.proto.c.f, org.tron.trident.proto.d.h>
          getBlockMethod;
  public static volatile RpcMethod<WalletRequests.BalanceRequest, org.tron.trident.proto.d.b>
          getBalanceMethod;
  public static volatile RpcMethod<WalletRequests.BalanceRequest, org.tron.trident.proto.d.d_2>
          unfreezeBalanceMethod;
  public static volatile RpcMethod<WalletRequests.EmptyRequest, org.tron.trident.proto.d.f>
          getNowBlock2Method;
  public static volatile RpcMethod<WalletRequests.AccountNetRequest, org.tron.trident.proto.b.j>
          getAccountNetMethod;

  public static final class DefaultMethodOptions extends MethodDescriptorBase {}

  public abstract static class MethodDescriptorBase {}

  public static final class WalletBlockingStub extends BaseStub<WalletBlockingStub> {
    public final org.tron.trident.proto.d.f getNowBlock2(WalletRequests.EmptyRequest request) {
      RpcChannel channel = this.channel;
      // Double-checked locking: the volatile field is read without the lock and read again under
      // the class lock. That way only one thread builds the descriptor, and the volatile write
      // makes it visible fully built.
      RpcMethod method = TronWalletMethods.getNowBlock2Method;
      // The method descriptor is built once, on first use.
      if (method == null) {
        synchronized (TronWalletMethods.class) {
          method = TronWalletMethods.getNowBlock2Method;
          if (method == null) {
            RpcMethod.Builder builder = RpcMethod.newBuilder();
            builder.type = RpcMethod.Type.UNARY;
            // The service name and the method name are combined by RpcMethod.fullMethodName.
            builder.fullMethodName = RpcMethod.fullMethodName("protocol.Wallet", "GetNowBlock2");
            builder.sampledToLocalTracing = true;
            // Marshallers built from the default instances serialize the request and parse the
            // response.
            builder.requestMarshaller =
                    ProtoMarshallers.marshaller(WalletRequests.EmptyRequest.DEFAULT_INSTANCE);
            builder.responseMarshaller =
                    ProtoMarshallers.marshaller(org.tron.trident.proto.d.f.getDefaultInstance());
            builder.schemaDescriptor = new DefaultMethodOptions();
            method = builder.build();
            TronWalletMethods.getNowBlock2Method = method;
          }
        }
      }
      // Blocks the calling thread until the unary response or a failure arrives.
      return (org.tron.trident.proto.d.f) BlockingCalls.unaryCall(channel, method, callOptions,
              request);
    }

    public WalletBlockingStub(RpcChannel channel, RpcCallOptions callOptions) {
      super(channel, callOptions);
    }

  }
}
