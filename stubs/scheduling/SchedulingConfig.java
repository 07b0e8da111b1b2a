// Stand-in for datatransport's SchedulerConfig: the config value of each priority.
package scheduling;

import java.util.Map;

import time.TimeSource;

public final class SchedulingConfig {
    public final Map values;

    /**
     * The clock argument is dropped in this stub, while datatransport's SchedulerConfig keeps it
     * and returns it from getClock.
     */
    public SchedulingConfig(TimeSource clock, Map values) {
        this.values = values;
    }
}
