// Stand-in for a Play services measurement component that has a logger.
package logging;

import app.model.EventLog;

public interface LogProvider {
    EventLog getLog();
}
