/*
 * Shows a category's drawing images one page at a time and lets the user sketch, erase, clear and
 * save on a drawing layer. onCreate reads the category id from the launching intent and wires
 * every button, then LoadImagesTask fetches the ContainItem rows from DataRepository off the UI
 * thread and hands them to ImagePagerAdapter, which decodes each page's bitmap from the app
 * assets. DrawView sits inside drawContainer and keeps finished strokes in its own bitmap while
 * the current stroke is still a live path. currentIndex and currentPage stay one apart and are
 * updated by the next and previous buttons and by the pager's page listener.
 */
package com.britenia.Howtodraw.wildanimals;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.madrapps.pikolo.HSLColorPicker;
import com.madrapps.pikolo.listeners.SimpleColorSelectionListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import ui.dialog.widget.CustomViewDialog;

public class CategoryActivity extends AppCompatActivity {
    /**
     * Computed once when the class loads; saveImage creates the folder when it first needs it.
     */
    public static final String saveDirectory = Environment.getExternalStorageDirectory() + "/APPPHOTO/";
    public static int sessionCount = 0;
    String categoryId, folderName;
    List<ContainItem> images;
    ImageView prevButton, nextButton;
    TextView currentPageText
            , totalPageText;
    ViewPager viewPager;
    /**
     * Every handler that moves the pager keeps this equal to currentIndex + 1, so currentIndex 0
     * shows as page 1.
     */
    int currentPage;
    int currentIndex;
    DataRepository database;
    ImagePagerAdapter pagerAdapter;
    Toolbar toolbar;
    SeekBar strokeSeekBar;
    RelativeLayout drawContainer;
    DrawView drawView;
    com.facebook.ads.AdView adView;
    ImageView saveButton, brushButton, eraseButton, colorButton, clearButton, strokeButton;
    protected Dialog strokeDialog;
    protected View strokeDialogView;
    /**
     * The width shown in the stroke dialog; the seek bar stores twice this value, so the default 5
     * opens at progress 10.
     */
    protected int strokeWidth = 5;
    /**
     * Incremented on every page selection, whether from a swipe or from setCurrentItem.
     */
    int pageChangeCount = 0;
    String savedImagePath;
    /**
     * Scales by the display density and truncates: 9.5 dp gives 19 px at density 2.0 and 14 px at
     * 1.5, since 14.25 is cut down.
     */
    private int dpToPx(float dps) {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        return (int) (dps * metrics.density);
    }

    /**
     * Opens the name relative to the asset root. If opening throws, the trace is printed and
     * decoding goes on with a null stream. The stream is closed only if it was opened.
     */
    private Bitmap loadAssetBitmap(String index) {
        //Get an AssetManager instance
        AssetManager assetManager = getAssets();

        //Open the asset using an InputStream and load the image into a bitmap
        InputStream inputStream = null;
        try {
            inputStream = assetManager.open(index);
        } catch (IOException e) {
            e.printStackTrace();
        }

        Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
        try {
            if (inputStream != null) inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * The banner is built from the placement id string resource and added to facebook_rel_id, so
     * this must run after setContentView has inflated that container.
     */
    private void loadAd() {
        adView = new com.facebook.ads.AdView(getApplicationContext(), getResources().getString(R.string.facebook_banner), com.facebook.ads.AdSize.BANNER_HEIGHT_90);
        RelativeLayout adContainer = findViewById(R.id.facebook_rel_id);

        // Add the ad view to your activity layout
        adContainer.addView(adView);

        // Request an ad
        adView.loadAd();
    }

    /**
     * Snapshots whatever the r2 layout currently draws into an ARGB bitmap of its present size and
     * writes it as a PNG named by the current time. It then broadcasts scan requests so media apps
     * can index the file. Returns the file, or null with a toast if writing throws.
     */
    private File saveImage() {
        File photoDirectory = new File(saveDirectory);
        if (!photoDirectory.exists()) {
            photoDirectory.mkdirs();
        }

        RelativeLayout currentLayout = findViewById(R.id.r2);
        // The layout must already be measured: a width or height of 0 makes createBitmap throw.
        Bitmap b = Bitmap.createBitmap(currentLayout.getWidth(), currentLayout.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        currentLayout.draw(c);


        File photoFile = new File(photoDirectory
                , System.currentTimeMillis() + ".png");

        // Set before the write, so it holds the last attempted path even when the write fails.
        savedImagePath = String.valueOf(photoFile);

        // Only two saves in the same millisecond collide; the earlier file is then replaced.
        if (photoFile.exists()) {
            photoFile.delete();
        }


        // try-with-resources closes the stream on success and on failure; the quality argument has
        // no effect for PNG, which is lossless.
        try (FileOutputStream fos = new FileOutputStream(photoFile)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), "Image not saved ", Toast.LENGTH_SHORT).show();
            return null;
        }


        // Newer releases get a scan request for the storage root and older ones a mount broadcast;
        // in both cases the file itself is scanned afterwards.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri contentUri = Uri.parse("file://" + Environment.getExternalStorageDirectory());
            scanIntent.setData(contentUri);
            this.sendBroadcast(scanIntent);
        } else {
            Intent intent = new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://" + Environment.getExternalStorageDirectory()));
            sendBroadcast(intent);
        }

        // Asks the scanner for this exact file, whichever branch ran above.
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(photoFile.getAbsolutePath()))));
        Toast.makeText(getApplicationContext(), "Image saved ", Toast.LENGTH_SHORT).show();

        return photoFile;
    }

    /**
     * Must run after setContentView. images starts as an empty list, so the next button's size
     * check works before the loader finishes. The stroke dialog and its view are built once here
     * and reused every time it opens.
     */
    private void initViews() {
        images = new ArrayList<>();
        drawContainer = findViewById(R.id.rell);
        saveButton = findViewById(R.id.save);
        strokeButton = findViewById(R.id.strok);
        clearButton = findViewById(R.id.clear);
        colorButton = findViewById(R.id.color);
        eraseButton = findViewById(R.id.erase);
        brushButton = findViewById(R.id.brush);
        nextButton = findViewById(R.id.btn_next);
        prevButton = findViewById(R.id.btn_prev);
        currentPageText = findViewById(R.id.tv_current);
        totalPageText = findViewById(R.id.tv_total);
        viewPager = findViewById(R.id.view_pager_category);
        strokeDialog = new Dialog(this);
        strokeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        strokeDialogView = inflater.inflate(R.layout.stroke_dialog, findViewById(R.id.dialog_root_element));
        strokeSeekBar = strokeDialogView.findViewById(R.id.dialog_seekbar);

    }

    protected void setStrokeText(View parent, String text) {
        TextView textView = parent.findViewById(R.id.stroke_text);
        textView.setText(text);
    }

    /**
     * The dialog view is reused, so each call resyncs the seek bar to strokeWidth and replaces its
     * listeners before showing the dialog.
     */
    public void showStrokeDialog() {


        strokeSeekBar.setThumbOffset(dpToPx(9.5f));
        strokeSeekBar.setProgress(strokeWidth * 2);
        setStrokeText(strokeDialogView, String.valueOf(Math.round(strokeWidth)));
        strokeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Integer division: progress 7 gives width 3 and progress 10 gives 5.
                strokeWidth = progress / 2;
                // Set the TextView to display the value from the SeekBar
                setStrokeText(strokeDialogView, strokeWidth+"");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        Button dialogButton = strokeDialogView.findViewById(R.id.dialog_button);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The paint gets the raw seek bar progress, so a displayed 5 (progress 10) sets a
                // 10 px stroke. Only drawView's paint is changed; strokeWidth keeps the halved
                // value.
                drawView.strokePaint.setStrokeWidth(strokeSeekBar.getProgress());

                strokeDialog.dismiss();
                SharedPreferences sp = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
                SharedPreferences.Editor myEdit = sp.edit();

            }
        });

        strokeDialog.setContentView(strokeDialogView);
        strokeDialog.show();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The launching intent must carry extras with "id", which selects the rows LoadImagesTask
        // loads.
        categoryId = getIntent().getExtras().getString("id");
        folderName = getIntent().getExtras().getString("folder");
        initViews();
        loadAd();
        // Created after initViews because drawContainer must already be looked up. It starts in
        // draw mode with a black stroke.
        drawView = new DrawView(CategoryActivity.this);
        drawView.setDrawMode(true);
        drawContainer.addView(drawView);
        //set up toolbar
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The loader reads these in onPostExecute to pick the first page and its label.
        currentIndex = 0;
        currentPage = currentIndex + 1;

        database = new DataRepository(getApplicationContext());


        // Started only after database is assigned, because doInBackground reads it.
        new LoadImagesTask().execute();


        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Swipes come through here, so the counters used by the next and previous buttons
            // follow the page actually shown.
            @Override
            public void onPageSelected(int position) {
                pageChangeCount++;
                currentIndex = position;
                currentPage = position + 1;
                currentPageText.setText(currentPage + " /");
            }
        });

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With 10 images on page 10 nothing happens; before loading finishes the list is
                // empty and the button does nothing.
                if (currentPage < images.size()) {
                    currentIndex++;
                    currentPage++;
                    viewPager.setCurrentItem(currentIndex);
                    currentPageText.setText(currentPage + " /");
                }

            }
        });
        prevButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stops at page 1, so currentIndex never drops below 0.
                if (currentPage > 1) {
                    currentPage--;
                    currentIndex--;
                    viewPager.setCurrentItem(currentIndex);
                    currentPageText.setText(currentPage + " /");
                }
            }
        });

        brushButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shows the drawing layer again after clear has hidden it.
                drawContainer.setVisibility(View.VISIBLE);
                drawView.setDrawMode(true);
            }
        });

        eraseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Switches the paint to clearing mode, so later strokes remove committed pixels
                // instead of adding colour.
                drawView.setDrawMode(false);
            }
        });

        colorButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final CustomViewDialog dialog = new CustomViewDialog(CategoryActivity.this);
                final View dialogView = LayoutInflater.from(CategoryActivity.this).inflate(R.layout.colorpicker, null);
                final HSLColorPicker colorPicker = dialogView.findViewById(R.id.colorPicker);
                final ImageView imageView = dialogView.findViewById(R.id.imageView);

                // The colour is applied on every selection, not only on OK; the swatch previews it
                // by tinting its background with MULTIPLY.
                colorPicker.setColorSelectionListener(new SimpleColorSelectionListener() {
                    @Override
                    public void onColorSelected(int color) {
                        drawView.setStrokeColor(color);
                        imageView.getBackground().setColorFilter(color, PorterDuff.Mode.MULTIPLY);
                    }
                });
                dialog.setNegativeButton("Cancel", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                            }
                        }
                ).setPositiveButton("OK", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        }
                ).setTitle("ColorPicker").setContentView(dialogView).show();

            }
        });
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Wipes the strokes first, then hides the layer until the brush button shows it
                // again.
                drawView.clearCanvas();
                drawContainer.setVisibility(View.GONE);


            }
        });
        strokeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showStrokeDialog();
            }
        });
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The returned file is ignored; the toast inside saveImage reports the result.
                saveImage();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_save, menu);
        return true;
    }

    /**
     * Rate opens the store app through the market scheme and falls back to the store's web page
     * when no app handles that intent. Share sends plain text built from a string resource and the
     * package name. Returns true for every item.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.iv_rate) {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + this.getPackageName())));
            } catch (android.content.ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + this.getPackageName())));
            }
        } else if (id == R.id.iv_share) {
            Intent i = new Intent(Intent.ACTION_SEND);
            i.setType("text/plain");
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
            i.putExtra(Intent.EXTRA_SUBJECT, "Xyz");
            String sAux = getString(R.string.SHARE_APP_LINK) + this.getPackageName();
            i.putExtra(Intent.EXTRA_TEXT, sAux);
            startActivity(Intent.createChooser(i, "Share Link!"));
        }
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Draws white, then backgroundBitmap, then strokeBitmap holding finished strokes, then the
     * live path on top. Touch down and move build the path, and touch up commits it into
     * strokeBitmap through strokeCanvas.
     */
    private class DrawView extends View {
        protected Boolean drawMode;
        private Bitmap backgroundBitmap;
        private Bitmap strokeBitmap;
        private Canvas strokeCanvas;
        private Path path;
        private Paint bitmapPaint;
        private Paint strokePaint;
        private int strokeColor;
        private float lastX, lastY;

        private Context context;

        private DrawView(Context context) {
            super(context);
            this.setDrawingCacheEnabled(true);
            this.context = context;
            this.strokeColor = Color.BLACK;
            this.path = new Path();
            this.bitmapPaint = new Paint();
            this.strokePaint = new Paint();
            strokePaint.setAntiAlias(true);
            strokePaint.setDither(true);
            strokePaint.setColor(strokeColor);
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setStrokeJoin(Paint.Join.ROUND);
            strokePaint.setStrokeCap(Paint.Cap.ROUND);
            // This 10 px start value holds until the stroke dialog's OK sets the raw seek bar
            // progress; the activity's strokeWidth field is not applied here.
            strokePaint.setStrokeWidth(10);

        }

        /**
         * Drops any previous path and records the anchor that extendStroke smooths from.
         */
        private void startStroke(float x, float y) {
            path.reset();
            path.moveTo(x, y);
            lastX = x;
            lastY = y;
        }

        /**
         * Draws a final segment to the last accepted point, paints the whole path into
         * strokeBitmap and resets it, so onDraw then shows the stroke only through the bitmap.
         */
        private void endStroke() {
            path.lineTo(lastX, lastY);
            strokeCanvas.drawPath(path, strokePaint);
            path.reset();
        }

        /**
         * Uses the previous point as the control point and the midpoint as the end. For last
         * (10,10) and a new point (20,14), it calls quadTo(10,10,15,12) and moves last to (20,14).
         */
        private void extendStroke(float x, float y) {
            float dX = Math.abs(x - lastX);
            float dY = Math.abs(y - lastY);
            // Moves under 0.8 px on both axes are skipped and do not update the last point.
            if (dX >= 0.8f || dY >= 0.8f) {
                path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                lastX = x;
                lastY = y;
            }
        }

        /**
         * Paints the stroke layer with backgroundBitmap and then opaque white, so committed
         * strokes are gone; a new Path drops any stroke in progress. Before onSizeChanged there
         * are no bitmaps, and it only redraws.
         */
        protected void clearCanvas() {
            if (backgroundBitmap != null) {
                strokeCanvas.drawBitmap(backgroundBitmap, 0, 0, null);
                path = new Path();
                strokeCanvas.drawColor(Color.WHITE);

            }
            invalidate();
        }

        public void setStrokeColor(int color) {
            strokePaint.setColor(color);
            strokeColor = color;
        }

        /**
         * In clear mode, strokes committed into strokeBitmap turn those pixels transparent; the
         * same paint also draws the live path in onDraw.
         */
        protected void setDrawMode(Boolean drawMode) {
            if (drawMode) {
                strokePaint.setXfermode(null);
                this.drawMode = true;
            } else {
                strokePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                this.drawMode = false;
            }
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawColor(Color.WHITE);
            // Relies on onSizeChanged having created both bitmaps first.
            canvas.drawBitmap(backgroundBitmap, 0, 0, bitmapPaint);
            canvas.drawBitmap(strokeBitmap, 0, 0, bitmapPaint);
            canvas.drawPath(path, strokePaint);
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            // Every resize allocates new blank bitmaps and a new canvas, so strokes drawn before
            // the resize are dropped.
            backgroundBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            strokeBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            strokeCanvas = new Canvas(strokeBitmap);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            float eventX = event.getX();
            float eventY = event.getY();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    startStroke(eventX, eventY);
                    // The 0.8 px nudge exactly meets the threshold, so a plain tap still yields a
                    // short curve that endStroke commits as a dot.
                    extendStroke(eventX + 0.8f, eventY + 0.8f);
                    invalidate();
                    break;
                case MotionEvent.ACTION_MOVE:
                    extendStroke(eventX, eventY);
                    invalidate();
                    break;
                case MotionEvent.ACTION_UP:
                    endStroke();
                    invalidate();
                    break;
            }
            // Returning true for every event keeps the move and up events coming after the down.
            return true;
        }
    }

    /**
     * Fills images on a background thread, then builds the pager on the UI thread in
     * onPostExecute.
     */
    public class LoadImagesTask extends AsyncTask<Void, Void, Void> {


        @Override
        protected void onPreExecute() {


        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Replaces the empty list from initViews with the category's rows.
            images = database.loadContainItems(categoryId);


            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Runs on the UI thread, so creating the adapter and setting the page labels here is
            // allowed.
            pagerAdapter = new ImagePagerAdapter(getApplicationContext(), images);
            viewPager.setAdapter(pagerAdapter);
            viewPager.setCurrentItem(currentIndex);
            totalPageText.setText(images.size() + "");
            currentPageText.setText(currentPage + " /");

        }
    }

    /**
     * Inflates one pager_item per visible position and fills its image from the asset named by
     * that item.
     */
    public class ImagePagerAdapter extends PagerAdapter {
        List<ContainItem> items;
        Context context;

        public ImagePagerAdapter(Context context, List<ContainItem> items) {
            this.context = context;
            this.items = items;
        }


        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View wripperView = LayoutInflater.from(container.getContext()).inflate(R.layout.pager_item, container, false);
            // This prefix only feeds the log line; the bitmap is loaded from getImage() relative
            // to the asset root.
            String path = "file:///android_asset/" + MainActivity.selectedFolder + "/";
            ImageView imageView = wripperView.findViewById(R.id.img_category);
            Log.e("test_path", path + items.get(position).getImage());
            imageView.setImageBitmap(loadAssetBitmap(items.get(position).getImage()));
            container.addView(wripperView);
            return wripperView;

        }

        @Override
        public void destroyItem(ViewGroup contianer, int position, Object object) {
            // Removes the view that instantiateItem returned; the cast requires pager_item's root
            // to be a LinearLayout.
            contianer.removeView((LinearLayout) object);
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Pages are matched by identity, since instantiateItem returns the inflated view
            // itself as its key.
            return view == object;
        }

    }
}
