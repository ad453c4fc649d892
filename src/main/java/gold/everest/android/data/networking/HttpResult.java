package gold.everest.android.data.networking;

/**
 * The envelope every endpoint answers with: code 0 means success, any other code carries the
 * server's message and no data (see JsonResponseConverter).
 */
public class HttpResult<T> {

    public int code;

    public String message;

    public T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    public boolean isSuccess() {
        return code == 0;
    }

    /** True when the call succeeded and the body carried a data value. */
    public boolean hasData() {
        return code == 0 && data != null;
    }

    @Override
    public String toString() {
        return "HttpResult{code=" + code + ", message='" + message + "', data=" + data + '}';
    }
}
