/*
 * Binds ListPrice items into items_price rows in one of two modes fixed at construction: with
 * isUpdate false a row shows the type name, and with isUpdate true it shows the price value. A
 * click reports the row's adapter position together with isUpdate to the ItemsClickSetPrice
 * listener.
 */
package com.galvebex.skincreator.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galvebex.skincreator.ListItemsClicks.ItemsClickSetPrice;
import com.galvebex.skincreator.ListUI.ListPrice;
import com.galvebex.skincreator.R;

import java.util.ArrayList;

/**
 * List of prices: the cost types by name (isUpdate false) or the amounts of one type (isUpdate true).
 */
public class AdapterPrice extends RecyclerView.Adapter<AdapterPrice.ViewHolder> {

    ArrayList<ListPrice> items;
    ItemsClickSetPrice itemsClick;
    Context context;
    boolean isUpdate;

    public AdapterPrice(ArrayList<ListPrice> items, ItemsClickSetPrice itemsClick, Context context, boolean isUpdate) {
        this.items = items;
        this.itemsClick = itemsClick;
        this.context = context;
        this.isUpdate = isUpdate;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.items_price, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ListPrice item = items.get(position);

        // The image comes from the item in both modes; only the text depends on isUpdate.
        holder.status_set.setImageResource(item.getImageResource());
        if (isUpdate) {
            // String.valueOf matters here, because setText with a bare int would treat it as a
            // string resource id.
            holder.txt_price.setText(String.valueOf(item.getPriceValue()));
        } else {
            holder.txt_price.setText(item.getNameType());
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing isUpdate lets one callback tell a click on a type row from a click on an
                // amount row.
                itemsClick.onClickPrice(holder.getAdapterPosition(), isUpdate);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView status_set;
        TextView txt_price;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            status_set = itemView.findViewById(R.id.status_set);
            txt_price = itemView.findViewById(R.id.txt_price);
        }
    }
}
