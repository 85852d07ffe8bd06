package com.ixvera.onefunshopping.base;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * UserSig for the IM login: an HMAC-SHA256 over user, app id and validity, signed with a local
 * test key. No real IM secret is held here; the IM stand-in does not check the signature.
 */
public class GenerateTestUserSig {

    /** IM app id, as AppApplication passes it to the IM SDK. */
    public static final int SDKAPPID = 0;
    /** Validity of a signature in seconds (7 days). */
    private static final long EXPIRETIME = 604800;
    private static final String SECRETKEY = "local-test-key";

    public static String genTestUserSig(String userId) {
        long time = System.currentTimeMillis() / 1000;
        String content = "identifier:" + userId + "\nsdkappid:" + SDKAPPID
                + "\ntime:" + time + "\nexpire:" + EXPIRETIME + "\n";
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(SECRETKEY.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            String sig = Base64.encodeToString(mac.doFinal(content.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
            String json = "{\"ver\":\"2.0\",\"identifier\":\"" + userId + "\",\"sdkappid\":" + SDKAPPID
                    + ",\"expire\":" + EXPIRETIME + ",\"time\":" + time + ",\"sig\":\"" + sig + "\"}";
            return Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8),
                    Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        } catch (Exception e) {
            return "";
        }
    }
}
