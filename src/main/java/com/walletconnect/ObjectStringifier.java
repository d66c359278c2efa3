/*
 * Serializer contract: reports format and version, has an init step, converts objects to strings
 * and resolves request entries.
 */
package com.walletconnect;

public interface ObjectStringifier {
    public String    getFormat();
    public String    getVersion();
    public void      init();
    public String    serializeTyped(Class type, Object value);
    public ResponseEntity resolveEntry(RequestContext context, String str) throws StringKeyedRequest;
    public String    stringify(Object inputObj);
}
