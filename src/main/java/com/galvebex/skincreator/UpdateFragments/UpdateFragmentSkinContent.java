package com.galvebex.skincreator.UpdateFragments;

/**
 * Calls from MainActivity to the content step; the texts come from the edit panel.
 */
public interface UpdateFragmentSkinContent {
    void UpdateData();
    void UpdateNameSkin(String name);
    void UpdateDescrition(String description);
}
