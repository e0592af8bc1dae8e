/*
 * Checks an HMAC-SHA1 code, an echoing signer's padded code, and a null result when signing
 * throws.
 */
package com.welvara.android.apps.authenticator;

import static org.junit.Assert.*;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;

public class PasscodeOverrideTest {
    @Test
    public void givesCodesOrNull() throws Exception {
        // A Persian default locale makes the asserts catch locale-dependent digits.
        java.util.Locale.setDefault(new java.util.Locale("fa"));
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec("12345678901234567890".getBytes(), "HmacSHA1"));
        assertEquals("287082", new PasscodeOverride(mac).generateResponseCode(1));
        // The echoed bytes end in 4, so bytes 4 to 7 (0,0,1,2) give 258.
        assertEquals("0258", new PasscodeOverride(data -> data, 4).generateResponseCode(258, new byte[] {4}));
        assertNull(new PasscodeOverride(data -> {
            throw new java.security.GeneralSecurityException();
        }).generateResponseCode(1));
    }
}
