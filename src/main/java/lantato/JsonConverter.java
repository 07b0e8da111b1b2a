package lantato;

import org.json.JSONObject;

/** Specifies method for encoding objects in JSON format. */
public interface JsonConverter {

  /** Outputs a JSON representation of the provided object. */
  JSONObject toJson(Object object);
}
