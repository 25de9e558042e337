package http;

/**
 * Status code and body of one HTTP response, as HttpGetRequest read them.
 */
public class HttpResponse {
    /**
     * This is the raw int status, so callers compare it themselves, for example against 200.
     */
    public final int code;
    public final String body;

    public HttpResponse(int code, String body) {
        this.code = code;
        this.body = body;
    }
}
