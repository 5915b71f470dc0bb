package com.galvebex.skincreator.UpdateFragments;

/**
 * Calls from MainActivity to the shop.
 */
public interface UpdateFragmentShop {
    void UpdateData();
    void UpdateBuyBgSkin(int position);
}
