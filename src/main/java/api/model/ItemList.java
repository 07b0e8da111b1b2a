package api.model;

import java.util.List;

/** represents a list of items. */
public final class ItemList<T> {
    /** list of items. */
    public List<T> items;
}
