// Stand-in for kotlinx-coroutines' StateFlow NONE symbol (the mark of a claimed slot) under this shrunk name.
package mapper;

public final class ApiMapper {
    public static final Object CLAIMED = new Object();

    private ApiMapper() {
    }
}
