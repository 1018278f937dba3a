/*
 * Shows a gallery's photos in a pager whose adapter and page lookup come from the subclass,
 * opening at the position passed in the starting intent. The visible flag is the shared state:
 * toggleControls flips it and pushes it to every page that is still alive. The menu reads the
 * current page's arguments either to pass the asset path to setWallpaper or to build a plain-text
 * share. The share dialog lists apps in the order kept by a ChooserHistoryModel named
 * share_history.
 */
package com.bribelix.devkeligia.app;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;

/**
 * A gallery's photos, one a page. A tap on a photo shows or hides the titles and captions; the
 * menu sets the photo as the wallpaper or shares it.
 */
abstract class PhotoViewerActivity extends GalleryActivity {

    /** Whether the pages show their title and caption. */
    boolean visible = true;
    /** Handed on to every page. */
    int viewerMode;
    ViewPager pager;

    abstract PagerAdapter createPagerAdapter();

    /** The live page at the position, or null. */
    abstract Fragment getCachedPage(int position);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.viewer);
        pager = (ViewPager)findViewById(R.id.pager);
        pager.setAdapter(createPagerAdapter());
        // With no index_position extra the viewer opens on the first photo, position 0.
        pager.setCurrentItem(getIntent().getIntExtra("index_position", 0));
    }

    final void toggleControls() {
        visible = !visible;
        // Every adapter position is visited, not just the shown one, because the pager keeps
        // neighbouring pages alive as well; positions whose page is not made yet give null and are
        // skipped.
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            // The cast assumes that every page the subclass hands back is a PhotoViewerFragment.
            PhotoViewerFragment page = (PhotoViewerFragment)getCachedPage(i);
            if (page != null) {
                page.setControlsVisible(visible);
            }
        }
    }

    private Bundle currentPhoto() {
        // The current page must be live when the menu is used, since its arguments are the only
        // place the photo's path, title and caption are kept.
        return getCachedPage(pager.getCurrentItem()).getArguments();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.viewer, menu);
        // Returning true is what makes the inflated menu show.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.set_wallpaper) {
            setWallpaper(currentPhoto().getString(PhotoViewerFragment.ASSET_PATH));
            return true;
        }
        if (item.getItemId() == R.id.share) {
            share();
            return true;
        }
        // Items other than these two, such as Up, go to the base class.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Offers the apps that take the photo's text, the user's most chosen first.
     */
    private void share() {
        Bundle photo = currentPhoto();
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, photo.getString(PhotoViewerFragment.TITLE));
        intent.putExtra(Intent.EXTRA_TEXT, photo.getString(PhotoViewerFragment.TITLE) + "\n"
                + photo.getString(PhotoViewerFragment.CAPTION));
        // The history name also names the file the model saves to, share_history.xml, which the
        // share test reads back.
        final ChooserHistoryModel model = ChooserHistoryModel.obtain(this, "share_history");
        model.setIntent(intent);
        PackageManager packageManager = getPackageManager();
        // Labels are filled in the model's own order, so the dialog's index which is the same
        // index chooseActivity takes.
        CharSequence[] labels = new CharSequence[model.getActivityCount()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = model.getActivity(i).loadLabel(packageManager);
        }
        new AlertDialog.Builder(this)
                .setTitle(R.string.share)
                .setItems(labels, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // A null result means a chooser policy claimed the choice, so nothing is
                        // started here.
                        Intent chosen = model.chooseActivity(which);
                        if (chosen != null) {
                            startActivity(chosen);
                        }
                    }
                })
                .show();
    }
}
