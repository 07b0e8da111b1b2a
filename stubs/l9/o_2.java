// Stand-in for Flutter's MethodChannel.Result, with the argument order its callers use.
package l9;

public interface o_2 {
    void c(Object result);

    void a(Object errorDetails, String errorCode, String errorMessage);

    void b();
}
