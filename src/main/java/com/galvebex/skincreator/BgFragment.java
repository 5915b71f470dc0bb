/*
 * Shows the "skin" items from loadItemsMain as a single horizontal row, locked ones first, through
 * an AdapterBgSkins whose taps reach onClickItemsBgSkins. Only locked items are sent to
 * MainActivity.buyShopAll, tagged "bg_skins" with the fragment id "bg" and the tapped position.
 * UpdateBuyBgNew then redraws that one cell. Every call casts getActivity() to MainActivity.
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

import com.galvebex.skincreator.Adapters.AdapterBgSkins;
import com.galvebex.skincreator.ListItemsClicks.ItemsClickBuyBgSkins;
import com.galvebex.skincreator.ListUI.ListAspectsLock;
import com.galvebex.skincreator.UpdateFragments.UpdateFragmentBg;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class BgFragment extends Fragment implements UpdateFragmentBg, ItemsClickBuyBgSkins {
    RecyclerView.LayoutManager layoutManager;
    ImageView btnCloseSgPBNew;
    TextView txt_title_bgnew_sh;
    private RecyclerView recycler_view_shop;
    AdapterBgSkins adapter;
    String idFragment = "bg";
    ArrayList<ListAspectsLock> itemsBg = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bg_new, container, false);
        ((MainActivity) getActivity()).setSendUpdateFragmentBg(this, idFragment);

        recycler_view_shop= view.findViewById(R.id.recycler_view_bg_new);
        btnCloseSgPBNew = view.findViewById(R.id.btnCloseSgPBNew);
        txt_title_bgnew_sh = view.findViewById(R.id.txt_title_bgnew_sh);
        // STROKE style at width 7 draws the title as an outline rather than solid text.
        txt_title_bgnew_sh.getPaint().setStyle(Paint.Style.STROKE);
        txt_title_bgnew_sh.getPaint().setStrokeWidth(7f);

        recycler_view_shop.setHasFixedSize(true);
        // Horizontal, non-reversed linear layout; loadMain keeps this manager and only swaps the
        // adapter.
        layoutManager = new LinearLayoutManager(getContext() , LinearLayoutManager.HORIZONTAL, false);
        recycler_view_shop.setLayoutManager(layoutManager);

        ((MainActivity) getActivity()).setLoadFragment(idFragment);


        btnCloseSgPBNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivity) getActivity()).sountBtnActive();
                ((MainActivity) getActivity()).openNewFragment("home", ((MainActivity) getActivity()).FragmentHome );
            }
        });

        loadMain();



        return view;
    }


    public void loadMain() {
        // The list is fetched again on each call and sorted stably, so [A open, B locked] becomes
        // [B, A] and ties keep loader order. Positions in later taps index this sorted list.
        itemsBg = ((MainActivity) getActivity()).loadItemsMain.getItemAspectsUpload("skin");

        // Locked skins first, unlocked ones last
        Collections.sort(itemsBg, new Comparator<ListAspectsLock>() {
            @Override
            public int compare(ListAspectsLock t1, ListAspectsLock t2) {
                return Boolean.compare(t1.isStatusUnlock(), t2.isStatusUnlock());
            }
        });

        adapter= new AdapterBgSkins(itemsBg, this, getContext());
        recycler_view_shop.setAdapter(adapter);
    }



    @Override
    public void onClickItemsBgSkins(int position) {
        ((MainActivity) getActivity()).sountBtnActive();
        // Taps on unlocked skins only play the sound; this screen has no apply step.
        if (!itemsBg.get(position).isStatusUnlock()) {
            ArrayList<ListAspectsLock> items = new ArrayList<>();
            items.add(itemsBg.get(position));
            ((MainActivity) getActivity()).buyShopAll(items, "bg_skins",idFragment, position);
        }
    }

    @Override
    public void UpdateBuyBgNew(int position) {
        // An IndexOutOfBoundsException here is caught and dropped, so the row is simply not
        // redrawn.
        try {
            adapter.notifyItemChanged(position);
        } catch (IndexOutOfBoundsException e) {
        }
    }

}
