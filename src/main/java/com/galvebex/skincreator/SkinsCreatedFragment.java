/*
 * Reads the current brawler id and image from the hosting MainActivity and asks loadItemsMain for
 * that brawler's projects. It shows a filtered copy of them through AdapterProyects in a
 * three-column staggered grid. Taps and long presses come back through ItemsClickProyects as
 * adapter positions that index itemsProyects, so that list must stay the one the current adapter
 * was built on. MainActivity drives refreshes through UpdateFragmentSkinsCreated. A project is
 * removed only when MainActivity calls verfDeleteProyectUpdate after the dialog, and both that
 * call and UpdateData end in loadProyects, which rebuilds the list and both counters.
 */
package com.galvebex.skincreator;

import android.content.res.Resources;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.galvebex.skincreator.Adapters.AdapterProyects;
import com.galvebex.skincreator.ListItemsClicks.ItemsClickProyects;
import com.galvebex.skincreator.ListUI.ListProyectsSkins;
import com.galvebex.skincreator.UpdateFragments.UpdateFragmentSkinsCreated;

import java.util.ArrayList;

/**
 * The chosen brawler's projects: create a new one, open one in the image editor, or delete one
 * after the confirm dialog. It registers with MainActivity as the "skins_created" fragment.
 */
public class SkinsCreatedFragment extends Fragment implements UpdateFragmentSkinsCreated, ItemsClickProyects {

    RecyclerView.LayoutManager layoutManager;
    private RecyclerView recyclerView;
    AdapterProyects adapter;

    String idFragment = "skins_created";
    ArrayList<ListProyectsSkins> itemsProyects = new ArrayList<>();

    ImageView btnCloseFgP, image_brawler_create, btn_create_skin;
    TextView txtBrawlerPSh, txtNumberBrawlersP, txtNumberBrawlersPSH, txt_craete_skin_sh;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registers with the activity right after inflating. Every cast to MainActivity in this
        // class means the fragment only works inside that activity; any other host fails with
        // ClassCastException.
        View view = inflater.inflate(R.layout.fragment_proyects, container, false);
        ((MainActivity) getActivity()).setUpdateFragmentSkinsCreated(this, idFragment);

        recyclerView = view.findViewById(R.id.recycler_view_proyects);
        image_brawler_create = view.findViewById(R.id.image_brawler_create);
        txtBrawlerPSh = view.findViewById(R.id.txtBrawlerPSh);
        txtNumberBrawlersP = view.findViewById(R.id.txtNumberBrawlersP);
        txtNumberBrawlersPSH = view.findViewById(R.id.txtNumberBrawlersPSH);
        btn_create_skin = view.findViewById(R.id.btn_create_skin);
        txt_craete_skin_sh = view.findViewById(R.id.txt_craete_skin_sh);
        btnCloseFgP = view.findViewById(R.id.btnCloseFgP);
        // Draws these texts as a 7-pixel outline instead of filled glyphs.
        txtBrawlerPSh.getPaint().setStyle(Paint.Style.STROKE);
        txtBrawlerPSh.getPaint().setStrokeWidth(7f);
        txtNumberBrawlersPSH.getPaint().setStyle(Paint.Style.STROKE);
        txtNumberBrawlersPSH.getPaint().setStrokeWidth(7f);
        txt_craete_skin_sh.getPaint().setStyle(Paint.Style.STROKE);
        txt_craete_skin_sh.getPaint().setStrokeWidth(7f);

        // Tells RecyclerView that adapter changes never change its own size, which lets it skip
        // relayout of the grid itself.
        recyclerView.setHasFixedSize(true);
        // Three columns stacked vertically; rows of unequal height are packed by the staggered
        // layout.
        layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        // Close plays the button sound, then asks MainActivity to switch to the brawler grid using
        // its FragmentBrawlerSelected container.
        btnCloseFgP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivity) getActivity()).sountBtnActive();
                ((MainActivity) getActivity()).openNewFragment("brawler_selected", ((MainActivity) getActivity()).FragmentBrawlerSelected);
            }
        });

        btn_create_skin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivity) getActivity()).sountBtnActive();
                createNewProyect();
            }
        });

        // Loads on every view creation, so a rebuilt view always shows what is currently stored.
        loadProyects();

        return view;
    }

    /**
     * Sets the brawler picture, then rebuilds itemsProyects from the store and hands it to a new
     * adapter. UpdateData and verfDeleteProyectUpdate both reuse this to refresh.
     */
    public void loadProyects() {
        try {
            // getIdentifier returns 0 when no drawable has that name, and a 0 resource clears the
            // background.
            int resID = getContext().getResources().getIdentifier(((MainActivity) getActivity()).imageBrawlerCurrent, "drawable", getContext().getPackageName());
            image_brawler_create.setBackgroundResource(resID);
        } catch (Resources.NotFoundException e) {}

        // The store's list holds every project of this brawler, including presets not yet won.
        ArrayList<ListProyectsSkins> items = ((MainActivity) getActivity()).loadItemsMain.getListProyectByIdBrawler(((MainActivity) getActivity()).idCurrentBrawler);

        // Presets still waiting in the box (statusUnlock and statusBox both true) are left out
        // until the player wins them.
        itemsProyects = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            // Example: a preset with statusUnlock and statusBox both true is skipped. A won preset
            // (false, true) or a project of the player's own (false, false) is kept.
            if (!(items.get(i).isStatusUnlock() && items.get(i).isStatusBox())) {
                itemsProyects.add(items.get(i));
            }
        }

        // A fresh adapter over the fresh list keeps click positions aligned with itemsProyects
        // after each reload.
        adapter = new AdapterProyects(itemsProyects, this, getContext());
        recyclerView.setAdapter(adapter);
        // Both counters show the same number and are updated together.
        txtNumberBrawlersP.setText(String.valueOf(itemsProyects.size()));
        // Both counters show the filtered count, not the store's, so hidden presets are not
        // counted.
        txtNumberBrawlersPSH.setText(String.valueOf(itemsProyects.size()));
    }

    /**
     * Adds an empty project for the current brawler under the next project id and opens it in the
     * image editor. Name and description stay empty until the content step asks for them.
     */
    public void createNewProyect() {
        // The counter is read, then advanced before the project is stored. For example, a counter
        // of 7 gives this project id 7 and leaves 8 for the next creation.
        int id = ((MainActivity) getActivity()).loadItemsMain.getIdProyectsValue();
        ((MainActivity) getActivity()).loadItemsMain.setIdProyects(id + 1);

        // The background is kept by resource entry name, not by numeric id.
        String imageBackground = getContext().getResources().getResourceEntryName(R.drawable.ic_bg_skin_a);
        ArrayList<ListProyectsSkins> newProyect = new ArrayList<>();
        // The image path is the four-letter text "null", not a Java null. The price starts as gold
        // 0, and every trailing flag is false, so the loadProyects filter keeps the project.
        newProyect.add(new ListProyectsSkins(id, ((MainActivity) getActivity()).idCurrentBrawler, ((MainActivity) getActivity()).imageBrawlerFullCurrent,
                "null", "skin_image", "", "", "gold", 0, imageBackground, "default", false, false, false, false));
        ((MainActivity) getActivity()).loadItemsMain.addNewProyect(newProyect);

        ((MainActivity) getActivity()).idCurrentProyect = id;
        ((MainActivity) getActivity()).openNewFragment("skin_image", ((MainActivity) getActivity()).FragmentSkinImage);
    }

    /**
     * The position indexes the filtered itemsProyects, not the store's list. The chosen id is set
     * on the activity before the editor opens, because the editor reads idCurrentProyect.
     */
    @Override
    public void onClickItemsProyects(int position) {
        ((MainActivity) getActivity()).sountBtnActive();
        ((MainActivity) getActivity()).idCurrentProyect = itemsProyects.get(position).getIdSkin();
        ((MainActivity) getActivity()).openNewFragment("skin_image", ((MainActivity) getActivity()).FragmentSkinImage);
    }

    /**
     * A long press only raises the confirm dialog tagged "delete_proyect" with the project id;
     * nothing is deleted here.
     */
    @Override
    public void onLongClickItemsProyects(int position) {
        ((MainActivity) getActivity()).sountBtnActive();
        ((MainActivity) getActivity()).showDialog(getString(R.string.message_delete_proyect), "delete_proyect", itemsProyects.get(position).getIdSkin());
    }

    @Override
    public void UpdateData() {
        loadProyects();
    }

    /**
     * Only redraws the row at that position; the list itself is not reloaded.
     */
    @Override
    public void UpdateBuySKin(int position) {
        // An IndexOutOfBoundsException from the row refresh is swallowed, so a bad position leaves
        // the list unchanged.
        try {
            adapter.notifyItemChanged(position);
        } catch (IndexOutOfBoundsException e) {
        }
    }

    /**
     * Removes the project from the store, then reloads, so the grid and both counters drop it
     * together.
     */
    @Override
    public void verfDeleteProyectUpdate(int idProyect) {
        ((MainActivity) getActivity()).loadItemsMain.deleteProyect(idProyect);
        loadProyects();
    }
}
