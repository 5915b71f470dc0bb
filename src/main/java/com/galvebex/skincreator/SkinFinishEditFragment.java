/*
 * Shows a finished skin project and lets the user save it as an image or send it to another app.
 * onCreateView binds the views, registers with MainActivity and wires the buttons. It then calls
 * loadData, which fills the screen from the first entry of the current project list, and
 * loadSkinsBg, which lists the backgrounds to choose from. Saving either renders the preview
 * layout or decodes the stored Base64 image, then writes a file under the public Pictures folder;
 * the set action also sends the skin as JSON in an ACTION_SEND intent. When the permission check
 * fails, the pending action name is stored in MainActivity.updateFragmentFR, and the
 * UpdateSaveGalery and UpdateSetSkin callbacks run the same saves.
 */
package com.galvebex.skincreator;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Base64;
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

import com.google.gson.Gson;
import com.galvebex.skincreator.Adapters.AdapterBgSkinsSubMini;
import com.galvebex.skincreator.ListItemsClicks.ItemsClickBuyBgSkins;
import com.galvebex.skincreator.ListUI.ListAspectsLock;
import com.galvebex.skincreator.ListUI.ListProyectsSkins;
import com.galvebex.skincreator.ListUI.ListSetSkin;
import com.galvebex.skincreator.UpdateFragments.UpdateFragmentSkinFinish;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Implements UpdateFragmentSkinFinish so MainActivity can call back into this screen, and
 * ItemsClickBuyBgSkins so the background list adapter can report clicks here.
 */
public class SkinFinishEditFragment extends Fragment implements UpdateFragmentSkinFinish, ItemsClickBuyBgSkins {

    /**
     * Key this fragment passes to MainActivity when registering, when requesting permission and
     * when buying a locked background.
     */
    String idFragment = "skin_finish";
    ImageView btn_previous,bg_main_edit,image_proyect,image_mini_cost_edit, image_verf_terminate, image_status_send_box, btn_send_box, image_status_send_gears, btn_send_gears,btn_close_fg;
    RelativeLayout LinearSaveGalery;
    TextView txt_skin_bg_sh,txt_prev_f_sh,txtBrawlerPShFinish,txt_save_gallery_sh,txt_cost_skin,txt_cost_skin_sh,txt_name_skin_sh,txt_name_skin,txt_title_edit_sh,txt_status_send,txt_status_send_box,txt_name_box_sh,txt_status_send_gears,txt_name_gears_sh,txt_close_fg_sh,
        txt_send_to_box,txt_send_to_box_sh,txt_send_to_gears,txt_send_to_gears_sh;
    ImageView btn_save_gallery,image_brawler_create_finish;
    /**
     * Entries returned for idCurrentProyect. Only index 0 is read or changed, so each handler that
     * touches it relies on loadData having found at least one entry.
     */
    ArrayList<ListProyectsSkins> items;
    /**
     * Counts close-button presses to pace interstitial ads; see the trace in the close handler.
     */
    int positionInstertitial = 1;
    ArrayList<ListAspectsLock> itemsBg = new ArrayList<>();

    String BoxPackage = "com.galvebex.boxsimulatorboxesbrawlstars";
    String GearsPackage = "com.galvebex.boxsimulator";
    /**
     * Path of the file most recently chosen by saveBitMap. The set_skin branch sends this value,
     * so saveBitMap must run before it is read.
     */
    String pathImage = "";

    private RecyclerView recycler_view_skin_bg_sub;
    AdapterBgSkinsSubMini adapter;
    RecyclerView.LayoutManager layoutManager;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_finish, container, false);
        ((MainActivity)getActivity()).setUpdateFragmentSkinFinish(this,idFragment);

        image_brawler_create_finish = view.findViewById(R.id.image_brawler_create_finish);
        txtBrawlerPShFinish = view.findViewById(R.id.txtBrawlerPShFinish);

        recycler_view_skin_bg_sub = view.findViewById(R.id.recycler_view_skin_bg_sub);
        LinearSaveGalery = view.findViewById(R.id.LinearSaveGalery);

        btn_previous = view.findViewById(R.id.btn_previous);

        txt_skin_bg_sh = view.findViewById(R.id.txt_skin_bg_sh);
        txt_prev_f_sh = view.findViewById(R.id.txt_prev_f_sh);

        btn_save_gallery = view.findViewById(R.id.btn_save_gallery);

        bg_main_edit = view.findViewById(R.id.bg_main_edit);
        txt_save_gallery_sh = view.findViewById(R.id.txt_save_gallery_sh);

        image_proyect = view.findViewById(R.id.image_proyect);

        image_mini_cost_edit = view.findViewById(R.id.image_mini_cost_edit);
        txt_cost_skin_sh = view.findViewById(R.id.txt_cost_skin_sh);
        txt_cost_skin = view.findViewById(R.id.txt_cost_skin);
        image_verf_terminate = view.findViewById(R.id.image_verf_terminate);
        txt_status_send = view.findViewById(R.id.txt_status_send);
        txt_name_skin_sh = view.findViewById(R.id.txt_name_skin_sh);
        txt_name_skin =  view.findViewById(R.id.txt_name_skin);
        txt_title_edit_sh = view.findViewById(R.id.txt_title_edit_sh);

        image_status_send_box =  view.findViewById(R.id.image_status_send_box);
        btn_send_box =  view.findViewById(R.id.btn_send_box);
        txt_status_send_box =  view.findViewById(R.id.txt_status_send_box);
        txt_name_box_sh =  view.findViewById(R.id.txt_name_box_sh);
        txt_send_to_box_sh = view.findViewById(R.id.txt_send_to_box_sh);

        image_status_send_gears =   view.findViewById(R.id.image_status_send_gears);
        btn_send_gears =   view.findViewById(R.id.btn_send_gears);
        btn_close_fg =   view.findViewById(R.id.btn_close_fg);
        txt_status_send_gears =   view.findViewById(R.id.txt_status_send_gears);
        txt_name_gears_sh =   view.findViewById(R.id.txt_name_gears_sh);
        txt_send_to_gears_sh = view.findViewById(R.id.txt_send_to_gears_sh);
        txt_close_fg_sh = view.findViewById(R.id.txt_close_fg_sh);

        txt_send_to_box = view.findViewById(R.id.txt_send_to_box);
        txt_send_to_gears = view.findViewById(R.id.txt_send_to_gears);

        // Each _sh view gets the same text as its partner view and is painted as a 7-pixel stroke
        // outline instead of a filled glyph.
        txt_skin_bg_sh.getPaint().setStyle(Paint.Style.STROKE);
        txt_skin_bg_sh.getPaint().setStrokeWidth(7);

        txtBrawlerPShFinish.getPaint().setStyle(Paint.Style.STROKE);
        txtBrawlerPShFinish.getPaint().setStrokeWidth(7);

        txt_prev_f_sh.getPaint().setStyle(Paint.Style.STROKE);
        txt_prev_f_sh.getPaint().setStrokeWidth(7);

        txt_save_gallery_sh.getPaint().setStyle(Paint.Style.STROKE);
        txt_save_gallery_sh.getPaint().setStrokeWidth(7);

        txt_cost_skin_sh.getPaint().setStyle(Paint.Style.STROKE);
        txt_cost_skin_sh.getPaint().setStrokeWidth(7);

        txt_name_skin_sh.getPaint().setStyle(Paint.Style.STROKE);
        txt_name_skin_sh.getPaint().setStrokeWidth(7);

        txt_title_edit_sh.getPaint().setStyle(Paint.Style.STROKE);
        txt_title_edit_sh.getPaint().setStrokeWidth(7);

        txt_name_box_sh.getPaint().setStyle(Paint.Style.STROKE);
        txt_name_box_sh.getPaint().setStrokeWidth(7);

        txt_send_to_box_sh.getPaint().setStyle(Paint.Style.STROKE);
        txt_send_to_box_sh.getPaint().setStrokeWidth(7);

        txt_name_gears_sh.getPaint().setStyle(Paint.Style.STROKE);
        txt_name_gears_sh.getPaint().setStrokeWidth(7);

        txt_send_to_gears_sh.getPaint().setStyle(Paint.Style.STROKE);
        txt_send_to_gears_sh.getPaint().setStrokeWidth(7);

        txt_close_fg_sh.getPaint().setStyle(Paint.Style.STROKE);
        txt_close_fg_sh.getPaint().setStrokeWidth(7);

        recycler_view_skin_bg_sub.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getContext());
        recycler_view_skin_bg_sub.setLayoutManager(layoutManager);

        btn_save_gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity)getActivity()).sountBtnActive();
                // With permission, the visible preview layout is rendered and saved at once.
                // Without it, "save_galery" is recorded so the UpdateSaveGalery callback can
                // repeat this save.
                if(((MainActivity)getActivity()).verficationPermission()){
                    saveGaleryImage(createBitmapFromView(LinearSaveGalery),"save_galery","save");
                }else{
                    ((MainActivity)getActivity()).updateFragmentFR ="save_galery";
                    ((MainActivity)getActivity()).RequestPermissionGrandet(idFragment);
                }
            }
        });

        btn_previous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity)getActivity()).sountBtnActive();
                ((MainActivity)getActivity()).loadItemsMain.setItemsProyectSavedById(items);
                ((MainActivity)getActivity()).openNewFragment("skin_content", ((MainActivity)getActivity()).FragmentSkinContent);
            }
        });

        btn_close_fg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity)getActivity()).sountBtnActive();
                ((MainActivity)getActivity()).loadItemsMain.setItemsProyectSavedById(items);
                ((MainActivity)getActivity()).openNewFragment("home", ((MainActivity)getActivity()).FragmentHome);
                // Starting from 1, presses at counts 2, 4, 6 and 8 show an ad. After 9 the counter
                // becomes 10 and resets to -5. -5 % 2 is -1 in Java, so the next even hit is -4,
                // and the cycle repeats.
                if(positionInstertitial%2 == 0){
                    ((MainActivity)getActivity()).ShowAddIntertitial();
                }
                positionInstertitial += 1;
                if(positionInstertitial >= 10){
                    positionInstertitial = -5;
                }
            }
        });

        btn_send_box.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity)getActivity()).sountBtnActive();
                // This sends the stored project image decoded from Base64, not the rendered
                // preview layout used by the gallery button.
                String pathImageConvert = items.get(0).getImagePath();
                if(((MainActivity)getActivity()).verficationPermission()){
                    saveGaleryImage(convertBase64ToBitmap(pathImageConvert),"set_skin","set");
                }
                else{
                    ((MainActivity)getActivity()).updateFragmentFR ="set_skin";
                    ((MainActivity)getActivity()).RequestPermissionGrandet(idFragment);
                }
            }
        });

        // Only plays the button sound. setUpdateSetGears also draws this button in grayscale.
        btn_send_gears.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity)getActivity()).sountBtnActive();
            }
        });
        // loadData must run before any button handler reads items. If the project list is empty,
        // it navigates home instead.
        loadData();
        loadSkinsBg();

        // The save button is only grayed out here. Its click handler still runs and requests the
        // permission.
        if(!((MainActivity)getActivity()).verficationPermission()){
            setImageDisableAndEnabled(btn_save_gallery, 0);
        }
        return view;
    }


    /**
     * Sends the JSON text to one package only, because of setPackage. On success the project is
     * saved with its sent flag set to true.
     */
    public void setSkin(String packageName, String Items){
        Intent sendToBox = new Intent();
        sendToBox.setPackage(packageName);
        sendToBox.setAction(Intent.ACTION_SEND);
        sendToBox.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        sendToBox.putExtra(Intent.EXTRA_TEXT, Items);
        sendToBox.setType("text/plain");
        // Saved first so the catch can restore the flag's exact previous value instead of forcing
        // it to false.
        boolean sentBefore = items.get(0).isSetToBoxSimulator1();
        try{
            // The flag is set and saved before startActivity. The catch puts back its old value.
            items.get(0).setSetToBoxSimulator1(true);
            ((MainActivity)getActivity()).loadItemsMain.setItemsProyectSavedById(items);
            // Throws ActivityNotFoundException, a RuntimeException, when no activity in that
            // package handles the intent. The catch then offers the app for download.
            startActivity(sendToBox);
        }catch (RuntimeException e){
            items.get(0).setSetToBoxSimulator1(sentBefore);
            ((MainActivity)getActivity()).loadItemsMain.setItemsProyectSavedById(items);
            ((MainActivity)getActivity()).showDownLoadApp(R.drawable.icon_pro, packageName);
        }
    }

    /**
     * Reloads the project from MainActivity and fills the preview, name, cost and send status. An
     * empty list leads back to the home fragment instead of filling the screen.
     */
    public void loadData(){
        items =((MainActivity)getActivity()).loadItemsMain.getListProyectById(((MainActivity)getActivity()).idCurrentProyect);

        if(items.size() != 0){

            try {
                // getIdentifier returns 0 when no drawable has that name, and
                // setBackgroundResource(0) then clears the background.
                int resourceIdBg = getContext().getResources().getIdentifier(((MainActivity)getActivity()).imageBrawlerCurrent, "drawable", getContext().getPackageName());
                image_brawler_create_finish.setBackgroundResource(resourceIdBg);
            }catch (Resources.NotFoundException e){}

        String nameSkinConver = items.get(0).getNameSkin();
        String typeCostSkin = items.get(0).getIdCost();
        int costSkin = items.get(0).getCostSkin();
        String pathImageConvert = items.get(0).getImagePath();
        String ImageBackground = items.get(0).getImageBackground();

        image_proyect.setImageBitmap(convertBase64ToBitmap(pathImageConvert));
        bg_main_edit.setImageResource(((MainActivity)getActivity()).getBackground(ImageBackground));
        txt_status_send.setText(getActivity().getResources().getString(R.string.send_to_box_simulator5));
        txt_name_skin.setText(nameSkinConver);
        txt_name_skin_sh.setText(nameSkinConver);

        // A "video" cost, in any letter case, shows the label VIDEO instead of the numeric cost.
        if(typeCostSkin.equalsIgnoreCase("video")){
            txt_cost_skin.setText("VIDEO");
            txt_cost_skin_sh.setText("VIDEO");
        }else{
            txt_cost_skin.setText(String.valueOf(costSkin));
            txt_cost_skin_sh.setText(String.valueOf(costSkin));
        }

        image_mini_cost_edit.setImageResource(getImageIconCost(typeCostSkin));
        setUpdateSetBox(true);
        setUpdateSetGears(true);
        }
        else{
            ((MainActivity)getActivity()).openNewFragment("home", ((MainActivity)getActivity()).FragmentHome);
        }
    }

    /**
     * Decodes Base64 text into image bytes and then into a Bitmap. BitmapFactory returns null if
     * the bytes are not a decodable image.
     */
    private Bitmap convertBase64ToBitmap(String b64){
        byte[] imageAsBytes = Base64.decode(b64.getBytes(),Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(imageAsBytes, 0, imageAsBytes.length);
    }

    /**
     * Matches case-insensitively, so "GEMS" gives the gem icon. Any name outside the four cases
     * keeps the gold icon set as the default.
     */
    public int getImageIconCost(String CostName){
        int ImageCover = R.drawable.icon_gold;
        switch (CostName.toLowerCase()){
            case "gold":
                ImageCover = R.drawable.icon_gold;
                break;
            case "gems":
                ImageCover = R.drawable.icon_gem;
                break;
            case "video":
                ImageCover = R.drawable.icon_tv;
                break;
            case "star":
                ImageCover = R.drawable.ic_resource_starpoint;
                break;
        }

        return ImageCover;
    }

    public void loadSkinsBg(){
        itemsBg = ((MainActivity)getActivity()).loadItemsMain.getItemAspectsUpload("skin");
        // Boolean.compare orders false before true, so locked backgrounds come first and unlocked
        // ones after. Collections.sort is stable, so the loaded order holds within each group.
        Collections.sort(itemsBg,new Comparator<ListAspectsLock>(){
            @Override
            public int compare(final ListAspectsLock object1, final ListAspectsLock object2) {
                return Boolean.compare(object1.isStatusUnlock(), object2.isStatusUnlock());
            }
        });
        adapter = new AdapterBgSkinsSubMini(itemsBg, this,this.getContext());
        recycler_view_skin_bg_sub.setAdapter(adapter);
    }

    /**
     * loadData always passes true. The false branch changes text and button art but leaves
     * image_status_send_box as it was.
     */
    public void setUpdateSetBox(boolean status){

        if(status){
            txt_status_send_box.setText(getActivity().getResources().getString(R.string.send_to_box_simulator6));
            image_status_send_box.setImageResource(R.drawable.ic_icon_verification);
            txt_send_to_box.setText(getActivity().getResources().getString(R.string.send_to_box_simulator));
            txt_send_to_box_sh.setText(getActivity().getResources().getString(R.string.send_to_box_simulator));
            btn_send_box.setImageResource(R.drawable.ic_btn_set_box_yellow);
        }else{
            txt_status_send_box.setText(getActivity().getResources().getString(R.string.send_to_box_simulator8));
            txt_send_to_box.setText(getActivity().getResources().getString(R.string.send_to_box_simulator7));
            txt_send_to_box_sh.setText(getActivity().getResources().getString(R.string.send_to_box_simulator7));
            btn_send_box.setImageResource(R.drawable.ic_btn_set_box_greeen);
        }
    }

    /**
     * Whatever the status, the last step draws the gears button in grayscale.
     */
    public void setUpdateSetGears(boolean status){

        if(status){
            txt_status_send_gears.setText("No Avaliable");
            image_status_send_gears.setImageResource(R.drawable.ic_icon_alert);
            txt_send_to_gears_sh.setText(getActivity().getResources().getString(R.string.send_to_box_simulator));
            txt_send_to_gears.setText(getActivity().getResources().getString(R.string.send_to_box_simulator));
            btn_send_gears.setImageResource(R.drawable.ic_btn_set_box_yellow);
        }else{
            txt_status_send_gears.setText(getActivity().getResources().getString(R.string.send_to_box_simulator8));
            txt_send_to_gears_sh.setText(getActivity().getResources().getString(R.string.send_to_box_simulator7));
            txt_send_to_gears.setText(getActivity().getResources().getString(R.string.send_to_box_simulator7));
            btn_send_gears.setImageResource(R.drawable.ic_btn_set_box_greeen);
        }

        setImageDisableAndEnabled(btn_send_gears, 0);
    }

    /**
     * Saturation 0 turns the image into grayscale and 1 restores full color. The filter only
     * changes drawing, not whether the view reacts to clicks.
     */
    public void setImageDisableAndEnabled(ImageView imgObj,int opc){
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(opc);
        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
        imgObj.setColorFilter(filter);
    }

    /**
     * opc picks the follow-up action and type becomes the file-name suffix. An opc value outside
     * the two cases writes the file but shows nothing.
     */
    public void saveGaleryImage(Bitmap bitmapLinearSave, String opc,String type){
        // A non-null result means the file was written. saveBitMap returns null when the folder
        // can't be made or writing throws IOException, and the error toast follows.
        if(saveBitMap(getContext(),bitmapLinearSave, type) != null){
            switch (opc.toLowerCase()){
                case "save_galery":
                    Toast.makeText(getContext(), "Susses Image Save", Toast.LENGTH_SHORT).show();
                    break;
                case "set_skin":

                    // This local list hides the field of the same name, which is why the project
                    // fields are read through this.items.
                    ArrayList<ListSetSkin> items = new ArrayList<ListSetSkin>();

                    int idBrawler = this.items.get(0).getIdBrawler();
                    // Taken after saveBitMap has run in the condition above, so it holds the path
                    // of the file just written.
                    String pathImage = this.pathImage;
                    String nameSkin = this.items.get(0).getNameSkin();
                    int costSkin = this.items.get(0).getCostSkin();
                    String idCost = this.items.get(0).getIdCost();
                    String description =this.items.get(0).getDescriptionSkin();
                    String idBackground = this.items.get(0).getIdImageBackground();

                    items.add(new ListSetSkin(String.valueOf(idBrawler),pathImage,nameSkin,String.valueOf(costSkin),idCost,description,idBackground));
                    // Gson turns the one-element list into a JSON array holding a single object
                    // with the brawler id, file path, name, cost, cost type, description and
                    // background id.
                    String enviarDatos =new Gson().toJson(items);

                    setSkin(BoxPackage,enviarDatos);

                break;
            }

        }else{
            switch (opc.toLowerCase()){
                case "save_galery":
                    Toast.makeText(getContext(), "Error Image Save", Toast.LENGTH_SHORT).show();
                    break;
                case "set_skin":
                    Toast.makeText(getContext(), "Error set skin", Toast.LENGTH_SHORT).show();
                break;
            }

        }
    }

    /**
     * Builds the target file inside Pictures/SkinCreator and returns it after writing, or returns
     * null. When the folder is missing and mkdirs fails, nothing is written.
     */
    private File saveBitMap(Context context, Bitmap bitmapLinearSave, String type) {
        File ImageFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "SkinCreator");
        if (!ImageFile.exists()) {
            boolean result = ImageFile.mkdirs();
            if (result) {
                // For example, name Knight, idSkin 7 and type "set" give
                // SkinCreator/Knight_7_set.jpg. Repeated saves of the same project and type reuse
                // that name.
                String file_path = ImageFile.getPath() + File.separator + this.items.get(0).getNameSkin()+"_"+this.items.get(0).getIdSkin()+"_"+type + ".jpg";
                pathImage = file_path;
                File file = new File(file_path);
                try {
                    // createNewFile just returns false when the file exists. FileOutputStream then
                    // truncates it, so an earlier save is overwritten.
                    file.createNewFile();
                    FileOutputStream fos = new FileOutputStream(file);
                    // PNG is lossless, so Android ignores the quality value of 100 for this
                    // format.
                    bitmapLinearSave.compress(Bitmap.CompressFormat.PNG, 100, fos);
                    fos.flush();
                    fos.close();

                } catch (IOException e) {
                    e.printStackTrace();
                    return null;
                }

                // The file is handed to the media scanner only after the stream is closed, so
                // gallery apps see the finished file.
                scanGallery(context, file.getAbsolutePath());
                return file;
            }
            return null;
        } else {
            String file_path = ImageFile.getPath() + File.separator +this.items.get(0).getNameSkin()+"_"+this.items.get(0).getIdSkin()+"_"+type + ".jpg";
            pathImage = file_path;
            File file = new File(file_path);
            try {
                file.createNewFile();
                FileOutputStream fos = new FileOutputStream(file);
                bitmapLinearSave.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
            scanGallery(context, file.getAbsolutePath());
            return file;
        }
    }

    /**
     * Asks MediaScannerConnection to index one path. Its completion callback does nothing, and
     * exceptions are only printed.
     */
    private void scanGallery(Context cntx, String path) {
        try {
            MediaScannerConnection.scanFile(cntx, new String[]{path}, null,
                    new MediaScannerConnection.OnScanCompletedListener() {
                        public void onScanCompleted(String path, Uri uri) {
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Width and height come from the view's last layout. A view that has not been laid out yet has
     * width 0, and Bitmap.createBitmap throws for non-positive sizes.
     */
    Bitmap createBitmapFromView(View view) {
        int width = view.getWidth();
        int height = view.getHeight();
        // Re-measures with EXACTLY at the current size and lays the view out at 0,0, so drawing on
        // the canvas starts at the bitmap's origin.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        // ARGB_4444 stores 2 bytes per pixel, with 4 bits per channel.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Refreshes the project data and rebuilds the background list, including a new adapter.
     */
    @Override
    public void UpdateData() {
        loadData();
        loadSkinsBg();
    }

    /**
     * Redraws only the row at position. An index outside the adapter's range is swallowed.
     */
    @Override
    public void UpdateBuyBgSkin(int position) {
        try{
            adapter.notifyItemChanged(position);
        }catch (IndexOutOfBoundsException e){}
    }

    /**
     * Same set-skin save as the send button's permitted branch, for use after the permission is
     * granted.
     */
    @Override
    public void UpdateSetSkin() {
        saveGaleryImage(convertBase64ToBitmap(items.get(0).getImagePath()),"set_skin","set");
    }

    /**
     * Same gallery save as the save button's permitted branch. It renders the preview layout at
     * its current size.
     */
    @Override
    public void UpdateSaveGalery() {
        saveGaleryImage(createBitmapFromView(LinearSaveGalery),"save_galery","save");
    }

    /**
     * position indexes itemsBg after the sort in loadSkinsBg, which matches the adapter's order.
     */
    @Override
    public void onClickItemsBgSkins(int position) {
        ((MainActivity)getActivity()).sountBtnActive();
        if(itemsBg.get(position).isStatusUnlock()){

            String imageBackground = itemsBg.get(position).getImageStr();
            int idImageBackground = itemsBg.get(position).getIdAspect();

            // Changes the project only in memory. It is stored when the previous or close button,
            // or setSkin, passes items to setItemsProyectSavedById.
            items.get(0).setImageBackground(imageBackground);
            items.get(0).setIdImageBackground(String.valueOf(idImageBackground));

            bg_main_edit.setImageResource(((MainActivity)getActivity()).getBackground(imageBackground));
        }else{
            // The shop receives a one-element list with the locked background, plus the fragment
            // id and the row position.
            ArrayList<ListAspectsLock> items = new ArrayList<>();
            items.add(itemsBg.get(position));
            ((MainActivity)getActivity()).buyShopAll(items,"aspects",idFragment,position);
        }

    }
}
