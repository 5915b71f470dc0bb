/*
 * Builds a list of ListBrawlersSkins entries, one per character, from a bundled JSON asset or, if
 * that fails, from a remote HTTP endpoint. It then attaches drawable resource names for each
 * entry's portrait and full image. Loading starts inside the constructor: loadBrawler reads the
 * asset and passes its text to loadBrawlersFromFile, or falls back to LoadBrawlersFromUrl, whose
 * Volley callback fills the list later. Both paths end in setImageNew, which walks the list and
 * lets findBrawlerById replace the "null" image placeholders by matching each numeric id. Every
 * method shares the list in the itemsBrawlers field, and getItemsBrawlers hands it out, reporting
 * an empty list as null.
 */
package com.galvebex.skincreator.LoadUI;

import android.content.Context;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.galvebex.skincreator.ListUI.ListBrawlersSkins;
import com.galvebex.skincreator.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoadItemsUI {
    /**
     * Holds entries in load order. setImageNew addresses entries by index, so the image names are
     * set on the same objects the getter returns. When a network response arrives, the URL path
     * puts a new list in this field. A reference taken before that point does not see the network
     * entries.
     */
    ArrayList<ListBrawlersSkins> itemsBrawlers = new ArrayList<>();
    /**
     * Used to open assets, look up resource names and show toasts. The network queue is built from
     * its application context instead.
     */
    Context context;
    /**
     * Static, so every instance shares it. It is created lazily on the first URL load.
     */
    static RequestQueue requestQueue;

    /*Constructor*/
    public LoadItemsUI(Context context) {
        // Must be assigned before loadBrawler runs, since each loading step reads the context.
        this.context = context;
        // On the file path the list is complete when the constructor returns. On the URL path it
        // is still empty here, so getItemsBrawlers returns null until the response has been
        // handled.
        loadBrawler();
    }

    /**
     * Load brawlers
     */
    public void loadBrawler() {
        String returned = null;
        try {
            // Any IOException from here on, for example when brawlers.json is not in the assets,
            // sends control to the network fallback in the catch block.
            InputStream is = context.getAssets().open("brawlers.json");

            // The buffer is sized from available() so that the asset is read in one call and
            // decoded as UTF-8 afterwards.
            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            // The stream is closed before the text is checked, so neither branch below has to deal
            // with it.
            is.close();
            returned = new String(buffer, "UTF-8");

            // If the whole asset text is the word null, in any letter case, it counts as no local
            // data and triggers the remote load. Any other text, even empty or malformed, goes to
            // the file parser.
            if (!returned.equalsIgnoreCase("null")) {
                loadBrawlersFromFile(returned);
            } else {
                LoadBrawlersFromUrl();
            }
        } catch (IOException e) {
            // Reading failed, so the list is filled from the network instead. This call returns
            // before the request completes.
            LoadBrawlersFromUrl();
        }
    }

    /**
     * Parses a JSON array of objects into entries. Each object needs integer fields idBrawler,
     * imageFullBrawler, imagePortraitBrawler and rarity, plus a string nameBrawler; org.json's
     * getInt also accepts numeric strings such as "3". The two image fields from the file are not
     * stored, because the entry gets placeholders that setImageNew replaces. Example:
     * {"idBrawler":16000001,"nameBrawler":"Colt","rarity":1,...} becomes an entry with id 16000001
     * that later gets the names ic_port_colt and ic_bg_colt.
     */
    public void loadBrawlersFromFile(String brawlerStructure) {
        try {
            // If the text is not a JSON array, the outer catch swallows the error and nothing is
            // added. setImageNew still runs over the current list.
            JSONArray rootArray = new JSONArray(brawlerStructure);

            for (int i = 0; i < rootArray.length(); i++) {
                // The try is per entry, so one bad object is skipped while the rest of the array
                // still loads. Entries are appended after any already in the list.
                try {

                    JSONObject object = rootArray.getJSONObject(i);

                    int idBrawler = object.getInt("idBrawler");
                    // Read only so that entries without these fields are skipped
                    object.getInt("imageFullBrawler");
                    object.getInt("imagePortraitBrawler");
                    int rarity = object.getInt("rarity");
                    String nameBrawler = object.getString("nameBrawler");

                    // The two "null" strings are placeholders for the image resource names. They
                    // stay as they are for any id that findBrawlerById has no case for.
                    itemsBrawlers.add(new ListBrawlersSkins(idBrawler, nameBrawler, rarity, "null", "null"));
                } catch (JSONException e) {/*Error*/}
            }
        } catch (JSONException e) {/*Error*/}

        // Runs even when parsing failed, over whatever the list holds.
        setImageNew();
    }

    /**
     * Sends an HTTP GET through the shared Volley queue and returns at once. The listeners run
     * later on Volley's delivery thread, which is the main thread by default, so they can show
     * toasts.
     */
    public void LoadBrawlersFromUrl() {
        StringRequest stringRequest = new StringRequest(Request.Method.GET, "https://api.brawlapi.com/v1/brawlers",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The response replaces the list rather than appending to it, so entries
                        // from an earlier load are dropped.
                        itemsBrawlers = new ArrayList<ListBrawlersSkins>();
                        try {
                            // Expects an object with a "list" array. Each element needs an id, a
                            // name and a rarity object with its own id, and that id becomes the
                            // entry's rarity. Example:
                            // {"id":16000000,"name":"Shelly","rarity":{"id":1,...}} gives an entry
                            // with id 16000000 and rarity 1.
                            JSONObject rootObject = new JSONObject(response);
                            JSONArray jsonArray = rootObject.getJSONArray("list");

                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                // The id is read as a string and converted with Integer.parseInt,
                                // so a numeric JSON value works as long as its text is a plain
                                // integer.
                                String idString = jsonObject.getString("id");
                                String nameString = jsonObject.getString("name");
                                String rarityString = jsonObject.getString("rarity");

                                // getString on a nested object returns that object's JSON text,
                                // which is parsed again here to reach the rarity id.
                                JSONObject objJsonRarity = new JSONObject(rarityString);

                                String idRarityString = objJsonRarity.getString("id");
                                itemsBrawlers.add(new ListBrawlersSkins(Integer.parseInt(idString), nameString, Integer.parseInt(idRarityString), "null", "null"));
                            }
                        } catch (JSONException e) {
                            // A JSON error stops the loop at that element. Entries added before it
                            // stay in the list, still get their images below, and the user sees a
                            // toast.
                            e.printStackTrace();
                            Toast.makeText(context, "SERVERS UNDER MAINTENANCE", Toast.LENGTH_LONG).show();
                        }

                        // Runs both after a full parse and after a parse error.
                        setImageNew();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A network or HTTP failure only shows this toast. The list is left as it
                        // was and setImageNew is not called.
                        Toast.makeText(context, "REQUEST CONNECTION INTERNET", Toast.LENGTH_LONG).show();
                    }
                });
        // One queue serves every instance, so its dispatcher threads are started only once.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        // The request is queued here, and its result does not exist yet when this method returns.
        requestQueue.add(stringRequest);
    }

    public void setImageNew() {
        // The size is read once before the loop, which is sound because findBrawlerById changes
        // fields of existing entries but never the list's length.
        int size = itemsBrawlers.size();

        for (int i = 0; i < size; i++) {
            // Passes the index as well as the id, so the switch writes to that exact entry.
            findBrawlerById(itemsBrawlers.get(i).getIdBrawler(), i);
        }
    }

    /**
     * Maps a numeric id to two drawable resource entry names, a portrait (ic_port_...) and a full
     * image, and stores them as strings on the entry at index i. getResourceEntryName turns a
     * resource id into its bare name, so R.drawable.ic_port_shelly becomes "ic_port_shelly". Ids
     * with no case, such as 16000033, 16000055 or any value above 16000059, leave the entry's
     * "null" placeholders unchanged.
     */
    public void findBrawlerById(int idBrawler, int i) {
        switch (idBrawler) {
            // Full images come from two drawable naming groups, ic_bg_ and asset_, and each case
            // names its own. A new id therefore needs both of its resources written out
            // explicitly.
            case 16000000: //'Shelly'
                itemsBrawlers.get(i).setImagePortraitBrawler(context.getResources().getResourceEntryName((R.drawable.ic_port_shelly)));
                itemsBrawlers.get(i).setImageFullBrawler(context.getResources().getResourceEntryName((R.drawable.ic_bg_shelly)));
                break;
            case 16000001: //'Colt'
                itemsBrawlers.get(i).setImagePortraitBrawler(context.getResources().getResourceEntryName((R.drawable.ic_port_colt)));
                itemsBrawlers.get(i).setImageFullBrawler(context.getResources().getResourceEntryName((R.drawable.ic_bg_colt)));
                break;
            case 16000002: //'Bull'
                itemsBrawlers.get(i).setImagePortraitBrawler(context.getResources().getResourceEntryName((R.drawable.ic_port_bull)));
                itemsBrawlers.get(i).setImageFullBrawler(context.getResources().getResourceEntryName((R.drawable.ic_bg_bull)));
                break;
            case 16000003: //'Brock'
                itemsBrawlers.get(i).setImagePortraitBrawler(context.getResources().getResourceEntryName((R.drawable.ic_port_brock)));
                itemsBrawlers.get(i).setImageFullBrawler(context.getResources().getResourceEntryName((R.drawable.ic_bg_brock)));
                break;
            case 16000004: //'Rico'
                itemsBrawlers.get(i).setImagePortraitBrawler(context.getResources().getResourceEntryName((R.drawable.ic_port_rico)));
                itemsBrawlers.get(i).setImageFullBrawler(context.getResources().getResourceEntryName((R.drawable.ic_bg_rico)));
                break;
            case 16000005: //'Spike'
                itemsBrawlers.get(i).setImagePortraitBrawler(context.getResources().getResourceEntryName((R.drawable.ic_port_spike)));
                // Example of the second group: id 16000005 gets portrait "ic_port_spike" and full
                // image "asset_spike".
                itemsBrawlers.get(i).setImageFullBrawler(context.getResources().getResourceEntryName((R.drawable.asset_spike)));
                break;
            case 16000006: //'Barley'
                itemsBrawlers.get(i).setImagePortraitBrawler(context.getResources().getResourceEntryName((R.drawable.ic_port_barley)));
                itemsBrawlers.get(i).setImageFullBrawler(context.getResources().getResourceEntryName((R.drawable.asset_barley)));
                break;
            case 16000007: //'Jessie'
                itemsBrawlers.get(i).setImagePortraitBrawler(context.getResources().getResourceEntryName((R.drawable.ic_port_jessy)));
                itemsBrawlers.get(i).setImageFullBrawler(context.getResources().getResourceEntryName((R.drawable.asset_jessie)));
                break;
            case 16000008: //'Nita'
                itemsBrawlers.get(i).setImagePortraitBrawler(context.getResources().getResourceEntryName((R.drawable.ic_port_nita)));
                itemsBrawlers.get(i).setImageFullBrawler(context.getResources().getResourceEntryName((R.drawable.ic_bg_nita)));
                break;
            case 16000009: //'Dynamike'
                itemsBrawlers.get(i).setImagePortraitBrawler(context.getResources().getResourceEntryName((R.drawable.ic_port_dinamike)));
                itemsBrawlers.get(i).setImageFullBrawler(context.getResources().getResourceEntryName((R.drawable.ic_bg_dinamike)));
                break;
            case 16000010: //'El Primo'
                itemsBrawlers.get(i).setImagePortraitBrawler(context.getResources().getResourceEntryName((R.drawable.ic_port_primo)));
                itemsBrawlers.get(i).setImageFullBrawler(context.getResources().getResourceEntryName((R.drawable.asset_primo)));
                break;
            case 16000011: //'Mortis'
                itemsBrawlers.get(i).setImagePortraitBrawler(context.getResources().getResourceEntryName((R.drawable.ic_port_mortis)));
                itemsBrawlers.get(i).setImageFullBrawler(context.getResources().getResourceEntryName((R.drawable.asset_mortis)));
                break;
            case 16000012: //'Crow'
                itemsBrawlers.get(i).setImagePortraitBrawler(context.getResources().getResourceEntryName((R.drawable.ic_port_crow)));
                itemsBrawlers.get(i).setImageFullBrawler(context.getResources().getResourceEntryName((R.drawable.asset_crow)));
                break;
            case 16000013: //'Poco'
                itemsBrawlers.get(i).setImagePortraitBrawler(context.getResources().getResourceEntryName((R.drawable.ic_port_poco)));
                itemsBrawlers.get(i).setImageFullBrawler(context.getResources().getResourceEntryName((R.drawable.asset_poco)));
                break;
            case 16000014: //'Bo'
                itemsBrawlers.get(i).setImagePortraitBrawler(context.getResources().getResourceEntryName((R.drawable.ic_port_bo)));
                itemsBrawlers.get(i).setImageFullBrawler(context.getResources().getResourceEntryName((R.drawable.ic_bg_bo)));
                break;
            case 16000015: //'Piper'
                itemsBrawlers.get(i).setImagePortraitBrawler(context.getResources().getResourceEntryName((R.drawable.ic_port_pipier)));
                itemsBrawlers.get(i).setImageFullBrawler(context.getResources().getResourceEntryName((R.drawable.asset_piper)));
                break;
            case 16000016: //'Pam'
                itemsBrawlers.get(i).setImagePortraitBrawler(context.getResources().getResourceEntryName((R.drawable.ic_port_pam)));
                itemsBrawlers.get(i).setImageFullBrawler(context.getResources().getResourceEntryName((R.drawable.asset_pam)));
                break;
            case 16000017: //'Tara'
                itemsBrawlers.get(i).setImagePortraitBrawler(context.getResources().getResourceEntryName((R.drawable.ic_port_tara)));
                itemsBrawlers.get(i).setImageFullBrawler(context.getResources().getResourceEntryName((R.drawable.asset_tara)));
                break;
            case 16000018: //'Darryl'
                itemsBrawlers.get(i).setImagePortraitBrawler(context.getResources().getResourceEntryName((R.drawable.ic_port_darryl)));
                itemsBrawlers.get(i).setImageFullBrawler(context.getResources().getResourceEntryName((R.drawable.asset_darril)));
                break;
            case 16000019: //'Penny'
                itemsBrawlers.get(i).setImagePortraitBrawler(context.getResources().getResourceEntryName((R.drawable.ic_port_penny)));
                itemsBrawlers.get(i).setImageFullBrawler(context.getResources().getResourceEntryName((R.drawable.asset_penny)));
                break;
            case 16000020: //'Frank'
                itemsBrawlers.get(i).setImagePortraitBrawler(context.getResources().getResourceEntryName((R.drawable.ic_port_frank)));
                itemsBrawlers.get(i).setImageFullBrawler(context.getResources().getResourceEntryName((R.drawable.asset_frank)));
                break;
            case 16000021: //'Gene'
                itemsBrawlers.get(i).setImagePortraitBrawler(context.getResources().getResourceEntryName((R.drawable.ic_port_gene)));
                itemsBrawlers.get(i).setImageFullBrawler(context.getResources().getResourceEntryName((R.drawable.asset_gene)));
                break;
            case 16000022: //'Tick'
                itemsBrawlers.get(i).setImagePortraitBrawler(context.getResources().getResourceEntryName((R.drawable.ic_port_tick)));
                itemsBrawlers.get(i).setImageFullBrawler(context.getResources().getResourceEntryName((R.drawable.ic_bg_tick)));
                break;
            case 16000023: //'Leon'
                itemsBrawlers.get(i).setImagePortraitBrawler(context.getResources().getResourceEntryName((R.drawable.ic_port_leon)));
                itemsBrawlers.get(i).setImageFullBrawler(context.getResources().getResourceEntryName((R.drawable.asset_leon)));
                break;
            case 16000024: //'Rosa'
                itemsBrawlers.get(i).setImagePortraitBrawler(context.getResources().getResourceEntryName((R.drawable.ic_port_rosa)));
                itemsBrawlers.get(i).setImageFullBrawler(context.getResources().getResourceEntryName((R.drawable.asset_rosa)));
                break;
            case 16000025: //'Carl'
                itemsBrawlers.get(i).setImagePortraitBrawler(context.getResources().getResourceEntryName((R.drawable.ic_port_carl)));
                itemsBrawlers.get(i).setImageFullBrawler(context.getResources().getResourceEntryName((R.drawable.asset_carl)));
                break;
            case 16000026: //'Bibi'
                itemsBrawlers.get(i).setImagePortraitBrawler(context.getResources().getResourceEntryName((R.drawable.ic_port_bibi)));
                itemsBrawlers.get(i).setImageFullBrawler(context.getResources().getResourceEntryName((R.drawable.asset_bibi)));
                break;
            case 16000027: //'8-Bit'
                itemsBrawlers.get(i).setImagePortraitBrawler(context.getResources().getResourceEntryName((R.drawable.ic_port_bit)));
                itemsBrawlers.get(i).setImageFullBrawler(context.getResources().getResourceEntryName((R.drawable.ic_bg_eight_bit)));
                break;
            case 16000028: //'Sandy'
                itemsBrawlers.get(i).setImagePortraitBrawler(context.getResources().getResourceEntryName((R.drawable.ic_port_sandy)));
                itemsBrawlers.get(i).setImageFullBrawler(context.getResources().getResourceEntryName((R.drawable.asset_sandy)));
                break;
            case 16000029: //'Bea'
                itemsBrawlers.get(i).setImagePortraitBrawler(context.getResources().getResourceEntryName((R.drawable.ic_port_bea)));
                itemsBrawlers.get(i).setImageFullBrawler(context.getResources().getResourceEntryName((R.drawable.asset_bea)));
                break;
            case 16000030: //'Emz'
                itemsBrawlers.get(i).setImagePortraitBrawler(context.getResources().getResourceEntryName((R.drawable.ic_port_emz)));
                itemsBrawlers.get(i).setImageFullBrawler(context.getResources().getResourceEntryName((R.drawable.ic_bg_emz)));
                break;
            case 16000031: //'Mr P'
                itemsBrawlers.get(i).setImagePortraitBrawler(context.getResources().getResourceEntryName((R.drawable.ic_port_mrp)));
                itemsBrawlers.get(i).setImageFullBrawler(context.getResources().getResourceEntryName((R.drawable.asset_mrp)));
                break;
            case 16000032: //'MAX'
                itemsBrawlers.get(i).setImagePortraitBrawler(context.getResources().getResourceEntryName((R.drawable.ic_port_max)));
                itemsBrawlers.get(i).setImageFullBrawler(context.getResources().getResourceEntryName((R.drawable.asset_mac)));
                break;
            // The case labels jump from 16000032 to 16000034, so an entry with 16000033 keeps its
            // placeholders.
            case 16000034: //'Jacky'
                itemsBrawlers.get(i).setImagePortraitBrawler(context.getResources().getResourceEntryName((R.drawable.ic_port_jacky)));
                itemsBrawlers.get(i).setImageFullBrawler(context.getResources().getResourceEntryName((R.drawable.asset_jacky)));
                break;
            case 16000035: //'Gale'
                itemsBrawlers.get(i).setImagePortraitBrawler(context.getResources().getResourceEntryName((R.drawable.ic_port_gael)));
                itemsBrawlers.get(i).setImageFullBrawler(context.getResources().getResourceEntryName((R.drawable.asset_gale)));
                break;
            case 16000036: //'Nani'
                itemsBrawlers.get(i).setImagePortraitBrawler(context.getResources().getResourceEntryName((R.drawable.ic_port_nani)));
                itemsBrawlers.get(i).setImageFullBrawler(context.getResources().getResourceEntryName((R.drawable.asset_nani)));
                break;
            case 16000037: //'Sprout'
                itemsBrawlers.get(i).setImagePortraitBrawler(context.getResources().getResourceEntryName((R.drawable.ic_port_sprout)));
                itemsBrawlers.get(i).setImageFullBrawler(context.getResources().getResourceEntryName((R.drawable.asset_sprout)));
                break;
            case 16000038: //'Surge'
                itemsBrawlers.get(i).setImagePortraitBrawler(context.getResources().getResourceEntryName((R.drawable.ic_port_surge)));
                itemsBrawlers.get(i).setImageFullBrawler(context.getResources().getResourceEntryName((R.drawable.asset_surge)));
                break;
            case 16000039: //'Colette'
                itemsBrawlers.get(i).setImagePortraitBrawler(context.getResources().getResourceEntryName((R.drawable.ic_port_collete)));
                itemsBrawlers.get(i).setImageFullBrawler(context.getResources().getResourceEntryName((R.drawable.asset_colette)));
                break;
            case 16000040: //'Amber'
                itemsBrawlers.get(i).setImagePortraitBrawler(context.getResources().getResourceEntryName((R.drawable.ic_port_amber)));
                itemsBrawlers.get(i).setImageFullBrawler(context.getResources().getResourceEntryName((R.drawable.asset_amber)));
                break;
            case 16000041: //'Lou'
                itemsBrawlers.get(i).setImagePortraitBrawler(context.getResources().getResourceEntryName((R.drawable.ic_port_lou)));
                itemsBrawlers.get(i).setImageFullBrawler(context.getResources().getResourceEntryName((R.drawable.asset_lou)));
                break;
            case 16000042: //'Byron'
                itemsBrawlers.get(i).setImagePortraitBrawler(context.getResources().getResourceEntryName((R.drawable.ic_port_byron)));
                itemsBrawlers.get(i).setImageFullBrawler(context.getResources().getResourceEntryName((R.drawable.asset_byron)));
                break;
            case 16000043: //'Edgar'
                itemsBrawlers.get(i).setImagePortraitBrawler(context.getResources().getResourceEntryName((R.drawable.ic_port_edgar)));
                itemsBrawlers.get(i).setImageFullBrawler(context.getResources().getResourceEntryName((R.drawable.asset_edgar)));
                break;
            case 16000044: //'Ruffs'
                itemsBrawlers.get(i).setImagePortraitBrawler(context.getResources().getResourceEntryName((R.drawable.ic_port_ruft)));
                itemsBrawlers.get(i).setImageFullBrawler(context.getResources().getResourceEntryName((R.drawable.asset_ruft)));
                break;
            case 16000045: //'Stu'
                itemsBrawlers.get(i).setImagePortraitBrawler(context.getResources().getResourceEntryName((R.drawable.ic_port_stu)));
                itemsBrawlers.get(i).setImageFullBrawler(context.getResources().getResourceEntryName((R.drawable.asset_stu)));
                break;
            case 16000046: //'Belle'
                itemsBrawlers.get(i).setImagePortraitBrawler(context.getResources().getResourceEntryName((R.drawable.ic_port_belle)));
                itemsBrawlers.get(i).setImageFullBrawler(context.getResources().getResourceEntryName((R.drawable.asset_belle)));
                break;
            case 16000047: //'Squeak'
                itemsBrawlers.get(i).setImagePortraitBrawler(context.getResources().getResourceEntryName((R.drawable.ic_port_squeak)));
                itemsBrawlers.get(i).setImageFullBrawler(context.getResources().getResourceEntryName((R.drawable.asset_squeak)));
                break;
            case 16000048: //'Grom'
                itemsBrawlers.get(i).setImagePortraitBrawler(context.getResources().getResourceEntryName((R.drawable.ic_port_grom)));
                itemsBrawlers.get(i).setImageFullBrawler(context.getResources().getResourceEntryName((R.drawable.asset_grom)));
                break;
            case 16000049: //'Buzz'
                itemsBrawlers.get(i).setImagePortraitBrawler(context.getResources().getResourceEntryName((R.drawable.ic_port_buzz)));
                itemsBrawlers.get(i).setImageFullBrawler(context.getResources().getResourceEntryName((R.drawable.asset_buz)));
                break;
            case 16000050: //'Griff'
                itemsBrawlers.get(i).setImagePortraitBrawler(context.getResources().getResourceEntryName((R.drawable.ic_port_griff)));
                itemsBrawlers.get(i).setImageFullBrawler(context.getResources().getResourceEntryName((R.drawable.asset_griftt)));
                break;
            case 16000051: //'Ash'
                itemsBrawlers.get(i).setImagePortraitBrawler(context.getResources().getResourceEntryName((R.drawable.ic_port_ash)));
                itemsBrawlers.get(i).setImageFullBrawler(context.getResources().getResourceEntryName((R.drawable.asset_ash)));
                break;
            case 16000052: //'Meg'
                itemsBrawlers.get(i).setImagePortraitBrawler(context.getResources().getResourceEntryName((R.drawable.ic_port_meg)));
                itemsBrawlers.get(i).setImageFullBrawler(context.getResources().getResourceEntryName((R.drawable.asset_meg)));
                break;
            case 16000053: //'Lola'
                itemsBrawlers.get(i).setImagePortraitBrawler(context.getResources().getResourceEntryName((R.drawable.ic_port_lola)));
                itemsBrawlers.get(i).setImageFullBrawler(context.getResources().getResourceEntryName((R.drawable.asset_lola)));
                break;
            case 16000054: //'Fang'
                itemsBrawlers.get(i).setImagePortraitBrawler(context.getResources().getResourceEntryName((R.drawable.ic_port_fang)));
                itemsBrawlers.get(i).setImageFullBrawler(context.getResources().getResourceEntryName((R.drawable.asset_fang)));
                break;
            // The case labels jump from 16000054 to 16000056, so an entry with 16000055 keeps its
            // placeholders.
            case 16000056: //'Eve'
                itemsBrawlers.get(i).setImagePortraitBrawler(context.getResources().getResourceEntryName((R.drawable.ic_port_eve)));
                itemsBrawlers.get(i).setImageFullBrawler(context.getResources().getResourceEntryName((R.drawable.asset_eve)));
                break;
            case 16000057: //'Janet'
                itemsBrawlers.get(i).setImagePortraitBrawler(context.getResources().getResourceEntryName((R.drawable.ic_port_janet)));
                itemsBrawlers.get(i).setImageFullBrawler(context.getResources().getResourceEntryName((R.drawable.ic_bg_asset_janet)));
                break;
            case 16000058: //'Bonnie'
                itemsBrawlers.get(i).setImagePortraitBrawler(context.getResources().getResourceEntryName((R.drawable.ic_port_bonnie)));
                itemsBrawlers.get(i).setImageFullBrawler(context.getResources().getResourceEntryName((R.drawable.asset_bonnie)));
                break;
            // Highest id with a case. An id added later needs its own case here, or its entry
            // keeps the "null" names.
            case 16000059: //'Otis'
                itemsBrawlers.get(i).setImagePortraitBrawler(context.getResources().getResourceEntryName((R.drawable.ic_port_otis)));
                itemsBrawlers.get(i).setImageFullBrawler(context.getResources().getResourceEntryName((R.drawable.asset_otis)));
                break;

        }
    }


    /**
     * Getter
     */
    public ArrayList<ListBrawlersSkins> getItemsBrawlers() {
        // An empty list is returned as null. That covers a failed load and a network response that
        // has not arrived yet, so callers must check for null rather than for an empty list.
        if (itemsBrawlers != null && itemsBrawlers.size() != 0) {
            return itemsBrawlers;
        }
        return null;
    }
}
