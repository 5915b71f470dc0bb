/*
 * Shows the icon aspects from MainActivity.loadItemsMain in a five-column grid, with locked icons
 * sorted before unlocked ones. The grid adapter and the click handler both work on itemsIcons, so
 * a tapped position indexes the sorted list. An unlocked icon becomes the profile image and
 * returns to home. A locked one is passed to MainActivity.buyShopAll together with this fragment's
 * id and the position. UpdateBuyIcon redraws one cell by position.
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

import com.galvebex.skincreator.Adapters.AdapterIcons;
import com.galvebex.skincreator.ListItemsClicks.ItemsClickBuyIcons;
import com.galvebex.skincreator.ListUI.ListAspectsLock;
import com.galvebex.skincreator.UpdateFragments.UpdateFragmentIcons;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class IconsFragment extends Fragment implements UpdateFragmentIcons, ItemsClickBuyIcons {

    TextView txtBrawlerISh, txtNumberBrawlersISH, txtNumberBrawlersI;
    private RecyclerView recycler_view_aspects_icons;
    RecyclerView.LayoutManager layoutManager;
    AdapterIcons adapter;
    ArrayList<ListAspectsLock> itemsIcons = new ArrayList<>();
    /**
     * Id passed to MainActivity on registration, on load and on purchase, so the activity can tell
     * calls from this screen apart.
     */
    String idFragment = "icons";
    ImageView btnCloseFgI;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View vista = inflater.inflate(R.layout.fragment_icon, container, false);
        ((MainActivity) getActivity()).setUpdateFragmentIcons(this, idFragment);

        recycler_view_aspects_icons = vista.findViewById(R.id.recycler_view_aspects_icons);
        txtBrawlerISh = vista.findViewById(R.id.txtBrawlerISh);
        txtNumberBrawlersISH = vista.findViewById(R.id.txtNumberBrawlersISH);
        txtNumberBrawlersI = vista.findViewById(R.id.txtNumberBrawlersI);
        btnCloseFgI = vista.findViewById(R.id.btnCloseFgI);

        txtBrawlerISh.getPaint().setStyle(Paint.Style.STROKE);
        txtBrawlerISh.getPaint().setStrokeWidth(7f);
        txtNumberBrawlersISH.getPaint().setStyle(Paint.Style.STROKE);
        txtNumberBrawlersISH.getPaint().setStrokeWidth(7f);

        recycler_view_aspects_icons.setHasFixedSize(true);
        // A placeholder manager; loadIcons installs the staggered grid manager in its place before
        // any items are shown.
        layoutManager = new LinearLayoutManager(getContext());
        recycler_view_aspects_icons.setLayoutManager(layoutManager);

        ((MainActivity) getActivity()).setLoadFragment(idFragment);

        btnCloseFgI.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ((MainActivity) getActivity()).openNewFragment("home", ((MainActivity) getActivity()).FragmentHome);
                ((MainActivity) getActivity()).sountBtnActive();

            }
        });

        loadIcons();

        return vista;
    }

    public void loadIcons() {

        // Reloaded on every loadIcons call, which replaces the previous list and adapter.
        itemsIcons = ((MainActivity) getActivity()).loadItemsMain.getItemAspectsUpload("icon");
        // Boolean.compare orders false before true, so locked icons come first. The sort is
        // stable: [A unlocked, B locked, C unlocked] becomes [B, A, C].
        Collections.sort(itemsIcons, new Comparator<ListAspectsLock>() {
            @Override
            public int compare(ListAspectsLock i1, ListAspectsLock i2) {
                return (Boolean.compare(i1.isStatusUnlock(), i2.isStatusUnlock()));
            }
        });

        // The adapter and the click handler share itemsIcons, so an adapter position is also an index
        // into the sorted list.
        adapter = new AdapterIcons(itemsIcons, this, getContext());
        // Five columns, scrolling vertically.
        recycler_view_aspects_icons.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
        recycler_view_aspects_icons.setAdapter(adapter);
        // The count covers every icon, locked and unlocked.
        txtNumberBrawlersI.setText(String.valueOf(itemsIcons.size()));
        txtNumberBrawlersISH.setText(String.valueOf(itemsIcons.size()));

    }

    @Override
    public void UpdateBuyIcon(int position) {
        // A position that makes notifyItemChanged throw IndexOutOfBoundsException is ignored and
        // the grid stays as it was.
        try {
            adapter.notifyItemChanged(position);
        } catch (IndexOutOfBoundsException exception) {
        }
    }

    @Override
    public void onClickItemsBuyIcons(int position) {

        ((MainActivity) getActivity()).sountBtnActive();

        // The position maps straight into itemsIcons because the adapter was built on that same
        // list.
        if (itemsIcons.get(position).isStatusUnlock()) {

            String image = itemsIcons.get(position).getImageStr();
            ((MainActivity) getActivity()).loadItemsMain.setUrlImage(image);
            ((MainActivity) getActivity()).openNewFragment("home", ((MainActivity) getActivity()).FragmentHome);
            ((MainActivity) getActivity()).updateFullNameHome();

        } else {

            // buyShopAll takes a list, so the single tapped item is wrapped in one; the position
            // travels with it to identify the cell.
            ArrayList<ListAspectsLock> aspectsLockArrayList = new ArrayList<>();
            aspectsLockArrayList.add(itemsIcons.get(position));
            ((MainActivity) getActivity()).buyShopAll(aspectsLockArrayList, "icons", idFragment, position);

        }

    }
}
