/*
 * Exercises the content and finish steps on project 905, which setUp copies from uiItems into the
 * store and makes current before any step opens. Each step is opened directly through
 * openNewFragment, and text goes in through the shared edit panel and its send button. Results are
 * read from a fresh LoadItemsMain, from toasts, from files in the public Pictures/SkinCreator
 * folder and from the next started Intent. Each finish-step test grants the storage permissions
 * first.
 */
package com.galvebex.skincreator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.galvebex.skincreator.ListUI.ListProyectsSkins;
import com.galvebex.skincreator.LoadUI.LoadItemsMain;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.concurrent.TimeUnit;

/** Jobs 13 and 14: the content step and the finish step of a stored project (preset 905, "Bibi Skin"). */
@RunWith(RobolectricTestRunner.class)
public class FinishSkinTest {

    ActivityController<MainActivity> controller;
    MainActivity activity;

    @Before
    public void setUp() {
        new LoadItemsMain(RuntimeEnvironment.getApplication()).setNameFull("Tester");
        // The controller is kept so a test can recreate the activity.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // Stores the preset's list under its id 905, then marks it current so each step works on
        // it.
        activity.loadItemsMain.addNewProyect(activity.uiItems.getProyectById(905));
        activity.idCurrentProyect = 905;
        idle();
    }

    static void idle() {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    static void click(View root, int id) {
        root.findViewById(id).performClick();
        idle();
    }

    /** Picks row pos of the list the view shows. */
    static void clickRow(View root, int recyclerId, int pos) {
        RecyclerView list = root.findViewById(recyclerId);
        // There is no scrolling here, so the row must already be laid out.
        list.findViewHolderForAdapterPosition(pos).itemView.performClick();
        idle();
    }

    /** Opens the edit panel with the button, types the text and sends it. */
    void edit(View step, int button, String text) {
        click(step, button);
        // The panel must be showing before text can be set.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.linear_edit_content).getVisibility());
        ((EditText) activity.findViewById(R.id.edit_text_set_content)).setText(text);
        // The send button is searched from the window's decor view because the panel sits outside
        // the step's container.
        click(activity.getWindow().getDecorView(), R.id.btn_send);
    }

    FrameLayout open(String id, FrameLayout container) {
        activity.openNewFragment(id, container);
        idle();
        return container;
    }

    ListProyectsSkins stored() {
        return new LoadItemsMain(activity).getListProyectById(905).get(0);
    }

    @Test
    public void contentStepNeedsNameAndDescriptionAndStoresThePrice() {
        FrameLayout content = open("skin_content", activity.FragmentSkinContent);

        // An empty description, then Next: the description backdrop turns the error color, a toast
        // appears, and the finish step stays hidden.
        edit(content, R.id.btn_edit_description, "");
        click(content, R.id.btn_next);
        assertEquals(activity.getColorById(R.color.error_color),
                ((ColorDrawable) content.findViewById(R.id.bg_color_des).getBackground()).getColor());
        assertEquals("Task not complete", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.FragmentSkinFinish.getVisibility());

        edit(content, R.id.btn_edit_name, "Night Bibi");
        edit(content, R.id.btn_edit_description, "Glows at night");
        click(content, R.id.btn_edit_price);
        clickRow(content, R.id.recycler_view_price, 0); // gold
        // The first pick chooses the currency, and the list then offers its amounts. The stored
        // cost must equal getListGold().get(2).getPriceValue().
        clickRow(content, R.id.recycler_view_price, 2); // its third amount
        click(content, R.id.btn_next);

        ListProyectsSkins p = stored();
        assertEquals("Night Bibi", p.getNameSkin());
        assertEquals("Glows at night", p.getDescriptionSkin());
        assertEquals("gold", p.getIdCost());
        assertEquals(activity.uiItems.getListGold().get(2).getPriceValue(), p.getCostSkin());
        assertEquals(View.VISIBLE, activity.FragmentSkinFinish.getVisibility());
    }

    @Test
    public void recreatingWhileTheFieldsAreTintedDoesNotCrash() {
        FrameLayout content = open("skin_content", activity.FragmentSkinContent);
        edit(content, R.id.btn_edit_description, "");
        click(content, R.id.btn_next);
        // Passes if recreating with the tinted field and idling 3 s throws nothing.
        controller.recreate();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
    }

    @Test
    public void finishStepSavesThePictureAndSendsTheSkin() throws Exception {
        shadowOf(activity.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        FrameLayout finish = open("skin_finish", activity.FragmentSkinFinish);
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "SkinCreator");

        click(finish, R.id.btn_save_gallery);
        // The saved file is named name_id_save.jpg, here "Bibi Skin" with 905.
        assertTrue(new File(dir, "Bibi Skin_905_save.jpg").length() > 0);
        assertEquals("Susses Image Save", ShadowToast.getTextOfLatestToast());

        click(finish, R.id.btn_send_box);
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        // The Intent goes to the box app's package with ACTION_SEND.
        assertEquals("com.galvebex.boxsimulatorboxesbrawlstars", sent.getPackage());
        // EXTRA_TEXT is a JSON array whose first object carries the ListSetSkin fields.
        JSONObject skin = new JSONArray(sent.getStringExtra(Intent.EXTRA_TEXT)).getJSONObject(0);
        assertEquals("Bibi Skin", skin.getString("nameSkin"));
        // The preset's price is 90 gems, sent as text.
        assertEquals("90", skin.getString("costSkin"));
        assertEquals("gems", skin.getString("idCost"));
        File image = new File(dir, "Bibi Skin_905_set.jpg");
        // pathImage points to the _set.jpg copy written for sending, and the project is flagged as
        // sent.
        assertEquals(image.getPath(), skin.getString("pathImage"));
        assertTrue(image.length() > 0);
        assertTrue(stored().isSetToBoxSimulator1());
    }

    @Test
    public void aPictureThatCannotBeWrittenIsReportedAndNotSent() {
        shadowOf(activity.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "SkinCreator");
        // A folder stands where each file would go.
        assertTrue(new File(dir, "Bibi Skin_905_save.jpg").mkdirs() && new File(dir, "Bibi Skin_905_set.jpg").mkdirs());
        FrameLayout finish = open("skin_finish", activity.FragmentSkinFinish);

        click(finish, R.id.btn_save_gallery);
        assertEquals("Error Image Save", ShadowToast.getTextOfLatestToast());
        click(finish, R.id.btn_send_box);
        assertEquals("Error set skin", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void sendingWithoutTheBoxAppOffersItsDownload() {
        shadowOf(activity.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // With activity checking on, startActivity throws ActivityNotFoundException when nothing
        // resolves the Intent, so sending falls to the dialog offering the download.
        shadowOf(activity.getApplication()).checkActivities(true);
        FrameLayout finish = open("skin_finish", activity.FragmentSkinFinish);

        click(finish, R.id.btn_send_box);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(dialog.findViewById(R.id.btn_download));
    }
}
