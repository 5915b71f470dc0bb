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

import com.galvebex.skincreator.ListItemsClicks.ItemsClickBuyBgBackgrounds;
import com.galvebex.skincreator.ListUI.ListAspectsLock;
import com.galvebex.skincreator.R;

import java.util.ArrayList;

/**
 * Grid of main-screen backgrounds: the picture, the lock frame, and the cost while locked.
 */
public class AdapterBg extends RecyclerView.Adapter<AdapterBg.ViewHolder> {

    ArrayList<ListAspectsLock> items;
    ItemsClickBuyBgBackgrounds itemsClick;
    Context context;

    public AdapterBg(ArrayList<ListAspectsLock> items, ItemsClickBuyBgBackgrounds itemsClick, Context context) {
        this.items = items;
        this.itemsClick = itemsClick;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.items_bg, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ListAspectsLock item = items.get(position);

        holder.bg_main_bg.setImageResource(context.getResources().getIdentifier(item.getImageStr(), "drawable", context.getPackageName()));

        if (item.isStatusUnlock()) {
            holder.status_unlock_bg.setImageResource(R.drawable.ic_bg_aspects_unlock);
            holder.image_mini_cost_bg.setVisibility(View.GONE);
            holder.txtNameBg.setVisibility(View.GONE);
            holder.txtNameBgSh.setVisibility(View.GONE);
        } else {
            holder.status_unlock_bg.setImageResource(R.drawable.ic_bg_aspects_lock);
            holder.image_mini_cost_bg.setVisibility(View.VISIBLE);
            holder.txtNameBg.setVisibility(View.VISIBLE);
            holder.txtNameBgSh.setVisibility(View.VISIBLE);
            holder.image_mini_cost_bg.setImageResource(AdapterAspects.getImageIconCost(item.getIdCost()));
            holder.txtNameBg.setText(AdapterAspects.getTextCost(item));
            holder.txtNameBgSh.setText(AdapterAspects.getTextCost(item));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemsClick.onClickItemsBuyBg(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView bg_main_bg, status_unlock_bg, image_mini_cost_bg;
        TextView txtNameBg, txtNameBgSh;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            bg_main_bg = itemView.findViewById(R.id.bg_main_bg);
            status_unlock_bg = itemView.findViewById(R.id.status_unlock_bg);
            image_mini_cost_bg = itemView.findViewById(R.id.image_mini_cost_bg);
            txtNameBg = itemView.findViewById(R.id.txtNameBg);
            txtNameBgSh = itemView.findViewById(R.id.txtNameBgSh);

            txtNameBgSh.getPaint().setStyle(Paint.Style.STROKE);
            txtNameBgSh.getPaint().setStrokeWidth(7f);
        }
    }
}
