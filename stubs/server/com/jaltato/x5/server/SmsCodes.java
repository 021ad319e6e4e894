/*
 * Codes are keyed by purpose and phone together, so a newer send replaces the older code for that
 * pair, while the last-sent map is keyed by phone alone.
 */
package com.jaltato.x5.server;

import java.security.SecureRandom;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The SMS codes the stand-in server "sends": a random six-digit code for each phone and purpose
 * (login, register, password), printed instead of sent, kept until it expires or is used, and
 * checked against what the app sends back. A test may ask for the last code sent to a phone.
 */
public class SmsCodes {

    public static final long LIFETIME_MS = 5 * 60 * 1000L;

    private static class Code {
        final String code;
        final long expiresAt;

        Code(String code, long expiresAt) {
            this.code = code;
            this.expiresAt = expiresAt;
        }
    }

    private final SecureRandom random = new SecureRandom();
    private final Map<String, Code> codes = new ConcurrentHashMap<>();
    private final Map<String, String> lastSent = new ConcurrentHashMap<>();

    /** Makes, keeps and "sends" (prints) a new code for a well-formed phone number; returns the code. */
    public String send(String purpose, String phone) {
        if (!phone.matches("^1\\d{10}$")) {
            throw StubServer.badRequest("手机号码不正确");
        }
        Code code = new Code(String.format("%06d", random.nextInt(1000000)), System.currentTimeMillis() + LIFETIME_MS);
        codes.put(purpose + " " + phone, code);
        lastSent.put(phone, code.code);
        System.out.println("[stub sms] " + purpose + " code for " + phone + ": " + code.code);
        return code.code;
    }

    /** Whether the code is the live one sent to the phone for the purpose. */
    public boolean matches(String purpose, String phone, String code) {
        Code kept = codes.get(purpose + " " + phone);
        return kept != null && kept.expiresAt > System.currentTimeMillis() && kept.code.equals(code);
    }

    /** Checks the code and answers the app's error shape when it is wrong or expired. */
    public void check(String purpose, String phone, String code) {
        if (!matches(purpose, phone, code)) {
            throw StubServer.badRequest("验证码错误或已过期");
        }
    }

    /** A used code is dropped, so it works once. */
    public void use(String purpose, String phone) {
        codes.remove(purpose + " " + phone);
    }

    /** The last code sent to the phone (for tests, as the user reads it from the SMS). */
    public String last(String phone) {
        return lastSent.get(phone);
    }
}
