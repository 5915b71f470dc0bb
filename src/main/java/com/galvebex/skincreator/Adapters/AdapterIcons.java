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

import com.galvebex.skincreator.ListItemsClicks.ItemsClickBuyIcons;
import com.galvebex.skincreator.ListUI.ListAspectsLock;
import com.galvebex.skincreator.R;

import java.util.ArrayList;

/**
 * Grid of profile icons: the icon, the lock frame and lock, and the cost while locked.
 */
public class AdapterIcons extends RecyclerView.Adapter<AdapterIcons.ViewHolder> {

    ArrayList<ListAspectsLock> items;
    ItemsClickBuyIcons itemsClick;
    Context context;

    public AdapterIcons(ArrayList<ListAspectsLock> items, ItemsClickBuyIcons itemsClick, Context context) {
        this.items = items;
        this.itemsClick = itemsClick;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.items_icons, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ListAspectsLock item = items.get(position);

        holder.bg_main_icons.setImageResource(context.getResources().getIdentifier(item.getImageStr(), "drawable", context.getPackageName()));

        if (item.isStatusUnlock()) {
            holder.status_unlock_icons.setImageResource(R.drawable.ic_bg_aspects_unlock);
            holder.image_unlock_icons.setVisibility(View.GONE);
            holder.image_mini_cost_icons.setVisibility(View.GONE);
            holder.txt_cost_icons.setVisibility(View.GONE);
            holder.txt_cost_icons_sh.setVisibility(View.GONE);
        } else {
            holder.status_unlock_icons.setImageResource(R.drawable.ic_bg_aspects_lock);
            holder.image_unlock_icons.setVisibility(View.VISIBLE);
            holder.image_mini_cost_icons.setVisibility(View.VISIBLE);
            holder.txt_cost_icons.setVisibility(View.VISIBLE);
            holder.txt_cost_icons_sh.setVisibility(View.VISIBLE);
            holder.image_mini_cost_icons.setImageResource(AdapterAspects.getImageIconCost(item.getIdCost()));
            holder.txt_cost_icons.setText(AdapterAspects.getTextCost(item));
            holder.txt_cost_icons_sh.setText(AdapterAspects.getTextCost(item));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemsClick.onClickItemsBuyIcons(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView bg_main_icons, status_unlock_icons, image_unlock_icons, image_mini_cost_icons;
        TextView txt_cost_icons, txt_cost_icons_sh;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            bg_main_icons = itemView.findViewById(R.id.bg_main_icons);
            status_unlock_icons = itemView.findViewById(R.id.status_unlock_icons);
            image_unlock_icons = itemView.findViewById(R.id.image_unlock_icons);
            image_mini_cost_icons = itemView.findViewById(R.id.image_mini_cost_icons);
            txt_cost_icons = itemView.findViewById(R.id.txt_cost_icons);
            txt_cost_icons_sh = itemView.findViewById(R.id.txt_cost_icons_sh);

            txt_cost_icons_sh.getPaint().setStyle(Paint.Style.STROKE);
            txt_cost_icons_sh.getPaint().setStrokeWidth(7f);
        }
    }
}
