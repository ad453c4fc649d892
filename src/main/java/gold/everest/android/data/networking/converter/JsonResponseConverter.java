/*
 * Decodes a Retrofit response body by first reading its code and message envelope, then parsing
 * either the full body or an envelope-only copy of it as the target type.
 */
package gold.everest.android.data.networking.converter;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public class JsonResponseConverter<T> implements Converter<ResponseBody, T> {

    private final Gson gson;
    private final Type type;

    public JsonResponseConverter(Gson gson, Type type) {
        this.gson = gson;
        this.type = type;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        String response = value.string();

        ResultResponse result = gson.fromJson(response, ResultResponse.class);
        if (Log.isLoggable("==AA==", Log.DEBUG)) {
            Log.d("==AA==", "response:" + result.toString() + "|||" + response);
        }

        // A body with no code field leaves it at 0 and counts as success. For code 5 the target is
        // built from just code and message, so its other fields stay at Gson defaults.
        if (result.getCode() == 0) {
            return gson.fromJson(response, type);
        } else {
            if (TextUtils.isEmpty(result.getMessage())) {
                result.setMessage("");
            }
            return gson.fromJson(gson.toJson(result), type);
        }
    }
}
