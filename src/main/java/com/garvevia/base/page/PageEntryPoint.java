package com.garvevia.base.page;

/**
 * Marker implemented by the fragment component for pages of the base module; declares no members.
 */
public interface PageEntryPoint {
}
