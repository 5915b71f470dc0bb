/*
 * Single-method callback interface that passes an item position as an int.
 */
package com.galvebex.skincreator.ListItemsClicks;

public interface ItemsClickBgSkinShop
{
    void onClickItemsBgSkinsShop(int position);
}
