// Stand-in for androidx.fragment.app.FragmentManager: keeps a FragmentActivity's fragments, runs the
// committed transactions, and moves every fragment to the activity's state.
package androidx.fragment.app;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class FragmentManager {
    private final FragmentActivity host;
    private final List<Fragment> added = new ArrayList<>();
    private final List<BackStackRecord> pending = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    /** The state that the host's fragments are brought to. */
    private int state = Fragment.INITIALIZING;

    FragmentManager(FragmentActivity host) {
        this.host = host;
    }

    public FragmentTransaction beginTransaction() {
        return new BackStackRecord(this);
    }

    /** An added fragment with the tag; one whose transaction has not run yet is not found. */
    public Fragment findFragmentByTag(String tag) {
        // The search runs from the first fragment added, while androidx checks the newest added
        // first and then its active fragments.
        for (Fragment fragment : added) {
            if (tag != null && tag.equals(fragment.tag)) return fragment;
        }
        return null;
    }

    /** Transactions run on the main thread after commit, or at the latest when the host starts. */
    void enqueue(BackStackRecord record) {
        pending.add(record);
        if (pending.size() == 1) handler.post(this::executePendingTransactions);
    }

    void executePendingTransactions() {
        while (!pending.isEmpty()) {
            for (FragmentTransaction.Op op : pending.remove(0).ops) {
                if (op.cmd == FragmentTransaction.OP_REPLACE) {
                    for (Fragment old : new ArrayList<>(added)) {
                        if (old.containerId == op.containerId) {
                            added.remove(old);
                            old.moveTo(Fragment.INITIALIZING);
                        }
                    }
                }
                Fragment fragment = op.fragment;
                fragment.host = host;
                fragment.containerId = op.containerId;
                fragment.tag = op.tag;
                // A fragment that is already added is added a second time here, while androidx
                // throws IllegalStateException.
                added.add(fragment);
                fragment.moveTo(state);
            }
        }
    }

    void dispatch(int next) {
        executePendingTransactions();
        state = next;
        for (Fragment fragment : new ArrayList<>(added)) fragment.moveTo(next);
    }
}
