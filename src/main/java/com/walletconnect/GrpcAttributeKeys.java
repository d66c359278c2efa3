/*
 * Two attribute-map keys named with gRPC internal attribute strings: one for the connection
 * security level and one for the clientEagAttrs attribute map.
 */
package com.walletconnect;

public final class GrpcAttributeKeys {
    public static final AttributeMap.Key<ConnectionSecurity> SECURITY_LEVEL = new AttributeMap.Key<>("io.grpc.internal.GrpcAttributes.securityLevel");
    public static final AttributeMap.Key<AttributeMap> CLIENT_EAG_ATTRS = new AttributeMap.Key<>("io.grpc.internal.GrpcAttributes.clientEagAttrs");
}
