/*
 * Unit checks of the request signature and the response envelope, without any network. The signer
 * test fills a parameter map, signs it in place, and recomputes the expected MD5 over a hand-built
 * string. The envelope test runs JSON bodies through the app's GsonConverterFactory into
 * HttpResult<RegisterResponse> and checks which fields survive for zero and non-zero codes.
 */
package gold.everest.android.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import gold.everest.android.api.signing.RequestSigner;
import gold.everest.android.config.AppConfig;
import gold.everest.android.data.networking.HttpResult;
import gold.everest.android.data.networking.converter.GsonConverterFactory;
import gold.everest.android.role.RegisterResponse;
import java.lang.annotation.Annotation;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import retrofit2.Converter;

/** The rules every request and answer goes through: the signature and the code/message envelope. */
@RunWith(RobolectricTestRunner.class)
public class NetworkRulesTest {

    @Test
    public void signatureIsMd5OfTheSortedEntriesFollowedByTheSecret() throws Exception {
        Map<String, String> params = new HashMap<>();
        params.put("time", "1700000000000");
        params.put("token", "abc");
        params.put("mobileNumber", "91234567");
        // An empty value is still signed, as "email=".
        params.put("email", "");
        // A leftover sign entry is left out of the signed string and replaced, so the map keeps 5
        // entries.
        params.put("sign", "left-over");

        RequestSigner.sign(params);

        // Keys are sorted (email, mobileNumber, time, token), joined as key=value with &, and the
        // secret key is appended with no separator. %032x keeps leading zeros in the 32-character
        // lowercase hex.
        byte[] md5 = MessageDigest.getInstance("MD5").digest(
                ("email=&mobileNumber=91234567&time=1700000000000&token=abc" + AppConfig.Companion.getSecretKey())
                        .getBytes(StandardCharsets.UTF_8));
        assertEquals(String.format("%032x", new BigInteger(1, md5)), params.get("sign"));
        assertEquals(5, params.size());
        assertEquals("abc", params.get("token"));
    }

    @Test
    public void envelopeKeepsDataOnlyForCodeZero() throws Exception {
        // The converter is asked for the full HttpResult<RegisterResponse> type, as Retrofit would
        // ask for it.
        Converter<ResponseBody, ?> converter = GsonConverterFactory.create(new Gson()).responseBodyConverter(
                TypeToken.getParameterized(HttpResult.class, RegisterResponse.class).getType(), new Annotation[0], null);

        HttpResult<RegisterResponse> ok = convert(converter, "{\"code\":0,\"message\":\"success\",\"data\":{\"token\":\"t1\"}}");
        assertTrue(ok.hasData());
        assertEquals("t1", ok.data.getToken());

        // Code 1002 is non-zero, so data comes back null even though the body carried token t2.
        // Code and message are kept.
        HttpResult<RegisterResponse> failed = convert(converter, "{\"code\":1002,\"message\":\"Incorrect account or password\",\"data\":{\"token\":\"t2\"}}");
        assertEquals(1002, failed.code);
        assertEquals("Incorrect account or password", failed.message);
        assertNull(failed.data);
        assertFalse(failed.hasData());

        // A body with no message key gives an empty string, not null.
        HttpResult<RegisterResponse> bare = convert(converter, "{\"code\":10002}");
        assertEquals(10002, bare.code);
        assertEquals("", bare.message);
    }

    @SuppressWarnings("unchecked")
    private static HttpResult<RegisterResponse> convert(Converter<ResponseBody, ?> converter, String json) throws Exception {
        return (HttpResult<RegisterResponse>) converter.convert(ResponseBody.create(MediaType.parse("application/json"), json));
    }
}
