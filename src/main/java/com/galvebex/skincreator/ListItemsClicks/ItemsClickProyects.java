package com.galvebex.skincreator.ListItemsClicks;

/**
 * Callbacks for a click and a long press on a project, given by its position in the list.
 */
public interface ItemsClickProyects {
    void onClickItemsProyects(int position);
    void onLongClickItemsProyects(int position);
}
