/*
 * Keeps one list of picked paths that the adapter and the result handler share. The adapter draws
 * a square tile per path, plus a trailing + tile while there is room. A tap on + opens the picker
 * for just the free slots, the host's forwarded result appends the returned paths, and a × tap
 * removes its path. Every change rebinds the whole grid. The view must live in an Activity, since
 * the picker is started from getContext().
 */
package com.ixvera.picture.selectgvimage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择图片控件：a grid of the picked pictures (each with a "×" to drop it) and a "+" tile that
 * opens the gallery (PictureSelector) for up to MAX pictures in all. The host activity hands its
 * onActivityResult to {@link #onActivityResult}; pictures from a result with the request code
 * set here are appended.
 */
public class CustomSelectImageView extends RecyclerView {

    /**
     * With 4 columns and at most 3 tiles, the grid never needs a second row.
     */
    private static final int MAX = 3;
    private static final int COLUMNS = 4;

    /**
     * Holds the paths in tile order; the adapter reads it directly, and both onActivityResult and
     * the × tiles change it.
     */
    private final List<String> images = new ArrayList<>();
    private boolean camera = true;
    /**
     * This code both starts the picker and filters results, so a result returned under an earlier
     * code is ignored.
     */
    private int requestCode = PictureConfig.CHOOSE_REQUEST;

    public CustomSelectImageView(@NonNull Context context) {
        this(context, null);
    }

    public CustomSelectImageView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new GridLayoutManager(context, COLUMNS));
        setNestedScrollingEnabled(false);
        setAdapter(new Tiles());
    }

    /**
     * 相册中是否显示拍照
     */
    public void setCamera(boolean camera) {
        // The flag is read when the picker opens, so a change takes effect from the next open.
        this.camera = camera;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    /**
     * The picked local paths, in order, as a new list (the caller may consume it).
     */
    public List<String> getSelectsImageList() {
        return new ArrayList<>(images);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The host may forward every result; other request codes, a cancel or a missing intent are
        // dropped here.
        if (requestCode != this.requestCode || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
        if (result == null) {
            return;
        }
        for (LocalMedia media : result) {
            // Prefers the compressed file, then a non-empty real path, then the picker's path; a
            // media whose chosen path is null is skipped.
            String path = media.isCompressed() ? media.getCompressPath()
                    : (media.getRealPath() != null && !media.getRealPath().isEmpty() ? media.getRealPath() : media.getPath());
            // Extras past MAX are dropped: for example, with 2 kept and 2 returned, only the first
            // returned path is added.
            if (path != null && images.size() < MAX) {
                images.add(path);
            }
        }
        // Rebinds every tile, which also drops the + tile once MAX is reached.
        getAdapter().notifyDataSetChanged();
    }

    private void openGallery() {
        // getContext() must be an Activity or this cast throws; the picker asks for only the free
        // slots, so with 1 picture picked there is room for 2.
        PictureSelector.create((Activity) getContext())
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .selectionMode(PictureConfig.MULTIPLE)
                .maxSelectNum(MAX - images.size())
                .isCamera(camera)
                .isGif(false)
                .isCompress(true)
                .forResult(requestCode);
    }

    /** A tile as wide as its grid cell and as tall as wide. */
    private static class SquareTile extends FrameLayout {
        SquareTile(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Passing the width spec as the height spec makes the tile square at cell width.
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        }
    }

    private class Tiles extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemCount() {
            // Adds one extra tile for + while there is room: 2 pictures give 3 tiles, and 3
            // pictures give 3 tiles with no +.
            return images.size() < MAX ? images.size() + 1 : images.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Type 0 is a picture and type 1 is the + tile, which always comes last.
            return position < images.size() ? 0 : 1;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            // 4 dp converted to pixels, e.g. 8 px at density 2.0; the × box is 5 times that, 40
            // px.
            int pad = (int) (4 * context.getResources().getDisplayMetrics().density);
            SquareTile tile = new SquareTile(context);
            tile.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            tile.setPadding(pad, pad, pad, pad);
            if (viewType == 0) {
                ImageView image = new ImageView(context);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                image.setBackgroundColor(Color.parseColor("#EEEEEE"));
                // The image must stay child 0 and the × child 1, since onBindViewHolder finds them
                // by index.
                tile.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                TextView delete = new TextView(context);
                delete.setText("×");
                delete.setTextColor(Color.WHITE);
                delete.setGravity(Gravity.CENTER);
                delete.setBackgroundColor(Color.parseColor("#99000000"));
                int size = pad * 5;
                tile.addView(delete, new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.END));
            } else {
                TextView add = new TextView(context);
                add.setText("+");
                add.setTextSize(28);
                add.setTextColor(Color.parseColor("#999999"));
                add.setGravity(Gravity.CENTER);
                add.setBackgroundColor(Color.parseColor("#F2F2F2"));
                tile.addView(add, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            // An empty holder subclass: views are found by child index, not stored.
            return new RecyclerView.ViewHolder(tile) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ViewGroup tile = (ViewGroup) holder.itemView;
            if (getItemViewType(position) == 0) {
                Glide.with(tile).load(images.get(position)).into((ImageView) tile.getChildAt(0));
                tile.getChildAt(1).setOnClickListener(v -> {
                    // The position is read at click time, since removals shift tiles after
                    // binding; a holder that is no longer in the list is ignored.
                    int at = holder.getAdapterPosition();
                    if (at != NO_POSITION && at < images.size()) {
                        images.remove(at);
                        notifyDataSetChanged();
                    }
                });
            } else {
                tile.getChildAt(0).setOnClickListener(v -> openGallery());
            }
        }
    }
}
