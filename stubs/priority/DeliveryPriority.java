// Stand-in for datatransport's Priority.
package priority;

public enum DeliveryPriority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
