/*
 * Ties a timeout to a Socket. k turns an optional cause into the SocketTimeoutException reported
 * for the timeout, and l closes the socket, logging close failures instead of propagating them.
 */
package com.walletconnect;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.logging.Level;

public final class SocketAsyncTimeout extends kh {
  public final Socket socket;

  public SocketAsyncTimeout(Socket socket) {
    this.socket = socket;
  }

  @Override public final IOException k(IOException cause) {
    SocketTimeoutException e = new SocketTimeoutException("timeout");
    if (cause != null) {
      // A null cause leaves the exception with no cause attached.
      e.initCause(cause);
    }
    return e;
  }

  // Closes the socket once the timeout fires.
  @Override public final void l() {
    try {
      socket.close();
    } catch (Exception e) {
      b63.a.log(Level.WARNING, "Failed to close timed out socket "
          + socket, e);
    } catch (AssertionError e) {
      // An AssertionError is logged only when ns.Z accepts it; any other is rethrown.
      if (ns.Z(e)) {
        b63.a.log(Level.WARNING, "Failed to close timed out socket "
            + socket, e);
      } else {
        throw e;
      }
    }
  }
}
