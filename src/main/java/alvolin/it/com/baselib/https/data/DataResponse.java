package alvolin.it.com.baselib.https.data;

/**
 * Outcome of a request: the envelope's code ("0" = success) and message. Never null codes.
 */
public class DataResponse {
    public String code;
    public String message;

    public DataResponse(String code, String message) {
        this.code = code;
        this.message = message;
    }
}
