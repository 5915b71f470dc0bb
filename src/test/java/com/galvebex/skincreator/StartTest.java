/*
 * Tests the first start, the profile name and the settings dialog through MainActivity. Each test
 * starts from a new profile and builds the activity with start, which also runs the main looper.
 * It then reads views with text, shown and icon, or enters a name with enterName, and compares
 * against what a new LoadItemsMain reads from storage. Building a second activity shows what a
 * later start reads back.
 */
package com.galvebex.skincreator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvebex.skincreator.ListUI.ListBrawlersSkins;
import com.galvebex.skincreator.LoadUI.LoadItemsMain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/** Jobs 1 to 3: the start, the profile name and the settings dialog, through MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the work posted during setup, so the screen the start chooses is already shown.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static boolean shown(MainActivity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static int icon(ImageView button) {
        // Gives the resource the button's drawable came from, so icons can be compared with
        // R.drawable ids.
        return shadowOf(button.getDrawable()).getCreatedFromResId();
    }

    private void enterName(MainActivity activity, String name) {
        ((EditText) activity.findViewById(R.id.edit_text_set_name)).setText(name);
        activity.findViewById(R.id.btn_ok).performClick();
        // Runs the work that OK posts, such as switching from the name screen to home.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void freshStartShowsNameScreenStartCurrencyAndBundledBrawlers() {
        MainActivity activity = start();

        assertTrue(shown(activity, R.id.FragmentSetName));
        assertFalse(shown(activity, R.id.FragmentHome));
        // A new profile starts with 600 gold and 80 gems.
        assertEquals("600", text(activity, R.id.goldNow));
        assertEquals("80", text(activity, R.id.gemsNow));

        // The brawler list fills in after a delay. After 500 ms it holds 58 entries, and none of
        // their images is the string "null".
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals(58, activity.itemsBrawlers.size());
        for (ListBrawlersSkins brawler : activity.itemsBrawlers) {
            assertNotEquals("null", brawler.getImageFullBrawler());
            assertNotEquals("null", brawler.getImagePortraitBrawler());
        }
    }

    @Test
    public void nameOfTwoCharactersIsStoredShownOnHomeAndNextStartOpensHome() {
        MainActivity activity = start();
        // Two characters is the shortest name accepted. It is stored, shown on home and closes the
        // name screen.
        enterName(activity, "Al");

        assertEquals("Al", new LoadItemsMain(activity).getNameFull());
        assertTrue(shown(activity, R.id.FragmentHome));
        assertFalse(shown(activity, R.id.FragmentSetName));
        assertEquals("Al", text(activity, R.id.nameFull));

        // A new start reads the stored name and goes straight to home.
        MainActivity again = start();
        assertTrue(shown(again, R.id.FragmentHome));
        assertFalse(shown(again, R.id.FragmentSetName));
    }

    @Test
    public void nameOfOneCharacterIsRefused() {
        MainActivity activity = start();
        // A one-character name is refused with a toast, and the stored name stays empty.
        enterName(activity, "A");

        assertEquals(activity.getString(R.string.invalid_name_profile_a), ShadowToast.getTextOfLatestToast());
        assertTrue(shown(activity, R.id.FragmentSetName));
        assertEquals("", new LoadItemsMain(activity).getNameFull());
    }

    @Test
    public void settingsTogglesFlipStoredValuesAndIconsAndANewStartReadsThem() {
        MainActivity activity = start();
        activity.findViewById(R.id.btn_settings).performClick();
        ImageView music = activity.dialogS.findViewById(R.id.btn_music);
        ImageView effects = activity.dialogS.findViewById(R.id.btn_sound_effects);
        // A new profile has music off and sound effects on.
        assertEquals(R.drawable.ic_icon_sound_disable, icon(music));
        assertEquals(R.drawable.ic_icon_sound_enable, icon(effects));

        // Each click flips both the stored value and the button's icon.
        music.performClick();
        effects.performClick();
        assertEquals(R.drawable.ic_icon_sound_enable, icon(music));
        assertEquals(R.drawable.ic_icon_sound_disable, icon(effects));
        LoadItemsMain stored = new LoadItemsMain(activity);
        assertTrue(stored.getSoundMusic());
        assertFalse(stored.getMusicSfx());

        // The new activity loads the stored settings into statusMusic and statusSoundEffect, and
        // its dialog shows matching icons.
        MainActivity again = start();
        assertTrue(again.statusMusic);
        assertFalse(again.statusSoundEffect);
        again.findViewById(R.id.btn_settings).performClick();
        assertEquals(R.drawable.ic_icon_sound_enable, icon(again.dialogS.findViewById(R.id.btn_music)));
        assertEquals(R.drawable.ic_icon_sound_disable, icon(again.dialogS.findViewById(R.id.btn_sound_effects)));
    }
}
