package com.galvebex.skincreator.ListItemsClicks;

/**
 * Callback for a click on a price; isUpadate is true when the list shows the amounts of one type.
 */
public interface ItemsClickSetPrice {
    void onClickPrice(int pos, boolean isUpadate);
}
