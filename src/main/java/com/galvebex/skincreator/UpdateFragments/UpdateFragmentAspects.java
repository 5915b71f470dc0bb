package com.galvebex.skincreator.UpdateFragments;

/**
 * Calls from MainActivity to the aspects screen.
 */
public interface UpdateFragmentAspects {
    void UpdateData();
    void UpdateBuyAspect(int position);
}
