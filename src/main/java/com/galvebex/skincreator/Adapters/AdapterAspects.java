package com.galvebex.skincreator.Adapters;

import android.content.Context;

import com.galvebex.skincreator.ListItemsClicks.ItemsClickBuyAspect;
import com.galvebex.skincreator.ListUI.ListAspectsLock;
import com.galvebex.skincreator.R;

import java.util.ArrayList;

/**
 * Row of aspects in the image editor: the picture, a lock while locked, and its cost.
 */
public class AdapterAspects extends AdapterItemsLock {

    ItemsClickBuyAspect itemsClick;

    public AdapterAspects(ArrayList<ListAspectsLock> items, ItemsClickBuyAspect itemsClick, Context context) {
        super(items, context, R.layout.items_aspects, R.id.image_spect, R.id.image_unlock, true, R.id.image_mini_cost, R.id.txtNameSkin, R.id.txtNameSkinSh);
        this.itemsClick = itemsClick;
    }

    @Override
    void onClickItem(int position) {
        itemsClick.onClickItemsBuyAspects(position);
    }
}
