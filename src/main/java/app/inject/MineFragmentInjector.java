package app.inject;

/**
 * Type the fragment component is cast to when MineFragment is attached; declares no members.
 */
public interface MineFragmentInjector {
}
