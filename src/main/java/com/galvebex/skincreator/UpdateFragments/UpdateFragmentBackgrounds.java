package com.galvebex.skincreator.UpdateFragments;

/**
 * Calls from MainActivity to the backgrounds screen.
 */
public interface UpdateFragmentBackgrounds {
    void UpdateBuySkin(int position);
}
