package com.galvebex.skincreator.UpdateFragments;

/**
 * Calls from MainActivity to the icons screen.
 */
public interface UpdateFragmentIcons {
    void UpdateBuyIcon(int position);
}
