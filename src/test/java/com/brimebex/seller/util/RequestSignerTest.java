/*
 * Checks that RequestSigner.sign hashes the sorted parameters wrapped in the configured app
 * secret, and that buildSignedParams returns a new map carrying the sign while leaving the
 * caller's map at its one entry.
 */
package com.brimebex.seller.util;

import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.common.settings.AppConfigLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class RequestSignerTest {

    /**
     * Builds the expected sign: MD5 over the UTF-8 bytes, printed as 32 upper-case hex digits,
     * with %032X keeping leading zeros that the positive BigInteger would drop.
     */
    private static String upperMd5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        return String.format("%032X", new BigInteger(1, digest));
    }

    @Test
    public void signsSortedKeysBetweenTheSecretSkippingSignKeyAndNulls() throws Exception {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("b", new String[]{"x", "y"});
        params.put("a", 1);
        params.put("sign", "old");
        params.put("key", "k");
        params.put("n", null);
        String secret = AppConfigLoader.getConfig().getAppSecret();

        // Sorted keys give a, b, key, n, sign; sign, key and the null n are left out, a adds "a1",
        // and the array b adds only its first element, "bx".
        assertEquals(upperMd5(secret + "a1bx" + secret), RequestSigner.sign("UTF-8", params));
    }

    @Test
    public void signedParamsAddTheSignAndLeaveTheCallersMap() throws Exception {
        Map<String, Object> params = new HashMap<>();
        params.put("pk", "ABC");
        Map<String, Object> signed = new BaseApiRequest() {
            Map<String, Object> sign(Map<String, Object> p) {
                return buildSignedParams(p);
            }
        }.sign(params);
        String secret = AppConfigLoader.getConfig().getAppSecret();

        assertEquals(1, params.size());
        assertEquals("ABC", signed.get("pk"));
        assertEquals(upperMd5(secret + "pkABC" + secret), signed.get("sign"));
    }
}
