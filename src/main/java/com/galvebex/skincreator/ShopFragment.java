/*
 * Shows the shop screen: a horizontal list of "brawler" items fetched from the host MainActivity
 * and sorted so locked entries come first, plus a close button and two rewarded-video buttons for
 * gold and gems. On creation the fragment registers itself with the activity under idFragment and
 * builds the list through loadMain. Tapping a locked item hands that single item and its position
 * to the activity's buyShopAll. The UpdateFragmentShop callbacks refresh the list, either by a
 * full reload (UpdateData) or by redrawing one row (UpdateBuyBgSkin).
 */
package com.galvebex.skincreator;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvebex.skincreator.Adapters.AdapterBgSkinsShop;
import com.galvebex.skincreator.ListItemsClicks.ItemsClickBgSkinShop;
import com.galvebex.skincreator.ListUI.ListAspectsLock;
import com.galvebex.skincreator.UpdateFragments.UpdateFragmentShop;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class ShopFragment extends Fragment implements UpdateFragmentShop, ItemsClickBgSkinShop {

    /**
     * Passed to the activity on registration, on setLoadFragment and with each purchase, so every
     * call from this fragment carries the same id.
     */
    String idFragment = "shop";
    RecyclerView.LayoutManager layoutManager;
    AdapterBgSkinsShop adapter;
    /**
     * The adapter is built on this same list, so a click position from the adapter indexes the
     * sorted order the user sees.
     */
    ArrayList<ListAspectsLock> itemsBg = new ArrayList<>();
    private RecyclerView recycler_view_shop;
    RelativeLayout btn_buy_gold;
    RelativeLayout btn_buy_gems;
    TextView txt_video_buy_gold_sh;
    TextView txt_cost_gold_sh;
    TextView txtBrawlerSSh;
    TextView txtcostSh;
    TextView txtVideoSh;

    ImageView btnCloseSgP;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        final View view = inflater.inflate(R.layout.fragment_shop,container,false);

        ((MainActivity)getActivity()).setUpdateFragmentShop(ShopFragment.this,idFragment);

        recycler_view_shop = view.findViewById(R.id.recycler_view_shop);


        btn_buy_gold = view.findViewById(R.id.btn_buy_gold);

        txt_video_buy_gold_sh = view.findViewById(R.id.txt_video_buy_gold_sh);
        txt_cost_gold_sh = view.findViewById(R.id.txt_cost_gold_sh);
        txtBrawlerSSh = view.findViewById(R.id.txtBrawlerSSh);
        btnCloseSgP = view.findViewById(R.id.btnCloseSgP);
        btn_buy_gems = view.findViewById(R.id.btn_buy_gems);
        txtcostSh = view.findViewById(R.id.txtcostSh);
        txtVideoSh = view.findViewById(R.id.txtVideoSh);

        // Stroke style with width 7 makes each of these TextViews paint its glyphs as outlines
        // instead of filled shapes.
        txt_video_buy_gold_sh.getPaint().setStyle(Paint.Style.STROKE);
        txt_video_buy_gold_sh.getPaint().setStrokeWidth(7);
        txt_cost_gold_sh.getPaint().setStyle(Paint.Style.STROKE);
        txt_cost_gold_sh.getPaint().setStrokeWidth(7);
        txtBrawlerSSh.getPaint().setStyle(Paint.Style.STROKE);
        txtBrawlerSSh.getPaint().setStrokeWidth(7);
        txtcostSh.getPaint().setStyle(Paint.Style.STROKE);
        txtcostSh.getPaint().setStrokeWidth(7);
        txtVideoSh.getPaint().setStyle(Paint.Style.STROKE);
        txtVideoSh.getPaint().setStrokeWidth(7);




        recycler_view_shop.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getContext(),RecyclerView.HORIZONTAL,false);
        recycler_view_shop.setLayoutManager(layoutManager);


        ((MainActivity)getActivity()).setLoadFragment(idFragment);


        btnCloseSgP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivity)getActivity()).sountBtnActive();
                ((MainActivity)getActivity()).openNewFragment("home",((MainActivity)getActivity()).FragmentHome);


            }
        });


        // The activity fields are set before showVideoReward runs: position 4, value 900 and id
        // "gold"; the gems button does the same with 120 and "gems".
        btn_buy_gold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivity)getActivity()).positionFragmentCurrent = 4;
                ((MainActivity)getActivity()).sountBtnActive();
                ((MainActivity)getActivity()).valueMoreValue = 900;
                ((MainActivity)getActivity()).idBuyVideo = "gold";
                ((MainActivity)getActivity()).showVideoReward();


            }
        });

        btn_buy_gems.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivity)getActivity()).positionFragmentCurrent = 4;
                ((MainActivity)getActivity()).sountBtnActive();
                ((MainActivity)getActivity()).valueMoreValue = 120;
                ((MainActivity)getActivity()).idBuyVideo = "gems";
                ((MainActivity)getActivity()).showVideoReward();


            }
        });

        loadMain();

        return view;
    }


    public void loadMain(){


        itemsBg = ((MainActivity)getActivity()).loadItemsMain.getItemAspectsUpload("brawler");
        // Boolean.compare puts false before true, so locked items come first, and the stable sort
        // keeps each group's order, e.g. [unlocked A, locked B, unlocked C] becomes [B, A, C].
        Collections.sort(itemsBg, new Comparator<ListAspectsLock>() {
            @Override
            public int compare(ListAspectsLock listAspectsLock, ListAspectsLock t1) {
                return Boolean.compare(listAspectsLock.isStatusUnlock(),t1.isStatusUnlock());
            }
        });

        // A new adapter is set on each load rather than the old one being notified, so each reload
        // takes the freshly sorted list.
        adapter = new AdapterBgSkinsShop(itemsBg,this,getContext());
        recycler_view_shop.setAdapter(adapter);


    }

    @Override
    public void UpdateData() {
        loadMain();

    }

    @Override
    public void UpdateBuyBgSkin(int pos) {

        // Redraws only the row at pos; an IndexOutOfBoundsException is caught and dropped, leaving
        // the list as it was.
        try {
            adapter.notifyItemChanged(pos);
        }catch (IndexOutOfBoundsException exception){}



    }


    @Override
    public void onClickItemsBgSkinsShop(int pos) {

        ((MainActivity)getActivity()).sountBtnActive();

        // Only locked items start a purchase; tapping an unlocked one only plays the button sound.
        if (!itemsBg.get(pos).isStatusUnlock()){
           // The item goes into a one-element list, and "bg_skins", the fragment id and pos are
           // passed along with it.
           ArrayList<ListAspectsLock> item = new ArrayList<>();
           item.add(itemsBg.get(pos));
            ((MainActivity)getActivity()).buyShopAll(item,"bg_skins",idFragment,pos);


        }


    }
}
