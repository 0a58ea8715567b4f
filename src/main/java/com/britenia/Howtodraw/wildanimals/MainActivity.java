/*
 * Sends the user straight on to CategoryActivity for category id 1 in folder lion, then finishes
 * so that Back leaves the app.
 */
package com.britenia.Howtodraw.wildanimals;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

// The launcher: opens the drawing screen for the category that the app ships.
public class MainActivity extends AppCompatActivity {
    // The folder of the open category, which the pager adapter reads.
    public static String selectedFolder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the start so that the pager adapter already sees lion.
        selectedFolder = "lion";
        Intent intent = new Intent(this, CategoryActivity.class);
        intent.putExtra("id", "1");
        intent.putExtra("folder", selectedFolder);
        startActivity(intent);
        // Removes the launcher from the back stack; the tests check isFinishing for this.
        finish();
    }
}
