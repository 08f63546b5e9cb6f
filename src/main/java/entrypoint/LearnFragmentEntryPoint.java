package entrypoint;

/**
 * Marker type the LearnFragment component is cast to on attach; declares no members.
 */
public interface LearnFragmentEntryPoint {
}
