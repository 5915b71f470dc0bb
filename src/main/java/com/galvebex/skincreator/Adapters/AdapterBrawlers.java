/*
 * Binds ListBrawlersSkins items into items_brawlers cells for a RecyclerView. Each bind looks up
 * the portrait drawable by its stored entry name and writes the name into two text views, one of
 * them outlined. It also colours a background view by rarity through getColorRarity. Clicks go to
 * the ItemsClickSelectBrawler listener with the row's current adapter position.
 */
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

import com.galvebex.skincreator.ListItemsClicks.ItemsClickSelectBrawler;
import com.galvebex.skincreator.ListUI.ListBrawlersSkins;
import com.galvebex.skincreator.R;

import java.util.ArrayList;

/**
 * Grid of brawlers: the portrait on its rarity colour, and the name.
 */
public class AdapterBrawlers extends RecyclerView.Adapter<AdapterBrawlers.ViewHolder> {

    ArrayList<ListBrawlersSkins> items;
    ItemsClickSelectBrawler itemsClick;
    Context context;

    public AdapterBrawlers(ArrayList<ListBrawlersSkins> items, ItemsClickSelectBrawler itemsClick, Context context) {
        this.items = items;
        this.itemsClick = itemsClick;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the view to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.items_brawlers, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ListBrawlersSkins item = items.get(position);

        // getIdentifier resolves the name at bind time and returns 0 when no drawable of that name
        // exists.
        holder.imageBrawlerItems.setImageResource(context.getResources().getIdentifier(item.getImagePortraitBrawler(), "drawable", context.getPackageName()));
        holder.nameBrawlerItems.setText(item.getNameBrawler());
        holder.nameBrawlerItemsSh.setText(item.getNameBrawler());
        // getColorRarity yields a colour resource id; getColor turns it into the colour value that
        // setBackgroundColor needs.
        holder.backgroundRarityBrawler.setBackgroundColor(context.getResources().getColor(getColorRarity(item.getRarity())));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the click happens, not captured at bind, so it follows
                // rows that have moved since.
                itemsClick.onClickItems(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Rarity 1 to 6, from common to legendary; any other value takes the common colour.
     */
    public int getColorRarity(int rarity) {
        // For example, rarity 4 gives EpicColor, while 1, 0 or 7 all fall to CommunColor.
        switch (rarity) {
            case 2:
                return R.color.RareColor;
            case 3:
                return R.color.SuperRareColor;
            case 4:
                return R.color.EpicColor;
            case 5:
                return R.color.MythicColor;
            case 6:
                return R.color.LegendaryColor;
            default:
                return R.color.CommunColor;
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        View backgroundRarityBrawler;
        ImageView imageBrawlerItems;
        TextView nameBrawlerItems, nameBrawlerItemsSh;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            backgroundRarityBrawler = itemView.findViewById(R.id.backgroundRarityBrawler);
            imageBrawlerItems = itemView.findViewById(R.id.imageBrawlerItems);
            nameBrawlerItems = itemView.findViewById(R.id.nameBrawlerItems);
            nameBrawlerItemsSh = itemView.findViewById(R.id.nameBrawlerItemsSh);

            // The second copy of the name is painted as a 7-pixel stroke outline rather than
            // filled text.
            nameBrawlerItemsSh.getPaint().setStyle(Paint.Style.STROKE);
            nameBrawlerItemsSh.getPaint().setStrokeWidth(7f);
        }
    }
}
