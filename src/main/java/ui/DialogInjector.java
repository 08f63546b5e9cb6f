package ui;

/**
 * Marker implemented by the fragment component; declares no members.
 */
public interface DialogInjector {
}
