// Stand-in for Flutter's MethodChannel.MethodCallHandler.
package l9;

public interface n_2 {
    void onMethodCall(m_2 call, o_2 result);
}
