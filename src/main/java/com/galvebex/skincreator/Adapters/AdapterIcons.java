/*
 * Feeds icon items into items_icons through AdapterItemsLock, showing the lock mark and cost while
 * an item is locked; a tap sends the row's adapter position to onClickItemsBuyIcons of the given
 * listener.
 */
package com.galvebex.skincreator.Adapters;

import android.content.Context;

import com.galvebex.skincreator.ListItemsClicks.ItemsClickBuyIcons;
import com.galvebex.skincreator.ListUI.ListAspectsLock;
import com.galvebex.skincreator.R;

import java.util.ArrayList;

/**
 * Grid of profile icons: the icon, a lock while locked, and its cost.
 */
public class AdapterIcons extends AdapterItemsLock {

    ItemsClickBuyIcons itemsClick;

    public AdapterIcons(ArrayList<ListAspectsLock> items, ItemsClickBuyIcons itemsClick, Context context) {
        super(items, context, R.layout.items_icons, R.id.bg_main_icons, R.id.image_unlock_icons, true, R.id.image_mini_cost_icons, R.id.txt_cost_icons, R.id.txt_cost_icons_sh);
        this.itemsClick = itemsClick;
    }

    @Override
    void onClickItem(int position) {
        itemsClick.onClickItemsBuyIcons(position);
    }
}
