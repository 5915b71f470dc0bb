package com.galvebex.skincreator.ListItemsClicks;

/**
 * Callback for a click on a main-screen background item, given by its position in the list.
 */
public interface ItemsClickBuyBgBackgrounds {
    void onClickItemsBuyBg(int position);
}
