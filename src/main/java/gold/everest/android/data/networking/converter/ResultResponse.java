/*
 * Envelope that Gson fills by reflection with a numeric status code and a message; only the
 * message has a setter, which replaces an empty one.
 */
package gold.everest.android.data.networking.converter;

public class ResultResponse {

    private int code;

    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "ResultResponse{" +
                "code=" + code +
                ", msg='" + message + '\'' +
                '}';
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
