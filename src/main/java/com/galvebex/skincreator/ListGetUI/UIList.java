/*
 * Builds fixed in-memory catalogs for the UI: named load flags, currency entries, per-currency
 * price amounts and preset skin projects. Every method creates new ArrayList and entry objects on
 * each call, so a caller can change what it gets back without affecting later calls.
 * getListAnotherPrices hands off to the per-currency builders, and getProyectById searches the
 * output of getListProyectsAdded. getListProyectsAdded is the only method that uses the stored
 * Context, which it needs to turn drawable ids into resource entry names.
 */
package com.galvebex.skincreator.ListGetUI;

import android.content.Context;

import com.galvebex.skincreator.ListUI.ListLoadFragments;
import com.galvebex.skincreator.ListUI.ListPrice;
import com.galvebex.skincreator.ListUI.ListProyectsSkins;
import com.galvebex.skincreator.R;

import java.util.ArrayList;

public class UIList {
    /**
     * Used only by getListProyectsAdded to reach Resources, so it must be non-null before that
     * method or getProyectById runs.
     */
    Context context;

    public UIList(Context context) {
        this.context = context;
    }

    //List Load Fragment
    public ArrayList<ListLoadFragments> getListFragmentLoad()
    {
        // Thirteen entries in a fixed order, and the flag passed second is true only for "home"
        // and "open_box".
        ArrayList<ListLoadFragments> loadFragmentArrayList = new ArrayList<>();

        loadFragmentArrayList.add(new ListLoadFragments("home", true));
        loadFragmentArrayList.add(new ListLoadFragments("aspects", false));
        loadFragmentArrayList.add(new ListLoadFragments("background", false));
        loadFragmentArrayList.add(new ListLoadFragments("brawler_selected", false));
        loadFragmentArrayList.add(new ListLoadFragments("shop", false));
        loadFragmentArrayList.add(new ListLoadFragments("skin_content", false));
        loadFragmentArrayList.add(new ListLoadFragments("skin_finish", false));
        loadFragmentArrayList.add(new ListLoadFragments("skin_image", false));
        loadFragmentArrayList.add(new ListLoadFragments("skins_created", false));
        loadFragmentArrayList.add(new ListLoadFragments("icons", false));
        loadFragmentArrayList.add(new ListLoadFragments("proyects", false));
        loadFragmentArrayList.add(new ListLoadFragments("open_box", true));
        loadFragmentArrayList.add(new ListLoadFragments("bg", false));

        return loadFragmentArrayList;
    }

    //List Prices Buy
    public ArrayList<ListPrice> getListPrices()
    {
        ArrayList<ListPrice> listPrices = new ArrayList<>();

        // Every amount here is 0. The concrete amounts come from getListAnotherPrices, which has
        // no amount list for "video".
        listPrices.add(new ListPrice("gold", "GOLD", R.drawable.icon_gold, 0));
        listPrices.add(new ListPrice("gems", "GEMS", R.drawable.icon_gem, 0));
        listPrices.add(new ListPrice("video", "VIDEO", R.drawable.icon_tv, 0));
        listPrices.add(new ListPrice("star", "STAR POINTS", R.drawable.ic_resource_starpoint, 0));

        return listPrices;
    }

    //Price amounts for the given currency id, empty for unknown ids
    public ArrayList<ListPrice> getListAnotherPrices(String id)
    {
        ArrayList<ListPrice> listPrices = new ArrayList<>();

        // Lowercasing makes the match case-insensitive, so "GOLD" selects the six gold amounts
        // from 300 to 50000. A null id throws NullPointerException here, and an id with no case,
        // such as "video", returns the empty list created above.
        switch (id.toLowerCase())
        {
            case "star":
                listPrices = getListStar();
                break;
            case "gold":
                listPrices = getListGold();
                break;
            case "gems":
                listPrices = getListGems();
                break;
        }

        return listPrices;
    }

    public ArrayList<ListPrice> getListGold()
    {
        ArrayList<ListPrice> listGold = new ArrayList<>();
        listGold.add(new ListPrice("gold", "GOLD", R.drawable.icon_gold, 300));
        listGold.add(new ListPrice("gold", "GOLD", R.drawable.icon_gold, 500));
        listGold.add(new ListPrice("gold", "GOLD", R.drawable.icon_gold, 1000));
        listGold.add(new ListPrice("gold", "GOLD", R.drawable.icon_gold, 2000));
        listGold.add(new ListPrice("gold", "GOLD", R.drawable.icon_gold, 10000));
        listGold.add(new ListPrice("gold", "GOLD", R.drawable.icon_gold, 50000));
        return listGold;
    }

    public ArrayList<ListPrice> getListGems()
    {
        ArrayList<ListPrice> listGems = new ArrayList<>();
        listGems.add(new ListPrice("gems", "GEMS", R.drawable.icon_gem, 30));
        listGems.add(new ListPrice("gems", "GEMS", R.drawable.icon_gem, 90));
        listGems.add(new ListPrice("gems", "GEMS", R.drawable.icon_gem, 150));
        listGems.add(new ListPrice("gems", "GEMS", R.drawable.icon_gem, 360));
        listGems.add(new ListPrice("gems", "GEMS", R.drawable.icon_gem, 900));
        listGems.add(new ListPrice("gems", "GEMS", R.drawable.icon_gem, 2000));
        return listGems;
    }

    public ArrayList<ListPrice> getListStar()
    {
        ArrayList<ListPrice> listStar = new ArrayList<>();
        listStar.add(new ListPrice("star", "STAR POINTS", R.drawable.ic_resource_starpoint, 100));
        listStar.add(new ListPrice("star", "STAR POINTS", R.drawable.ic_resource_starpoint, 1000));
        listStar.add(new ListPrice("star", "STAR POINTS", R.drawable.ic_resource_starpoint, 1500));
        listStar.add(new ListPrice("star", "STAR POINTS", R.drawable.ic_resource_starpoint, 2000));
        return listStar;
    }

    //Project from the added list with the given skin id
    public ArrayList<ListProyectsSkins> getProyectById(int idSkin) {
        // Holds at most one project because the loop stops at the first idSkin match. For example,
        // 903 yields the second Bibi entry even though it shares idBrawler 16000026 with 905, and
        // an id with no match gives an empty list.
        ArrayList<ListProyectsSkins> proyectsByIds = new ArrayList<>();

        // Rebuilt on every lookup, which repeats the resource-name calls in getListProyectsAdded.
        ArrayList<ListProyectsSkins> listProyectsAdded = getListProyectsAdded();

        for (int i = 0; i < listProyectsAdded.size(); i++) {
            if (idSkin == listProyectsAdded.get(i).getIdSkin()) {
                proyectsByIds.add(listProyectsAdded.get(i));
                break;
            }
        }

        return proyectsByIds;
    }


    public ArrayList<ListProyectsSkins> getListProyectsAdded() {
        ArrayList<ListProyectsSkins> proyectsSkins = new ArrayList<>();

        // getResourceEntryName returns only the entry name of a drawable, without package or type,
        // and throws Resources.NotFoundException for an unknown id. The projects store these names
        // as strings rather than as int ids.
        String image_background_a = context.getResources().getResourceEntryName(R.drawable.ic_bg_skin_a);

        // Arguments follow the ListProyectsSkins constructor order: idSkin, idBrawler, image name,
        // then imagePath as the text "null" rather than a null reference. After those come
        // fragment state, name, description, cost currency and amount, background name, background
        // id and four flags, all false.
        proyectsSkins.add(new ListProyectsSkins(905, 16000026, context.getResources().getResourceEntryName(R.drawable.skin_bibi_13), "null", "skin_image", "Bibi Skin", "Skin for Bibi!",
                "gems", 90, image_background_a, "default", false, false, false, false));

        proyectsSkins.add(new ListProyectsSkins(901, 16000035, context.getResources().getResourceEntryName(R.drawable.skin_gale_13), "null", "skin_image", "Gale Skin", "Skin for Gale!",
                "gems", 90, image_background_a, "default", false, false, false, false));

        proyectsSkins.add(new ListProyectsSkins(900, 16000039, context.getResources().getResourceEntryName(R.drawable.skin_colette_13), "null", "skin_image", "Colette Skin", "Skin for Colette!",
                "gems", 90, image_background_a, "default", false, false, false, false));

        proyectsSkins.add(new ListProyectsSkins(902, 16000029, context.getResources().getResourceEntryName(R.drawable.skin_bea_13), "null", "skin_image", "Bea Skin", "Skin for Bea!",
                "gems", 90, image_background_a, "default", false, false, false, false));

        proyectsSkins.add(new ListProyectsSkins(903, 16000026, context.getResources().getResourceEntryName(R.drawable.skin_bibi_14), "null", "skin_image", "Bibi Skin", "Skin for Bibi!",
                "gems", 90, image_background_a, "default", false, false, false, false));

        return proyectsSkins;
    }

}
