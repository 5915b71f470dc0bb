/*
 * Feeds card background items into items_bg_skins through AdapterItemsLock. Passing false turns
 * the mark into one shown only after unlock, while the cost views appear only when the item is
 * locked. A tap sends the adapter position to onClickItemsBgSkins.
 */
package com.galvebex.skincreator.Adapters;

import android.content.Context;

import com.galvebex.skincreator.ListItemsClicks.ItemsClickBuyBgSkins;
import com.galvebex.skincreator.ListUI.ListAspectsLock;
import com.galvebex.skincreator.R;

import java.util.ArrayList;

/**
 * Row of card backgrounds: the picture, a tick once unlocked, and the cost while locked.
 */
public class AdapterBgSkins extends AdapterItemsLock {

    ItemsClickBuyBgSkins itemsClick;

    public AdapterBgSkins(ArrayList<ListAspectsLock> items, ItemsClickBuyBgSkins itemsClick, Context context) {
        super(items, context, R.layout.items_bg_skins, R.id.bg_main, R.id.icon_bg_verf_unlock, false, R.id.image_mini_cost, R.id.txtCostBgNew, R.id.txtCostBgNewSh);
        this.itemsClick = itemsClick;
    }

    @Override
    void onClickItem(int position) {
        itemsClick.onClickItemsBgSkins(position);
    }
}
