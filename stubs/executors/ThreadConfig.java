// Stand-in for Firebase's CustomThreadFactory: the priority and StrictMode policy of the threads it makes.
package executors;

import android.os.StrictMode;

public final class ThreadConfig {
    public final int threadPriority;
    public final StrictMode.ThreadPolicy threadPolicy;

    public ThreadConfig(int threadPriority, StrictMode.ThreadPolicy threadPolicy) {
        this.threadPriority = threadPriority;
        this.threadPolicy = threadPolicy;
    }
}
