package com.example.admin.flycenterpro.xrichtext;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.bumptech.glide.Glide;
import com.example.admin.flycenterpro.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 富文本编辑器: a scrolling column of text paragraphs (EditText) and pictures. A picture is an
 * image with a delete button in its corner; a video is shown as its cover picture with a play
 * mark. insertImage splits the paragraph that had the focus at its cursor and puts the picture
 * between the two halves. buildEditData reads the column back in order. A new editor holds one
 * empty paragraph.
 */
public class RichTextEditor extends ScrollView {

    private static final int EDIT_PADDING_DP = 10;

    private LinearLayout allLayout;
    /**
     * The paragraph that last had the focus: pictures are inserted at its cursor.
     */
    private EditText lastFocusEdit;
    private OnKeyListener keyListener;
    private OnFocusChangeListener focusListener;
    private float density;

    private OnRtImageClickListener onRtImageClickListener;
    private OnRtImageDeleteListener onRtImageDeleteListener;

    public RichTextEditor(Context context) {
        super(context);
        init(context);
    }

    public RichTextEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RichTextEditor(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        density = context.getResources().getDisplayMetrics().density;
        setFillViewport(true);
        allLayout = new LinearLayout(context);
        allLayout.setOrientation(LinearLayout.VERTICAL);
        int padding = dp(EDIT_PADDING_DP);
        allLayout.setPadding(padding, padding, padding, padding);
        addView(allLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Backspace at the start of a paragraph joins it to the paragraph before, when that one is
        // text.
        keyListener = new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL) {
                    EditText edit = (EditText) v;
                    return onBackspacePress(edit);
                }
                return false;
            }
        };
        focusListener = new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    lastFocusEdit = (EditText) v;
                }
            }
        };

        EditText firstEdit = createEditText(context.getString(R.string.rich_text_hint));
        allLayout.addView(firstEdit);
        lastFocusEdit = firstEdit;
    }

    private int dp(float value) {
        return (int) (value * density + 0.5f);
    }

    /**
     * Index after the last view of the column: adding at it appends.
     */
    public int getLastIndex() {
        return allLayout.getChildCount();
    }

    /**
     * Removes every paragraph and picture. Nothing is reported to the delete listener.
     */
    public void clearAllLayout() {
        allLayout.removeAllViews();
        lastFocusEdit = null;
    }

    private EditText createEditText(String hint) {
        EditText editText = new EditText(getContext());
        editText.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        editText.setBackgroundDrawable(null);
        editText.setGravity(Gravity.TOP | Gravity.LEFT);
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        editText.setTextColor(getResources().getColor(R.color.main_font_black));
        editText.setLineSpacing(dp(4), 1.0f);
        editText.setPadding(0, dp(5), 0, dp(5));
        editText.setHint(hint);
        editText.setOnKeyListener(keyListener);
        editText.setOnFocusChangeListener(focusListener);
        return editText;
    }

    /**
     * Adds a paragraph holding editStr at index (clamped to the column).
     */
    public void addEditTextAtIndex(int index, CharSequence editStr) {
        EditText editText = createEditText("");
        if (!TextUtils.isEmpty(editStr)) {
            editText.setText(editStr);
        }
        allLayout.addView(editText, clampIndex(index));
        if (lastFocusEdit == null) {
            lastFocusEdit = editText;
        }
    }

    /**
     * Adds a picture at index. type is "Image" or "Video"; for a video imagePath is the video's
     * own address, which is both shown and reported as its videoPath.
     */
    public void addImageViewAtIndex(int index, String imagePath, String type) {
        addImageViewAtIndex(index, imagePath, type, "Video".equals(type) ? imagePath : "", 0);
    }

    private void addImageViewAtIndex(int index, String imagePath, String type, String videoPath, int width) {
        final EditData data = new EditData();
        data.imagePath = imagePath;
        data.type = type;
        data.videoPath = videoPath;

        final FrameLayout imageLayout = new FrameLayout(getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                width > 0 ? width : ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = dp(5);
        layoutParams.bottomMargin = dp(5);
        imageLayout.setLayoutParams(layoutParams);
        imageLayout.setTag(data);

        ImageView imageView = new ImageView(getContext());
        imageView.setAdjustViewBounds(true);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setMinimumHeight(dp(80));
        imageLayout.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        Glide.with(getContext()).load(imagePath).into(imageView);
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRtImageClickListener != null) {
                    onRtImageClickListener.onRtImageClick(data.imagePath, data.type, data.videoPath);
                }
            }
        });

        if ("Video".equals(type)) {
            ImageView playView = new ImageView(getContext());
            playView.setImageResource(android.R.drawable.ic_media_play);
            FrameLayout.LayoutParams playParams = new FrameLayout.LayoutParams(dp(48), dp(48), Gravity.CENTER);
            imageLayout.addView(playView, playParams);
        }

        ImageView deleteView = new ImageView(getContext());
        deleteView.setImageResource(R.mipmap.icon_deletexq);
        deleteView.setPadding(dp(6), dp(6), dp(6), dp(6));
        FrameLayout.LayoutParams deleteParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT);
        imageLayout.addView(deleteView, deleteParams);
        deleteView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                removeImageLayout(imageLayout);
            }
        });

        allLayout.addView(imageLayout, clampIndex(index));
    }

    private int clampIndex(int index) {
        return Math.max(0, Math.min(index, allLayout.getChildCount()));
    }

    /**
     * 在光标处插入图片. The focused paragraph is cut at its cursor: the text before stays, the
     * picture follows, and the text after goes into a new paragraph below it. With only blanks
     * before the cursor the picture goes above that paragraph, which keeps its text. width is the
     * picture's width, used when the editor is not laid out yet.
     */
    public void insertImage(String imagePath, int width, String type, String videoPath) {
        if (lastFocusEdit == null || allLayout.indexOfChild(lastFocusEdit) < 0) {
            // No paragraph to cut: append the picture and a paragraph to go on typing in.
            addImageViewAtIndex(getLastIndex(), imagePath, type, videoPath, 0);
            addEditTextAtIndex(getLastIndex(), "");
            lastFocusEdit = (EditText) allLayout.getChildAt(getLastIndex() - 1);
            hideKeyBoard();
            return;
        }
        String lastEditStr = lastFocusEdit.getText().toString();
        int cursorIndex = Math.max(0, Math.min(lastFocusEdit.getSelectionStart(), lastEditStr.length()));
        String editStr1 = lastEditStr.substring(0, cursorIndex);
        int lastEditIndex = allLayout.indexOfChild(lastFocusEdit);
        int imageWidth = getWidth() > 0 ? 0 : width;

        if (editStr1.trim().length() == 0) {
            addImageViewAtIndex(lastEditIndex, imagePath, type, videoPath, imageWidth);
        } else {
            String editStr2 = lastEditStr.substring(cursorIndex);
            lastFocusEdit.setText(editStr1);
            // A paragraph follows the picture when text was cut off, or when the picture would
            // otherwise end the column.
            if (editStr2.trim().length() > 0 || lastEditIndex == allLayout.getChildCount() - 1) {
                addEditTextAtIndex(lastEditIndex + 1, editStr2);
            }
            addImageViewAtIndex(lastEditIndex + 1, imagePath, type, videoPath, imageWidth);
            lastFocusEdit.requestFocus();
            lastFocusEdit.setSelection(editStr1.length());
        }
        hideKeyBoard();
    }

    /**
     * Removes the picture and reports it; text paragraphs that end up next to each other are
     * joined.
     */
    private void removeImageLayout(View imageLayout) {
        int index = allLayout.indexOfChild(imageLayout);
        if (index < 0) {
            return;
        }
        EditData data = (EditData) imageLayout.getTag();
        allLayout.removeViewAt(index);
        mergeEditText(index);
        if (onRtImageDeleteListener != null) {
            onRtImageDeleteListener.onRtImageDelete(data.imagePath, data.type, data.videoPath);
        }
    }

    /**
     * Joins the paragraph now at index into the one before it, when both are text.
     */
    private void mergeEditText(int index) {
        if (index <= 0 || index >= allLayout.getChildCount()) {
            return;
        }
        View before = allLayout.getChildAt(index - 1);
        View after = allLayout.getChildAt(index);
        if (before instanceof EditText && after instanceof EditText) {
            EditText preEdit = (EditText) before;
            EditText nextEdit = (EditText) after;
            String preStr = preEdit.getText().toString();
            String nextStr = nextEdit.getText().toString();
            allLayout.removeView(nextEdit);
            preEdit.setText(preStr + nextStr);
            preEdit.requestFocus();
            preEdit.setSelection(preStr.length());
            lastFocusEdit = preEdit;
        }
    }

    private boolean onBackspacePress(EditText editText) {
        if (editText.getSelectionStart() != 0 || editText.getSelectionEnd() != 0) {
            return false;
        }
        int index = allLayout.indexOfChild(editText);
        if (index > 0 && allLayout.getChildAt(index - 1) instanceof EditText) {
            mergeEditText(index);
            return true;
        }
        return false;
    }

    private void hideKeyBoard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && lastFocusEdit != null) {
            imm.hideSoftInputFromWindow(lastFocusEdit.getWindowToken(), 0);
        }
    }

    /**
     * 对外提供的接口, 生成编辑数据上传: one EditData per paragraph (inputStr set) or picture
     * (imagePath, type and videoPath set), in the order shown.
     */
    public List<EditData> buildEditData() {
        List<EditData> dataList = new ArrayList<EditData>();
        int num = allLayout.getChildCount();
        for (int index = 0; index < num; index++) {
            View itemView = allLayout.getChildAt(index);
            if (itemView instanceof EditText) {
                EditData itemData = new EditData();
                itemData.inputStr = ((EditText) itemView).getText().toString();
                dataList.add(itemData);
            } else if (itemView.getTag() instanceof EditData) {
                EditData tag = (EditData) itemView.getTag();
                EditData itemData = new EditData();
                itemData.imagePath = tag.imagePath;
                itemData.type = tag.type;
                itemData.videoPath = tag.videoPath;
                dataList.add(itemData);
            }
        }
        return dataList;
    }

    public void setOnRtImageClickListener(OnRtImageClickListener onRtImageClickListener) {
        this.onRtImageClickListener = onRtImageClickListener;
    }

    public void setOnRtImageDeleteListener(OnRtImageDeleteListener onRtImageDeleteListener) {
        this.onRtImageDeleteListener = onRtImageDeleteListener;
    }

    /**
     * One entry of the column: a paragraph has inputStr; a picture has imagePath, type ("Image" or
     * "Video") and videoPath ("" for an image), and a null inputStr.
     */
    public static class EditData {
        public String inputStr;
        public String imagePath;
        public String type;
        public String videoPath;
    }

    /**
     * A tap on a picture, with its path, type and video path.
     */
    public interface OnRtImageClickListener {
        void onRtImageClick(String imagePath, String type, String videoPath);
    }

    /**
     * A picture removed with its delete button, after it left the column.
     */
    public interface OnRtImageDeleteListener {
        void onRtImageDelete(String imagePath, String type, String videoPath);
    }
}
