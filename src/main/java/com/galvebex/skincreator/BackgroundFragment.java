/*
 * Lists background items (loader key "bg") in a two-column grid, locked ones first, with the count
 * shown in two labels. A tap on an unlocked background applies it at once through
 * MainActivity.setBgMain and stores it with loadItemsMain.setImageBackground. A tap on a locked
 * one starts MainActivity.buyShopAll, and UpdateBuySkin later redraws that cell. Every call casts
 * getActivity() to MainActivity, so the fragment needs that host.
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

import com.galvebex.skincreator.Adapters.AdapterBg;
import com.galvebex.skincreator.ListItemsClicks.ItemsClickBuyBgBackgrounds;
import com.galvebex.skincreator.ListUI.ListAspectsLock;
import com.galvebex.skincreator.UpdateFragments.UpdateFragmentBackgrounds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class BackgroundFragment extends Fragment implements UpdateFragmentBackgrounds, ItemsClickBuyBgBackgrounds {
    RecyclerView.LayoutManager layoutManager;
    ImageView btnCloseFgA;
    TextView txtBrawlerASh, txtNumberBrawlersA, txtNumberBrawlersASH;
    private RecyclerView recyclerView;
    AdapterBg adapter;

    String idFragment = "background";
    ArrayList<ListAspectsLock> itemsBg = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bg, container, false);
        ((MainActivity) getActivity()).setUpdateFragmentBackgrounds(this, idFragment);

        recyclerView= view.findViewById(R.id.recycler_view_aspects_shop);
        txtBrawlerASh = view.findViewById(R.id.txtBrawlerASh);
        txtNumberBrawlersA = view.findViewById(R.id.txtNumberBrawlersA);
        txtNumberBrawlersASH = view.findViewById(R.id.txtNumberBrawlersASH);
        btnCloseFgA = view.findViewById(R.id.btnCloseFgA);
        // STROKE style with width 7 draws these labels as outlines rather than solid text.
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

        loadBg();

        return view;
    }


    public void loadBg() {
        // Each call takes a new list from the loader. The stable sort keeps loader order inside
        // each group, so [A open, B locked, C open] becomes [B, A, C]. Adapter positions used in
        // taps index this sorted list.
        itemsBg = ((MainActivity) getActivity()).loadItemsMain.getItemAspectsUpload("bg");

        // Locked backgrounds first, unlocked ones last
        Collections.sort(itemsBg, new Comparator<ListAspectsLock>() {
            @Override
            public int compare(ListAspectsLock t1, ListAspectsLock t2) {
                return Boolean.compare(t1.isStatusUnlock(), t2.isStatusUnlock());
            }
        });

        adapter= new AdapterBg(itemsBg, this, getContext());
        // Two columns here, against three on the aspects screen. The grid replaces the linear
        // manager set in onCreateView.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.setAdapter(adapter);
        txtNumberBrawlersA.setText(String.valueOf(itemsBg.size()));
        txtNumberBrawlersASH.setText(String.valueOf(itemsBg.size()));
    }

    @Override
    public void onClickItemsBuyBg(int position) {
        ((MainActivity) getActivity()).sountBtnActive();
        // Applying and buying are exclusive. An unlocked item's image string is shown on the main
        // screen and then saved. A locked item goes to buyShopAll with category "bg" as a one-item
        // list, along with its sorted position.
        if (itemsBg.get(position).isStatusUnlock()) {
            String image = itemsBg.get(position).getImageStr();
            ((MainActivity) getActivity()).setBgMain(image);
            ((MainActivity) getActivity()).loadItemsMain.setImageBackground(image);
        } else {
            ArrayList<ListAspectsLock> items = new ArrayList<>();
            items.add(itemsBg.get(position));
            ((MainActivity) getActivity()).buyShopAll(items, "bg",idFragment, position);
        }
    }

    @Override
    public void UpdateBuySkin(int position) {
        // Redraws only the cell at that index; an IndexOutOfBoundsException is caught and ignored,
        // so the grid stays as it was.
        try {
            adapter.notifyItemChanged(position);
        } catch (IndexOutOfBoundsException e) {
        }
    }
}
