package api.model;

import java.util.ArrayList;

/** represents group with labeling extension. */
public final class LabeledGroup extends Group {
    /** detected item. */
    public Detection detail;

    /**
     * Creates a new labeled group from group.
     * @param group Group
     */
    public LabeledGroup(Group group) {
        // Fields are copied by reference. Groups stay an empty array, and detail and items start
        // as null.
        id = group.id;
        name = group.name;
        updatedAt = group.updatedAt;
        createdAt = group.createdAt;
        metadata = group.metadata;
    }

    /** list of items. */
    public ArrayList items;
}
