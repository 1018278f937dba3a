/*
 * Builds one viewer page from the arguments bundle that newInstance fills: it decodes the photo
 * from the assets, sets the title and caption, and starts the controls shown or hidden as the
 * bundle says. A tap on the photo calls back into the hosting PhotoViewerActivity, which flips the
 * shared flag and calls setControlsVisible on each live page. Touches on the photo feed a
 * MultiTouchGestureDetector whose listener scales the image matrix about the fingers' focus. Once
 * two fingers start a zoom, the page takes the rest of the touch stream from the pager.
 */
package com.bribelix.devkeligia.app;

import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;

/**
 * One page of the viewer: the photo, with its title and caption over it. A tap on the photo
 * shows or hides them on every page; two fingers zoom it.
 */
public final class PhotoViewerFragment extends Fragment {

    /**
     * The same keys let the activity read the current photo back from getArguments for the
     * wallpaper and the share.
     */
    static final String ASSET_PATH = "asset_path";
    static final String TITLE = "title";
    static final String CAPTION = "caption";
    static final String CONTROLS_VISIBLE = "controls_visible";
    static final String MODE = "mode";

    private View controls;

    /**
     * Everything the page needs goes into the arguments rather than fields, because the fragment
     * manager keeps arguments when it recreates a page.
     */
    public static PhotoViewerFragment newInstance(String assetPath, String title, String caption,
            boolean controlsVisible, int mode) {
        Bundle args = new Bundle();
        args.putString(ASSET_PATH, assetPath);
        args.putString(TITLE, title);
        args.putString(CAPTION, caption);
        args.putBoolean(CONTROLS_VISIBLE, controlsVisible);
        args.putInt(MODE, mode);
        PhotoViewerFragment fragment = new PhotoViewerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        View view = inflater.inflate(R.layout.photo_page, container, false);
        final ImageView photo = (ImageView)view.findViewById(R.id.photo);
        // The asset stream is closed by try-with-resources; a missing or unreadable asset leaves
        // the photo empty but still shows the texts.
        try (InputStream in = getActivity().getAssets().open(args.getString(ASSET_PATH))) {
            photo.setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            // The page stays without a photo.
        }
        ((TextView)view.findViewById(R.id.photo_title)).setText(args.getString(TITLE));
        ((TextView)view.findViewById(R.id.photo_caption)).setText(args.getString(CAPTION));
        // setControlsVisible reads this field, so it only works once the view has been made here.
        controls = view.findViewById(R.id.controls);
        setControlsVisible(args.getBoolean(CONTROLS_VISIBLE));
        photo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ((PhotoViewerActivity)getActivity()).toggleControls();
            }
        });
        final MultiTouchGestureDetector detector = new MultiTouchGestureDetector(getActivity(),
                new DefaultGestureListener() {
                    @Override
                    public boolean onGesture(MultiTouchGestureDetector d) {
                        // The span ratio is this step's zoom: fingers 100px apart moving to 200px
                        // give 2, and moving back to 100px gives 0.5, which undoes it.
                        float scale = d.getCurrentSpan() / d.getPreviousSpan();
                        // Starting from a copy of the current matrix makes each step build on the
                        // last one.
                        Matrix matrix = new Matrix(photo.getImageMatrix());
                        matrix.postScale(scale, scale, d.focusX, d.focusY);
                        // Without the MATRIX scale type the ImageView lays the bitmap out by its
                        // own scale type and ignores the matrix.
                        photo.setScaleType(ImageView.ScaleType.MATRIX);
                        photo.setImageMatrix(matrix);
                        return super.onGesture(d);
                    }
                });
        photo.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                // Read before the event goes in: true only when no zoom was running, so the block
                // below runs once, on the event that starts a zoom.
                boolean started = !detector.scaleInProgress;
                // When no zoom is running the detector returns false, leaving single-finger
                // touches to the click listener and the pager's swipe.
                if (!detector.onTouchEvent(event)) {
                    return false;
                }
                if (started) {
                    // Two fingers: a zoom, neither a tap nor a swipe to the next page.
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    // A copy of the event turned into ACTION_CANCEL makes the view drop the first
                    // finger's press, so lifting the fingers after a zoom is not taken as a tap.
                    MotionEvent cancel = MotionEvent.obtain(event);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    v.onTouchEvent(cancel);
                    cancel.recycle();
                }
                return true;
            }
        });
        return view;
    }

    /**
     * Shows or hides the title and caption.
     */
    final void setControlsVisible(boolean visible) {
        // GONE rather than INVISIBLE also gives up the texts' layout space.
        controls.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
