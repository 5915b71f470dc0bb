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
 * Row of card backgrounds: the picture, a tick once unlocked, and the cost while locked.
 */
public class AdapterBgSkins extends RecyclerView.Adapter<AdapterBgSkins.ViewHolder> {

    ArrayList<ListAspectsLock> items;
    ItemsClickBuyBgSkins itemsClick;
    Context context;

    public AdapterBgSkins(ArrayList<ListAspectsLock> items, ItemsClickBuyBgSkins itemsClick, Context context) {
        this.items = items;
        this.itemsClick = itemsClick;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.items_bg_skins, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ListAspectsLock item = items.get(position);

        holder.bg_main.setImageResource(context.getResources().getIdentifier(item.getImageStr(), "drawable", context.getPackageName()));

        if (item.isStatusUnlock()) {
            holder.icon_bg_verf_unlock.setVisibility(View.VISIBLE);
            holder.image_mini_cost.setVisibility(View.GONE);
            holder.txtCostBgNew.setVisibility(View.GONE);
            holder.txtCostBgNewSh.setVisibility(View.GONE);
        } else {
            holder.icon_bg_verf_unlock.setVisibility(View.GONE);
            holder.image_mini_cost.setVisibility(View.VISIBLE);
            holder.txtCostBgNew.setVisibility(View.VISIBLE);
            holder.txtCostBgNewSh.setVisibility(View.VISIBLE);
            holder.image_mini_cost.setImageResource(AdapterAspects.getImageIconCost(item.getIdCost()));
            holder.txtCostBgNew.setText(AdapterAspects.getTextCost(item));
            holder.txtCostBgNewSh.setText(AdapterAspects.getTextCost(item));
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
        ImageView bg_main, icon_bg_verf_unlock, image_mini_cost;
        TextView txtCostBgNew, txtCostBgNewSh;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            bg_main = itemView.findViewById(R.id.bg_main);
            icon_bg_verf_unlock = itemView.findViewById(R.id.icon_bg_verf_unlock);
            image_mini_cost = itemView.findViewById(R.id.image_mini_cost);
            txtCostBgNew = itemView.findViewById(R.id.txtCostBgNew);
            txtCostBgNewSh = itemView.findViewById(R.id.txtCostBgNewSh);

            txtCostBgNewSh.getPaint().setStyle(Paint.Style.STROKE);
            txtCostBgNewSh.getPaint().setStrokeWidth(7f);
        }
    }
}
