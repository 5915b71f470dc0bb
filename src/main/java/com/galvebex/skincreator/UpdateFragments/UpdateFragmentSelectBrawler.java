package com.galvebex.skincreator.UpdateFragments;

/**
 * Calls from MainActivity to the brawler grid.
 */
public interface UpdateFragmentSelectBrawler {
    void UpdateData();
}
