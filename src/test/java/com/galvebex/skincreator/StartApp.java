/*
 * Starts MainActivity under Robolectric, runs the main looper, then walks the window's view tree
 * depth first and prints each visible text. Text fields are labelled with their resource name, and
 * TextViews whose name ends in "sh" are skipped.
 */
package com.galvebex.skincreator;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app (MainActivity under Robolectric) and prints the texts its first screen shows:
 * mvn -B test -Dtest=StartApp. Outline twins ("...Sh") are left out, since they repeat a text.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("MainActivity's first screen shows:");
        print(activity.getWindow().getDecorView());
    }

    private void print(View view) {
        // A hidden view ends the walk for its whole subtree, since none of its children can show.
        if (!view.isShown()) {
            return;
        }
        // Views without an id get an empty name, because getResourceEntryName needs a real
        // resource id.
        String name = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
        if (view instanceof EditText) {
            System.out.println("  [text field " + name + "] " + ((EditText) view).getText());
        } else if (view instanceof TextView && !name.toLowerCase().endsWith("sh")) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
