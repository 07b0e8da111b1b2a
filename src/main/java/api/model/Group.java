/*
 * Turns group JSON into a Group and back: fromJson fills the base fields, the name, the "groups"
 * string array and the updatedAt date, and toJson writes the name, the metadata when present and
 * the groups. Parse failures are logged and fall back to defaults instead of failing the whole
 * group.
 */
package api.model;

import java.text.ParseException;
import java.util.Date;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import base.BaseRequest;

import logging.AppLogger;

/** represents a group. */
public class Group extends BaseRequest {
    /** name of group. */
    public String name = "";

    /** updatedAt date when a group was updated. */
    public Date updatedAt = dateFormat().getCalendar().getTime();

    /** group entries read from the "groups" field. */
    public String[] groups = new String[0];

    /**
     * Creates a new group from JSONObject.
     * @param json JSONObject data
     * @return group
     */
    public static Group fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        Group group = new Group();
        fillFromJson(group, json);
        group.name = json.optString("name");

        // A missing or non-array "groups" field leaves the empty default array in place.
        JSONArray groups = json.optJSONArray("groups");
        try {
            if (groups != null) {
                group.groups = new String[groups.length()];
                for (int i = 0; i < groups.length(); i++) {
                    group.groups[i] = groups.getString(i);
                }
            }
            // The date is parsed after the groups loop, inside the same try, so a JSONException in
            // the loop skips this parse and updatedAt keeps its field default.
            group.updatedAt = Objects.requireNonNull(dateFormat().parse(json.optString("updatedAt")));
        } catch (ParseException e) {
            AppLogger.logError();
            group.updatedAt = dateFormat().getCalendar().getTime();
        } catch (JSONException e) {
            AppLogger.logError();
            // Discards any partly filled array, so groups is either complete or empty.
            group.groups = new String[0];
        }

        return group;
    }

    @Override
    public final JSONObject toJson() {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            jsonObject.put("name", this.name);
            JSONObject metadata = this.metadata;
            if (metadata != null) {
                jsonObject.put("metadata", metadata);
            }
            JSONArray jsonArray = new JSONArray();
            for (String item : this.groups) {
                jsonArray.put(item);
            }
            jsonObject.put("groups", jsonArray);
        } catch (Exception e) {
            // On failure the object built up to that point is returned, not null.
            AppLogger.logFailure();
        }
        return jsonObject;
    }
}
