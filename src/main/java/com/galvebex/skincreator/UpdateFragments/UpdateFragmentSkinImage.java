package com.galvebex.skincreator.UpdateFragments;

/**
 * Calls from MainActivity to the image editor: reload, a bought aspect, the confirm dialog's actions and the granted picture pick.
 */
public interface UpdateFragmentSkinImage {
    void UpdateData();
    void UpdateBuyAspect(int position);
    void UpdateDeleteAll();
    void UpdateClearAll();
    void UpdatePickImage();
    void UpdateCloseProyect();
    void UpdateConvertGrayScale();
}
