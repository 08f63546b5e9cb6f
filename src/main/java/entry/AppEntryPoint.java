package entry;

/**
 * Marker implemented by the singleton component; declares no members.
 */
public interface AppEntryPoint {
}
