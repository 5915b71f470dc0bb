/*
 * Runs the brawler grid and SkinsCreatedFragment's project list end to end in Robolectric. Results
 * are read both from the visible RecyclerViews and from a new LoadItemsMain, so each check sees
 * what was saved rather than a list in memory. A test that needs a particular store seeds it
 * through a LoadItemsMain on the application before startAtHome builds the activity. The helpers
 * reach rows by adapter position after scrolling, and they idle the main looper after each action
 * so clicks, dialogs and fragment switches complete.
 */
package com.galvebex.skincreator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvebex.skincreator.ListUI.ListProyectsSkins;
import com.galvebex.skincreator.LoadUI.LoadItemsMain;
import com.galvebex.skincreator.LoadUI.LoadItemsUI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/** Job 11: pick a brawler on the grid, then create, open and delete its projects. */
@RunWith(RobolectricTestRunner.class)
public class CreateSkinProjectsTest {

    /**
     * Brawler ids that openBrawler looks for in activity.itemsBrawlers.
     */
    private static final int STU = 16000045, SHELLY = 16000000, BULL = 16000002, CARL = 16000025;

    @Test
    public void gridByRarityThenCreateProjectOpensEditor() {
        MainActivity activity = startAtHome();
        activity.findViewById(R.id.btnCreateNewSkin).performClick();
        idle(100);
        assertEquals(View.VISIBLE, activity.FragmentBrawlerSelected.getVisibility());
        RecyclerView grid = activity.findViewById(R.id.recycler_view_brawler);
        // The grid shows the full brawler list.
        assertEquals(new LoadItemsUI(activity).getItemsBrawlers().size(), grid.getAdapter().getItemCount());
        // Each adjacent pair must be in non-decreasing rarity, so the whole list is sorted by
        // rarity.
        for (int i = 1; i < activity.itemsBrawlers.size(); i++) {
            assertTrue(activity.itemsBrawlers.get(i - 1).getRarity() <= activity.itemsBrawlers.get(i).getRarity());
        }

        openBrawler(activity, STU);
        // Stu's only stored project is a preset still waiting in the box: not listed.
        assertEquals(1, activity.loadItemsMain.getListProyectByIdBrawler(STU).size());
        RecyclerView list = activity.findViewById(R.id.recycler_view_proyects);
        // The store holds one Stu project, but the list filter drops it, leaving no rows.
        assertEquals(0, list.getAdapter().getItemCount());

        // Taken before the click: the new project must get this id and leave the counter at id +
        // 1.
        int id = activity.loadItemsMain.getIdProyectsValue();
        activity.findViewById(R.id.btn_create_skin).performClick();
        idle(500);
        assertEquals(View.VISIBLE, activity.FragmentSkinImage.getVisibility());
        assertEquals(id, activity.idCurrentProyect);
        LoadItemsMain stored = new LoadItemsMain(activity);
        assertEquals(id + 1, stored.getIdProyectsValue());
        ListProyectsSkins made = stored.getListProyectById(id).get(0);
        assertEquals(STU, made.getIdBrawler());
        assertEquals(activity.imageBrawlerFullCurrent, made.getImageFull());
        // The new project's path is the text "null", and its name is empty.
        assertEquals("null", made.getImagePath());
        assertEquals("", made.getNameSkin());
    }

    @Test
    public void longPressAcceptDeletesAndTapOpens() {
        // Shelly's preset 10021 counts as won (no longer waiting), and one project of her own.
        LoadItemsMain seed = new LoadItemsMain(RuntimeEnvironment.getApplication());
        // The preset is read, changed and written back under its own id.
        ArrayList<ListProyectsSkins> won = seed.getListProyectById(10021);
        won.get(0).setStatusUnlock(false);
        seed.setItemsProyectSavedById(won);
        ArrayList<ListProyectsSkins> own = new ArrayList<>();
        // Both box flags are false, so the list keeps this project.
        own.add(new ListProyectsSkins(500, SHELLY, "skin_shelly_11", "null", "skin_image", "Mine", "Mine!",
                "gems", 10, "ic_bg_skin_a", "default", false, false, false, false));
        seed.addNewProyect(own);

        MainActivity activity = startAtHome();
        activity.findViewById(R.id.btnCreateNewSkin).performClick();
        idle(100);
        openBrawler(activity, SHELLY);
        RecyclerView list = activity.findViewById(R.id.recycler_view_proyects);
        // Two rows: the won preset and project 500.
        assertEquals(2, list.getAdapter().getItemCount());

        // Row 1 is project 500, so the preset sorts first. After deletion the store lacks 500 and
        // the counter reads "1".
        deleteRow(list, 1);
        assertTrue(new LoadItemsMain(activity).getListProyectById(500).isEmpty());
        assertEquals("1", ((TextView) activity.findViewById(R.id.txtNumberBrawlersP)).getText().toString());

        // The remaining row 0 opens preset 10021 in the image editor.
        row(list, 0).performClick();
        idle(500);
        assertEquals(10021, activity.idCurrentProyect);
        assertEquals(View.VISIBLE, activity.FragmentSkinImage.getVisibility());
    }

    @Test
    public void presetsStandUnderTheirOwnBrawlerAndAreDeletedOneByOne() {
        LoadItemsMain seed = new LoadItemsMain(RuntimeEnvironment.getApplication());
        ArrayList<ListProyectsSkins> bull = seed.getListProyectByIdBrawler(BULL);
        // Bull has three stored presets, each with a skin_bull image.
        assertEquals(3, bull.size());
        for (ListProyectsSkins preset : bull) {
            assertTrue(preset.getImageFull().startsWith("skin_bull"));
        }
        // Both of Carl's presets count as won; the next save stores them so.
        for (ListProyectsSkins preset : seed.getListProyectByIdBrawler(CARL)) {
            preset.setStatusUnlock(false);
        }
        seed.setNameFull("Tester");

        MainActivity activity = startAtHome();
        activity.findViewById(R.id.btnCreateNewSkin).performClick();
        idle(100);
        openBrawler(activity, CARL);
        RecyclerView list = activity.findViewById(R.id.recycler_view_proyects);
        // Both of Carl's presets are won, so both are listed.
        assertEquals(2, list.getAdapter().getItemCount());
        deleteRow(list, 1);
        ArrayList<ListProyectsSkins> left = new LoadItemsMain(activity).getListProyectByIdBrawler(CARL);
        assertEquals(1, left.size());
        // Only skin_carl_11 survives, so the row deleted was the other preset.
        assertEquals("skin_carl_11", left.get(0).getImageFull());
    }

    private MainActivity startAtHome() {
        // A name is stored before the activity starts.
        new LoadItemsMain(RuntimeEnvironment.getApplication()).setNameFull("Tester");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(600); // the brawler list is taken after 500 ms
        return activity;
    }

    private void openBrawler(MainActivity activity, int idBrawler) {
        int position = 0;
        while (activity.itemsBrawlers.get(position).getIdBrawler() != idBrawler) position++;
        row(activity.findViewById(R.id.recycler_view_brawler), position).performClick();
        idle(100);
        assertEquals(View.VISIBLE, activity.FragmentSkinsCreated.getVisibility());
        assertEquals(idBrawler, activity.idCurrentBrawler);
    }

    /** Long press on the row, then Accept in the dialog that asks. */
    private static void deleteRow(RecyclerView list, int position) {
        row(list, position).performLongClick();
        idle(100);
        // The delete happens only after Accept in the latest dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_accept).performClick();
        idle(100);
    }

    private static View row(RecyclerView list, int position) {
        // Scrolling first makes the holder exist; findViewHolderForAdapterPosition returns null
        // for rows not laid out.
        list.scrollToPosition(position);
        idle(100);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void idle(long ms) {
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }
}
