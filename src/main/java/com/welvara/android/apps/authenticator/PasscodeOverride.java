/*
 * Wraps each of the parent's three response-code methods so that a security failure yields null,
 * which lets callers use them without handling GeneralSecurityException.
 */
package com.welvara.android.apps.authenticator;

import java.security.GeneralSecurityException;

import javax.crypto.Mac;

// Passcode generator that returns null instead of throwing on security errors.
public class PasscodeOverride extends PasscodeGenerator {
    public PasscodeOverride(PasscodeGenerator.Signer signer) {
        super(signer);
    }

    public PasscodeOverride(PasscodeGenerator.Signer signer, int codeLength) {
        super(signer, codeLength);
    }

    public PasscodeOverride(Mac mac) {
        super(mac);
    }

    public PasscodeOverride(Mac mac, int codeLength) {
        super(mac, codeLength);
    }

    /**
     * Java allows this catch only because the parent method declares GeneralSecurityException;
     * dropping it from this signature means callers must check the result for null instead.
     */
    @Override
    public String generateResponseCode(long state) {
        try {
            return super.generateResponseCode(state);
        } catch (GeneralSecurityException e) {
            return null;
        }
    }

    /**
     * Same conversion as the state-only form; the challenge array is handed to the parent as
     * given.
     */
    @Override
    public String generateResponseCode(long state, byte[] challenge) {
        try {
            return super.generateResponseCode(state, challenge);
        } catch (GeneralSecurityException e) {
            return null;
        }
    }

    /**
     * The caught exception is discarded, so a null result carries no cause.
     */
    @Override
    public String generateResponseCode(byte[] challenge) {
        try {
            return super.generateResponseCode(challenge);
        } catch (GeneralSecurityException e) {
            return null;
        }
    }
}
