// Stand-in for androidx.fragment.app.BackStackRecord: the FragmentTransaction that a FragmentManager
// hands out and runs.
package androidx.fragment.app;

public final class BackStackRecord extends FragmentTransaction {
    private final FragmentManager manager;

    public BackStackRecord(FragmentManager manager) {
        this.manager = manager;
    }

    @Override
    public int commit() {
        return commitInternal(false);
    }

    @Override
    public int commitAllowingStateLoss() {
        return commitInternal(true);
    }

    /**
     * The host's state is never saved here, so allowStateLoss changes nothing. Nothing is put on a
     * back stack, so the id is always -1.
     */
    public int commitInternal(boolean allowStateLoss) {
        // A second commit enqueues the record again here, while androidx throws
        // IllegalStateException.
        manager.enqueue(this);
        return -1;
    }
}
