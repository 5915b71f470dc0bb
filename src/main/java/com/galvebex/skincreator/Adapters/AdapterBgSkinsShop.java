package com.galvebex.skincreator.Adapters;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galvebex.skincreator.ListItemsClicks.ItemsClickBgSkinShop;
import com.galvebex.skincreator.ListUI.ListAspectsLock;
import com.galvebex.skincreator.R;

import java.util.ArrayList;

/**
 * Row of brawler skins in the shop: the skin, a tick once bought, and the cost while locked.
 */
public class AdapterBgSkinsShop extends RecyclerView.Adapter<AdapterBgSkinsShop.ViewHolder> {

    ArrayList<ListAspectsLock> items;
    ItemsClickBgSkinShop itemsClick;
    Context context;

    public AdapterBgSkinsShop(ArrayList<ListAspectsLock> items, ItemsClickBgSkinShop itemsClick, Context context) {
        this.items = items;
        this.itemsClick = itemsClick;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.items_bg_brawlers, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ListAspectsLock item = items.get(position);

        holder.bg_main_shop.setImageResource(context.getResources().getIdentifier(item.getImageStr(), "drawable", context.getPackageName()));

        if (item.isStatusUnlock()) {
            holder.image_verf_send_shop.setVisibility(View.VISIBLE);
            holder.image_mini_cost_shop.setVisibility(View.GONE);
            holder.txt_cost_shop.setVisibility(View.GONE);
            holder.txt_cost_shop_sh.setVisibility(View.GONE);
        } else {
            holder.image_verf_send_shop.setVisibility(View.GONE);
            holder.image_mini_cost_shop.setVisibility(View.VISIBLE);
            holder.txt_cost_shop.setVisibility(View.VISIBLE);
            holder.txt_cost_shop_sh.setVisibility(View.VISIBLE);
            holder.image_mini_cost_shop.setImageResource(AdapterAspects.getImageIconCost(item.getIdCost()));
            holder.txt_cost_shop.setText(AdapterAspects.getTextCost(item));
            holder.txt_cost_shop_sh.setText(AdapterAspects.getTextCost(item));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemsClick.onClickItemsBgSkinsShop(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView bg_main_shop, image_verf_send_shop, image_mini_cost_shop;
        TextView txt_cost_shop, txt_cost_shop_sh;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            bg_main_shop = itemView.findViewById(R.id.bg_main_shop);
            image_verf_send_shop = itemView.findViewById(R.id.image_verf_send_shop);
            image_mini_cost_shop = itemView.findViewById(R.id.image_mini_cost_shop);
            txt_cost_shop = itemView.findViewById(R.id.txt_cost_shop);
            txt_cost_shop_sh = itemView.findViewById(R.id.txt_cost_shop_sh);

            txt_cost_shop_sh.getPaint().setStyle(Paint.Style.STROKE);
            txt_cost_shop_sh.getPaint().setStrokeWidth(7f);
        }
    }
}
