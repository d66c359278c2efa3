/*
 * A response whose result is a list of strings, exposed through getCompilers.
 */
package com.walletconnect;

import java.util.List;

public final class CompilerListTask extends Web3Response<List<String>> {

    public List<String> getCompilers() {
        return getResult();
    }
}
