/*
 * Tests buying and applying the unlockables offered by home's screens. Setup stores a name so that
 * the activity opens on home. open clicks a home button and returns the fragment it showed, and
 * clickItem finds an item by id and clicks its row. gems() and stored() read through a new
 * LoadItemsMain, so the checks see what was saved, not in-memory state. drawableOf uses
 * Robolectric's shadows to report which resource a background or icon was created from. A new
 * profile holds 80 gems, and sendRewardGems adds to that.
 */
package com.galvebex.skincreator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galvebex.skincreator.ListUI.ListAspectsLock;
import com.galvebex.skincreator.LoadUI.LoadItemsMain;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/** Jobs 6 to 10: the shop and the unlockable screens home opens, bought with gems or a video. */
@RunWith(RobolectricTestRunner.class)
public class ShopAndUnlockablesTest {

    MainActivity activity;

    @Before
    public void setUp() {
        new LoadItemsMain(RuntimeEnvironment.getApplication()).setNameFull("Tester");
        activity = start();
    }

    static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the work the activity posts while starting before any test touches it.
        idle(100);
        return activity;
    }

    static void idle(long ms) {
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    /** Clicks a home button and returns the screen it opened in that container. */
    @SuppressWarnings("unchecked")
    <T extends Fragment> T open(int homeButton, int container) {
        // The container must be visible after the click, which shows that the button opened this
        // screen.
        activity.findViewById(homeButton).performClick();
        idle(100);
        assertEquals(View.VISIBLE, activity.findViewById(container).getVisibility());
        return (T) activity.getSupportFragmentManager().findFragmentById(container);
    }

    /** Clicks the row of item idAspect in the screen's list and returns the row once rebound. */
    static View clickItem(Fragment screen, int recyclerId, ArrayList<ListAspectsLock> items, int idAspect) {
        // Linear search for the item's position. An id that is not in the list runs past the end
        // and makes get throw.
        int pos = 0;
        while (items.get(pos).getIdAspect() != idAspect) pos++;
        RecyclerView list = screen.getView().findViewById(recyclerId);
        // Scrolls first because findViewHolderForAdapterPosition returns null for a row that is
        // not laid out.
        list.scrollToPosition(pos);
        idle(100);
        list.findViewHolderForAdapterPosition(pos).itemView.performClick();
        idle(100);
        // Looked up again after the idle, so the returned view shows the row as bound after the
        // click.
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    /** The item as the stored profile holds it. */
    static ListAspectsLock stored(String kind, int idAspect) {
        // Scans the stored list of this kind, read through a new loader, and fails the test if the
        // id is absent.
        for (ListAspectsLock item : new LoadItemsMain(RuntimeEnvironment.getApplication()).getItemAspectsUpload(kind)) {
            if (item.getIdAspect() == idAspect) return item;
        }
        throw new AssertionError("no item " + idAspect);
    }

    static int gems() {
        return new LoadItemsMain(RuntimeEnvironment.getApplication()).getGemsNow();
    }

    static int drawableOf(Drawable drawable) {
        // Gives the resource id a drawable was loaded from, so the test can compare it with
        // R.drawable values.
        return shadowOf(drawable).getCreatedFromResId();
    }

    @Test
    public void job6_shopBuyTakesPriceAddsProjectAndOpensEditor() {
        // 80 + 320 = 400 gems; item 900 costs 350, which leaves 50.
        activity.sendRewardGems(320, "aument");
        ShopFragment shop = open(R.id.btnShop, R.id.FragmentShop);

        View row = clickItem(shop, R.id.recycler_view_shop, shop.itemsBg, 900); // 350 gems
        assertEquals(50, gems());
        assertTrue(stored("brawler", 900).isStatusUnlock());
        assertEquals(View.VISIBLE, row.findViewById(R.id.image_verf_send_shop).getVisibility());
        assertEquals(1, new LoadItemsMain(RuntimeEnvironment.getApplication()).getListProyectById(900).size());
        // Right after the purchase no project is current yet, because the editor opens only after
        // a delay.
        assertEquals(0, activity.idCurrentProyect);

        // After 350 ms more the editor has opened on project 900 and replaced the shop.
        idle(350);
        assertEquals(900, activity.idCurrentProyect);
        assertEquals(View.VISIBLE, activity.FragmentSkinImage.getVisibility());
        assertEquals(View.GONE, activity.FragmentShop.getVisibility());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.FragmentSkinImage) instanceof SkinImageEditFragment);
    }

    @Test
    public void job7_lockedAspectBoughtWithGemsShowsUnlocked() {
        AspectsFragment aspects = open(R.id.btnAspects, R.id.FragmentAspects);

        // 80 − 20 = 60, and the row's lock icon disappears.
        View row = clickItem(aspects, R.id.recycler_view_aspects_shop, aspects.itemsAspects, 100002); // 20 gems
        assertEquals(View.GONE, row.findViewById(R.id.image_unlock).getVisibility());
        assertEquals(60, gems());
        assertTrue(stored("Aspect", 100002).isStatusUnlock());
    }

    @Test
    public void job8_backgroundBoughtThenAppliedAndKeptAfterRestart() {
        activity.sendRewardGems(200, "aument");
        BackgroundFragment backgrounds = open(R.id.btnBg, R.id.FragmentBackground);

        // 80 + 200 = 280, and the 240-gem background leaves 40. The first click only buys it: home
        // keeps ic_bg_main_season.
        clickItem(backgrounds, R.id.recycler_view_aspects_shop, backgrounds.itemsBg, 10005); // 240 gems
        assertEquals(40, gems());
        assertTrue(stored("bg", 10005).isStatusUnlock());
        assertEquals(R.drawable.ic_bg_main_season, drawableOf(activity.linear_main.getBackground()));

        // A second click on an item that is already unlocked applies it and costs nothing, so the
        // balance stays 40.
        clickItem(backgrounds, R.id.recycler_view_aspects_shop, backgrounds.itemsBg, 10005); // now unlocked: applied
        assertEquals(R.drawable.bg_main_f, drawableOf(activity.linear_main.getBackground()));
        assertEquals(40, gems());

        // A new activity reads the saved choice and shows bg_main_f again.
        MainActivity again = start();
        assertEquals(R.drawable.bg_main_f, drawableOf(again.linear_main.getBackground()));
    }

    @Test
    public void job9_unlockedIconBecomesProfileImageOnHome() {
        // Icon 112 is unlocked directly in storage, so the click selects it instead of buying it.
        activity.loadItemsMain.setStatusUnlockItemsById(112);
        IconsFragment icons = open(R.id.btnIcons, R.id.FragmentIcon);

        clickItem(icons, R.id.recycler_view_aspects_icons, icons.itemsIcons, 112);
        assertEquals(View.VISIBLE, activity.FragmentHome.getVisibility());
        assertEquals(View.GONE, activity.FragmentIcon.getVisibility());
        ImageView profile = activity.findViewById(R.id.imageBrawlerProfileHome);
        // Selecting the icon returns to home, shows it as the profile picture and stores its
        // resource name. The balance is untouched.
        assertEquals(R.drawable.ic_icon_l, drawableOf(profile.getDrawable()));
        assertEquals("ic_icon_l", new LoadItemsMain(RuntimeEnvironment.getApplication()).getUrlImage());
        assertEquals(80, gems());
    }

    @Test
    public void job10_lockedCardBackgroundBoughtWithAllTheGems() {
        BgFragment cards = open(R.id.btn_bg_fragment, R.id.FragmentBg);

        // The price equals the whole balance: 80 − 80 = 0, and the gemsNow header shows "0".
        View row = clickItem(cards, R.id.recycler_view_bg_new, cards.itemsBg, 1001); // 80 gems, the whole balance
        assertEquals(View.VISIBLE, row.findViewById(R.id.icon_bg_verf_unlock).getVisibility());
        assertEquals(0, gems());
        assertEquals("0", ((TextView) activity.findViewById(R.id.gemsNow)).getText().toString());
        assertTrue(stored("skin", 1001).isStatusUnlock());
    }

    @Test
    public void refusedPurchaseLeavesItemLockedAndBalanceAfterRestart() {
        AspectsFragment aspects = open(R.id.btnAspects, R.id.FragmentAspects);

        // 100 gems against a balance of 80: the toast says "No gems" and the row stays locked.
        View row = clickItem(aspects, R.id.recycler_view_aspects_shop, aspects.itemsAspects, 100000); // 100 gems > 80
        assertEquals("No gems", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, row.findViewById(R.id.image_unlock).getVisibility());
        // A later save of the profile (here a reward) must not carry an unlock of the refused item.
        activity.sendRewardGems(5, "aument");

        // After restarting, the item is still locked and the balance is 80 + 5 = 85.
        MainActivity again = start();
        assertFalse(stored("Aspect", 100000).isStatusUnlock());
        assertEquals(85, again.loadItemsMain.getGemsNow());
    }

    @Test
    public void videoCostItemUnlockedThroughStandInVideo() {
        IconsFragment icons = open(R.id.btnIcons, R.id.FragmentIcon);

        // Item 101 costs a video rather than gems. The rewarded ad classes post displayed,
        // started, completed, rewarded and hidden in one task, so clickItem's idles deliver the
        // reward. The item unlocks, the balance stays 80 and VerificationAdsLimit is set.
        View row = clickItem(icons, R.id.recycler_view_aspects_icons, icons.itemsIcons, 101); // "video"
        assertTrue(stored("icon", 101).isStatusUnlock());
        assertEquals(View.GONE, row.findViewById(R.id.image_unlock_icons).getVisibility());
        assertEquals(80, gems());
        assertTrue(activity.VerificationAdsLimit);
    }
}
