/*
 * A mutable holder that is filled field by field before the call is made; page and size are boxed
 * so that null can mean unset.
 */
package app.api;

/**
 * One call to the face service's persons, groups and search endpoints (ApiTask kind 1): the
 * selector (path and method), the JSON body text, the id in the path, and the page and page size
 * (both or neither).
 */
public final class ApiCall {
    public int selector;
    public String body;
    public String id;
    public Integer page;
    public Integer size;
}
