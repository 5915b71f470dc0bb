package com.galvebex.skincreator.Adapters;

import android.content.Context;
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

import com.galvebex.skincreator.ListUI.ListAspectsLock;
import com.galvebex.skincreator.SkinContentEditFragment;

import java.util.ArrayList;

/**
 * The rows of unlockable items that every shop-like screen shows: the picture (a drawable entry
 * name, or the Base64 picture of a gallery aspect), a mark for the lock state, and the cost while
 * locked. Each screen's adapter names its row layout and views, and hands a click's position to
 * its own listener.
 */
public abstract class AdapterItemsLock extends RecyclerView.Adapter<AdapterItemsLock.ViewHolder> {

    ArrayList<ListAspectsLock> items;
    Context context;
    int layout, idImage, idMark, idCostIcon, idCost, idCostSh;
    /**
     * True when the mark is a lock, shown while the item is locked; false when it is a tick,
     * shown once the item is unlocked.
     */
    boolean markWhileLocked;

    AdapterItemsLock(ArrayList<ListAspectsLock> items, Context context, int layout, int idImage, int idMark, boolean markWhileLocked, int idCostIcon, int idCost, int idCostSh) {
        this.items = items;
        this.context = context;
        this.layout = layout;
        this.idImage = idImage;
        this.idMark = idMark;
        this.markWhileLocked = markWhileLocked;
        this.idCostIcon = idCostIcon;
        this.idCost = idCost;
        this.idCostSh = idCostSh;
    }

    abstract void onClickItem(int position);

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return new ViewHolder(view, this);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ListAspectsLock item = items.get(position);

        if (item.isStatusGalery()) {
            byte[] decoded = Base64.decode(item.getImageStr(), Base64.DEFAULT);
            holder.image.setImageBitmap(BitmapFactory.decodeByteArray(decoded, 0, decoded.length));
        } else {
            holder.image.setImageResource(context.getResources().getIdentifier(item.getImageStr(), "drawable", context.getPackageName()));
        }

        boolean locked = !item.isStatusUnlock();
        holder.mark.setVisibility(locked == markWhileLocked ? View.VISIBLE : View.GONE);
        int costVisibility = locked ? View.VISIBLE : View.GONE;
        holder.costIcon.setVisibility(costVisibility);
        holder.cost.setVisibility(costVisibility);
        holder.costSh.setVisibility(costVisibility);
        if (locked) {
            holder.costIcon.setImageResource(SkinContentEditFragment.getImageIconCost(item.getIdCost()));
            holder.cost.setText(getTextCost(item.getIdCost(), item.getCostAspect()));
            holder.costSh.setText(getTextCost(item.getIdCost(), item.getCostAspect()));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickItem(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image, mark, costIcon;
        TextView cost, costSh;

        ViewHolder(@NonNull View itemView, AdapterItemsLock adapter) {
            super(itemView);
            image = itemView.findViewById(adapter.idImage);
            mark = itemView.findViewById(adapter.idMark);
            costIcon = itemView.findViewById(adapter.idCostIcon);
            cost = itemView.findViewById(adapter.idCost);
            costSh = itemView.findViewById(adapter.idCostSh);

            costSh.getPaint().setStyle(Paint.Style.STROKE);
            costSh.getPaint().setStrokeWidth(7f);
        }
    }

    /**
     * The amount, or the word VIDEO for a "video" cost.
     */
    public static String getTextCost(String idCost, int cost) {
        if (idCost.equalsIgnoreCase("video")) {
            return "VIDEO";
        }
        return String.valueOf(cost);
    }
}
