/*
 * Adapts a java.net.Socket to the channel option interface. getOption and setOption map each known
 * SocketOptionKey to the matching Socket getter or setter, wrap any SocketException in
 * SocketConfigException, and hand unknown keys to BaseSocketChannel. SHUTDOWN_FLAG lives only in a
 * volatile field and never touches the socket. The setters at the end are final overrides that
 * call the base class, except setHandshakeFlag, which writes the inherited field directly.
 */
package com.walletconnect;

import java.net.Socket;
import java.net.SocketException;

public class PlainSocketChannel extends BaseSocketChannel implements SocketConfig {
    /**
     * Volatile so a value stored through setOption is seen by other threads calling isShutdown or
     * getOption without locking.
     */
    public volatile boolean shutdownFlag;
    public final Socket javaSocket;

    /**
     * Rejects a null socket before storing it. When PlatformDefaults.canEnableTcpNoDelay is set it
     * turns TCP_NODELAY on, and any failure there, including the wrapped SocketException, is
     * caught and dropped, so construction still succeeds with the socket's default setting.
     */
    public PlainSocketChannel(OwnerChannel parent, Socket javaSocket) {
        super(parent);
        if (javaSocket == null) {
            throw new NullPointerException("javaSocket");
        }
        this.javaSocket = javaSocket;
        if (PlatformDefaults.canEnableTcpNoDelay) {
            try {
                try {
                    javaSocket.setTcpNoDelay(true);
                } catch (SocketException e) {
                    throw new SocketConfigException(e);
                }
            } catch (Exception e) { }
        }
    }

    @Override
    public <T> T getOption(SocketOptionKey<T> socketOption) {
        // Keys are matched by reference, so a caller must pass the SocketOptionKey constant itself
        // for one of these branches to apply.
        if (socketOption == SocketOptionKey.SO_RCVBUF) {
            try {
                return (T) Integer.valueOf(javaSocket.getReceiveBufferSize());
            } catch (SocketException e) {
                throw new SocketConfigException(e);
            }
        } else if (socketOption == SocketOptionKey.SO_SNDBUF) {
            try {
                return (T) Integer.valueOf(javaSocket.getSendBufferSize());
            } catch (SocketException e) {
                throw new SocketConfigException(e);
            }
        } else if (socketOption == SocketOptionKey.TCP_NODELAY) {
            try {
                return (T) Boolean.valueOf(javaSocket.getTcpNoDelay());
            } catch (SocketException e) {
                throw new SocketConfigException(e);
            }
        } else if (socketOption == SocketOptionKey.SO_KEEPALIVE) {
            try {
                return (T) Boolean.valueOf(javaSocket.getKeepAlive());
            } catch (SocketException e) {
                throw new SocketConfigException(e);
            }
        } else if (socketOption == SocketOptionKey.SO_REUSEADDR) {
            try {
                return (T) Boolean.valueOf(javaSocket.getReuseAddress());
            } catch (SocketException e) {
                throw new SocketConfigException(e);
            }
        } else if (socketOption == SocketOptionKey.SO_LINGER) {
            try {
                // getSoLinger returns -1 when lingering is off, the same kind of negative value
                // that setOption treats as turning lingering off.
                return (T) Integer.valueOf(javaSocket.getSoLinger());
            } catch (SocketException e) {
                throw new SocketConfigException(e);
            }
        } else if (socketOption == SocketOptionKey.IP_TOS) {
            try {
                return (T) Integer.valueOf(javaSocket.getTrafficClass());
            } catch (SocketException e) {
                throw new SocketConfigException(e);
            }
        } else if (socketOption == SocketOptionKey.SHUTDOWN_FLAG) {
            // Answered from the field alone; the socket is not consulted for this option.
            return (T) Boolean.valueOf(shutdownFlag);
        } else {
            // Any key not handled above is answered by BaseSocketChannel.
            return super.getOption(socketOption);
        }
    }

    @Override
    public <T> boolean setOption(SocketOptionKey<T> socketOption, T t) {
        // validateOption runs on the key and value before any branch below casts the value to
        // Integer or Boolean.
        BaseSocketChannel.validateOption(socketOption, t);
        if (socketOption == SocketOptionKey.SO_RCVBUF) {
            try {
                this.javaSocket.setReceiveBufferSize(((Integer) t).intValue());
            } catch (SocketException e) {
                throw new SocketConfigException(e);
            }
        } else if (socketOption == SocketOptionKey.SO_SNDBUF) {
            int intValue = ((Integer) t).intValue();
            // The send buffer is set and read back through this object viewed as
            // SocketChannelImpl.Config, whose maxBytesPerWrite is updated below.
            SocketChannelImpl.Config config = (SocketChannelImpl.Config) this;
            try {
                config.javaSocket.setSendBufferSize(intValue);
            } catch (SocketException e) {
                throw new SocketConfigException(e);
            }
            // Reads the size back because the operating system may grant a different buffer size
            // than the one requested.
            try {
                // Allow writes of up to twice the actual send buffer size
                int sendBufferSize = config.javaSocket.getSendBufferSize() << 1;
                // A granted size of 2^30 or more overflows to a negative number when shifted, and
                // zero stays zero; both keep the previous maxBytesPerWrite. Example: 65536 granted
                // gives a limit of 131072.
                if (sendBufferSize > 0) {
                    config.maxBytesPerWrite = sendBufferSize;
                }
            } catch (SocketException e) {
                throw new SocketConfigException(e);
            }
        } else if (socketOption == SocketOptionKey.TCP_NODELAY) {
            try {
                this.javaSocket.setTcpNoDelay(((Boolean) t).booleanValue());
            } catch (SocketException e) {
                throw new SocketConfigException(e);
            }
        } else if (socketOption == SocketOptionKey.SO_KEEPALIVE) {
            try {
                this.javaSocket.setKeepAlive(((Boolean) t).booleanValue());
            } catch (SocketException e) {
                throw new SocketConfigException(e);
            }
        } else if (socketOption == SocketOptionKey.SO_REUSEADDR) {
            try {
                this.javaSocket.setReuseAddress(((Boolean) t).booleanValue());
            } catch (SocketException e) {
                throw new SocketConfigException(e);
            }
        } else if (socketOption == SocketOptionKey.SO_LINGER) {
            int intValue2 = ((Integer) t).intValue();
            Socket socket = this.javaSocket;
            try {
                // A negative value turns lingering off and the 0 timeout is ignored. Zero or more
                // turns it on with that many seconds, so 0 makes close reset the connection at
                // once.
                if (intValue2 < 0) {
                    socket.setSoLinger(false, 0);
                } else {
                    socket.setSoLinger(true, intValue2);
                }
            } catch (SocketException e) {
                throw new SocketConfigException(e);
            }
        } else if (socketOption == SocketOptionKey.IP_TOS) {
            try {
                // Socket.setTrafficClass throws IllegalArgumentException for values outside 0 to
                // 255.
                this.javaSocket.setTrafficClass(((Integer) t).intValue());
            } catch (SocketException e) {
                throw new SocketConfigException(e);
            }
        } else if (socketOption == SocketOptionKey.SHUTDOWN_FLAG) {
            // Only the field changes; the socket is not shut down by setting this option.
            this.shutdownFlag = ((Boolean) t).booleanValue();
        } else {
            return super.setOption(socketOption, t);
        }
        // Every key handled here reports true; only unknown keys return the base class's answer.
        return true;
    }

    /**
     * Gives the same value as getOption(SHUTDOWN_FLAG) without boxing it.
     */
    public final boolean isShutdown() {
        return this.shutdownFlag;
    }

    /**
     * These final overrides keep the base class behavior while stopping subclasses from overriding
     * it.
     */
    @Override
    public final void setPipeline(Pipeline pipeline) {
        super.setPipeline(pipeline);
    }

    @Override
    public final void setHandshakeFlag(boolean z) {
        // Assigns the inherited field directly instead of calling a super setter, unlike the
        // overrides around it.
        this.handshakeFlag = z;
    }

    @Override
    public final void setAutoRead(boolean z) {
        super.setAutoRead(z);
    }

    @Override
    public final void setWriteBufferHigh(int i) {
        super.setWriteBufferHigh(i);
    }

    @Override
    @Deprecated
    public final void setWriteBufferLow(int i) {
        super.setWriteBufferLow(i);
    }

    @Override
    public final void setAllocator(BufferAllocator allocator) {
        super.setAllocator(allocator);
    }

    @Override
    public final void setRecvByteBufAllocator(RecvBufferAllocator allocator) {
        super.setRecvByteBufAllocator(allocator);
    }

    @Override
    public final void setConnectTimeout(int i) {
        super.setConnectTimeout(i);
    }

    @Override
    public final void setMaxMessages(int i) {
        super.setMaxMessages(i);
    }

    @Override
    public final void setMessageSizeEstimator(SizeEstimator estimator) {
        super.setMessageSizeEstimator(estimator);
    }

    @Override
    public final void setWriteSpinCount(int i2) {
        super.setWriteSpinCount(i2);
    }
}
