package com.galvebex.skincreator.UpdateFragments;

/**
 * Calls from MainActivity to the finish step, the last two after the storage permission is granted.
 */
public interface UpdateFragmentSkinFinish {
    void UpdateData();
    void UpdateBuyBgSkin(int position);
    void UpdateSetSkin();
    void UpdateSaveGalery();
}
