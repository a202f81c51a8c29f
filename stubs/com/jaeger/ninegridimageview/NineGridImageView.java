/* Stand-in for NineGridImageView (com.jaeger.ninegridimageview, not served by Maven Central): lays out up
 * to nine square images in rows of three (four images as two by two); each image comes from the adapter's
 * generateImageView, is filled by its onDisplayImage and reports taps to its onItemImageClick. */
package com.jaeger.ninegridimageview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

public class NineGridImageView<T> extends ViewGroup {
    private static final int MAX_SIZE = 9;
    private static final int COLUMNS = 3;

    private final int gap;
    private NineGridImageViewAdapter<T> adapter;
    private List<T> imagesData = new ArrayList<>();
    private final List<ImageView> imageViews = new ArrayList<>();
    private int columnCount;
    private int gridSize;

    public NineGridImageView(Context context) {
        this(context, null);
    }

    public NineGridImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gap = (int) (4 * context.getResources().getDisplayMetrics().density);
    }

    public void setAdapter(NineGridImageViewAdapter<T> adapter) {
        this.adapter = adapter;
    }

    public void setImagesData(List<T> lists) {
        removeAllViews();
        imageViews.clear();
        if (lists == null || lists.isEmpty() || adapter == null) {
            imagesData = new ArrayList<>();
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        imagesData = lists.size() > MAX_SIZE ? new ArrayList<>(lists.subList(0, MAX_SIZE)) : lists;
        int count = imagesData.size();
        columnCount = count == 4 ? 2 : Math.min(count, COLUMNS);
        for (int i = 0; i < count; i++) {
            final int index = i;
            ImageView imageView = adapter.generateImageView(getContext());
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    adapter.onItemImageClick(getContext(), index, imagesData);
                }
            });
            imageViews.add(imageView);
            addView(imageView, generateDefaultLayoutParams());
            adapter.onDisplayImage(getContext(), imageView, imagesData.get(i));
        }
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int count = imageViews.size();
        int contentWidth = width - getPaddingLeft() - getPaddingRight();
        gridSize = Math.max(0, (contentWidth - gap * (COLUMNS - 1)) / COLUMNS);
        int rows = count == 0 ? 0 : (count + columnCount - 1) / columnCount;
        int height = rows == 0 ? 0 : rows * gridSize + (rows - 1) * gap + getPaddingTop() + getPaddingBottom();
        int childSpec = MeasureSpec.makeMeasureSpec(gridSize, MeasureSpec.EXACTLY);
        for (ImageView imageView : imageViews) {
            imageView.measure(childSpec, childSpec);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < imageViews.size(); i++) {
            int row = i / columnCount;
            int column = i % columnCount;
            int left = getPaddingLeft() + column * (gridSize + gap);
            int top = getPaddingTop() + row * (gridSize + gap);
            imageViews.get(i).layout(left, top, left + gridSize, top + gridSize);
        }
    }
}
