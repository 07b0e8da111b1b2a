// Stand-in for firebase-encoders' EncodingException: a request body that cannot be encoded.
package app.encoding;

public final class RequestEncodingException extends RuntimeException {
    public RequestEncodingException(String message, Throwable cause) {
        super(message, cause);
    }
}
