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

import com.galvebex.skincreator.ListItemsClicks.ItemsClickBuyBgSkins;
import com.galvebex.skincreator.ListUI.ListAspectsLock;
import com.galvebex.skincreator.R;

import java.util.ArrayList;

/**
 * Small row of card backgrounds in the finish step: the picture, a tick once unlocked, and the cost while locked.
 */
public class AdapterBgSkinsSubMini extends RecyclerView.Adapter<AdapterBgSkinsSubMini.ViewHolder> {

    ArrayList<ListAspectsLock> items;
    ItemsClickBuyBgSkins itemsClick;
    Context context;

    public AdapterBgSkinsSubMini(ArrayList<ListAspectsLock> items, ItemsClickBuyBgSkins itemsClick, Context context) {
        this.items = items;
        this.itemsClick = itemsClick;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.items_bg_skins_resize, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ListAspectsLock item = items.get(position);

        holder.bg_main_sub.setImageResource(context.getResources().getIdentifier(item.getImageStr(), "drawable", context.getPackageName()));

        if (item.isStatusUnlock()) {
            holder.icon_bg_verf_unlock_new.setVisibility(View.VISIBLE);
            holder.image_mini_cost.setVisibility(View.GONE);
            holder.txtNameBgSgskin.setVisibility(View.GONE);
            holder.txtNameBgSgskinSh.setVisibility(View.GONE);
        } else {
            holder.icon_bg_verf_unlock_new.setVisibility(View.GONE);
            holder.image_mini_cost.setVisibility(View.VISIBLE);
            holder.txtNameBgSgskin.setVisibility(View.VISIBLE);
            holder.txtNameBgSgskinSh.setVisibility(View.VISIBLE);
            holder.image_mini_cost.setImageResource(AdapterAspects.getImageIconCost(item.getIdCost()));
            holder.txtNameBgSgskin.setText(AdapterAspects.getTextCost(item));
            holder.txtNameBgSgskinSh.setText(AdapterAspects.getTextCost(item));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemsClick.onClickItemsBgSkins(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView bg_main_sub, icon_bg_verf_unlock_new, image_mini_cost;
        TextView txtNameBgSgskin, txtNameBgSgskinSh;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            bg_main_sub = itemView.findViewById(R.id.bg_main_sub);
            icon_bg_verf_unlock_new = itemView.findViewById(R.id.icon_bg_verf_unlock_new);
            image_mini_cost = itemView.findViewById(R.id.image_mini_cost);
            txtNameBgSgskin = itemView.findViewById(R.id.txtNameBgSgskin);
            txtNameBgSgskinSh = itemView.findViewById(R.id.txtNameBgSgskinSh);

            txtNameBgSgskinSh.getPaint().setStyle(Paint.Style.STROKE);
            txtNameBgSgskinSh.getPaint().setStrokeWidth(7f);
        }
    }
}
