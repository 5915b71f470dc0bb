package com.galvebex.skincreator.Adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galvebex.skincreator.ListItemsClicks.ItemsClickBuyAspect;
import com.galvebex.skincreator.ListUI.ListAspectsLock;
import com.galvebex.skincreator.R;

import java.util.ArrayList;

/**
 * Row of aspects in the image editor: the picture, a lock while locked, and its cost.
 */
public class AdapterAspects extends RecyclerView.Adapter<AdapterAspects.ViewHolder> {

    ArrayList<ListAspectsLock> items;
    ItemsClickBuyAspect itemsClick;
    Context context;

    public AdapterAspects(ArrayList<ListAspectsLock> items, ItemsClickBuyAspect itemsClick, Context context) {
        this.items = items;
        this.itemsClick = itemsClick;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.items_aspects, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ListAspectsLock item = items.get(position);

        // Gallery aspects hold the picture itself as Base64; the others name a drawable.
        if (item.isStatusGalery()) {
            byte[] decoded = Base64.decode(item.getImageStr(), Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(decoded, 0, decoded.length);
            holder.image_spect.setImageBitmap(bitmap);
        } else {
            holder.image_spect.setImageResource(context.getResources().getIdentifier(item.getImageStr(), "drawable", context.getPackageName()));
        }

        if (item.isStatusUnlock()) {
            holder.image_unlock.setVisibility(View.GONE);
            holder.image_mini_cost.setVisibility(View.GONE);
            holder.txtNameSkin.setVisibility(View.GONE);
            holder.txtNameSkinSh.setVisibility(View.GONE);
        } else {
            holder.image_unlock.setVisibility(View.VISIBLE);
            holder.image_mini_cost.setVisibility(View.VISIBLE);
            holder.txtNameSkin.setVisibility(View.VISIBLE);
            holder.txtNameSkinSh.setVisibility(View.VISIBLE);
            holder.image_mini_cost.setImageResource(getImageIconCost(item.getIdCost()));
            holder.txtNameSkin.setText(getTextCost(item));
            holder.txtNameSkinSh.setText(getTextCost(item));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemsClick.onClickItemsBuyAspects(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image_spect, image_unlock, image_mini_cost;
        TextView txtNameSkin, txtNameSkinSh;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            image_spect = itemView.findViewById(R.id.image_spect);
            image_unlock = itemView.findViewById(R.id.image_unlock);
            image_mini_cost = itemView.findViewById(R.id.image_mini_cost);
            txtNameSkin = itemView.findViewById(R.id.txtNameSkin);
            txtNameSkinSh = itemView.findViewById(R.id.txtNameSkinSh);

            txtNameSkinSh.getPaint().setStyle(Paint.Style.STROKE);
            txtNameSkinSh.getPaint().setStrokeWidth(7f);
        }
    }

    /**
     * Matching ignores case. An unknown id falls back to the gold icon.
     */
    public static int getImageIconCost(String id) {
        switch (id.toLowerCase()) {
            case "gems":
                return R.drawable.icon_gem;
            case "video":
                return R.drawable.icon_tv;
            default:
                return R.drawable.icon_gold;
        }
    }

    /**
     * The amount, or the word VIDEO for video items.
     */
    public static String getTextCost(ListAspectsLock item) {
        if (item.getIdCost().equalsIgnoreCase("video")) {
            return "VIDEO";
        }
        return String.valueOf(item.getCostAspect());
    }
}
