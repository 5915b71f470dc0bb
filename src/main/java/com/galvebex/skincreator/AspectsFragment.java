/*
 * Shows the Aspect items from the activity's loadItemsMain in a three-column grid, locked ones
 * first, with the item count in two labels. Taps come back from AdapterAspectsShop through
 * onClickItemsBuyAspects, which sends locked items to MainActivity.buyShopAll. The activity can
 * then call UpdateData to rebuild the list or UpdateBuyAspect to redraw one cell. Every call casts
 * getActivity() to MainActivity, so the fragment must be attached to that activity.
 */
package com.galvebex.skincreator;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.galvebex.skincreator.Adapters.AdapterAspectsShop;
import com.galvebex.skincreator.ListItemsClicks.ItemsClickBuyAspect;
import com.galvebex.skincreator.ListUI.ListAspectsLock;
import com.galvebex.skincreator.UpdateFragments.UpdateFragmentAspects;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class AspectsFragment extends Fragment  implements UpdateFragmentAspects, ItemsClickBuyAspect {

    RecyclerView.LayoutManager layoutManager;
    ImageView btnCloseFgA;
    TextView txtBrawlerASh, txtNumberBrawlersA, txtNumberBrawlersASH;
    private RecyclerView recyclerView;
    AdapterAspectsShop adapter;

    /**
     * The same id goes to setUpdateFragmentAspects, setLoadFragment and buyShopAll.
     */
    String idFragment = "aspects";
    ArrayList<ListAspectsLock> itemsAspects = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_aspects, container, false);
        ((MainActivity) getActivity()).setUpdateFragmentAspects(this, idFragment);

        recyclerView= view.findViewById(R.id.recycler_view_aspects_shop);
        txtBrawlerASh = view.findViewById(R.id.txtBrawlerASh);
        txtNumberBrawlersA = view.findViewById(R.id.txtNumberBrawlersA);
        txtNumberBrawlersASH = view.findViewById(R.id.txtNumberBrawlersASH);
        btnCloseFgA = view.findViewById(R.id.btnCloseFgA);
        // STROKE style at width 7 draws these labels as thick outlines instead of filled glyphs;
        // txtNumberBrawlersASH receives the same count text as txtNumberBrawlersA.
        txtBrawlerASh.getPaint().setStyle(Paint.Style.STROKE);
        txtBrawlerASh.getPaint().setStrokeWidth(7f);
        txtNumberBrawlersASH.getPaint().setStyle(Paint.Style.STROKE);
        txtNumberBrawlersASH.getPaint().setStrokeWidth(7f);


        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);

        ((MainActivity) getActivity()).setLoadFragment(idFragment);

        btnCloseFgA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivity) getActivity()).openNewFragment("home", ((MainActivity) getActivity()).FragmentHome );
                ((MainActivity) getActivity()).sountBtnActive();

            }
        });

        loadAspects();

        return view;
    }



    public void loadAspects() {
        // Each call replaces the list with a new one from the loader. Collections.sort is stable,
        // so each group keeps the loader's order: [A open, B locked, C open, D locked] becomes [B,
        // D, A, C].
        itemsAspects = ((MainActivity) getActivity()).loadItemsMain.getItemAspectsUpload("Aspect");

        // Locked aspects first, unlocked ones last
        Collections.sort(itemsAspects, new Comparator<ListAspectsLock>() {
            @Override
            public int compare(ListAspectsLock t1, ListAspectsLock t2) {
                return Boolean.compare(t1.isStatusUnlock(), t2.isStatusUnlock());
            }
        });

        // Each reload installs a new adapter and a three-column vertical staggered grid, replacing
        // the manager set in onCreateView.
        adapter= new AdapterAspectsShop(itemsAspects, this, getContext());
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.setAdapter(adapter);
        txtNumberBrawlersA.setText(String.valueOf(itemsAspects.size()));
        txtNumberBrawlersASH.setText(String.valueOf(itemsAspects.size()));

    }


    @Override
    public void UpdateData() {
        loadAspects();
    }

    @Override
    public void onClickItemsBuyAspects(int position) {
        ((MainActivity) getActivity()).sountBtnActive();
        // A tap on an unlocked aspect only plays the sound. A locked one is wrapped alone in a new
        // list because buyShopAll takes a list, and it is sent with its index in the sorted list.
        if (!itemsAspects.get(position).isStatusUnlock()) {
            ArrayList<ListAspectsLock> items = new ArrayList<>();
            items.add(itemsAspects.get(position));
            ((MainActivity) getActivity()).buyShopAll(items, "aspects",idFragment, position);
        }
    }

    @Override
    public void UpdateBuyAspect(int position) {
        // Only the cell at that index is redrawn; an IndexOutOfBoundsException is caught and
        // dropped, leaving the grid unchanged.
        try {
            adapter.notifyItemChanged(position);
        } catch (IndexOutOfBoundsException e) {
        }
    }
}
