/*
 * Binds ListProyectsSkins items into items_proyects cards. Each bind picks the card image from a
 * Base64-encoded picture or, when none is saved, from a drawable looked up by name, and fills two
 * name views. It shows the cost text from AdapterItemsLock.getTextCost beside the icon that
 * SkinContentEditFragment.getImageIconCost picks. A tap and a long press each send the row's
 * current adapter position to their own ItemsClickProyects callback.
 */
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

import com.galvebex.skincreator.ListItemsClicks.ItemsClickProyects;
import com.galvebex.skincreator.ListUI.ListProyectsSkins;
import com.galvebex.skincreator.R;
import com.galvebex.skincreator.SkinContentEditFragment;

import java.util.ArrayList;

/**
 * Rows of a brawler's projects: the card image, the name and the cost.
 */
public class AdapterProyects extends RecyclerView.Adapter<AdapterProyects.ViewHolder> {

    ArrayList<ListProyectsSkins> items;
    ItemsClickProyects itemsClickProyects;
    Context context;

    public AdapterProyects(ArrayList<ListProyectsSkins> items, ItemsClickProyects itemsClickProyects, Context context) {
        this.items = items;
        this.itemsClickProyects = itemsClickProyects;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.items_proyects, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ListProyectsSkins item = items.get(position);

        // The literal text "null" marks a project with no saved drawing; the card then shows the
        // drawable named by imageFull.
        if (!item.getImagePath().equalsIgnoreCase("null")) {
            // Decodes with Base64.DEFAULT; decodeByteArray returns null if the bytes are not a
            // readable image.
            byte[] decoded = Base64.decode(item.getImagePath(), Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(decoded, 0, decoded.length);
            holder.image_proyect.setImageBitmap(bitmap);
        } else {
            // getIdentifier returns 0 when imageFull names no drawable.
            holder.image_proyect.setImageResource(context.getResources().getIdentifier(item.getImageFull(), "drawable", context.getPackageName()));
        }

        holder.txtNameFull.setText(item.getNameSkin());
        holder.txtNameFullSh.setText(item.getNameSkin());

        // A "video" cost id shows VIDEO instead of the amount; otherwise costSkin is shown as a
        // number.
        holder.GoldStatus.setText(AdapterItemsLock.getTextCost(item.getIdCost(), item.getCostSkin()));
        // The icon comes from the same cost id as the text, which keeps the two in step.
        holder.GemsStatus.setImageResource(SkinContentEditFragment.getImageIconCost(item.getIdCost()));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, so it follows rows that have moved.
                itemsClickProyects.onClickItemsProyects(holder.getAdapterPosition());
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                itemsClickProyects.onLongClickItemsProyects(holder.getAdapterPosition());
                // Returning true marks the long press as handled, so the plain click listener is
                // not also run.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image_proyect, GemsStatus;
        TextView txtNameFull, txtNameFullSh, GoldStatus;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            image_proyect = itemView.findViewById(R.id.image_proyect);
            GemsStatus = itemView.findViewById(R.id.GemsStatus);
            txtNameFull = itemView.findViewById(R.id.txtNameFull);
            txtNameFullSh = itemView.findViewById(R.id.txtNameFullSh);
            GoldStatus = itemView.findViewById(R.id.GoldStatus);
            // Draws this name as a 7-pixel outline instead of filled glyphs.
            txtNameFullSh.getPaint().setStyle(Paint.Style.STROKE);
            txtNameFullSh.getPaint().setStrokeWidth(7f);
        }
    }
}
