/*
 * Lets the user compose a post with a title, a cover picture, inline images and videos and an
 * optional topic, keeps it as a local draft note, and publishes it to the server. onCreate binds
 * the views, then initView reads the launch extras; with flag 1 it reloads a stored note and
 * parses its HTML on an IO thread into editor blocks. onClick starts the pickers, and
 * onActivityResult uploads each chosen image or compressed video and inserts the address the
 * server returns into the editor. getEditData turns the editor back into HTML, both for the local
 * draft (saveNoteData) and for publishing (submitSuccess). Drafts are saved on exit when the user
 * agrees, and silently in onStop when the app is backgrounded or the screen is locked.
 */
package com.example.admin.flycenterpro.activity;

import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.listener.DialogUIListener;
import com.example.admin.flycenterpro.R;
import com.example.admin.flycenterpro.activity.personalspace.SelectTopicActivity;
import com.example.admin.flycenterpro.model.ShareModel;
import com.example.admin.flycenterpro.model.bean.Group;
import com.example.admin.flycenterpro.model.bean.Note;
import com.example.admin.flycenterpro.model.personalspace.ShareToInfoModel;
import com.example.admin.flycenterpro.utils.CommonUtil;
import com.example.admin.flycenterpro.utils.FileUtils;
import com.example.admin.flycenterpro.utils.MethodUtils;
import com.example.admin.flycenterpro.utils.SharePreferenceUtils;
import com.example.admin.flycenterpro.utils.StringUtil;
import com.example.admin.flycenterpro.utils.StringUtils;
import com.example.admin.flycenterpro.utils.ToastUtils;
import com.example.admin.flycenterpro.utils.db.GroupDao;
import com.example.admin.flycenterpro.utils.db.NoteDao;
import com.example.admin.flycenterpro.xrichtext.RichTextEditor;
import com.iceteck.silicompressorr.VideoCompress;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class NewStrategyActivity extends AppCompatActivity implements View.OnClickListener {
    @Bind(R.id.et_new_title)
    EditText et_new_title;
    @Bind(R.id.et_new_content)
    RichTextEditor et_new_content;
    @Bind(R.id.tv_new_time)
    TextView tv_new_time;

    @Bind(R.id.rl_add_feng)
    RelativeLayout rl_add_feng;
    @Bind(R.id.iv_fengmiantu)
    ImageView iv_fengmiantu;
    @Bind(R.id.iv_selectImage)
    ImageView iv_selectImage;
    @Bind(R.id.iv_selectVideo)
    ImageView iv_selectVideo;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.iv_leftback)
    LinearLayout iv_leftback;
    @Bind(R.id.tv_release)
    TextView tv_release;
    @Bind(R.id.iv_rightmenu)
    LinearLayout iv_rightmenu;

    @Bind(R.id.rl_select_topic)
    RelativeLayout rl_select_topic;

    @Bind(R.id.iv_icon)
    ImageView iv_icon;
    @Bind(R.id.tv_topicname)
    TextView tv_topicname;

    @Bind(R.id.tv_tips)
    TextView tv_tips;

    private int screenWidth, screenHeight;//屏幕的宽和高
    private NoteDao noteDao;
    private Note note;
    private GroupDao groupDao;

    /**
     * 0 while composing a post that has no stored note, 1 when editing a stored one. It is read
     * from the "flag" extra and switched to 1 after the first insert, so later saves update that
     * row instead of inserting again.
     */
    private int flag = 0;
    private static final int cutTitleLength = 20;//截取的内容长度

    private Disposable subsInsert, subsLoading;
    private ProgressDialog insertDialog, loadingDialog;

    private String myContent;
    private String myTitle, myGroupName;//初始化传入的参数
    String userToken;
    private String userid;
    Intent intent;
    int typeId;

    private static final int REQUEST_CODE_CHOOSE = 23;
    /**
     * Paths of the images currently in the editor. The list is filled when a note is reloaded or
     * an upload succeeds and shrinks on delete; its size enforces the nine-image limit in onClick.
     */
    private ArrayList<String> mSelectPath = new ArrayList<>();
    /**
     * Video addresses currently in the editor, kept the same way as mSelectPath; its size enforces
     * the three-video limit.
     */
    private ArrayList<String> mSelectVideoPath = new ArrayList<>();
    /**
     * Id of the note opened for editing. When it is nonzero, that stored draft is deleted after a
     * successful publish or when the user discards on exit.
     */
    private int noteId = 0;
    /**
     * Local file path of the chosen cover, or the cropped path when cropping was done. It is saved
     * in the note's bgColor and base64-encoded when publishing.
     */
    String fengmianImageUrl;
    String path;

    /**
     * One progress dialog reference shared by compression, upload, delete and publish. Each step
     * that shows a new dialog replaces the reference, and callbacks dismiss whatever it holds at
     * that moment.
     */
    private ProgressDialog pd;
    ShareModel shareModel;
    String xxId;

    /**
     * 0 means no topic. Any other value is stored on the draft and sent in quanidStr when
     * publishing.
     */
    int topicId = 0;
    String topicName = "";

    public NewStrategyActivity instance = null;

    /**
     * Compressed videos are written to the public Downloads directory.
     */
    private String outputDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
    /**
     * Base64 of the last compressed video. formatBase64 writes it and uploadFile reads it when the
     * type is Video.
     */
    String base64_video = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_strategy);
        // Assigned before any listener or callback uses instance as its Context.
        instance = this;
        // Views must be bound before initView, which writes to them straight away.
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        // typeId and topicId default to 0, meaning none.
        typeId = getIntent().getIntExtra("typeId", 0);
        topicId = getIntent().getIntExtra("topicId", 0);
        topicName = getIntent().getStringExtra("topicName");

        // Drawn now with the caller's topic; redrawn below if an edited note supplies its own.
        refreshTopic();

        userid = SharePreferenceUtils.getParam(instance, "userid", "0").toString();
        userToken = SharePreferenceUtils.getParam(instance, "userToken", "").toString();
        tv_new_time.setText("添加封面图");
        tv_title.setText("");
        iv_rightmenu.setVisibility(View.GONE);
        tv_release.setVisibility(View.VISIBLE);

        groupDao = new GroupDao(this);
        noteDao = new NoteDao(this);
        note = new Note();
        screenWidth = CommonUtil.getScreenWidth(this);
        screenHeight = CommonUtil.getScreenHeight(this);
        insertDialog = new ProgressDialog(this);
        insertDialog.setMessage("正在插入...");
        insertDialog.setCanceledOnTouchOutside(false);


        Intent intent = getIntent();
        flag = intent.getIntExtra("flag", 0);
        if (flag == 1) {
            Bundle bundle = intent.getBundleExtra("data");
            note = (Note) bundle.getSerializable("note");
            if (note != null) {
                noteId = note.getId();//笔记id
                myTitle = note.getTitle();//笔记标题
                myContent = note.getContent();//笔记详细内容
                // A topic passed by the caller takes priority over the one stored in the note.
                if (topicId == 0) {
                    topicId = note.getTopicId();
                    topicName = note.getTopicName();
                    refreshTopic();
                }
                // The cover path is kept in the note's bgColor field.
                fengmianImageUrl = note.getBgColor();//封面图
                Group group = groupDao.queryGroupById(note.getGroupId());
                if (group != null) {
                    myGroupName = group.getName();//笔记组名称
                }

                loadingDialog = new ProgressDialog(this);
                loadingDialog.setMessage("数据加载中...");
                loadingDialog.setCanceledOnTouchOutside(false);
                loadingDialog.show();

                et_new_title.setText(note.getTitle());
                setFengmianTu(fengmianImageUrl);
                // Parsing is queued on the editor view rather than run here, so it starts after
                // onCreate has returned. loadingDialog stays up until showDataSync completes or
                // fails.
                et_new_content.post(new Runnable() {
                    @Override
                    public void run() {
                        dealWithContent();
                    }
                });
            }
        } else {
            // myGroupName is still unset here, so new posts go into the 默认笔记 group. saveNoteData
            // looks that group up by name and saves nothing if it is not found.
            if (myGroupName == null || "全部笔记".equals(myGroupName)) {
                myGroupName = "默认笔记";
            }
        }
        initListener();
    }

    private void refreshTopic() {
        // With no topic, shows the placeholder text and icon and makes the tips line visible.
        // Otherwise it shows the topic name in font_blue8 with the selected icon and hides the
        // tips.
        if (topicId == 0) {
            tv_topicname.setText("参与话题");
            tv_topicname.setTextColor(getResources().getColor(R.color.font_gray2));
            iv_icon.setImageResource(R.mipmap.icon_cyhtwxq);
            tv_tips.setVisibility(View.VISIBLE);
        } else {
            tv_topicname.setText(topicName);
            tv_topicname.setTextColor(getResources().getColor(R.color.font_blue8));
            iv_icon.setImageResource(R.mipmap.icon_yxhtxq);
            tv_tips.setVisibility(View.GONE);
        }
    }

    /**
     * 处理富文本信息，已插入的输入框和图片集合
     */
    private void dealWithContent() {
        // Existing blocks are cleared first, so a reload does not append to what is already shown.
        et_new_content.clearAllLayout();
        showDataSync(note.getContent());
    }

    private void initListener() {
        et_new_content.setOnRtImageDeleteListener(new RichTextEditor.OnRtImageDeleteListener() {
            @Override
            public void onRtImageDelete(String imagePath, String type, String videoPath) {
                // An empty type is ignored. The path is removed from the matching list, which
                // frees a slot under the image or video limit. The server delete is sent whether
                // or not the path was in the list; the toast reports only the list removal.
                if (!TextUtils.isEmpty(type)) {
                    Boolean isOk = false;
                    if (type.equals("Video")) {
                        isOk = mSelectVideoPath.remove(videoPath);
                        deleteImageOrVideo(videoPath);
                    } else {
                        isOk = mSelectPath.remove(imagePath);
                        deleteImageOrVideo(imagePath);
                    }

                    if (isOk) {
                        ToastUtils.showToast(instance, "删除成功");
                    } else {
                        ToastUtils.showToast(instance, "删除失败");
                    }
                }
            }
        });
        et_new_content.setOnRtImageClickListener(new RichTextEditor.OnRtImageClickListener() {
            @Override
            public void onRtImageClick(String imagePath, String type, String videoPath) {
                // Video blocks open the player with the video address and its preview picture.
                // Image blocks open the photo viewer with a one-item list at index 0. Other types
                // do nothing.
                if (type.equals("Video")) {
                    intent = new Intent(instance, VideoPlayerActivity.class);
                    intent.putExtra("videoUrl", videoPath);
                    intent.putExtra("videoPicpath", imagePath);
                    startActivity(intent);
                } else if (type.equals("Image")) {
                    ArrayList<String> photoList = new ArrayList<>();
                    photoList.add(imagePath);
                    intent = new Intent(instance, PhotoViewMineActivity.class);
                    intent.putExtra("PhotoList", photoList);
                    intent.putExtra("Index", 0);
                    startActivity(intent);
                }

            }
        });
    }

    private void deleteImageOrVideo(String filename) {
        // Asks the server to remove an uploaded file by its path. The response is ignored, errors
        // are only logged, and onFinished dismisses pd if one is held.
        RequestParams params = new RequestParams(StringUtils.DELETEFILESTRATEGY);
        params.addBodyParameter("FilePath", filename);

        x.http().get(params, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String s) {
                return false;
            }

            @Override
            public void onSuccess(String s) {
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                throwable.printStackTrace();
            }

            @Override
            public void onCancelled(CancelledException e) {
            }

            @Override
            public void onFinished() {
                if (pd != null) {
                    pd.dismiss();
                }
            }
        });
    }

    /**
     * 关闭软键盘
     */
    private void closeSoftKeyInput() {
        // Hides the keyboard only when some view has focus, because the window token is taken from
        // the focused view.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null
                && imm.isActive()
                && getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 打开软键盘
     */
    private void openSoftKeyInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null && !imm.isActive()
                && et_new_content != null) {
            et_new_content.requestFocus();
            imm.showSoftInputFromInputMethod(et_new_content.getWindowToken(),
                    InputMethodManager.SHOW_FORCED);
        }
    }

    /**
     * 异步方式将图片插入
     *
     * @param html
     */
    private void showDataSync(final String html) {
        // showEditData splits the HTML on an IO thread and emits each chunk in order. All changes
        // to the editor happen in the observer on the main thread.
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) {
                showEditData(e, html);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onComplete() {
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        if (et_new_content != null) {
                            // A trailing empty text block lets the user type after a final image
                            // or video.
                            et_new_content.addEditTextAtIndex(et_new_content.getLastIndex(), "");
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any exception from splitting ends the load here with a toast; blocks
                        // already added stay in the editor.
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        ToastUtils.showToast(instance, "解析错误：图片不存在或已损坏");
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so onStop can cancel a load that is still running.
                        subsLoading = d;
                    }

                    @Override
                    public void onNext(String text) {
                        if (et_new_content != null) {
                            // Each chunk becomes one block: a chunk with an img tag and src
                            // becomes an image, one with a video tag and src becomes a video, and
                            // anything else is text. Media get an empty text block before them.
                            // Their paths are recorded so the insert limits also count reloaded
                            // media.
                            if (text.contains("<img") && text.contains("src=")) {
                                //imagePath可能是本地路径，也可能是网络地址
                                String imagePath = StringUtil.getImgSrc(text);

                                mSelectPath.add(imagePath);
                                et_new_content.addEditTextAtIndex(et_new_content.getLastIndex(), "");
                                et_new_content.addImageViewAtIndex(et_new_content.getLastIndex(), imagePath, "Image");

                            } else if (text.contains("<video") && text.contains("src=")) {
                                String imagePath = StringUtil.getVideoSrc(text);
                                mSelectVideoPath.add(imagePath);
                                et_new_content.addEditTextAtIndex(et_new_content.getLastIndex(), "");
                                et_new_content.addImageViewAtIndex(et_new_content.getLastIndex(), imagePath, "Video");
                            } else {
                                et_new_content.addEditTextAtIndex(et_new_content.getLastIndex(), text);
                            }
                        }
                    }
                });
    }

    protected void showEditData(ObservableEmitter<String> emitter, String html) {
        try {
            // StringUtil.cutStringByImgTag does the splitting. Any exception is passed to onError,
            // so a malformed note ends the load instead of escaping the IO thread.
            List<String> textList = StringUtil.cutStringByImgTag(html);
            for (int i = 0; i < textList.size(); i++) {
                String text = textList.get(i);
                emitter.onNext(text);
            }
            emitter.onComplete();
        } catch (Exception e) {
            e.printStackTrace();
            emitter.onError(e);
        }
    }

    /**
     * 获取编辑器的内容
     */
    private String getEditData() {
        // Walks the blocks in display order. A text block adds its raw string. An image block
        // becomes an img tag with class appimg. A video block becomes a video tag whose src and
        // nested mp4 source both use videoPath, with the grey poster. Blocks with neither text nor
        // image add nothing, so an editor holding only empty text gives "", which checkIsNull and
        // saveNoteData treat as no content. showDataSync parses these same tags back when a draft
        // is reopened.
        List<RichTextEditor.EditData> editList = et_new_content.buildEditData();
        StringBuilder content = new StringBuilder();
        for (RichTextEditor.EditData itemData : editList) {
            if (itemData.inputStr != null) {
                content.append(itemData.inputStr);
            } else if (itemData.imagePath != null) {
                if (itemData.type.equals("Video")) {
                    content.append("<video class=\"appvideo\" controls=\"\" preload=\"metadata\" src=\"")
                            .append(itemData.videoPath)
                            .append("\" data-setup=\"{}\" x5-video-player-type=\"h5\" style=\"object-fit:fill\" " +
                                    "webkit-playsinline=\"true\" x-webkit-airplay=\"true\"")
                            .append(" playsinline=\"true\" poster=\"/Ueditor/videoGreyBg.gif\">")
                            .append("<source type=\"video/mp4\" src=\"")
                            .append(itemData.videoPath)
                            .append("\"/>")
                            .append("</video>");
                } else {
                    content.append("<img class=\"appimg\" alt=\"\" src=\"")
                            .append(itemData.imagePath)
                            .append("\"/>");
                }

            }
        }
        return content.toString();
    }

    /**
     * 保存笔记
     *
     * @param isBackground 是否放入后台保存
     */
    private void saveNoteData(boolean isBackground) throws Exception {
        String noteTitle = et_new_title.getText().toString();

        String noteContent = getEditData();//可能带图片保存
        // Nothing is saved unless a group named myGroupName exists.
        Group group = groupDao.queryGroupByName(myGroupName);
        if (group != null) {
            int groupId = group.getId();
            note.setTitle(noteTitle);
            note.setContent(noteContent);
            note.setGroupId(groupId);
            note.setGroupName("默认笔记");
            note.setType(2);//富文本笔记
            note.setBgColor(fengmianImageUrl);
            note.setIsEncrypt(0);
            note.setTopicId(topicId);
            note.setTopicName(topicName);
            if (flag == 0) {//新增笔记
                // A new note is not inserted when title and content are both empty; a cover or
                // topic alone does not count. The toast appears only for foreground saves.
                if (noteTitle.length() == 0 && noteContent.length() == 0) {//标题内容为空时
                    if (!isBackground) {
                        ToastUtils.showToast(instance, "请输入内容");
                    }
                } else {//内容不为空，或者后台保存
                    //执行插入操作
                    long noteId = noteDao.insertNote(note);
                    note.setId((int) noteId);
                    // Switching to 1 makes the next save, such as a later background save from
                    // onStop, update this row instead of inserting a duplicate.
                    flag = 1;
                    // A background save leaves the activity open. A foreground save returns
                    // RESULT_OK and closes it.
                    if (!isBackground) {
                        Intent intent = new Intent();//数据是使用Intent返回
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
            } else if (flag == 1) {//修改笔记
                noteDao.updateNote(note);
                if (!isBackground) {
                    finish();
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled pickers and empty results are ignored. The request codes match those started
        // in onClick: 188 image, 777 video, 888 cover, 1000 topic.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }

        if (requestCode == 188) {//选择相册图片 显示照片
            // Only the first selected item is used. The image is base64-encoded and uploaded, and
            // it is inserted into the editor only after the upload succeeds.
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            final LocalMedia media = selectList.get(0);
            String picdata = MethodUtils.Bitmap2StrByBase64(media.getPath());
            uploadFile(getFileName(media.getPath()), picdata, "Picture");
        } else if (requestCode == 777) {//选择视频
            final List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            LocalMedia media = selectList.get(0);
            // Compression runs only when PictureMimeType.isPictureType returns 2 for the chosen
            // item; anything else is dropped without a message.
            if (PictureMimeType.isPictureType(media.getPictureType()) == 2) {
                compressVideo(selectList.get(0).getPath());
            }
        } else if (requestCode == 888) {//封面图
            List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
            LocalMedia media = images.get(0);
            // The cropped file is used when the picker cropped the cover.
            if (media.isCut()) {
                fengmianImageUrl = media.getCutPath();
            } else {
                fengmianImageUrl = media.getPath();
            }
            setFengmianTu(fengmianImageUrl);
        } else if (requestCode == 1000) {//修改话题
            // The topic picker's result replaces both id and name. A missing id becomes 0, which
            // refreshTopic shows as no topic.
            topicId = data.getIntExtra("topicId", 0);
            topicName = data.getStringExtra("topicName");
            refreshTopic();
        }
    }

    /**
     * 设置封面图
     *
     * @param url
     */
    private void setFengmianTu(String url) {
        // Swaps the placeholder text for the cover picture. The path is loaded as a local file
        // with disk and memory caches skipped, so each load reads the file again.
        tv_new_time.setVisibility(View.GONE);
        iv_fengmiantu.setVisibility(View.VISIBLE);
        Glide.with(instance).load("file://" + url).apply(new RequestOptions().placeholder(R.drawable.default_error)
                .error(R.drawable.default_error).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)).into(new ImageViewTarget<Drawable>(iv_fengmiantu) {
            @Override
            protected void setResource(@Nullable Drawable resource) {
                iv_fengmiantu.setImageDrawable(resource);
            }
        });
    }


    /**
     * 视频压缩
     *
     * @param videoResults
     */
    private void compressVideo(String videoResults) {
        final File file = new File(videoResults);
        // The output name is VID_ plus a timestamp formatted in the system locale plus .mp4,
        // placed in outputDir.
        final String destPath = outputDir + File.separator + "VID_" + new SimpleDateFormat("yyyyMMdd_HHmmss", getLocale()).format(new Date()) + ".mp4";
        if (file.exists()) {
            // This dialog stays up through compression. onFail dismisses it, and on success
            // fileToBase64 dismisses it before uploadFile opens its own.
            pd = ProgressDialog.show(instance, null, "开始压缩，请稍候...");
            VideoCompress.compressVideoLow(videoResults, destPath, new VideoCompress.CompressListener() {
                @Override
                public void onStart() {

                }

                @Override
                public void onSuccess() {
                    // base64_video has to be filled before uploadFile reads it. formatBase64 calls
                    // run() directly, so encoding finishes on this thread before the upload
                    // starts. fileContent is passed empty because the video data travels through
                    // base64_video.
                    formatBase64(destPath);
                    uploadFile(getFileName(destPath), "", "Video");
                }

                @Override
                public void onFail() {
                    pd.dismiss();
                    ToastUtils.showToast(instance, "压缩失败");
                }

                @Override
                public void onProgress(float percent) {
                    Log.e("isis", String.valueOf(percent) + "%");
                }
            });
        } else {
            Toast.makeText(this, "未找到要压缩的视频", Toast.LENGTH_SHORT).show();
        }
    }

    //创建文件名
    private String getFileName(String file) {
        // The suffix is everything after the last dot, e.g. "mp4" for "/x/clip.mp4"; with no dot,
        // lastIndexOf gives -1 and the whole string is kept. The result is "android", then
        // yyyyMMddHHmmss, then FileUtils.randomNum(), then "." and the suffix.
        String suffix = file.substring(file.lastIndexOf(".") + 1, file.length());
        //获取当前时间
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
        Date curDate = new Date(System.currentTimeMillis());
        String str = formatter.format(curDate);

        int num = FileUtils.randomNum();
        return "android" + str + num + "." + suffix;
    }

    private Locale getLocale() {
        Configuration config = getResources().getConfiguration();
        Locale sysLocale = null;
        // Configuration.getLocales() exists from API 24 (N); older versions read the locale field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            sysLocale = getSystemLocale(config);
        } else {
            sysLocale = getSystemLocaleLegacy(config);
        }

        return sysLocale;
    }

    public static Locale getSystemLocaleLegacy(Configuration config) {
        return config.locale;
    }

    @TargetApi(Build.VERSION_CODES.N)
    public static Locale getSystemLocale(Configuration config) {
        return config.getLocales().get(0);
    }

    @OnClick({R.id.iv_leftback, R.id.iv_selectImage, R.id.iv_selectVideo, R.id.rl_select_topic, R.id.rl_add_feng, R.id.tv_release})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_leftback://返回键
                dealwithExit();
                break;
            case R.id.iv_selectImage://插入图片
                // The limits count the tracked lists, so both reloaded media and deletions affect
                // them.
                if (mSelectPath.size() >= 9) {
                    ToastUtils.showToast(instance, "最多只能选择9张图片");
                } else {
                    MethodUtils.selectPhotoSingleForRequestCode(instance, 188, 0, 0, false);
                }
                break;
            case R.id.iv_selectVideo://插入视频
                if (mSelectVideoPath.size() >= 3) {
                    ToastUtils.showToast(instance, "最多只能选择3个视频");
                } else {
                    MethodUtils.selectVideo(instance, 777);
                }
                break;
            case R.id.rl_select_topic:
                intent = new Intent(instance, SelectTopicActivity.class);
                startActivityForResult(intent, 1000);
                break;
            case R.id.rl_add_feng://添加封面图
                // The cover picker reports back under request code 888, where a cropped path is
                // used when one is present.
                MethodUtils.selectPhotoSingleForRequestCode(instance, 888, 2, 1, true);
                break;
            case R.id.tv_release://点击发布按钮
                // Publishing goes ahead only when MethodUtils.isFastClick() returns true and every
                // required input is present. The cover's generated file name is sent as Picpath.
                if (MethodUtils.isFastClick()) {
                    if (checkIsNull()) {
                        submitSuccess(getFileName(fengmianImageUrl));
                    }
                }
                break;
        }
    }


    private void formatBase64(final String path) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    File file = new File(path);
                    // If reading fails, fileToBase64 returns null and that becomes base64_video.
                    base64_video = fileToBase64(file);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).run();
    }

    public String fileToBase64(File file) {
        String base64 = null;
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            //转化为byte数组
            byte[] bytes = new byte[in.available()];
            int length = in.read(bytes);
            base64 = Base64.encodeToString(bytes, 0, length, Base64.DEFAULT);

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }
        // Dismisses the compression dialog that compressVideo opened.
        pd.dismiss();
        return base64;
    }

    /**
     * 单个上传文件
     */
    public void uploadFile(String filename, String fileContent, final String type) {
        // The JSON body holds filename, filedata as base64, filetype FlightStrategy and PicORVideo
        // set to type.
        pd = ProgressDialog.show(instance, null, "开始上传，请稍候...");
        RequestParams params = new RequestParams(StringUtils.UPLOADVIDEOANDIMAGE);
        params.setAsJsonContent(true);
        Map<String, String> map = new HashMap<String, String>();
        map.put("filename", filename);
        if (type.equals("Video")) {
            map.put("filedata", base64_video);
        } else {
            map.put("filedata", fileContent);
        }
        map.put("filetype", "FlightStrategy");
        map.put("PicORVideo", type);
        params.setBodyContent(new JSONObject(map).toString());//将数据转成json传给服务器

        x.http().post(params, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String s) {
                return false;
            }

            @Override
            public void onSuccess(String s) {
                // The toast appears for any response; media are inserted only when the status is
                // 200.
                ToastUtils.showToast(instance, "上传完成");
                try {
                    JSONObject object = new JSONObject(s);
                    if (object.getInt("status") == 200) {
                        //获取视频和图片的地址
                        JSONObject item = (JSONObject) object.getJSONArray("items").get(0);
                        if (type.equals("Video")) {
                            insertImagesSync(item.getString("VideoFirstFramePic"), "Video", item.getString("picpathStr"));
                            mSelectVideoPath.add(item.getString("picpathStr"));
                        } else {
                            insertImagesSync(item.getString("picpathStr"), "Image", "");
                            mSelectPath.add(item.getString("picpathStr"));
                        }

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                ToastUtils.showToast(instance, "上传失败");
                throwable.printStackTrace();
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                pd.dismiss();
            }
        });
    }

    /**
     * 检查是否为空
     *
     * @return
     */
    private boolean checkIsNull() {
        // The local flag shadows the field, so the draft state is not touched. Checks run in the
        // order cover, title, content, and only the first missing one is reported. It returns true
        // only when all three are present.
        boolean flag = false;
        if (TextUtils.isEmpty(fengmianImageUrl)) {
            ToastUtils.showToast(instance, "请上传封面图");
        } else if (et_new_title.getText().toString().equals("")) {
            ToastUtils.showToast(instance, "请输入标题");
        } else if (getEditData().equals("")) {
            ToastUtils.showToast(instance, "请输入内容");
        } else {
            flag = true;
        }
        return flag;
    }

    /**
     * 上传
     */
    public void submitSuccess(String picpath) {
        pd = ProgressDialog.show(instance, null, "开始上传，请稍候...");
        // quanidStr joins the nonzero ids. typeId 5 with topicId 12 gives "5,12", typeId 0 with
        // topicId 12 gives "12", and when both are 0 path stays null.
        path = null;
        if (typeId != 0) {
            path = "" + typeId;
        }
        if (topicId != 0) {
            path = TextUtils.isEmpty(path) ? "" + topicId : path + "," + topicId;
        }

        String noteContent = getEditData();//可能带图片保存

        // The cover is sent both as base64 in filedata and under its generated name in Picpath.
        String picdata = MethodUtils.Bitmap2StrByBase64(fengmianImageUrl);

        RequestParams params = new RequestParams(StringUtils.RELEASESTRATEGY);
        params.setAsJsonContent(true);
        Map<String, String> map = new HashMap<String, String>();
        map.put("userID", userid);
        map.put("UserToken", userToken);
        map.put("title", et_new_title.getText().toString());
        map.put("XXcontent", noteContent);
        map.put("Picpath", picpath);
        map.put("filedata", picdata);
        map.put("quanidStr", path);
        params.setBodyContent(new JSONObject(map).toString());

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject object = new JSONObject(s);
                    if (object.getInt("status") == 200) {

                        // On status 200, the response's share fields become the static
                        // ShareToInfoModel.shareData, tagged with the new post id and PostModule,
                        // before the success dialog is shown.
                        int id = object.getInt("xxid");
                        xxId = id + "";
                        shareModel = new ShareModel();
                        shareModel.setPicpath(object.getString("picpath"));
                        shareModel.setTitle(object.getString("title"));
                        shareModel.setContent(object.getString("content"));
                        shareModel.setUrl(object.getString("url"));

                        ShareToInfoModel.shareData = shareModel;
                        ShareToInfoModel.shareData.setId(xxId + "");
                        ShareToInfoModel.shareData.setShareModule("PostModule");


                        uploadSuccess();
                    } else {
                        // Any other status only shows a toast; onFinished dismisses pd in every
                        // case.
                        ToastUtils.showToast(instance, "发布失败");
                    }
                } catch (JSONException e) {
                    ToastUtils.showToast(instance, "数据解析异常");
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                ToastUtils.showToast(instance, "发布失败");
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                pd.dismiss();
            }
        });
    }

    private void uploadSuccess() {
        pd.dismiss();

        // Removes the draft that was opened for editing now that its post is published; noteId is
        // nonzero only in that case.
        if (noteId != 0) {
            noteDao.deleteNote(noteId);
        }

        DialogUIUtils.showAlert(instance, "提示", "发布成功，是否分享到微信等？", "", "", "去分享", "不用了", false, false, false, new DialogUIListener() {
            @Override
            public void onPositive() {
                // Choosing share hands the shared model to MethodUtils.ShowShare. Both choices
                // return RESULT_OK and close the activity.
                MethodUtils.ShowShare = ShareToInfoModel.shareData;
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onNegative() {
                setResult(RESULT_OK);
                finish();
            }
        }).show();

    }

    private void insertImagesSync(final String imagePath, final String type, final String videoPath) {
        // The dialog is shown before subscribing and dismissed in onComplete or onError.
        insertDialog.show();
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) {
                try {
                    // Measuring with unspecified specs gives the editor a measured width, which
                    // onNext passes to insertImage.
                    et_new_content.measure(0, 0);
                    e.onNext(imagePath);
                    e.onComplete();
                } catch (Exception e1) {
                    e1.printStackTrace();
                    e.onError(e1);
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onComplete() {
                        if (insertDialog != null && insertDialog.isShowing()) {
                            insertDialog.dismiss();
                        }
                        ToastUtils.showToast(instance, "插入成功");
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (insertDialog != null && insertDialog.isShowing()) {
                            insertDialog.dismiss();
                        }
                        ToastUtils.showToast(instance, "插入失败");
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        subsInsert = d;
                    }

                    @Override
                    public void onNext(String _imagePath) {
                        // On the main thread, inserts the picture path with the editor width, the
                        // block type and, for videos, the video address.
                        et_new_content.insertImage(_imagePath, et_new_content.getMeasuredWidth(), type, videoPath);
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        try {
            // Background saves happen only when the app has left the foreground or the screen is
            // locked. They pass true, so they never finish the activity.
            if (CommonUtil.isAppOnBackground(getApplicationContext()) ||
                    CommonUtil.isLockScreeen(getApplicationContext())) {
                saveNoteData(true);
            }
            // Cancelling pending loads and inserts keeps their main-thread callbacks from changing
            // the editor after the activity stops.
            if (subsLoading != null && !subsLoading.isDisposed()) {//请求未被处理 执行取消请求
                subsLoading.dispose();
            }
            if (subsInsert != null && !subsInsert.isDisposed()) {//请求未被处理 执行取消请求
                subsInsert.dispose();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void dealwithExit() {
        // "是" saves when the title, content, cover or topic is set, then finishes. On a new note,
        // saveNoteData still skips the insert if title and content are both empty. "否" deletes the
        // stored draft when one was opened, then finishes.
        DialogUIUtils.showAlert(instance, "提示", "是否保留内容？", "", "", "是", "否", false, false, false, new DialogUIListener() {
            @Override
            public void onPositive() {
                try {
                    String noteTitle = et_new_title.getText().toString();
                    String noteContent = getEditData();//可能带图片保存
                    if (noteTitle.length() > 0 || noteContent.length() > 0 ||
                            !TextUtils.isEmpty(fengmianImageUrl) || topicId != 0) {
                        saveNoteData(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                finish();
            }

            @Override
            public void onNegative() {
                if (noteId != 0) {
                    noteDao.deleteNote(noteId);
                }
                finish();
            }
        }).show();

    }

    @Override
    public void onBackPressed() {
        // The hardware back key goes through the same keep-or-discard dialog as the title bar's
        // back button.
        dealwithExit();
    }


}
