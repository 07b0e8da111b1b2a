// Stand-in for a datatransport factory (javax.inject.Provider): makes its object.
package factory;

public interface ObjectFactory {
    Object get();
}
