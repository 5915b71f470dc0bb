package com.galvebex.skincreator.UpdateFragments;

/**
 * Calls from MainActivity to the home screen.
 */
public interface UpdateFragmentHome {
    void UpdateHome();
}
