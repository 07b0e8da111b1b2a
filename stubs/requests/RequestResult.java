// Stand-in for Volley's Response: a request's parsed result.
package requests;

public final class RequestResult {
    /**
     * Only the result is kept in this stub, while Volley's Response also holds a cache entry and
     * an error and offers isSuccess.
     */
    public final Object result;

    public RequestResult(Object result) {
        this.result = result;
    }
}
