package com.galvebex.skincreator.ListItemsClicks;

/**
 * Callback for a click on a profile icon item, given by its position in the list.
 */
public interface ItemsClickBuyIcons {
    void onClickItemsBuyIcons(int position);
}
