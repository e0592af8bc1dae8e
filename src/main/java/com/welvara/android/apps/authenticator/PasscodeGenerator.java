/*
 * Turns a long state, optionally followed by challenge bytes, into a fixed-length decimal code: a
 * Signer or a Mac's doFinal signs the bytes, four bytes are picked at an offset the signature
 * itself carries, and the result is cut to codeLength digits, six unless given.
 */
package com.welvara.android.apps.authenticator;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.Locale;

import javax.crypto.Mac;

public class PasscodeGenerator {
    public interface Signer {
        byte[] sign(byte[] data) throws GeneralSecurityException;
    }

    private final Signer signer;
    private final int codeLength;

    public PasscodeGenerator(Signer signer) {
        this(signer, 6);
    }

    public PasscodeGenerator(Signer signer, int codeLength) {
        this.signer = signer;
        this.codeLength = codeLength;
    }

    public PasscodeGenerator(Mac mac) {
        this(mac, 6);
    }

    public PasscodeGenerator(Mac mac, int codeLength) {
        this(mac::doFinal, codeLength);
    }

    public String generateResponseCode(long state) throws GeneralSecurityException {
        return generateResponseCode(state, new byte[0]);
    }

    public String generateResponseCode(long state, byte[] challenge) throws GeneralSecurityException {
        return generateResponseCode(
                ByteBuffer.allocate(8 + challenge.length).putLong(state).put(challenge).array());
    }

    public String generateResponseCode(byte[] challenge) throws GeneralSecurityException {
        byte[] hash = signer.sign(challenge);
        // The last byte's low four bits give an offset of 0 to 15; the four bytes there are read
        // big-endian, and the sign bit is cleared.
        int value = ByteBuffer.wrap(hash, hash[hash.length - 1] & 15, 4).getInt() & 0x7FFFFFFF;
        // Locale.ROOT keeps the digits ASCII; 258 with length 4 gives "0258".
        return String.format(Locale.ROOT, "%0" + codeLength + "d", value % (long) Math.pow(10, codeLength));
    }
}
