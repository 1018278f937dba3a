package com.bribelix.devkeligia.app;

import android.app.ActionBar;
import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.NavUtils;
import android.view.MenuItem;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * What the gallery grids and the photo viewers share: Up to the manifest parent, and setting a
 * photo as the wallpaper, confirmed by the screen's own receiver once the system reports it.
 */
abstract class GalleryActivity extends FragmentActivity {

    /**
     * One static thread for every screen, so wallpaper writes run one at a time, in the order
     * requested.
     */
    private static final Executor wallpaperExecutor = Executors.newSingleThreadExecutor();

    /** True from the request until the system reports the change or setting it fails. */
    boolean settingWallpaper;
    private ProgressDialog progressDialog;
    private BroadcastReceiver wallpaperReceiver;
    private final HomeUpPolicy homeUpPolicy = new HomeUpPolicy();

    abstract BroadcastReceiver createWallpaperReceiver();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar actionBar = getActionBar();
        if (actionBar != null && homeUpPolicy.shouldUseHomeAsUp(this, "none")) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // Made once here, since onResume registers this same receiver each time the screen comes
        // to the front.
        wallpaperReceiver = createWallpaperReceiver();
    }

    @Override
    protected void onResume() {
        super.onResume();
        registerReceiver(wallpaperReceiver, new IntentFilter(Intent.ACTION_WALLPAPER_CHANGED));
    }

    @Override
    protected void onPause() {
        // Unregistered before the superclass pauses, pairing each registration in onResume.
        unregisterReceiver(wallpaperReceiver);
        super.onPause();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            NavUtils.navigateUpFromSameTask(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Sets the photo at the asset path as the wallpaper, off the main thread.
     */
    final void setWallpaper(final String assetPath) {
        settingWallpaper = true;
        // An indeterminate dialog that stays up until onWallpaperSet dismisses it.
        progressDialog = ProgressDialog.show(this, null, getString(R.string.setting_wallpaper), true);
        // Obtained on the main thread, before the background task runs.
        final WallpaperManager wallpaperManager = WallpaperManager.getInstance(this);
        wallpaperExecutor.execute(new Runnable() {
            public void run() {
                // The asset stream is closed whether setting it succeeds or fails.
                try (InputStream in = getAssets().open(assetPath)) {
                    wallpaperManager.setStream(in);
                } catch (IOException e) {
                    // No change is coming to confirm it: close the dialog now.
                    runOnUiThread(new Runnable() {
                        public void run() {
                            onWallpaperSet();
                        }
                    });
                }
            }
        });
    }

    /**
     * The step after the receiver's toast.
     */
    final void onWallpaperSet() {
        settingWallpaper = false;
        // The null check makes a second call harmless once the dialog is gone.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }
}
