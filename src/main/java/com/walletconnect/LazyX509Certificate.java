/*
 * An X.509 certificate that keeps only its encoded bytes and parses them into a real certificate
 * the first time a field is needed. Every query except getEncoded goes through getCertificate.
 * That method builds the certificate once with CertificateHelper's shared factory and caches it.
 * getEncoded answers from the bytes, so it never triggers parsing. Parse errors become an
 * unchecked IllegalStateException, so a bad encoding surfaces from whichever delegating method is
 * called first, not from the constructor.
 */
package com.walletconnect;

import java.io.ByteArrayInputStream;
import java.math.BigInteger;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.Principal;
import java.security.Provider;
import java.security.PublicKey;
import java.security.SignatureException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateFactory;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

public final class LazyX509Certificate extends X509Certificate {
    /**
     * Stored as given: the constructor neither copies nor checks the bytes, so a malformed
     * encoding is accepted until something needs the parsed form.
     */
    public final byte[] encoded;
    /**
     * Null until the first successful parse; after that it holds the certificate that every
     * delegating method uses.
     */
    public X509Certificate certificate;

    public LazyX509Certificate(byte[] encoded) {
        this.encoded = encoded;
    }

    // Parses the encoded bytes on first use and caches the result.
    public final X509Certificate getCertificate() {
        // Read into a local so the null check and the return use the same value even if the field
        // is written meanwhile.
        X509Certificate x509Certificate = this.certificate;
        if (x509Certificate == null) {
            try {
                CertificateFactory certificateFactory = CertificateHelper.certificateFactory;
                x509Certificate = (X509Certificate) certificateFactory.generateCertificate(new ByteArrayInputStream(this.encoded));
                // No lock is taken. Two threads that reach here together may each parse, and
                // whichever writes last is kept. Both results come from the same bytes.
                this.certificate = x509Certificate;
            } catch (CertificateException e) {
                // Wrapped because most X509Certificate getters cannot declare
                // CertificateException. For example, getSerialNumber on corrupt bytes throws
                // IllegalStateException with the parse error as its cause.
                throw new IllegalStateException(e);
            }
        }
        return x509Certificate;
    }

    public final void checkValidity() throws CertificateExpiredException, CertificateNotYetValidException { getCertificate().checkValidity(); }
    public final void checkValidity(Date date) throws CertificateExpiredException, CertificateNotYetValidException { getCertificate().checkValidity(date); }
    public final int getBasicConstraints() { return getCertificate().getBasicConstraints(); }
    public final Set<String> getCriticalExtensionOIDs() { return getCertificate().getCriticalExtensionOIDs(); }
    /**
     * Cloned so callers cannot alter the stored bytes that a later first parse would read.
     */
    public final byte[] getEncoded() { return this.encoded.clone(); }
    public final List<String> getExtendedKeyUsage() throws CertificateParsingException { return getCertificate().getExtendedKeyUsage(); }
    public final byte[] getExtensionValue(String str) { return getCertificate().getExtensionValue(str); }
    public final Collection<List<?>> getIssuerAlternativeNames() throws CertificateParsingException { return getCertificate().getIssuerAlternativeNames(); }
    public final Principal getIssuerDN() { return getCertificate().getIssuerDN(); }
    public final boolean[] getIssuerUniqueID() { return getCertificate().getIssuerUniqueID(); }
    public final X500Principal getIssuerX500Principal() { return getCertificate().getIssuerX500Principal(); }
    public final boolean[] getKeyUsage() { return getCertificate().getKeyUsage(); }
    public final Set<String> getNonCriticalExtensionOIDs() { return getCertificate().getNonCriticalExtensionOIDs(); }
    public final Date getNotAfter() { return getCertificate().getNotAfter(); }
    public final Date getNotBefore() { return getCertificate().getNotBefore(); }
    public final PublicKey getPublicKey() { return getCertificate().getPublicKey(); }
    public final BigInteger getSerialNumber() { return getCertificate().getSerialNumber(); }
    public final String getSigAlgName() { return getCertificate().getSigAlgName(); }
    public final String getSigAlgOID() { return getCertificate().getSigAlgOID(); }
    public final byte[] getSigAlgParams() { return getCertificate().getSigAlgParams(); }
    public final byte[] getSignature() { return getCertificate().getSignature(); }
    public final Collection<List<?>> getSubjectAlternativeNames() throws CertificateParsingException { return getCertificate().getSubjectAlternativeNames(); }
    public final Principal getSubjectDN() { return getCertificate().getSubjectDN(); }
    public final boolean[] getSubjectUniqueID() { return getCertificate().getSubjectUniqueID(); }
    public final X500Principal getSubjectX500Principal() { return getCertificate().getSubjectX500Principal(); }
    public final byte[] getTBSCertificate() throws CertificateEncodingException { return getCertificate().getTBSCertificate(); }
    public final int getVersion() { return getCertificate().getVersion(); }
    public final boolean hasUnsupportedCriticalExtension() { return getCertificate().hasUnsupportedCriticalExtension(); }
    /**
     * toString also forces parsing, so printing or logging this object can throw on a bad
     * encoding.
     */
    public final String toString() { return getCertificate().toString(); }
    public final void verify(PublicKey publicKey) throws InvalidKeyException, NoSuchAlgorithmException, NoSuchProviderException, SignatureException, CertificateException { getCertificate().verify(publicKey); }
    public final void verify(PublicKey publicKey, String str) throws InvalidKeyException, NoSuchAlgorithmException, NoSuchProviderException, SignatureException, CertificateException { getCertificate().verify(publicKey, str); }
    public final void verify(PublicKey publicKey, Provider provider) throws InvalidKeyException, NoSuchAlgorithmException, SignatureException, CertificateException { getCertificate().verify(publicKey, provider); }
}
