// Stand-in for Play services measurement's consent status codes: one character each.
package app.model;

public final class OperationCodes {
    private OperationCodes() {
    }

    public static FragmentOperation fromCode(char code) {
        switch (code) {
            case '+':
                return FragmentOperation.POLICY;
            case '0':
                return FragmentOperation.DENIED;
            case '1':
                return FragmentOperation.GRANTED;
            default:
                return FragmentOperation.UNINITIALIZED;
        }
    }
}
