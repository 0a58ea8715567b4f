/*
 * Drives CategoryActivity through Robolectric, starting it from the Intent that MainActivity fires
 * so that the launcher's id and folder reach it. Each test builds a fresh activity with setup()
 * and acts on it through its package-visible fields: buttons, pager, labels, dialogs and toolbar.
 * The tests then check the page labels, pixels on the canvas view, saved files, broadcasts, toasts
 * and started intents. Native graphics mode makes view.draw render real pixels, which the drawing
 * tests read back. The @Before hook runs AsyncTask work inline, so the steps are loaded by the
 * time setup() returns.
 */
package com.britenia.Howtodraw.wildanimals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CategoryActivityTest {
    /**
     * The package name, which both the store links and the share text end with.
     */
    private static final String PACKAGE = "com.britenia.Howtodraw.wildanimals";

    @Before
    public void loadStepsOnMainThread() {
        // LoadImagesTask's background work then ends before setup() returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /**
     * Runs MainActivity through its whole lifecycle and checks that it finished itself. It returns
     * the Intent the launcher started, so tests launch CategoryActivity with the launcher's own
     * extras.
     */
    private static Intent launcherIntent() {
        MainActivity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(launcher.isFinishing());
        return shadowOf(launcher).getNextStartedActivity();
    }

    private static CategoryActivity start(Intent intent) {
        return Robolectric.buildActivity(CategoryActivity.class, intent).setup().get();
    }

    /**
     * Joins the current and total page labels with one space, giving the form the tests compare
     * against, such as "1 / 4".
     */
    private static String label(CategoryActivity activity) {
        return activity.currentPageText.getText() + " " + activity.totalPageText.getText();
    }

    /**
     * The drawing view is the first child of drawContainer; the drawing tests touch it and render
     * it.
     */
    private static View canvas(CategoryActivity activity) {
        return activity.drawContainer.getChildAt(0);
    }

    /**
     * Sends one horizontal stroke at height y: a DOWN at fromX, a MOVE every 10 px up to toX, then
     * an UP at toX. All events share one timestamp. For example, 20 to 120 gives eleven MOVEs, at
     * 20, 30, … 120.
     */
    private static void stroke(View view, float fromX, float toX, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, y, 0));
        for (float x = fromX; x <= toX; x += 10) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, toX, y, 0));
    }

    /**
     * Renders the view into a new ARGB bitmap of the view's size and returns the colour at (x, y).
     * The result is therefore whatever draw paints there, background included.
     */
    private static int pixel(View view, int x, int y) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap.getPixel(x, y);
    }

    @Test
    public void launcherStartsShippedCategory() {
        Intent intent = launcherIntent();
        assertEquals(CategoryActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("1", intent.getStringExtra("id"));
        assertEquals("lion", intent.getStringExtra("folder"));
        assertEquals("lion", MainActivity.selectedFolder);
    }

    @Test
    public void loadsStepsInOrderWithImages() {
        CategoryActivity activity = start(launcherIntent());
        List<String> images = new ArrayList<>();
        for (ContainItem item : activity.images) {
            images.add(item.getImage());
        }
        assertEquals(List.of("lion/1.png", "lion/2.png", "lion/3.png", "lion/4.png"), images);
        assertEquals(4, activity.viewPager.getAdapter().getCount());
        assertEquals("1 / 4", label(activity));
        ImageView page = activity.viewPager.getChildAt(0).findViewById(R.id.img_category);
        assertNotNull(((BitmapDrawable) page.getDrawable()).getBitmap());
    }

    @Test
    public void unknownCategoryGivesEmptyPager() {
        CategoryActivity activity = start(new Intent().putExtra("id", "99").putExtra("folder", "none"));
        assertEquals("1 / 0", label(activity));
        activity.nextButton.performClick();
        assertEquals("1 / 0", label(activity));
    }

    @Test
    public void nextAndPreviousStopAtTheEnds() {
        CategoryActivity activity = start(launcherIntent());
        activity.prevButton.performClick();
        assertEquals("1 / 4", label(activity));
        for (int i = 0; i < 5; i++) {
            activity.nextButton.performClick();
        }
        assertEquals("4 / 4", label(activity));
        assertEquals(3, activity.viewPager.getCurrentItem());
        activity.prevButton.performClick();
        assertEquals("3 / 4", label(activity));
        assertEquals(2, activity.viewPager.getCurrentItem());
    }

    @Test
    public void swipeKeepsLabelAndButtonsInStep() {
        CategoryActivity activity = start(launcherIntent());
        activity.viewPager.setCurrentItem(2);
        assertEquals("3 / 4", label(activity));
        activity.nextButton.performClick();
        assertEquals("4 / 4", label(activity));
        assertEquals(3, activity.viewPager.getCurrentItem());
    }

    @Test
    public void drawCommitsStrokeInBrushColour() {
        CategoryActivity activity = start(launcherIntent());
        View canvas = canvas(activity);
        stroke(canvas, 20, 120, 40);
        assertEquals(Color.BLACK, pixel(canvas, 70, 40));
    }

    @Test
    public void eraseWipesStrokesAndBrushDrawsAgain() {
        CategoryActivity activity = start(launcherIntent());
        View canvas = canvas(activity);
        stroke(canvas, 20, 120, 40);
        activity.eraseButton.performClick();
        stroke(canvas, 20, 120, 40);
        assertEquals(Color.WHITE, pixel(canvas, 70, 40));
        activity.brushButton.performClick();
        stroke(canvas, 20, 120, 40);
        assertEquals(Color.BLACK, pixel(canvas, 70, 40));
    }

    @Test
    public void clearWipesAndHidesCanvasUntilBrush() {
        CategoryActivity activity = start(launcherIntent());
        View canvas = canvas(activity);
        stroke(canvas, 20, 120, 40);
        activity.clearButton.performClick();
        assertEquals(View.GONE, activity.drawContainer.getVisibility());
        assertEquals(Color.WHITE, pixel(canvas, 70, 40));
        activity.brushButton.performClick();
        assertEquals(View.VISIBLE, activity.drawContainer.getVisibility());
    }

    @Test
    public void strokeDialogSetsBrushWidth() {
        CategoryActivity activity = start(launcherIntent());
        activity.strokeButton.performClick();
        TextView text = activity.strokeDialogView.findViewById(R.id.stroke_text);
        assertTrue(activity.strokeDialog.isShowing());
        assertEquals("5", text.getText().toString());
        assertEquals(10, activity.strokeSeekBar.getProgress());

        activity.strokeSeekBar.setProgress(15);
        assertEquals("7", text.getText().toString());
        activity.strokeDialogView.findViewById(R.id.dialog_button).performClick();
        assertFalse(activity.strokeDialog.isShowing());
        // A width of 15 covers 7.5 px either side of the stroke; the default 10 only 5.
        View canvas = canvas(activity);
        stroke(canvas, 20, 120, 40);
        assertEquals(Color.BLACK, pixel(canvas, 70, 46));
    }

    @Test
    public void pickedColourGoesToBrushAndPreview() {
        CategoryActivity activity = start(launcherIntent());
        activity.colorButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        View picker = dialog.findViewById(R.id.colorPicker);
        long t = SystemClock.uptimeMillis();
        // The right edge of the hue disc is pure red.
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN,
                picker.getWidth(), picker.getHeight() / 2f, 0));
        // In the stub picker that touch gives dx of half the width and dy of 0, so hue 0 and
        // saturation 1, which HSVToColor makes pure red. The listener must have set a colour
        // filter on the preview's background.
        assertNotNull(dialog.findViewById(R.id.imageView).getBackground().getColorFilter());

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        View canvas = canvas(activity);
        stroke(canvas, 20, 120, 40);
        assertEquals(Color.RED, pixel(canvas, 70, 40));
    }

    @Test
    public void saveWritesSnapshotAndScansIt() throws Exception {
        CategoryActivity activity = start(launcherIntent());
        activity.saveButton.performClick();
        File[] files = new File(CategoryActivity.saveDirectory).listFiles();
        assertEquals(1, files.length);
        Bitmap saved = BitmapFactory.decodeStream(new FileInputStream(files[0]));
        View area = activity.findViewById(R.id.r2);
        assertEquals(area.getWidth(), saved.getWidth());
        assertEquals(area.getHeight(), saved.getHeight());
        boolean scanned = false;
        for (Intent broadcast : shadowOf(activity.getApplication()).getBroadcastIntents()) {
            scanned |= Uri.fromFile(files[0]).equals(broadcast.getData());
        }
        assertTrue(scanned);
        assertEquals("Image saved ", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failedSaveIsReportedAndNotScanned() throws Exception {
        CategoryActivity activity = start(launcherIntent());
        // A plain file where the photo folder should be, so no photo can be written. The folder's
        // path is fixed for the whole run, so an earlier save's photo is removed first.
        File folder = new File(CategoryActivity.saveDirectory);
        File[] earlier = folder.listFiles();
        for (File photo : earlier == null ? new File[0] : earlier) photo.delete();
        folder.delete();
        folder.getParentFile().mkdirs();
        assertTrue(folder.createNewFile());
        activity.saveButton.performClick();
        // Removed again at once, so that a later save in the same run can create the folder.
        folder.delete();
        assertEquals("Image not saved ", ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(activity.getApplication()).getBroadcastIntents().isEmpty());
    }

    @Test
    public void rateOpensStorePageOrWebLink() {
        CategoryActivity activity = start(launcherIntent());
        activity.toolbar.getMenu().performIdentifierAction(R.id.iv_rate, 0);
        assertEquals("market://details?id=" + PACKAGE,
                shadowOf(activity).getNextStartedActivity().getDataString());

        // With no app for the market link, the web link opens.
        Intent web = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + PACKAGE));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, browser);
        shadowOf(activity.getApplication()).checkActivities(true);
        activity.toolbar.getMenu().performIdentifierAction(R.id.iv_rate, 0);
        assertEquals(web.getDataString(), shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void shareOffersAppLink() {
        CategoryActivity activity = start(launcherIntent());
        activity.toolbar.getMenu().performIdentifierAction(R.id.iv_share, 0);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(activity.getString(R.string.SHARE_APP_LINK) + PACKAGE,
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void upArrowClosesScreen() {
        CategoryActivity activity = start(launcherIntent());
        ViewGroup toolbar = activity.toolbar;
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(activity.isFinishing());
    }

    @Test
    public void adBannerSitsInItsContainer() {
        CategoryActivity activity = start(launcherIntent());
        assertEquals(activity.findViewById(R.id.facebook_rel_id), activity.adView.getParent());
    }
}
