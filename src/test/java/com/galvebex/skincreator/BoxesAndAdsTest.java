/*
 * Drives the home screen's box buttons, the shop's gems video and the settings button in
 * Robolectric. It then checks stored gold and gems, which screen is visible, and toast texts. Each
 * test starts from a fresh MainActivity on a profile with a name set and a skin chance so low that
 * boxes give gold alone. Each action advances the main looper, so posted UI work and timed reveals
 * finish before the assertions run.
 */
package com.galvebex.skincreator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.galvebex.skincreator.ListUI.ListProyectsSkins;
import com.galvebex.skincreator.LoadUI.LoadItemsMain;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/** Jobs 4, 5 and 15: boxes, rewarded videos and interstitials, from home. */
@RunWith(RobolectricTestRunner.class)
public class BoxesAndAdsTest {
    private MainActivity activity;

    @Before
    public void startOnHome() {
        LoadItemsMain profile = new LoadItemsMain(RuntimeEnvironment.getApplication());
        profile.setNameFull("Tester");
        // A new skin then comes with a chance of one in 2^31 only, so a box holds its gold alone.
        profile.setPbSkin(Integer.MAX_VALUE);
        // The profile is written before the activity is built, so MainActivity starts from it;
        // idling lets its start-up posts run.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Idles after each click so handlers the click posts have run before the caller asserts.
     */
    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap on the box screen, then the time its reveal takes. */
    private void tapBox() {
        click(R.id.LinearOpenBoxAllbtn);
        ShadowLooper.idleMainLooper(3000, TimeUnit.MILLISECONDS);
    }

    private boolean shown(int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private int gold() {
        return activity.loadItemsMain.getGoldNow();
    }

    @Test
    public void bigBoxTakes350AndCreditsTheRevealedGoldThenReturnsHome() {
        click(R.id.btnBigBox);
        // The profile starts with 600 gold; the big box costs 350, leaving 250.
        assertEquals(600 - 350, gold());
        assertTrue(shown(R.id.FragmentOpenBox));

        tapBox();
        // Drops the text's first character and parses the rest as the gold amount.
        int revealed = Integer.parseInt(((TextView) activity.findViewById(R.id.txtNumberRewardGold)).getText().toString().substring(1));
        assertTrue(revealed >= 28 && revealed <= 53);
        // Example: a reveal of 40 leaves 250 + 40 = 290, and the home counter must show the same.
        assertEquals(250 + revealed, gold());
        assertEquals(String.valueOf(gold()), ((TextView) activity.findViewById(R.id.goldNow)).getText().toString());

        // A second tap after the reveal closes the box screen.
        tapBox();
        assertTrue(shown(R.id.FragmentHome));
        assertFalse(shown(R.id.FragmentOpenBox));
    }

    @Test
    public void boxesWithTooLittleCurrencyAreRefused() {
        // Leaves 600 - 251 = 349 gold, one short of 350, and 80 - 41 = 39 gems. Both boxes are
        // then refused, and the balances and home screen stay as they were.
        activity.sendRewardGold(251, "reduce");
        activity.sendRewardGems(41, "reduce");
        click(R.id.btnBigBox);
        assertEquals("No Gold", ShadowToast.getTextOfLatestToast());
        click(R.id.btnMegaBox);
        assertEquals("No gems", ShadowToast.getTextOfLatestToast());
        assertEquals(349, gold());
        assertEquals(39, activity.loadItemsMain.getGemsNow());
        assertTrue(shown(R.id.FragmentHome));
    }

    @Test
    public void aWonSkinIsRevealedByNameAndStoredAsWon() {
        // With a chance value of 1 instead of Integer.MAX_VALUE, this box yields a skin.
        activity.loadItemsMain.setPbSkin(1);
        click(R.id.btnNormalBoxOpen);
        tapBox();
        tapBox();

        String name = ((TextView) activity.findViewById(R.id.NameNewBrawler)).getText().toString();
        int waiting = 0;
        int won = 0;
        // A new LoadItemsMain reads what was saved, not the activity's copy in memory.
        for (ListProyectsSkins skin : new LoadItemsMain(activity).getListProyectsAll()) {
            if (skin.isStatusBox()) {
                if (skin.isStatusUnlock()) {
                    waiting++;
                } else {
                    won++;
                    assertEquals(skin.getNameSkin(), name);
                }
            }
        }
        assertEquals(1, won);
        // Every added skin but the one won is still waiting in the box.
        assertEquals(activity.loadItemsMain.getListSkinsAdded().size() - 1, waiting);
    }

    @Test
    public void zombieBoxPlaysAVideoThenOpensThreeMegaBoxes() {
        click(R.id.btnZombiBox);
        int reveals = 0;
        // The cap of 5 ends the loop even if the box screen never closes.
        while (shown(R.id.FragmentOpenBox) && reveals < 5) {
            int before = gold();
            tapBox();
            // Each mega box reveal adds between 100 and 150 gold.
            assertTrue(gold() >= before + 100 && gold() <= before + 150);
            reveals++;
            tapBox();
        }
        assertEquals(3, reveals);
        assertTrue(shown(R.id.FragmentHome));
    }

    @Test
    public void gemsVideoAdds120TheCooldownShowsTheWaitBannerAndLaterVideosPayAgain() {
        click(R.id.btnShop);
        click(R.id.btn_buy_gems);
        // Starting from 80 gems, one video pays 120.
        assertEquals(80 + 120, activity.loadItemsMain.getGemsNow());
        tapBox();
        assertTrue(shown(R.id.FragmentShop));

        // A second press inside the cooldown shows the limit banner and pays nothing.
        click(R.id.btn_buy_gems);
        assertTrue(shown(R.id.LinearAdsLimit));
        assertEquals(200, activity.loadItemsMain.getGemsNow());

        // After each cooldown the next video plays, the networks taking turns: MAX, then Unity's
        // placement again.
        for (int video = 2; video <= 3; video++) {
            // 35 seconds passes the cooldown. Video 2 should reach 80 + 240 = 320, and video 3
            // should reach 440.
            ShadowLooper.idleMainLooper(35, TimeUnit.SECONDS);
            click(R.id.btn_buy_gems);
            assertEquals(80 + 120 * video, activity.loadItemsMain.getGemsNow());
            tapBox();
        }
    }

    @Test
    public void everyThirdSettingsClickShowsTheInterstitialOverlayUntilTheAdIsHidden() {
        // In each of four rounds the first two presses show no overlay and the third does; 2600 ms
        // later it is hidden again.
        for (int round = 0; round < 4; round++) {
            click(R.id.btn_settings);
            click(R.id.btn_settings);
            assertFalse(shown(R.id.LinearAdsInt));
            click(R.id.btn_settings);
            assertTrue(shown(R.id.LinearAdsInt));
            ShadowLooper.idleMainLooper(2600, TimeUnit.MILLISECONDS);
            assertFalse(shown(R.id.LinearAdsInt));
            activity.dialogS.dismiss();
        }
    }
}
