/*
 * Lets the user pick a brawler from a three-column grid and then opens the "skins_created" screen
 * for it. The list is MainActivity.itemsBrawlers itself, sorted by rarity and bound to an
 * AdapterBrawlers. A tap copies the chosen brawler's id and two image strings into activity fields
 * before switching screens. When the activity calls UpdateData and the list is empty, the fragment
 * shows an error toast, asks the activity to load brawlers, rebuilds its grid and returns home.
 * Every call casts getActivity() to MainActivity.
 */
package com.galvebex.skincreator;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.galvebex.skincreator.Adapters.AdapterBrawlers;
import com.galvebex.skincreator.ListItemsClicks.ItemsClickSelectBrawler;
import com.galvebex.skincreator.ListUI.ListBrawlersSkins;
import com.galvebex.skincreator.UpdateFragments.UpdateFragmentSelectBrawler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class BrawlerSelectedFragment extends Fragment implements ItemsClickSelectBrawler, UpdateFragmentSelectBrawler {
    RecyclerView.LayoutManager layoutManager;
    private RecyclerView recyclerView;
    AdapterBrawlers adapterBrawlers;

    String idFragment = "brawler_selected";
    ArrayList<ListBrawlersSkins> items = new ArrayList<>();

    ImageView btnCloseFg;
    TextView txtBrawlerSh,txtNumberBrawlersSH, txtNumberBrawlers;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select_brawler, container, false);

        recyclerView= view.findViewById(R.id.recycler_view_brawler);
        txtBrawlerSh = view.findViewById(R.id.txtBrawlerSh);
        txtNumberBrawlersSH = view.findViewById(R.id.txtNumberBrawlersSH);
        txtNumberBrawlers = view.findViewById(R.id.txtNumberBrawlers);
        btnCloseFg = view.findViewById(R.id.btnCloseFg);
        txtBrawlerSh.getPaint().setStyle(Paint.Style.STROKE);
        txtBrawlerSh.getPaint().setStrokeWidth(7f);
        txtNumberBrawlersSH.getPaint().setStyle(Paint.Style.STROKE);
        txtNumberBrawlersSH.getPaint().setStrokeWidth(7f);


        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);


        ((MainActivity) getActivity()).setUpdateSelectBrawler(this, idFragment);



        btnCloseFg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivity) getActivity()).sountBtnActive();
                ((MainActivity) getActivity()).openNewFragment("home", ((MainActivity) getActivity()).FragmentHome );
            }
        });
        loadItemsBrawlers();

        return view;
    }

    public void loadItemsBrawlers() {

        // Assignment shares the activity's list object rather than copying it, so the sort below
        // also reorders MainActivity.itemsBrawlers.
        items = ((MainActivity) getActivity()).itemsBrawlers;

        // Order brawlers by rarity
        Collections.sort(items, new Comparator<ListBrawlersSkins>(){
            @Override
            public int compare(ListBrawlersSkins obj1, ListBrawlersSkins obj2) {
                // Sorts ascending by the integer rarity: rarities [3, 1, 2] give [1, 2, 3].
                // Collections.sort is stable, so brawlers of equal rarity keep their previous
                // order.
                return Integer.compare(obj1.getRarity() , obj2.getRarity());
            }
        });
        adapterBrawlers = new AdapterBrawlers(items, this, getContext());
        // A new adapter and a three-column staggered grid are installed on every load, replacing
        // the linear manager from onCreateView.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.setAdapter(adapterBrawlers);
        txtNumberBrawlersSH.setText(String.valueOf(items.size()));
        txtNumberBrawlers.setText(String.valueOf(items.size()));
    }


    @Override
    public void onClickItems(int position) {
        ((MainActivity) getActivity()).sountBtnActive();
        // position indexes the sorted list the adapter was built from, so these values belong to
        // the tapped cell. All three activity fields are written before openNewFragment runs.
        int idBrawler = items.get(position).getIdBrawler();
        String imagePortraitB = items.get(position).getImagePortraitBrawler();
        String imageFullBrawler = items.get(position).getImageFullBrawler();
        ((MainActivity) getActivity()).idCurrentBrawler = idBrawler;
        ((MainActivity) getActivity()).imageBrawlerCurrent = imagePortraitB;
        ((MainActivity) getActivity()).imageBrawlerFullCurrent = imageFullBrawler;
        ((MainActivity) getActivity()).openNewFragment("skins_created",((MainActivity) getActivity()).FragmentSkinsCreated );
    }

    @Override
    public void UpdateData() {
        // Acts only when the list is empty; a non-empty list leaves the screen untouched.
        if (items.size() == 0) {
            Toast.makeText(getContext(), getContext().getResources().getString(R.string.message_error_load_brawler), Toast.LENGTH_SHORT).show();
            ((MainActivity) getActivity()).loadBrawler();
            // Re-reads MainActivity.itemsBrawlers after loadBrawler, so if loadBrawler assigns a
            // new list to that field, the grid picks it up before going home.
            loadItemsBrawlers();
            ((MainActivity) getActivity()).openNewFragment("home", ((MainActivity) getActivity()).FragmentHome );
        }


    }


}
