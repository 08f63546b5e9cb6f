package entrypoint;

/**
 * Marker type the GuideFragment component is cast to on attach; declares no members.
 */
public interface GuideFragmentEntryPoint {
}
