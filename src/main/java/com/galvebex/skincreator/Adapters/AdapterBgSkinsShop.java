package com.galvebex.skincreator.Adapters;

import android.content.Context;

import com.galvebex.skincreator.ListItemsClicks.ItemsClickBgSkinShop;
import com.galvebex.skincreator.ListUI.ListAspectsLock;
import com.galvebex.skincreator.R;

import java.util.ArrayList;

/**
 * Row of brawler skins in the shop: the skin, a tick once bought, and the cost while locked.
 */
public class AdapterBgSkinsShop extends AdapterItemsLock {

    ItemsClickBgSkinShop itemsClick;

    public AdapterBgSkinsShop(ArrayList<ListAspectsLock> items, ItemsClickBgSkinShop itemsClick, Context context) {
        super(items, context, R.layout.items_bg_brawlers, R.id.bg_main_shop, R.id.image_verf_send_shop, false, R.id.image_mini_cost_shop, R.id.txt_cost_shop, R.id.txt_cost_shop_sh);
        this.itemsClick = itemsClick;
    }

    @Override
    void onClickItem(int position) {
        itemsClick.onClickItemsBgSkinsShop(position);
    }
}
