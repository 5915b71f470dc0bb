/*
 * Edits the name, description and price of the current project's skin, always through the first
 * entry of the list the activity returns for idCurrentProyect. Name and description are typed in a
 * dialog opened by showEditTextContent and come back through UpdateNameSkin and UpdateDescrition;
 * the price is picked in a two-level list, first a cost type, then a value of that type. The next
 * button is shown in full colour, with verf true, only while both name and description have at
 * least two characters. Both navigation buttons save the edited list back to the activity before
 * switching fragments, and each loadItems call also advances a counter that decides when an
 * interstitial is shown.
 */
package com.galvebex.skincreator;

import android.content.res.Resources;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvebex.skincreator.Adapters.AdapterPrice;
import com.galvebex.skincreator.ListItemsClicks.ItemsClickSetPrice;
import com.galvebex.skincreator.ListUI.ListPrice;
import com.galvebex.skincreator.ListUI.ListProyectsSkins;
import com.galvebex.skincreator.UpdateFragments.UpdateFragmentSkinContent;

import java.util.ArrayList;

public class SkinContentEditFragment extends Fragment implements UpdateFragmentSkinContent, ItemsClickSetPrice {


    ImageView image_brawler_create_edit;
    TextView txtBrawlerPShEdit;
    RelativeLayout linear_set_price;
    ImageView btn_previous;
    ImageView btn_next;
    RelativeLayout bg_color_name;
    RelativeLayout bg_color_des;
    TextView txt_prev_sh;
    TextView txt_next_sh;

    TextView txt_name_sh;
    TextView txt_name_real_sh;
    TextView txt_name_real;
    ImageView btn_edit_name;
    TextView txt_btn_edit_sh;

    ImageView btn_edit_description;
    TextView txt_description_sh;
    TextView txt_btn_edit_des_sh;
    TextView txt_description_real;
    TextView txt_description_real_sh;

    TextView txt_price_sh;
    TextView txt_btn_ok_sh;
    TextView txt_price_real_sh;
    TextView txt_price_real;
    ImageView image_price;
    ImageView btn_edit_price;

    String idFragment = "skin_content";
    /**
     * Counts loadItems calls for the interstitial check; being an instance field, it starts again
     * at 1 for each new fragment instance.
     */
    int positionInstertitial = 1;

    /**
     * Every read and write in this fragment uses only element 0 of this list.
     */
    ArrayList<ListProyectsSkins> items = new ArrayList<>();
    RecyclerView.LayoutManager layoutManager;
    private RecyclerView recycler_view_price;
    AdapterPrice adapter;
    /**
     * Whichever price list is on screen, the cost types or the values of one type; onClickPrice
     * reads the tapped entry from it by position.
     */
    ArrayList<ListPrice> itemsListPrices;

    /**
     * True while the price panel may be opened; opening it sets this to false so repeat taps don't
     * rebuild the list, and a final choice or UpdateData sets it back to true.
     */
    boolean setPriceView = true;
    /**
     * Written only by setImageDisableAndEnabled, which is only called for btn_next, so it mirrors
     * whether the next button is enabled.
     */
    boolean verf;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        View view = inflater.inflate(R.layout.fragment_content_edit,container,false);

        image_brawler_create_edit = view.findViewById(R.id.image_brawler_create_edit);
        txtBrawlerPShEdit = view.findViewById(R.id.txtBrawlerPShEdit);
        linear_set_price = view.findViewById(R.id.linear_set_price);
        btn_previous = view.findViewById(R.id.btn_previous);
        btn_next = view.findViewById(R.id.btn_next);
        bg_color_name = view.findViewById(R.id.bg_color_name);
        bg_color_des = view.findViewById(R.id.bg_color_des);
        txt_prev_sh = view.findViewById(R.id.txt_prev_sh);
        txt_next_sh = view.findViewById(R.id.txt_next_sh);
        txt_name_sh = view.findViewById(R.id.txt_name_sh);
        txt_name_real_sh = view.findViewById(R.id.txt_name_real_sh);
        txt_name_real = view.findViewById(R.id.txt_name_real);
        btn_edit_name = view.findViewById(R.id.btn_edit_name);
        txt_btn_edit_sh = view.findViewById(R.id.txt_btn_edit_sh);
        btn_edit_description = view.findViewById(R.id.btn_edit_description);
        txt_description_sh = view.findViewById(R.id.txt_description_sh);
        txt_btn_edit_des_sh = view.findViewById(R.id.txt_btn_edit_des_sh);
        txt_description_real = view.findViewById(R.id.txt_description_real);
        txt_description_real_sh = view.findViewById(R.id.txt_description_real_sh);
        txt_price_sh = view.findViewById(R.id.txt_price_sh);
        txt_btn_ok_sh = view.findViewById(R.id.txt_btn_ok_sh);
        txt_price_real_sh = view.findViewById(R.id.txt_price_real_sh);
        txt_price_real = view.findViewById(R.id.txt_price_real);
        image_price = view.findViewById(R.id.image_price);
        btn_edit_price = view.findViewById(R.id.btn_edit_price);
        recycler_view_price = view.findViewById(R.id.recycler_view_price);


        // Stroke style with width 7 makes these TextViews paint outlined glyphs.
        txtBrawlerPShEdit.getPaint().setStyle(Paint.Style.STROKE);
        txtBrawlerPShEdit.getPaint().setStrokeWidth(7);

        txt_prev_sh.getPaint().setStyle(Paint.Style.STROKE);
        txt_prev_sh.getPaint().setStrokeWidth(7);

        txt_next_sh.getPaint().setStyle(Paint.Style.STROKE);
        txt_next_sh.getPaint().setStrokeWidth(7);

        txt_name_sh.getPaint().setStyle(Paint.Style.STROKE);
        txt_name_sh.getPaint().setStrokeWidth(7);

        txt_name_real_sh.getPaint().setStyle(Paint.Style.STROKE);
        txt_name_real_sh.getPaint().setStrokeWidth(7);

        txt_btn_edit_sh.getPaint().setStyle(Paint.Style.STROKE);
        txt_btn_edit_sh.getPaint().setStrokeWidth(7);

        txt_description_sh.getPaint().setStyle(Paint.Style.STROKE);
        txt_description_sh.getPaint().setStrokeWidth(7);

        txt_btn_edit_des_sh.getPaint().setStyle(Paint.Style.STROKE);
        txt_btn_edit_des_sh.getPaint().setStrokeWidth(7);


        txt_description_real_sh.getPaint().setStyle(Paint.Style.STROKE);
        txt_description_real_sh.getPaint().setStrokeWidth(7);

        txt_price_real_sh.getPaint().setStyle(Paint.Style.STROKE);
        txt_price_real_sh.getPaint().setStrokeWidth(7);

        txt_price_sh.getPaint().setStyle(Paint.Style.STROKE);
        txt_price_sh.getPaint().setStrokeWidth(7);


        txt_btn_ok_sh.getPaint().setStyle(Paint.Style.STROKE);
        txt_btn_ok_sh.getPaint().setStrokeWidth(7);

        recycler_view_price.setHasFixedSize(true);
        // No orientation is given, so this list is vertical.
        layoutManager = new LinearLayoutManager(getContext());
        recycler_view_price.setLayoutManager(layoutManager);

        ((MainActivity)getActivity()).setUpdateFragmentSkinContent(this,idFragment);

        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivity)getActivity()).sountBtnActive();

                // verf reflects the last checkCompleteAllTask: both name and description had at
                // least two characters.
                if (verf){
                    ((MainActivity)getActivity()).loadItemsMain.setItemsProyectSavedById(items);
                    ((MainActivity)getActivity()).openNewFragment("skin_finish",((MainActivity)getActivity()).FragmentSkinFinish);

                }else {
                    // Otherwise each field shorter than two characters gets the error colour, a
                    // toast is shown, and 3000 ms later both backgrounds go back to bgName.
                    String name = items.get(0).getNameSkin();
                    String description = items.get(0).getDescriptionSkin();
                    if (name.length() < 2){
                        bg_color_name.setBackgroundColor(((MainActivity)getActivity()).getColorById(R.color.error_color));
                    }
                    if (description.length() < 2){
                        bg_color_des.setBackgroundColor(((MainActivity)getActivity()).getColorById(R.color.error_color));
                    }
                    Toast.makeText(getContext(),"Task not complete",Toast.LENGTH_SHORT).show();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The fragment may have left its activity within the three seconds.
                            if (getActivity() == null) {
                                return;
                            }
                            // Both backgrounds are reset, even if only one was flagged.
                            bg_color_des.setBackgroundColor(((MainActivity)getActivity()).getColorById(R.color.bgName));
                            bg_color_name.setBackgroundColor(((MainActivity)getActivity()).getColorById(R.color.bgName));
                        }
                    },3000);

                }

            }
        });

        btn_previous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                ((MainActivity)getActivity()).sountBtnActive();
                ((MainActivity)getActivity()).loadItemsMain.setItemsProyectSavedById(items);
                ((MainActivity)getActivity()).openNewFragment("skin_image",((MainActivity)getActivity()).FragmentSkinImage);


            }
        });

        btn_edit_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ((MainActivity)getActivity()).sountBtnActive();
                // The _sh view always holds the same text as txt_name_real, so it gives the
                // current name to prefill the dialog opened under the key "name_skin".
                String text = txt_name_real_sh.getText().toString();
                ((MainActivity)getActivity()).showEditTextContent("name_skin",getActivity().getResources().getString(R.string.edit_content_name),text);


            }
        });

        btn_edit_description.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivity)getActivity()).sountBtnActive();
                // Same as for the name, but with the description and the key "des_skin".
                String text = txt_description_real_sh.getText().toString();
                ((MainActivity)getActivity()).showEditTextContent("des_skin",getActivity().getResources().getString(R.string.edit_content_des),text);

            }
        });

        btn_edit_price.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivity)getActivity()).sountBtnActive();
                if (setPriceView){

                    setViewPrice();
                    setPriceView = false;

                }



            }
        });

        loadItems();


        return view;
    }

    public void loadItems(){

        // Java's % keeps the sign, so -3 % 3 is 0. The first run shows an ad at counts 3, 6 and 9;
        // after 9 the counter becomes 10 and is reset to -5, so later cycles run -5 to 9 and show
        // one at -3, 0, 3, 6 and 9, five ads per fifteen loads.
        if (positionInstertitial % 3 == 0){
            ((MainActivity)getActivity()).ShowAddIntertitial();
        }

        positionInstertitial = positionInstertitial + 1;
        if (positionInstertitial >= 10){
            positionInstertitial = -5;
        }


        // An empty list sends the user back to the home fragment instead of filling the form.
        items = ((MainActivity)getActivity()).loadItemsMain.getListProyectById(((MainActivity)getActivity()).idCurrentProyect);


        if (items.size() != 0){

            try {
                // getIdentifier returns 0 when no drawable has that name, and
                // setBackgroundResource(0) removes the background instead of throwing.
                int resID = getContext().getResources().getIdentifier(((MainActivity)getActivity()).imageBrawlerCurrent, "drawable",  getContext().getPackageName());
                image_brawler_create_edit.setBackgroundResource(resID);
            }catch (Resources.NotFoundException e){}

            String nameCurrent = items.get(0).getNameSkin();
            String descriptionCurent = items.get(0).getDescriptionSkin();
            String idCost = items.get(0).getIdCost();
            int costCurrent = items.get(0).getCostSkin();

            txt_name_real.setText(nameCurrent);
            txt_name_real_sh.setText(nameCurrent);

            txt_description_real.setText(descriptionCurent);
            txt_description_real_sh.setText(descriptionCurent);

            // A cost of type "video", in any letter case, shows the word VIDEO instead of the
            // stored number.
            if (idCost.equalsIgnoreCase("video")){
                txt_price_real.setText("VIDEO");
                txt_price_real_sh.setText("VIDEO");
            }else {
                txt_price_real.setText(String.valueOf(costCurrent));
                txt_price_real_sh.setText(String.valueOf(costCurrent));
            }


            image_price.setImageResource(getImageIconCost(idCost));

            // Sets the next button's look and verf from the name and description just loaded.
            checkCompleteAllTask();



        }else {
            ((MainActivity)getActivity()).openNewFragment("home",((MainActivity)getActivity()).FragmentHome);
        }



    }


    /**
     * The type id is lowercased before matching, so "Gems" and "gems" give the same icon; any
     * unknown id keeps the gold icon, and a null id throws a NullPointerException from
     * toLowerCase.
     */
    public static int getImageIconCost(String id){
        int image = R.drawable.icon_gold;
        switch (id.toLowerCase()){

            case "gold":
                image = R.drawable.icon_gold;
                break;

            case "gems":
                image = R.drawable.icon_gem;
                break;

            case "star":
                image = R.drawable.ic_resource_starpoint;
                break;

            case "video":
                image = R.drawable.icon_tv;
                break;


        }
        return image;
    }
    
    
    public void checkCompleteAllTask(){

        String name = items.get(0).getNameSkin();
        String description = items.get(0).getDescriptionSkin();

        // Both need at least two characters: a name "A" with any description leaves next disabled.
        if (name.length() >= 2 && description.length() >= 2){
            setImageDisableAndEnabled(btn_next,1);
        }else {
            setImageDisableAndEnabled(btn_next,0);
        }

    }

    /**
     * The value becomes the saturation: 1 keeps the image's colours, 0 turns it grey. Only 0 makes
     * verf false; any other value leaves it true.
     */
    public void setImageDisableAndEnabled(ImageView img,int value){
        verf = true;
        if (value == 0){
            verf = false;
        }
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(value);

        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
        img.setColorFilter(filter);


    }

    public void setViewPrice(){

        // Opens the panel on the list of cost types; its adapter is built with false, while
        // setSelectedPrice builds one with true.
        itemsListPrices = ((MainActivity)getActivity()).uiItems.getListPrices();
        linear_set_price.setVisibility(View.VISIBLE);

        adapter = new AdapterPrice(itemsListPrices,this,getContext(),false);
        recycler_view_price.setAdapter(adapter);


    }

    public void setSelectedPrice(String id){
        // Replaces the panel's contents with the values offered for the chosen cost type.
        itemsListPrices = ((MainActivity)getActivity()).uiItems.getListAnotherPrices(id);
        adapter = new AdapterPrice(itemsListPrices,this,getContext(),true);
        recycler_view_price.setAdapter(adapter);
    }

    @Override
    public void UpdateData() {
        // Reloads the form and lets the price panel be opened again.
        loadItems();
        setPriceView = true;

    }


    @Override
    public void UpdateNameSkin(String name) {
        // Changes the stored item and both name views, then checks again whether next may be
        // enabled.
        items.get(0).setNameSkin(name);
        txt_name_real.setText(name);
        txt_name_real_sh.setText(name);

        checkCompleteAllTask();

    }


    @Override
    public void UpdateDescrition(String description) {

        items.get(0).setDescriptionSkin(description);
        txt_description_real_sh.setText(description);
        txt_description_real.setText(description);
        checkCompleteAllTask();

    }



    @Override
    public void onClickPrice(int pos, boolean isUpadate) {

        ((MainActivity)getActivity()).sountBtnActive();
        // True means a concrete value was picked: it is stored with its type, both price views are
        // filled, and the panel closes.
        if (isUpadate){
            linear_set_price.setVisibility(View.GONE);
            setPriceView = true;
            int value = itemsListPrices.get(pos).getPriceValue();
            String idCost = itemsListPrices.get(pos).getIdType();

            items.get(0).setCostSkin(value);
            items.get(0).setIdCost(idCost);


            if (idCost.equalsIgnoreCase("video")){
                txt_price_real.setText("VIDEO");
                txt_price_real_sh.setText("VIDEO");
            }else {
                txt_price_real.setText(String.valueOf(value));
                txt_price_real_sh.setText(String.valueOf(value));
            }


            image_price.setImageResource(getImageIconCost(idCost));

        }else {

            // A type was picked: "video" is applied at once and closes the panel, while any other
            // type opens its list of values.
            String idAnotherCost = itemsListPrices.get(pos).getIdType();
            if (idAnotherCost.equalsIgnoreCase("video")){
                linear_set_price.setVisibility(View.GONE);
                setPriceView = true;
                // Only the cost type is changed here; the stored cost value keeps whatever it held
                // before.
                items.get(0).setIdCost(idAnotherCost);
                txt_price_real_sh.setText("VIDEO");
                txt_price_real.setText("VIDEO");
                image_price.setImageResource(getImageIconCost(idAnotherCost));

            }else {
                setSelectedPrice(idAnotherCost);
            }

        }



    }
}
