package com.galvebex.skincreator.Adapters;

import android.content.Context;

import com.galvebex.skincreator.ListItemsClicks.ItemsClickBuyBgSkins;
import com.galvebex.skincreator.ListUI.ListAspectsLock;
import com.galvebex.skincreator.R;

import java.util.ArrayList;

/**
 * Small row of card backgrounds in the finish step: the picture, a tick once unlocked, and the cost while locked.
 */
public class AdapterBgSkinsSubMini extends AdapterItemsLock {

    ItemsClickBuyBgSkins itemsClick;

    public AdapterBgSkinsSubMini(ArrayList<ListAspectsLock> items, ItemsClickBuyBgSkins itemsClick, Context context) {
        super(items, context, R.layout.items_bg_skins_resize, R.id.bg_main_sub, R.id.icon_bg_verf_unlock_new, false, R.id.image_mini_cost, R.id.txtNameBgSgskin, R.id.txtNameBgSgskinSh);
        this.itemsClick = itemsClick;
    }

    @Override
    void onClickItem(int position) {
        itemsClick.onClickItemsBgSkins(position);
    }
}
