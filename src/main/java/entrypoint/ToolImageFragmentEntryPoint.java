package entrypoint;

/**
 * Marker type the ToolImageFragment component is cast to on attach; declares no members.
 */
public interface ToolImageFragmentEntryPoint {
}
