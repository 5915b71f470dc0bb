/*
 * Keeps one profile record, stored as a Gson JSON array under a single SharedPreferences key, and
 * offers typed getters and setters over its fields and its two lists: saved skin projects and
 * unlockable items. The constructor loads the record at once. If nothing is stored, it seeds a
 * default record from the built-in item catalog, then applies a one-time upgrade that appends
 * bundled skin projects and more unlockable items. Every method works on element 0 of the loaded
 * list, and every setter rewrites the whole JSON through SaveMainItems. Getters read memory only
 * and never reload from storage.
 */
package com.galvebex.skincreator.LoadUI;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galvebex.skincreator.ListUI.ListAspectsLock;
import com.galvebex.skincreator.ListUI.ListMain;
import com.galvebex.skincreator.ListUI.ListProyectsSkins;
import com.galvebex.skincreator.R;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * Each instance holds its own loaded copy of the record. Since every save writes the whole list,
 * when two instances both save, the one that saves last decides what is stored.
 */
public class LoadItemsMain {

    /**
     * Used both for SharedPreferences access and for resource name lookups, so it must stay valid
     * as long as this object saves or builds catalog lists.
     */
    Context context;
    /**
     * The deserialized profile list; it is non-null once LoadItems finishes. Every accessor reads
     * index 0, so the stored array must hold at least one element.
     */
    ArrayList<ListMain> itemsMain;
    /**
     * Loading happens here, so all accessors can be used straight after construction without a
     * separate setup call.
     */
    public LoadItemsMain(Context context) {
        this.context=context;
        LoadItems();
    }
    /**
     * Public and can run again: a later call replaces itemsMain with what is stored, which loses
     * nothing as long as every change went through a setter here, since each of them saves at
     * once.
     */
    public void LoadItems() {
        // The file name and key here must match those in SaveMainItems exactly, or saved data will
        // no longer be found and a fresh record will be seeded.
        SharedPreferences preferences = context.getSharedPreferences("ItemsSaveCreateSkinMain", Context.MODE_PRIVATE);
        Gson gson = new Gson();
        // A null default marks first run: Gson returns null for null input, which sends control
        // into the seeding branch below.
        String json = preferences.getString("SaveListSkinCreator",null);
        // The anonymous TypeToken subclass keeps the generic element type at runtime, so Gson
        // builds ListMain objects rather than untyped maps.
        Type type = new TypeToken<ArrayList<ListMain>>(){}.getType();
        // This replaces any earlier in-memory list, so calling LoadItems again reloads from
        // storage.
        itemsMain = gson.fromJson(json, type);

        if (itemsMain==null){
            itemsMain = new ArrayList<>();
            // Resource entry names, not numeric ids, are stored throughout, so the JSON holds
            // strings and readers must resolve them back through the resources API.
            String nameUrlBgMain = context.getResources().getResourceEntryName(R.drawable.ic_bg_main_season);
            // The seeded project list starts empty; bundled projects arrive only through the
            // upgrade step below.
            ArrayList<ListProyectsSkins> items = new ArrayList<ListProyectsSkins>();

                    // The full starting catalog becomes the record's unlockable list; the update-1
                    // items are not in it yet and are added by the upgrade step.
                    ArrayList<ListAspectsLock> itemsUpgrade = loadAllItems();

            String nameUrlIconMain= context.getResources().getResourceEntryName(R.drawable.ic_icon_h);
            // Builds the single default record from the two entry names, the starting numbers, the
            // empty project list and the catalog; each positional argument's meaning is fixed by
            // ListMain's constructor order, so check that before reordering anything here.
            itemsMain.add(new ListMain("",nameUrlIconMain,nameUrlBgMain,0,600,80,false,true,items,itemsUpgrade,10,false));

            // Saved at once, so the next launch finds stored data and skips this branch.
            SaveMainItems();
        }

        // Runs for both freshly seeded and restored data, so a record seeded just above also
        // passes through the upgrade check when its flag is unset.
        if (itemsMain!=null&&itemsMain.size()!=0){
            //primera actualizacion

            if (!itemsMain.get(0).isUpdate1()){
                // The flag is set in the same pass as the list changes and saved with them in one
                // write, so the entries are appended once; without it every launch would append
                // the same entries again.
                itemsMain.get(0).setUpdate1(true);


                ArrayList<ListProyectsSkins> items =itemsMain.get(0).getItemsProyects();
                // addAll appends after any existing projects, so user projects stay first; for
                // example, a stored list of two projects grows to two plus the 87 bundled entries
                // from getListSkinsAdded.
                items.addAll(getListSkinsAdded());
                itemsMain.get(0).setItemsProyects(items);

                ArrayList<ListAspectsLock> itemsUpgrade = itemsMain.get(0).getItemsUpload();
                // Appends the six entries from addedNewItemsUpdate1 after the existing catalog, so
                // on an upgraded record they sit at the end of the unlockable list.
                itemsUpgrade.addAll(addedNewItemsUpdate1());
                itemsMain.get(0).setItemsUpload(itemsUpgrade);
                // Overwrites any stored value with 10 as part of the upgrade.
                itemsMain.get(0).setPbSkinGet(10);
                // One save covers the flag, both extended lists and the value set above.
                SaveMainItems();
            }
        }
    }

    //Save Namecard
    public void setNameFull(String name){
        // Like every setter here, this changes the in-memory record and then saves the whole JSON,
        // not just this field.
        itemsMain.get(0).setNameFull(name);
        SaveMainItems();
    }
    public String getNameFull(){
        return itemsMain.get(0).getNameFull();
    }

    //Save Image user
    public void setUrlImage(String locate){
        // The string is stored as given, with no format check.
        itemsMain.get(0).setImageUrl(locate);
        SaveMainItems();
    }
    public String getUrlImage(){
        return itemsMain.get(0).getImageUrl();
    }
    //Save Gems
    public void setGemsNow(int gemsNow){
        // The value is stored as given; nothing here checks range or sign, so callers must work
        // out and validate the new total before calling.
        itemsMain.get(0).setGemsProfile(gemsNow);
        SaveMainItems();
    }
    public int getGemsNow(){
        return itemsMain.get(0).getGemsProfile();
    }
    //Save Gold
    public void setGoldNow(int goldNow){
        itemsMain.get(0).setGoldProfile(goldNow);
        SaveMainItems();
    }
    public int getGoldNow(){
        return itemsMain.get(0).getGoldProfile();
    }

    //Save Probabilidad Skin
    public void setPbSkin(int pbSkin){
        // The upgrade in LoadItems also writes 10 to this field once, overriding whatever was
        // stored before.
        itemsMain.get(0).setPbSkinGet(pbSkin);
        SaveMainItems();
    }
    public int getPbSkin(){
        return itemsMain.get(0).getPbSkinGet();
    }
    //Save ImageBackground user
    public void setImageBackground(String locate){
        itemsMain.get(0).setImageBackground(locate);
        SaveMainItems();
    }
    public String getImageBackground(){
        return itemsMain.get(0).getImageBackground();
    }
    //id for create a new object to addNewProject
    public void setIdProyects(int idMax){
        // Stores the number only; nothing here checks it against the skin ids of existing
        // projects.
        itemsMain.get(0).setIdProyects(idMax);
        SaveMainItems();
    }
    public int getIdProyectsValue(){
         return itemsMain.get(0).getIdProyects();
    }
    //Music
    public void setSoundMusic(boolean sound){
        // The sound and sfx flags are separate fields, and each setter saves the whole record.
        itemsMain.get(0).setSound(sound);
        SaveMainItems();
    }
    public boolean getSoundMusic(){
        return itemsMain.get(0).isSound();
    }
    public void setMusicSfx(boolean musicSfx){
        itemsMain.get(0).setMusicSfx(musicSfx);
        SaveMainItems();
    }
    public boolean getMusicSfx(){
        return itemsMain.get(0).isMusicSfx();
    }

    //Read project by ID search
    public ArrayList<ListProyectsSkins> getListProyectById(int id){
        // Returns a new list with at most one element: the first project whose skin id equals id,
        // or an empty list if none matches.
        ArrayList<ListProyectsSkins> items = itemsMain.get(0).getItemsProyects();
        ArrayList<ListProyectsSkins> newList = new ArrayList<>();

        for (int i = 0; i <items.size() ; i++) {
            if (id==items.get(i).getIdSkin()){
                newList.add(items.get(i));
                break;
            }
        }
        return newList;
    }
    /**
     * Unlike getListProyectById, this keeps scanning and collects every project with that brawler
     * id. With the bundled data, 16000030 returns the two entries 10001 and 10002 in list order.
     */
    public ArrayList<ListProyectsSkins> getListProyectByIdBrawler(int idBrawler){
        ArrayList<ListProyectsSkins> items = itemsMain.get(0).getItemsProyects();
        ArrayList<ListProyectsSkins> newList = new ArrayList<>();

        for (int i = 0; i <items.size() ; i++) {

            if (idBrawler==items.get(i).getIdBrawler()){
                newList.add(items.get(i));
            }
        }
        return newList;
    }
    //Read list proyectS
    public ArrayList<ListProyectsSkins> getListProyectsAll(){
         // No copy is made in this method; the caller gets whatever list the record returns.
         return itemsMain.get(0).getItemsProyects();
     }
     //Set list proyect By id
    public void setItemsProyectSavedById(ArrayList<ListProyectsSkins> proyectsById){
        // Only the first element of the argument is used, and it must be present; its skin id
        // decides which stored project it replaces.
        int id= proyectsById.get(0).getIdSkin();
        ArrayList<ListProyectsSkins> items = itemsMain.get(0).getItemsProyects();

        for (int i = 0; i <items.size() ; i++) {
            if (id==items.get(i).getIdSkin()){
                // Replaces in place, so the project keeps its position in the list. If no stored
                // project has that id, nothing is replaced, yet the save below still runs.
                itemsMain.get(0).getItemsProyects().set(i,proyectsById.get(0));
                break;
            }
        }
        SaveMainItems();
    }
    public void addNewProyect(ArrayList<ListProyectsSkins> listProyect){
        // Covers a record whose project list is null by creating a new list that holds just this
        // project.
        if (itemsMain.get(0).getItemsProyects()==null){
            ArrayList<ListProyectsSkins> items = new ArrayList<>();
            items.add(listProyect.get(0));
            itemsMain.get(0).setItemsProyects(items);
        }else {
            // Only listProyect.get(0) is added and any other elements are ignored. No duplicate-id
            // check is made, and id lookups here stop at the first match.
            itemsMain.get(0).getItemsProyects().add(listProyect.get(0));
        }

        SaveMainItems();
    }
    public void deleteProyect(int idProyect){

        // The break right after remove matters: removing shifts later elements down one index, so
        // continuing would skip an entry. Only the first project with the id is removed.
        for (int i = 0; i <itemsMain.get(0).getItemsProyects().size() ; i++) {
            if (idProyect==itemsMain.get(0).getItemsProyects().get(i).getIdSkin()){
                itemsMain.get(0).getItemsProyects().remove(i);
                break;
            }
        }
        SaveMainItems();
    }

    //Unlock
    public void setStatusUnlockItemsById(int id){
        // Marks the first catalog entry with this id as unlocked. Ids are matched across all
        // categories at once, so they must stay unique across the Aspect, bg, skin, icon and
        // brawler entries, as they are in the built-in lists.
        for (int i = 0; i <itemsMain.get(0).getItemsUpload().size() ; i++) {
            if (itemsMain.get(0).getItemsUpload().get(i).getIdAspect()==id){
                itemsMain.get(0).getItemsUpload().get(i).setStatusUnlock(true);
                break;
            }
        }
        // The save runs whether or not a matching id was found.
        SaveMainItems();
    }
    public ArrayList<ListAspectsLock> getItemAspectsUpload(String nameAspect){
        ArrayList<ListAspectsLock> newList = new ArrayList<>();
        ArrayList<ListAspectsLock> items = itemsMain.get(0).getItemsUpload();
        // The scan bound defaults to the whole list and may be lowered below.
        int maxCollection = items.size();
        //en Android 7 o anterior solo se revisan los 3 primeros elementos para "brawler"
        if (nameAspect.equalsIgnoreCase("brawler")&&Build.VERSION.SDK_INT<=24){
            // The bound counts positions from the start of the list, not matches: entries at index
            // 3 and beyond are not examined.
            maxCollection=3;
        }

        for (int i = 0; i <maxCollection ; i++) {
            // The category comparison ignores case, so "BG" and "bg" select the same entries. For
            // example, "icon" on a freshly seeded list returns the twelve entries 101 to 112 in
            // list order.
            if (nameAspect.equalsIgnoreCase(items.get(i).getNameAspect())){
                newList.add(items.get(i));
            }
        }

        return newList;
    }
    //add a new item to the unlockable list
    public void addNewItemAspectsUpload(ArrayList<ListAspectsLock> newList){

        // Only the first element of newList is appended, at the end of the list. Its id is not
        // checked against existing ones, which matters because setStatusUnlockItemsById stops at
        // the first match.
        itemsMain.get(0).getItemsUpload().add(newList.get(0));

        SaveMainItems();
    }


    /**
     * Serializes the entire record list to one JSON string under the file and key that LoadItems
     * reads. apply updates the in-memory preferences at once and writes to disk in the background
     * without reporting errors, so reads in this process see the new value even before the write
     * ends.
     */
    public void SaveMainItems(){
        SharedPreferences preferences = context.getSharedPreferences("ItemsSaveCreateSkinMain", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        Gson gson = new Gson();
        String json = gson.toJson(itemsMain);
        editor.putString("SaveListSkinCreator",json);
        editor.apply();
    }




    /**
     * Builds the starting catalog used only when seeding a new record. Each entry gives an id, a
     * category name matched by getItemAspectsUpload, a 0, a drawable entry name, a tag of "gems",
     * "video" or "gold", a number and two flags. The first flag is true only for 100001, 10009,
     * 1000 and 108.
     */
    public ArrayList<ListAspectsLock> loadAllItems(){
        ArrayList<ListAspectsLock> items = new ArrayList<>();

        // Aspect ids run from 100000 to 100006; the last entry uses icon_aspect_8, so entry names
        // do not follow id order.
        items.add(new ListAspectsLock(100000, "Aspect",
                0,
                context.getResources().getResourceEntryName(R.drawable.icon_aspect_1),
                "gems",100,false,false));
        items.add(new ListAspectsLock(100001, "Aspect",
                0,
                context.getResources().getResourceEntryName(R.drawable.icon_aspect_2),
                "video",0,true,false));
        items.add(new ListAspectsLock(100002, "Aspect",
                0,
                context.getResources().getResourceEntryName(R.drawable.icon_aspect_3),
                "gems",20,false,false));
        items.add(new ListAspectsLock(100003, "Aspect",
                0,
                context.getResources().getResourceEntryName(R.drawable.icon_aspect_4),
                "gems",40,false,false));
        items.add(new ListAspectsLock(100004, "Aspect",
                0,
                context.getResources().getResourceEntryName(R.drawable.icon_aspect_5),
                "video",0,false,false));
        items.add(new ListAspectsLock(100005, "Aspect",
                0,
                context.getResources().getResourceEntryName(R.drawable.icon_aspect_6),
                "video",0,false,false));
        items.add(new ListAspectsLock(100006, "Aspect",
                0,
                context.getResources().getResourceEntryName(R.drawable.icon_aspect_8),
                "gems",40,false,false));


        // These ids are written into the saved JSON when a record is seeded and are what
        // setStatusUnlockItemsById matches, so callers that pass fixed ids must agree with them.
        // The bg ids start at 10004, and 10010 is added later by addedNewItemsUpdate1.
        items.add(new ListAspectsLock(10004, "bg",
                0,
                context.getResources().getResourceEntryName(R.drawable.bg_main_e),
                "video",0,false,false));
        items.add(new ListAspectsLock(10005, "bg",
                0,
                context.getResources().getResourceEntryName(R.drawable.bg_main_f),
                "gems",240,false,false));
        items.add(new ListAspectsLock(10006, "bg",
                0,
                context.getResources().getResourceEntryName(R.drawable.bg_main_g),
                "video",0,false,false));

        items.add(new ListAspectsLock(10007, "bg",
                0,
                context.getResources().getResourceEntryName(R.drawable.bg_main_h),
                "video",0,false,false));
        items.add(new ListAspectsLock(10008, "bg",
                0,
                context.getResources().getResourceEntryName(R.drawable.bg_main_i),
                "video",0,false,false));
        // This entry uses the same resource that LoadItems sets as the seeded record's background.
        items.add(new ListAspectsLock(10009, "bg",
                0,
                context.getResources().getResourceEntryName(R.drawable.ic_bg_main_season),
                "video",0,true,false));//bg season

        //bg card
        items.add(new ListAspectsLock(1000, "skin",
                0,
                context.getResources().getResourceEntryName(R.drawable.ic_bg_skin_a),
                "video",0,true,false));
        // Skin category ids run from 1000 to 1008, all from the ic_bg_skin resources;
        // ic_bg_skin_a, used by entry 1000, is also the resource that getListSkinsAdded gives
        // every bundled project.
        items.add(new ListAspectsLock(1001, "skin",
                0,
                context.getResources().getResourceEntryName(R.drawable.ic_bg_skin_b),
                "gems",80,false,false));
        items.add(new ListAspectsLock(1002, "skin",
                0,
                context.getResources().getResourceEntryName(R.drawable.ic_bg_skin_c),
                "video",0,false,false));
        items.add(new ListAspectsLock(1003, "skin",
                0,
                context.getResources().getResourceEntryName(R.drawable.ic_bg_skin_d),
                "gems",150,false,false));
        items.add(new ListAspectsLock(1004, "skin",
                0,
                context.getResources().getResourceEntryName(R.drawable.ic_bg_skin_e),
                "video",0,false,false));
        items.add(new ListAspectsLock(1005, "skin",
                0,
                context.getResources().getResourceEntryName(R.drawable.ic_bg_skin_f),
                "gems",150,false,false));
        items.add(new ListAspectsLock(1006, "skin",
                0,
                context.getResources().getResourceEntryName(R.drawable.ic_bg_skin_g),
                "video",0,false,false));
        items.add(new ListAspectsLock(1007, "skin",
                0,
                context.getResources().getResourceEntryName(R.drawable.ic_bg_skin_h),
                "video",0,false,false));
        items.add(new ListAspectsLock(1008, "skin",
                0,
                context.getResources().getResourceEntryName(R.drawable.ic_bg_skin_i),
                "video",0,false,false));

        //icones
        items.add(new ListAspectsLock(101, "icon",
                0,
                context.getResources().getResourceEntryName(R.drawable.ic_icon_a),
                "video",0,false,false));
        // Icon ids run from 101 to 112; entry 108 uses ic_icon_h, the same resource LoadItems sets
        // as the seeded record's icon.
        items.add(new ListAspectsLock(102, "icon",
                0,
                context.getResources().getResourceEntryName(R.drawable.ic_icon_b),
                "gems",80,false,false));
        items.add(new ListAspectsLock(103, "icon",
                0,
                context.getResources().getResourceEntryName(R.drawable.ic_icon_c),
                "video",0,false,false));
        items.add(new ListAspectsLock(104, "icon",
                0,
                context.getResources().getResourceEntryName(R.drawable.ic_icon_d),
                "gems",150,false,false));
        items.add(new ListAspectsLock(105, "icon",
                0,
                context.getResources().getResourceEntryName(R.drawable.ic_icon_e),
                "video",0,false,false));
        items.add(new ListAspectsLock(106, "icon",
                0,
                context.getResources().getResourceEntryName(R.drawable.ic_icon_f),
                "gems",150,false,false));
        items.add(new ListAspectsLock(107, "icon",
                0,
                context.getResources().getResourceEntryName(R.drawable.ic_icon_g),
                "video",0,false,false));
        items.add(new ListAspectsLock(108, "icon",
                0,
                context.getResources().getResourceEntryName(R.drawable.ic_icon_h),
                "video",0,true,false));
        items.add(new ListAspectsLock(109, "icon",
                0,
                context.getResources().getResourceEntryName(R.drawable.ic_icon_i),
                "gems",120,false,false));
        items.add(new ListAspectsLock(110, "icon",
                0,
                context.getResources().getResourceEntryName(R.drawable.ic_icon_j),
                "gems",150,false,false));
        items.add(new ListAspectsLock(111, "icon",
                0,
                context.getResources().getResourceEntryName(R.drawable.ic_icon_k),
                "video",90,false,false));
        items.add(new ListAspectsLock(112, "icon",
                0,
                context.getResources().getResourceEntryName(R.drawable.ic_icon_l),
                "gems",30,false,false));
        // Returns a new list on each call with 34 entries in the order Aspect, bg, skin, icon,
        // which is also the order getItemAspectsUpload scans them.
        return items;
    }
    /**
     * Extra catalog entries appended once by the upgrade in LoadItems: one bg entry, 10010, and
     * five brawler entries, 900, 901, 902, 903 and 905.
     */
    public ArrayList<ListAspectsLock> addedNewItemsUpdate1(){
        ArrayList<ListAspectsLock> items = new ArrayList<>();

        items.add(new ListAspectsLock(10010, "bg",
                0,
                context.getResources().getResourceEntryName(R.drawable.ic_bg_seasson_13),
                "video",0,false,false));//update 1

        // Brawler entries are listed out of id order, with 905 first; getItemAspectsUpload returns
        // matches in list order, so this is the order callers receive.
        items.add(new ListAspectsLock(905, "brawler",
                0,
                context.getResources().getResourceEntryName(R.drawable.skin_bibi_13),
                "video",0,false,false));//update 1
        items.add(new ListAspectsLock(901, "brawler",
                0,
                context.getResources().getResourceEntryName(R.drawable.skin_gale_13),
                "gold",2000,false,false));//update 1

        items.add(new ListAspectsLock(900, "brawler",
                0,
                context.getResources().getResourceEntryName(R.drawable.skin_colette_13),
                "gems",350,false,false));//update 1
        items.add(new ListAspectsLock(902, "brawler",
                0,
                context.getResources().getResourceEntryName(R.drawable.skin_bea_13),
                "gold",3000,false,false));//update 1
        items.add(new ListAspectsLock(903, "brawler",
                0,
                context.getResources().getResourceEntryName(R.drawable.skin_bibi_14),
                "gems",250,false,false));//update 1

        // A new list is built on every call, so the upgrade's addAll never shares entries with a
        // list from an earlier call.
        return items;
    }
    /**
     * Builds the 87 bundled projects appended by the upgrade step. Each entry passes its own
     * project id, a second number that getListProyectByIdBrawler compares against, and a drawable
     * entry name. Then come fixed strings and flags that are the same for every entry except the
     * name, description, tag and number.
     */
    public ArrayList<ListProyectsSkins> getListSkinsAdded(){

        ArrayList<ListProyectsSkins> items = new ArrayList<>();
        // Looked up once and reused by every entry, since all bundled projects share this resource
        // name.
        String colorFull = context.getResources().getResourceEntryName(R.drawable.ic_bg_skin_a);
        // Project ids mostly run upward from 10000, but 10086 and 100060 sit out of sequence, so
        // check the whole list for a free id when adding entries; getListProyectById and
        // deleteProyect act on the first match only.
        items.add(new ListProyectsSkins(10000,16000045,context.getResources().getResourceEntryName(R.drawable.skin_stu_11),"null","skin_image",
                "Stu Skin","Skin for Stu!","gold",1000,colorFull,"default",false,false,
                true,true));
        items.add(new ListProyectsSkins(10001,16000030,context.getResources().getResourceEntryName(R.drawable.skin_emz_11),"null","skin_image",
                "Emz Skin","Skin for Emz!","gems",80,colorFull,"default",false,false,
                true,true));
        // This entry and the one before share 16000030, so the second number is not unique;
        // getListProyectByIdBrawler returns both, in this order.
        items.add(new ListProyectsSkins(10002,16000030,context.getResources().getResourceEntryName(R.drawable.skin_emz_12),"null","skin_image",
                "Emz Skin","Skin for Emz!","gold",800,colorFull,"default",false,false,
                true,true));
        items.add(new ListProyectsSkins(10003,16000027,context.getResources().getResourceEntryName(R.drawable.skin_8bit_1),"null","skin_image",
                "8-Bit Skin","Skin for 8-Bit!","video",0,colorFull,"default",false,false,
                true,true));
        items.add(new ListProyectsSkins(10004,16000027,context.getResources().getResourceEntryName(R.drawable.skin_8bit_2),"null","skin_image",
                "8-Bit Skin","Skin for 8-Bit!","gems",100,colorFull,"default",false,false,
                true,true));
        items.add(new ListProyectsSkins(10005,16000022,context.getResources().getResourceEntryName(R.drawable.skin_tick_11),"null","skin_image",
                "Tick Skin","Skin for Tick!","gems",150,colorFull,"default",false,false,
                true,true));
        items.add(new ListProyectsSkins(10006,16000014,context.getResources().getResourceEntryName(R.drawable.skin_bo_1),"null","skin_image",
                "Bo Skin","Skin for Bo!","gold",1000,colorFull,"default",false,false,
                true,true));
        items.add(new ListProyectsSkins(10007,16000014,context.getResources().getResourceEntryName(R.drawable.skin_bo_12),"null","skin_image",
                "Bo Skin","Skin for Bo!","video",0,colorFull,"default",false,false,
                true,true));
        items.add(new ListProyectsSkins(10008,16000009,context.getResources().getResourceEntryName(R.drawable.skin_dinamike_11),"null","skin_image",
                "Dinamike Skin","Skin for Dinamike!","gold",1500,colorFull,"default",false,false,
                true,true));
        items.add(new ListProyectsSkins(10009,16000009,context.getResources().getResourceEntryName(R.drawable.skin_dinamike_12),"null","skin_image",
                "Dinamike Skin","Skin for Dinamike!","gems",100,colorFull,"default",false,false,
                true,true));
        items.add(new ListProyectsSkins(10010,16000003,context.getResources().getResourceEntryName(R.drawable.skin_brock_1),"null","skin_image",
                "Brock Skin","Skin for Brock!","gems",200,colorFull,"default",false,false,
                true,true));
        items.add(new ListProyectsSkins(10011,16000003,context.getResources().getResourceEntryName(R.drawable.skin_brock_12),"null","skin_image",
                "Brock Skin","Skin for Brock!","video",0,colorFull,"default",false,false,
                true,true));
        items.add(new ListProyectsSkins(10012,16000007,context.getResources().getResourceEntryName(R.drawable.skin_jessie_11),"null","skin_image",
                "Jessie Skin","Skin for Jessie!","gems",180,colorFull,"default",false,false,
                true,true));
        items.add(new ListProyectsSkins(10013,16000007,context.getResources().getResourceEntryName(R.drawable.skin_jessie_12),"null","skin_image",
                "Jessie Skin","Skin for Jessie!","gold",3000,colorFull,"default",false,false,
                true,true));
        items.add(new ListProyectsSkins(10014,16000002,context.getResources().getResourceEntryName(R.drawable.skin_bull_3),"null","skin_image",
                "Bull Skin","Bull for Jessie!","video",0,colorFull,"default",false,false,
                true,true));
        items.add(new ListProyectsSkins(10015,16000002,context.getResources().getResourceEntryName(R.drawable.skin_bull_11),"null","skin_image",
                "Bull Skin","Skin for Bull!","gems",200,colorFull,"default",false,false,
                true,true));
        items.add(new ListProyectsSkins(10016,16000002,context.getResources().getResourceEntryName(R.drawable.skin_bull_12),"null","skin_image",
                "Bull Skin","Skin for Bull!","video",0,colorFull,"default",false,false,
                true,true));
        items.add(new ListProyectsSkins(10017,16000001,context.getResources().getResourceEntryName(R.drawable.skin_colt_11),"null","skin_image",
                "Colt Skin","Skin for Colt!","gems",180,colorFull,"default",false,false,
                true,true));
        items.add(new ListProyectsSkins(10018,16000001,context.getResources().getResourceEntryName(R.drawable.skin_colt_12),"null","skin_image",
                "Colt Skin","Skin for Colt!","gold",1500,colorFull,"default",false,false,
                true,true));
        items.add(new ListProyectsSkins(10019,16000008,context.getResources().getResourceEntryName(R.drawable.skin_nita_11),"null","skin_image",
                "Nita Skin","Skin for Nita!","gold",2500,colorFull,"default",false,false,
                true,true));
        items.add(new ListProyectsSkins(10020,16000008,context.getResources().getResourceEntryName(R.drawable.skin_nita_12),"null","skin_image",
                "Nita Skin","Skin for Nita!","video",0,colorFull,"default",false,false,
                true,true));
        items.add(new ListProyectsSkins(10021,16000000,context.getResources().getResourceEntryName(R.drawable.skin_shelly_11),"null","skin_image",
                "Shelly Skin","Skin for Shelly!","gems",199,colorFull,"default",false,false,
                true,true));
        items.add(new ListProyectsSkins(10022,16000024,context.getResources().getResourceEntryName(R.drawable.skin_rosa_11),"null","skin_image",
                "Rosa Skin","Skin for Rosa!","gold",1800,colorFull,"default",false,false,
                true,true));
        items.add(new ListProyectsSkins(10023,16000013,context.getResources().getResourceEntryName(R.drawable.skin_poco),"null","skin_image",
                "Poco Skin","Skin for Poco!","gems",99,colorFull,"default",false,false,
                true,true));
        items.add(new ListProyectsSkins(10024,16000006,context.getResources().getResourceEntryName(R.drawable.skin_barley_1),"null","skin_image",
                "Barley Skin","Skin for Barley!","gems",199,colorFull,"default",false,false,
                true,true));
        items.add(new ListProyectsSkins(10025,16000006,context.getResources().getResourceEntryName(R.drawable.skin_barley_2),"null","skin_image",
                "Barley Skin","Skin for Barley!","video",0,colorFull,"default",false,false,
                true,true));
        items.add(new ListProyectsSkins(10026,16000010,context.getResources().getResourceEntryName(R.drawable.skin_primo_11),"null","skin_image",
                "El Primo Skin","Skin for El Primo!","gold",1200,colorFull,"default",false,false,
                true,true));
        items.add(new ListProyectsSkins(10027,16000010,context.getResources().getResourceEntryName(R.drawable.skin_primo_12),"null","skin_image",
                "El Primo Skin","Skin for El Primo!","gems",100,colorFull,"default",false,false,
                true,true));
        items.add(new ListProyectsSkins(10028,16000034,context.getResources().getResourceEntryName(R.drawable.skin_jacky_11),"null","skin_image",
                "Jacky Skin","Skin for Jacky!","video",0,colorFull,"default",false,false,
                true,true));
        items.add(new ListProyectsSkins(10029,16000034,context.getResources().getResourceEntryName(R.drawable.skin_jacky_12),"null","skin_image",
                "Jacky Skin","Skin for Jacky!","gems",100,colorFull,"default",false,false,
                true,true));
        items.add(new ListProyectsSkins(10030,16000025,context.getResources().getResourceEntryName(R.drawable.skin_carl_11),"null","skin_image",
                "Carl Skin","Skin for Carl!","gold",1500,colorFull,"default",false,false,
                true,true));
        // This entry has id 10086 while its neighbours are 10030 and 10031; ids and list position
        // are independent.
        items.add(new ListProyectsSkins(10086,16000025,context.getResources().getResourceEntryName(R.drawable.skin_carl_12),"null","skin_image",
                "Carl Skin","Skin for Carl!","gems",120,colorFull,"default",false,false,
                true,true));
        items.add(new ListProyectsSkins(10031,16000019,context.getResources().getResourceEntryName(R.drawable.skin_penny_12),"null","skin_image",
                "Penny Skin","Skin for Penny!","gold",1200,colorFull,"default",false,false,
                true,true));
        items.add(new ListProyectsSkins(10032,16000018,context.getResources().getResourceEntryName(R.drawable.skin_darryl_11),"null","skin_image",
                "Darryl Skin","Skin for Darryl!","video",0,colorFull,"default",false,false,
                true,true));
        items.add(new ListProyectsSkins(10033,16000018,context.getResources().getResourceEntryName(R.drawable.skin_darryl_12),"null","skin_image",
                "Darryl Skin","Skin for Darryl!","gems",199,colorFull,"default",false,false,
                true,true));
        items.add(new ListProyectsSkins(10034,16000004,context.getResources().getResourceEntryName(R.drawable.skin_rico_11),"null","skin_image",
                "Rico Skin","Skin for Rico!","video",0,colorFull,"default",false,false,
                true,true));
        items.add(new ListProyectsSkins(10035,16000058,context.getResources().getResourceEntryName(R.drawable.skin_bonnie_1),"null","skin_image",
                "Bonnie Skin","Skin for Bonnie!","gems",199,colorFull,"default",false,false,
                true,true));
        items.add(new ListProyectsSkins(10036,16000048,context.getResources().getResourceEntryName(R.drawable.skin_grom_11),"null","skin_image",
                "Grom Skin","Skin for Grom!","video",0,colorFull,"default",false,false,
                true,true));
        items.add(new ListProyectsSkins(10037,16000050,context.getResources().getResourceEntryName(R.drawable.skin_grif_11),"null","skin_image",
                "Griff Skin","Skin for Griff!","gems",150,colorFull,"default",false,false,
                true,true));
        items.add(new ListProyectsSkins(10038,16000043,context.getResources().getResourceEntryName(R.drawable.skin_edgar_11),"null","skin_image",
                "Edgar Skin","Skin for Edgar!","gold",1500,colorFull,"default",false,false,
                true,true));
        items.add(new ListProyectsSkins(10039,16000036,context.getResources().getResourceEntryName(R.drawable.skin_nani),"null","skin_image",
                "Nani Skin","Skin for Nani!","gems",199,colorFull,"default",false,false,
                true,true));
        items.add(new ListProyectsSkins(10040,16000029,context.getResources().getResourceEntryName(R.drawable.skin_bea),"null","skin_image",
                "Bea Skin","Skin for Bea!","gold",1200,colorFull,"default",false,false,
                true,true));
        items.add(new ListProyectsSkins(10041,16000026,context.getResources().getResourceEntryName(R.drawable.skin_bibi_1),"null","skin_image",
                "Bibi Skin","Skin for Bibi!","gold",1200,colorFull,"default",false,false,
                true,true));
        items.add(new ListProyectsSkins(10042,16000026,context.getResources().getResourceEntryName(R.drawable.skin_bibi_2),"null","skin_image",
                "Bibi Skin","Skin for Bibi!","gems",299,colorFull,"default",false,false,
                true,true));
        items.add(new ListProyectsSkins(10043,16000020,context.getResources().getResourceEntryName(R.drawable.skin_frank),"null","skin_image",
                "Frank Skin","Skin for Frank!","gems",299,colorFull,"default",false,false,
                true,true));
        items.add(new ListProyectsSkins(10044,16000016,context.getResources().getResourceEntryName(R.drawable.skin_pam_11),"null","skin_image",
                "Pam Skin","Skin for Pam!","video",0,colorFull,"default",false,false,
                true,true));
        items.add(new ListProyectsSkins(10045,16000015,context.getResources().getResourceEntryName(R.drawable.skin_piper_11),"null","skin_image",
                "Piper Skin","Skin for Piper!","gems",99,colorFull,"default",false,false,
                true,true));
        items.add(new ListProyectsSkins(10046,16000015,context.getResources().getResourceEntryName(R.drawable.skin_piper_12),"null","skin_image",
                "Piper Skin","Skin for Piper!","gold",1500,colorFull,"default",false,false,
                true,true));
        items.add(new ListProyectsSkins(10047,16000047,context.getResources().getResourceEntryName(R.drawable.skin_squeak_11),"null","skin_image",
                "Squeak Skin","Skin for Squeak!","gold",1500,colorFull,"default",false,false,
                true,true));
        items.add(new ListProyectsSkins(10048,16000042,context.getResources().getResourceEntryName(R.drawable.skin_byron_11),"null","skin_image",
                "Byron Skin","Skin for Byron!","video",0,colorFull,"default",false,false,
                true,true));
        items.add(new ListProyectsSkins(10049,16000037,context.getResources().getResourceEntryName(R.drawable.skin_sprout_11),"null","skin_image",
                "Sprout Skin","Skin for Sprout!","gems",100,colorFull,"default",false,false,
                true,true));
        items.add(new ListProyectsSkins(10050,16000037,context.getResources().getResourceEntryName(R.drawable.skin_sprout_12),"null","skin_image",
                "Sprout Skin","Skin for Sprout!","video",0,colorFull,"default",false,false,
                true,true));
        items.add(new ListProyectsSkins(10051,16000031,context.getResources().getResourceEntryName(R.drawable.skin_mrp),"null","skin_image",
                "Mr.P Skin","Skin for Mr.P!","gold",1500,colorFull,"default",false,false,
                true,true));
        items.add(new ListProyectsSkins(10052,16000011,context.getResources().getResourceEntryName(R.drawable.skin_mortis_11),"null","skin_image",
                "Mortis Skin","Skin for Mortis!","gold",1500,colorFull,"default",false,false,
                true,true));
        items.add(new ListProyectsSkins(10053,16000032,context.getResources().getResourceEntryName(R.drawable.skin_max_11),"null","skin_image",
                "Max Skin","Skin for Max!","video",0,colorFull,"default",false,false,
                true,true));
        items.add(new ListProyectsSkins(10054,16000032,context.getResources().getResourceEntryName(R.drawable.skin_max_12),"null","skin_image",
                "Max Skin","Skin for Max!","gold",1500,colorFull,"default",false,false,
                true,true));
        items.add(new ListProyectsSkins(10055,16000021,context.getResources().getResourceEntryName(R.drawable.skin_gene_11),"null","skin_image",
                "Gene Skin","Skin for Gene!","gems",199,colorFull,"default",false,false,
                true,true));
        items.add(new ListProyectsSkins(10056,16000021,context.getResources().getResourceEntryName(R.drawable.skin_gene_12),"null","skin_image",
                "Gene Skin","Skin for Gene!","gold",1500,colorFull,"default",false,false,
                true,true));
        items.add(new ListProyectsSkins(10057,16000017,context.getResources().getResourceEntryName(R.drawable.skin_tara_11),"null","skin_image",
                "Tara Skin","Skin for Tara!","video",0,colorFull,"default",false,false,
                true,true));
        items.add(new ListProyectsSkins(10058,16000052,context.getResources().getResourceEntryName(R.drawable.skin_meg_11),"null","skin_image",
                "Meg Skin","Skin for Meg!","gems",200,colorFull,"default",false,false,
                true,true));
        items.add(new ListProyectsSkins(10059,16000040,context.getResources().getResourceEntryName(R.drawable.skin_amber_1),"null","skin_image",
                "Amber Skin","Skin for Amber!","gold",2000,colorFull,"default",false,false,
                true,true));
        // Id 100060 breaks the five-digit pattern of its neighbours. Lookups compare it as a plain
        // int, so it behaves like any other id as long as no other project reuses it.
        items.add(new ListProyectsSkins(100060,16000040,context.getResources().getResourceEntryName(R.drawable.skin_amber_2),"null","skin_image",
                "Amber Skin","Skin for Amber!","gems",99,colorFull,"default",false,false,
                true,true));
        items.add(new ListProyectsSkins(10061,16000028,context.getResources().getResourceEntryName(R.drawable.skin_sandy_11),"null","skin_image",
                "Sandy Skin","Skin for Sandy!","gold",1500,colorFull,"default",false,false,
                true,true));
        items.add(new ListProyectsSkins(10062,16000023,context.getResources().getResourceEntryName(R.drawable.skin_leon_11),"null","skin_image",
                "Leon Skin","Skin for Leon!","video",0,colorFull,"default",false,false,
                true,true));
        items.add(new ListProyectsSkins(10063,16000012,context.getResources().getResourceEntryName(R.drawable.skin_crow_11),"null","skin_image",
                "Crow Skin","Skin for Crow!","video",0,colorFull,"default",false,false,
                true,true));
        items.add(new ListProyectsSkins(10064,16000012,context.getResources().getResourceEntryName(R.drawable.skin_crow_12),"null","skin_image",
                "Crow Skin","Skin for Crow!","gems",190,colorFull,"default",false,false,
                true,true));
        items.add(new ListProyectsSkins(10065,16000005,context.getResources().getResourceEntryName(R.drawable.skin_spike_11),"null","skin_image",
                "Spike Skin","Skin for Spike!","gold",1500,colorFull,"default",false,false,
                true,true));
        items.add(new ListProyectsSkins(10066,16000005,context.getResources().getResourceEntryName(R.drawable.skin_spike_12),"null","skin_image",
                "Spike Skin","Skin for Spike!","gems",99,colorFull,"default",false,false,
                true,true));
        items.add(new ListProyectsSkins(10067,16000059,context.getResources().getResourceEntryName(R.drawable.skin_otis_1),"null","skin_image",
                "Otis Skin","Skin for Otis!","video",99,colorFull,"default",false,false,
                true,true));
        items.add(new ListProyectsSkins(10068,16000057,context.getResources().getResourceEntryName(R.drawable.skin_jannet_1),"null","skin_image",
                "Jannet Skin","Skin for Jannet!","gems",199,colorFull,"default",false,false,
                true,true));
        items.add(new ListProyectsSkins(10069,16000056,context.getResources().getResourceEntryName(R.drawable.skin_eve_11),"null","skin_image",
                "Eve Skin","Skin for Eve!","gold",2000,colorFull,"default",false,false,
                true,true));
        items.add(new ListProyectsSkins(10070,16000054,context.getResources().getResourceEntryName(R.drawable.skin_fang_11),"null","skin_image",
                "Fang Skin","Skin for Fang!","gold",2500,colorFull,"default",false,false,
                true,true));
        items.add(new ListProyectsSkins(10071,16000054,context.getResources().getResourceEntryName(R.drawable.skin_fang_12),"null","skin_image",
                "Fang Skin","Skin for Fang!","gems",199,colorFull,"default",false,false,
                true,true));
        items.add(new ListProyectsSkins(10072,16000053,context.getResources().getResourceEntryName(R.drawable.skin_lola),"null","skin_image",
                "Lola Skin","Skin for Lola!","gems",199,colorFull,"default",false,false,
                true,true));
        items.add(new ListProyectsSkins(10073,16000051,context.getResources().getResourceEntryName(R.drawable.skin_ash_1),"null","skin_image",
                "Ash Skin","Skin for Ash!","video",0,colorFull,"default",false,false,
                true,true));
        items.add(new ListProyectsSkins(10074,16000049,context.getResources().getResourceEntryName(R.drawable.skin_buzz_11),"null","skin_image",
                "Buzz Skin","Skin for Buzz!","video",0,colorFull,"default",false,false,
                true,true));
        items.add(new ListProyectsSkins(10075,16000049,context.getResources().getResourceEntryName(R.drawable.skin_buzz_12),"null","skin_image",
                "Buzz Skin","Skin for Buzz!","gems",200,colorFull,"default",false,false,
                true,true));
        items.add(new ListProyectsSkins(10076,16000046,context.getResources().getResourceEntryName(R.drawable.skin_belle_1),"null","skin_image",
                "Belle Skin","Skin for Belle!","gold",2000,colorFull,"default",false,false,
                true,true));
        items.add(new ListProyectsSkins(10077,16000046,context.getResources().getResourceEntryName(R.drawable.skin_belle_2),"null","skin_image",
                "Belle Skin","Skin for Belle!","gems",300,colorFull,"default",false,false,
                true,true));
        items.add(new ListProyectsSkins(10078,16000044,context.getResources().getResourceEntryName(R.drawable.skin_rutf_11),"null","skin_image",
                "Ruffs Skin","Skin for Ruffs!","gold",1200,colorFull,"default",false,false,
                true,true));
        items.add(new ListProyectsSkins(10079,16000041,context.getResources().getResourceEntryName(R.drawable.skin_lou_11),"null","skin_image",
                "Lou Skin","Skin for Lou!","gems",190,colorFull,"default",false,false,
                true,true));
        items.add(new ListProyectsSkins(10080,16000041,context.getResources().getResourceEntryName(R.drawable.skin_lou_12),"null","skin_image",
                "Lou Skin","Skin for Lou!","video",0,colorFull,"default",false,false,
                true,true));
        items.add(new ListProyectsSkins(10081,16000039,context.getResources().getResourceEntryName(R.drawable.skin_collete_11),"null","skin_image",
                "Colette Skin","Skin for Colette!","gems",90,colorFull,"default",false,false,
                true,true));
        items.add(new ListProyectsSkins(10082,16000039,context.getResources().getResourceEntryName(R.drawable.skin_collete_12),"null","skin_image",
                "Colette Skin","Skin for Colette!","video",0,colorFull,"default",false,false,
                true,true));
        items.add(new ListProyectsSkins(10083,16000038,context.getResources().getResourceEntryName(R.drawable.skin_surge_11),"null","skin_image",
                "Surge Skin","Skin for Surge!","gems",200,colorFull,"default",false,false,
                true,true));
        items.add(new ListProyectsSkins(10084,16000035,context.getResources().getResourceEntryName(R.drawable.skin_gale_11),"null","skin_image",
                "Gale Skin","Skin for Gale!","gems",200,colorFull,"default",false,false,
                true,true));
        items.add(new ListProyectsSkins(10085,16000035,context.getResources().getResourceEntryName(R.drawable.skin_gale_12),"null","skin_image",
                "Gale Skin","Skin for Gale!","video",0,colorFull,"default",false,false,
                true,true));



        // Entries added here later will not reach records whose update flag is already set,
        // because LoadItems appends this list only while that flag is unset.
        return items;
    }
}
