package androidx.appcompat.widget;

/**
 * One call to the face service's persons, groups and search endpoints (ApiTask kind 1): a is the
 * selector (path and method), b the JSON body text, c the id in the path, d and e the page and
 * page size (Integer, both or neither).
 */
public final class e0_2 {
    public int a;
    public Object b;
    public String c;
    public Object d;
    public Object e;
}
