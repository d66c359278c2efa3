/*
 * Declares one mapping from a client X509 certificate to a certificate.
 */
package com.walletconnect;

import java.security.cert.X509Certificate;

public interface CertificateMapper
{
	X509Certificate map( X509Certificate clientCertificate );
}
