package com.galvebex.skincreator.ListItemsClicks;

/**
 * Callback for a click on a card background item, given by its position in the list.
 */
public interface ItemsClickBuyBgSkins {
    void onClickItemsBgSkins(int position);
}
