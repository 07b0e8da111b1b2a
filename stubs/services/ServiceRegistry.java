// Stand-in for a service registry (a field type only).
package services;

public final class ServiceRegistry {
}
