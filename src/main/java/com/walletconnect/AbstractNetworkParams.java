/*
 * Final network parameters shared by all subclasses: a fixed protocol version number, a serializer
 * built over these parameters, a shutdown hook that does nothing, and the base class's default
 * fee.
 */
package com.walletconnect;

import org.bitcoinj.core.Coin;

public abstract class AbstractNetworkParams extends BaseNetworkParams {
    public static final LogSink LOG = LogSinkFactory.getLogger(AbstractNetworkParams.class);

    @Override
    public final int getProtocolVersion() {
        return 70013;
    }

    @Override
    public final NetworkSerializer newSerializer() {
        return new NetworkSerializer(this);
    }

    @Override
    public final void onShutdown() {
    }

    @Override
    public final Coin getDefaultFee() {
        return BaseNetworkParams.DEFAULT_FEE;
    }

}
