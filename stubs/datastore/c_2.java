// Stand-in for DataStore's Serializer (the type a store keeps its serializer under).
package datastore;

public interface c_2 {
}
