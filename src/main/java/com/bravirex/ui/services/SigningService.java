package com.bravirex.ui.services;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x500.X500NameBuilder;
import org.bouncycastle.asn1.x500.style.BCStyle;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.util.Date;

// Makes the keystores that apps are signed with.
public class SigningService {

    // Writes a JKS keystore at path holding one RSA key under keyAlias with a self-signed certificate.
    // Without a key password the key takes the store password, as keytool does.
    public boolean makeJksKeyStore(String path, String storePassword, String ownerName, String storePasswordConfirm, Date notBefore, Date notAfter, BigInteger serial,
            String keyAlias, String state, String locality, String company, String keyPassword, String keyPasswordConfirm) {
        if (!storePassword.equals(storePasswordConfirm) || !keyPassword.equals(keyPasswordConfirm)) {
            return false;
        }
        // Most general first, as certificates list them.
        ASN1ObjectIdentifier[] types = {BCStyle.ST, BCStyle.L, BCStyle.O, BCStyle.CN};
        String[] values = {state, locality, company, ownerName};
        X500NameBuilder nameBuilder = new X500NameBuilder(BCStyle.INSTANCE);
        for (int i = 0; i < types.length; i++) {
            if (!values[i].isEmpty()) {
                nameBuilder.addRDN(types[i], values[i]);
            }
        }
        X500Name subject = nameBuilder.build();
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            KeyPair keyPair = generator.generateKeyPair();
            Certificate certificate = new JcaX509CertificateConverter().getCertificate(
                new JcaX509v3CertificateBuilder(subject, serial, notBefore, notAfter, subject, keyPair.getPublic())
                    .build(new JcaContentSignerBuilder("SHA256withRSA").build(keyPair.getPrivate())));
            KeyStore keyStore = KeyStore.getInstance("JKS");
            keyStore.load(null, null);
            keyStore.setKeyEntry(keyAlias, keyPair.getPrivate(), (keyPassword.isEmpty() ? storePassword : keyPassword).toCharArray(), new Certificate[]{certificate});
            try (OutputStream stream = new FileOutputStream(path)) {
                keyStore.store(stream, storePassword.toCharArray());
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
