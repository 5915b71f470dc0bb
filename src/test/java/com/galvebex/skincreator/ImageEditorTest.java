/*
 * Exercises the skin image editor inside a Robolectric-built MainActivity. Setup stores a profile
 * name, adds project 905 to the stored project list, makes it current, opens the image fragment
 * and then looks that fragment up. Each test presses the editor's buttons, sends synthetic touches
 * to imageBrawler and runs the main looper with idle so that posted work happens. It then checks
 * the undo list itemsSaved, which buttons are enabled, the project's image and the stored aspects.
 * Images are held as Base64 strings, and decode turns them back into bitmaps so their sizes can be
 * compared.
 */
package com.galvebex.skincreator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;

import com.galvebex.skincreator.ListUI.ListAspectsLock;
import com.galvebex.skincreator.ListUI.ListProyectsSkins;
import com.galvebex.skincreator.LoadUI.LoadItemsMain;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * Job 12: the image editor (SkinImageEditFragment), opened on a project the way the shop does.
 */
@RunWith(RobolectricTestRunner.class)
public class ImageEditorTest {

    MainActivity activity;
    SkinImageEditFragment editor;

    @Before
    public void openEditor() {
        // The name is written before the activity is built, so the start reads a profile that
        // already has one; StartTest shows that such a start opens home instead of the name
        // screen.
        new LoadItemsMain(RuntimeEnvironment.getApplication()).setNameFull("Tester");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The project comes from the bundled items and goes into the stored list before it becomes
        // current, so the editor has a stored project to edit.
        activity.loadItemsMain.addNewProyect(activity.uiItems.getProyectById(905));
        activity.idCurrentProyect = 905;
        activity.openNewFragment("skin_image", activity.FragmentSkinImage);
        // Lets the transaction and the delayed work of opening run first; looked up earlier, the
        // fragment may not be attached yet.
        idle(1000);
        editor = (SkinImageEditFragment) activity.getSupportFragmentManager().findFragmentById(R.id.FragmentSkinImage);
    }

    @Test
    public void strokeAddsUndoStepAndUndoRedoRestoreSnapshots() {
        // The freshly opened editor has one undo entry, the state it started from.
        assertEquals(1, editor.itemsSaved.size());
        editor.btn_paint.performClick();
        // Down, move and up draw one stroke from (10,10) to (60,80). The 400 ms idle lets the
        // posted save of that step run, which brings itemsSaved from 1 to 2.
        touch(MotionEvent.ACTION_DOWN, 10, 10);
        touch(MotionEvent.ACTION_MOVE, 60, 80);
        touch(MotionEvent.ACTION_UP, 60, 80);
        idle(400);
        assertEquals(2, editor.itemsSaved.size());
        assertEquals(editor.imageBrawler.getWidth(), decode(editor.itemsSaved.get(1).getImageBitmap()).getWidth());
        assertTrue(editor.btn_undo.isEnabled() && editor.btn_clear.isEnabled());
        assertFalse(editor.btn_redo.isEnabled());

        ListProyectsSkins proyect = editor.items.get(0);
        // The project's image path starts as the string "null", so any other value after an undo
        // must come from a snapshot.
        assertEquals("null", proyect.getImagePath());
        editor.btn_undo.performClick();
        // Undo copies entry 0's Base64 image into the project. With only the first entry left
        // behind it, undo and clear are both disabled.
        assertEquals(editor.itemsSaved.get(0).getImageBitmap(), proyect.getImagePath());
        assertFalse(editor.btn_undo.isEnabled() || editor.btn_clear.isEnabled());
        editor.btn_redo.performClick();
        assertEquals(editor.itemsSaved.get(1).getImageBitmap(), proyect.getImagePath());
        // The restored entry's stroke count comes back with it, so its stroke can be cleared.
        assertTrue(editor.btn_clear.isEnabled());

        // Clear asks for confirmation in a dialog. Accepting it adds entry 2, so a clear is an
        // undoable step of its own.
        editor.btn_clear.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_accept).performClick();
        assertEquals(3, editor.itemsSaved.size());
        // Strokes after Clear go into the bitmap imageBrawler shows.
        assertSame(editor.bitmapDraw, ((BitmapDrawable) editor.imageBrawler.getBackground()).getBitmap());

        // A stroke after an undo takes the undone step's place, and undo then steps back to the
        // state it was drawn on.
        editor.btn_undo.performClick();
        // Trace: the entries are 0 start, 1 stroke, 2 clear, and undo points at 1. A down and up
        // with no move still draws a stroke, which replaces entry 2, so the size stays 3 rather
        // than 4 and the next undo lands on entry 1.
        touch(MotionEvent.ACTION_DOWN, 20, 20);
        touch(MotionEvent.ACTION_UP, 70, 90);
        idle(400);
        assertEquals(3, editor.itemsSaved.size());
        editor.btn_undo.performClick();
        assertEquals(editor.itemsSaved.get(1).getImageBitmap(), proyect.getImagePath());
    }

    @Test
    public void thirdAspectIsRefused() {
        // Each click on row 0 adds an aspect. The first two fill EditAscpect1 and EditAscpect2;
        // the third finds no free slot and shows aspect_error.
        for (int i = 0; i < 3; i++) {
            editor.recycler_view_aspects.findViewHolderForAdapterPosition(0).itemView.performClick();
        }
        assertEquals(View.VISIBLE, editor.EditAscpect1.getVisibility());
        assertEquals(View.VISIBLE, editor.EditAscpect2.getVisibility());
        assertEquals(activity.getString(R.string.aspect_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pickedPictureAddedAsAspectIsStoredAsGalleryAspect() {
        Uri uri = Uri.parse("content://media/external/images/media/7");
        // A 40×20 PNG is registered under the content uri, so when the app opens the picked uri,
        // the resolver returns these bytes.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        shadowOf(activity.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));

        editor.btn_add.performClick();
        // Add asks for permissions. The test grants whatever was requested and replays the result
        // with two grants, and only after that does the app start its pick intent.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        idle(100);
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Answers the pick with RESULT_OK and the uri, as a gallery would.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        idle(100);

        // A new loader reads the saved aspects from storage, and the newest one is last.
        ArrayList<ListAspectsLock> stored = new LoadItemsMain(activity).getItemAspectsUpload("Aspect");
        ListAspectsLock added = stored.get(stored.size() - 1);
        assertTrue(added.isStatusGalery() && added.isStatusUnlock());
        Bitmap picture = decode(added.getImageStr());
        // The picture's longer side is scaled to 600, so the 40-pixel-wide source is enlarged.
        assertEquals(600, Math.max(picture.getWidth(), picture.getHeight()));
        // Unlocked aspects come first: the profile's one, then the new picture, which fills slot 1.
        assertEquals(stored.size(), editor.recycler_view_aspects.getAdapter().getItemCount());
        // Clicking position 1 puts the new picture into the first slot as a bitmap background.
        editor.recycler_view_aspects.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(editor.imageAspect1.getBackground() instanceof BitmapDrawable);
    }

    @Test
    public void nextStoresImageAndOpensContentStep() {
        // Next saves the editor's image and changes screens; 500 ms covers the posted steps.
        editor.btn_next.performClick();
        idle(500);
        // A new loader reads the project as stored, not as the fragment holds it in memory.
        String stored = new LoadItemsMain(activity).getListProyectById(905).get(0).getImagePath();
        assertNotEquals("null", stored);
        // The saved bitmap is as wide as the EditImageP view.
        assertEquals(editor.EditImageP.getWidth(), decode(stored).getWidth());
        assertEquals(View.VISIBLE, activity.FragmentSkinContent.getVisibility());
        assertEquals(View.GONE, activity.FragmentSkinImage.getVisibility());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.FragmentSkinContent) instanceof SkinContentEditFragment);
    }

    /**
     * Sends one event to imageBrawler with down time and event time both set to now;
     * dispatchTouchEvent passes it through the view's touch handling.
     */
    void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        editor.imageBrawler.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /**
     * Turns a stored Base64 string back into a bitmap, so tests compare sizes rather than raw
     * strings.
     */
    static Bitmap decode(String base64) {
        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * Moves the main looper's clock forward by ms and runs every task that falls due, including
     * postDelayed work within that window.
     */
    static void idle(long ms) {
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }
}
