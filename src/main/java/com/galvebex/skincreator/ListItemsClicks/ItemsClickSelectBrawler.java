package com.galvebex.skincreator.ListItemsClicks;

/**
 * Callback for a click on a brawler, given by its position in the list.
 */
public interface ItemsClickSelectBrawler {
    void onClickItems(int position);
}
