/*
 * Holds the id, creation time and metadata shared by the face service's records and reads them
 * from JSON; subclasses write them back through toJson. Dates go both ways through dateFormat, a
 * fresh UTC pattern ending in a literal Z.
 */
package base;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONObject;

import logging.AppLogger;

/** The base of the face service's records: their id, creation date and metadata. */
public abstract class BaseRequest {
    public String id;
    /**
     * Defaults to the time the formatter's calendar was made, so a record built without JSON is
     * stamped with the current time.
     */
    public Date createdAt = dateFormat().getCalendar().getTime();
    public JSONObject metadata;

    /** The service's dates: ISO 8601 in UTC. A new formatter each call, as one is not thread safe. */
    public static SimpleDateFormat dateFormat() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }

    /** Reads the common fields; a missing or unreadable date keeps the default. */
    public static void fillFromJson(BaseRequest item, JSONObject json) {
        item.id = json.optString("id");
        item.metadata = json.optJSONObject("metadata");
        try {
            // A missing or malformed createdAt throws ParseException, which is caught below, so
            // createdAt keeps its initial value.
            item.createdAt = dateFormat().parse(json.optString("createdAt"));
        } catch (ParseException e) {
            AppLogger.logError();
        }
    }

    public abstract JSONObject toJson();
}
