package com.galvebex.skincreator.ListItemsClicks;

/**
 * Callback for a click on an aspect item, given by its position in the list.
 */
public interface ItemsClickBuyAspect {
    void onClickItemsBuyAspects(int position);
}
