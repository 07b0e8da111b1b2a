/*
 * Holds a single JSONObject, fixed at construction, for passing around.
 */
package lantato;

import org.json.JSONObject;

public final class JsonWrapper {

  public final JSONObject json;

  public JsonWrapper(JSONObject json) {
    this.json = json;
  }
}
