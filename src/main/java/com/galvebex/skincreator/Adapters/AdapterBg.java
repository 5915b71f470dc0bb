/*
 * Feeds background items into the items_bg layout through AdapterItemsLock; passing true shows the
 * status_unlock_bg mark while an item is locked, alongside its cost. A tap sends the row's adapter
 * position to onClickItemsBuyBg of the given listener.
 */
package com.galvebex.skincreator.Adapters;

import android.content.Context;

import com.galvebex.skincreator.ListItemsClicks.ItemsClickBuyBgBackgrounds;
import com.galvebex.skincreator.ListUI.ListAspectsLock;
import com.galvebex.skincreator.R;

import java.util.ArrayList;

/**
 * Grid of main-screen backgrounds: the picture, a lock while locked, and its cost.
 */
public class AdapterBg extends AdapterItemsLock {

    ItemsClickBuyBgBackgrounds itemsClick;

    public AdapterBg(ArrayList<ListAspectsLock> items, ItemsClickBuyBgBackgrounds itemsClick, Context context) {
        super(items, context, R.layout.items_bg, R.id.bg_main_bg, R.id.status_unlock_bg, true, R.id.image_mini_cost_bg, R.id.txtNameBg, R.id.txtNameBgSh);
        this.itemsClick = itemsClick;
    }

    @Override
    void onClickItem(int position) {
        itemsClick.onClickItemsBuyBg(position);
    }
}
