/*
 * Connects a WebView to its hosting activity: it forwards progress and title changes, asks the
 * user before a page gets geolocation, and serves page file inputs through the camera, the video
 * recorder or a picker. A file request starts in onShowFileChooser, which stores the WebView
 * callback and classifies the first accept type. It then passes through openFile's runtime
 * permission request to openFileLast, which either records video or shows a dialog to choose
 * camera or picker. Each capture or pick is started with the activity's startActivityForResult and
 * one of the public request codes. The callback and the camera Uri are also copied into the
 * activity's mBaseFilePathCallbacks and mBaseImageUri fields.
 */
package tv.alneto.alneto.base.web;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.core.content.FileProvider;
import androidx.core.os.EnvironmentCompat;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import tv.alneto.alneto.base.utils.UtilsApp;
import tv.alneto.alneto.dialog.camera.CameraTypeDialog;

import com.permissionx.guolindev.PermissionX;

/**
 * @Description:
 *开启相机或文件访问共有以下三种方式
 * 1.  在如下new Intent(MediaStore.ACTION_IMAGE_CAPTURE) 中开启相机
 * 2.  在onShowFileChooser时直接弹出文件选择框，可进行文件选择或进行拍摄
 * 3.  在onShowFileChooser时先弹出Dialog提供用户选择打开相机或文件，再进行打开
 */

public class CustomChromeClient extends WebChromeClient {
    /**
     * The constructor casts this same object to CustomWebActivity, so the page view passed in must
     * be that activity or construction throws ClassCastException.
     */
    private CustomWebPageView mIWebPageView;
    private CustomWebActivity mActivity;
    /**
     * Pending callback from the latest onShowFileChooser; answerNoFiles replies on it and then
     * clears it.
     */
    private ValueCallback<Uri[]> mFilePathCallbacks;
    private ValueCallback<Uri> mUploadCallbackBelow;
    private String mCameraImagePath;    //开启相机的存放照片路径
    /**
     * Computed once per instance: true on API 29 and above, where requestCamera inserts a
     * MediaStore entry instead of creating a file.
     */
    private boolean isAndroidQ = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    /**
     * First accept type of the latest file request, replaced by "camera" when capture is enabled;
     * it is handed to CameraTypeDialog.
     */
    private String mediaType = "";
    private Uri imageUri;
    /**
     * Set on each request from the accept type; when true, openFileLast skips the dialog and goes
     * straight to video recording.
     */
    private boolean isVideo;     //是否录制视频

    /**
     * Request codes passed to startActivityForResult; whatever handles the results must use these
     * same values.
     */
    public static final int REQUEST_FILE_PICKER = 3;       //文件浏览器
    public static final int TAKE_PHOTO = 4;       //照相机
    public static final int REQUEST_VIDEO = 5;       //录制视频

    public CustomChromeClient(CustomWebPageView iWebPageView) {
        mIWebPageView=iWebPageView;
        mActivity=(CustomWebActivity)mIWebPageView;
    }

    /**
     * 创建用来保存照片的文件
     */
    private File createImageFile() {
        //照片命名
        @SuppressLint("SimpleDateFormat") String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        //保存到应用专属的图片目录下，如果不存在就新建一个
        File storageDir = mActivity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // mkdir creates only the last path level. The file name follows the pattern
        // yyyyMMdd_HHmmss, which is eight date digits, an underscore and six time digits, with no
        // extension, so two photos taken in the same second get the same name.
        if(!storageDir.exists()){
            storageDir.mkdir();
        }
        //在该目录下创建以时间戳命名的文件
        File tempFile = new File(storageDir, timeStamp);
        // 获取 SDCard 状态
        String state = EnvironmentCompat.getStorageState(tempFile);
        // 判断 SDCard 是否存在并且是可用的
        if (!Environment.MEDIA_MOUNTED.equals(state)) {
            // Returns null when the storage holding the file is not mounted; requestCamera then
            // keeps a null Uri and starts no camera.
            return null;
        }
        return tempFile;
    }

    /**
     * 创建用来保存照片的uri
     */
    private Uri createImageUri() {
        // Inserting an empty ContentValues row creates a new image entry and returns its content
        // Uri for the camera to write into. The internal image collection is used when external
        // storage is not mounted.
        if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
            return mActivity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        }
        return mActivity.getContentResolver().insert(MediaStore.Images.Media.INTERNAL_CONTENT_URI, new ContentValues());
    }

    /**
     * 打开相机或文件
     */
    private void openFile(){
         // CAMERA is always requested. API 33 and above add the two media-read permissions, and
         // older releases add storage read and write instead.
         List<String> permissionList = new ArrayList<String>();
        permissionList.add(Manifest.permission.CAMERA);
        if (Build.VERSION.SDK_INT >= 33) {
            permissionList.add(Manifest.permission.READ_MEDIA_IMAGES);
            permissionList.add(Manifest.permission.READ_MEDIA_VIDEO);
        } else {
            permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        // PermissionX shows the explanation dialog before the system prompt, and the result lambda
        // runs once the user has answered; only a full grant continues to openFileLast.
        PermissionX.init(mActivity)
                .permissions(permissionList) // 设置请求权限
                .explainReasonBeforeRequest().onExplainRequestReason((request, denied) ->
                        request.showRequestReasonDialog(
                                denied,
                                "开启以下权限，即可开启拍摄或录像，进行更换App头像、举报及发布内容等，关闭不影响其他功能的使用",
                                "允许",
                                "拒绝"))
                .request(
                        (allGranted, grantedList, deniedList) -> {
                            // 权限申请结果回调
                            try {
                                // Any denial answers the WebView callback with no files and opens
                                // the app settings page.
                                if (allGranted) {
                                    openFileLast();
                                } else {
                                    answerNoFiles();
                                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    //跳转到应用详情设置页
                                    String haxi = UtilsApp.getPackageInfo(mActivity).packageName;
                                    // A package: Uri naming this app makes the settings screen
                                    // open on its details page.
                                    intent.setData(Uri.fromParts("package", haxi, null));
                                    mActivity.startActivity(intent);
                                }
                            }catch (Exception e){
                                // Any exception inside the result handler is printed and
                                // swallowed.
                                e.printStackTrace();
                            }
                        });
    }

    /**
     * Answers the page's pending file chooser with no files, so it can open a chooser again.
     */
    private void answerNoFiles() {
        // The array-style callback gets an empty array rather than null. Both fields are cleared
        // so that each callback is answered only once.
        if (mFilePathCallbacks != null) {
            mFilePathCallbacks.onReceiveValue(new Uri[]{});
            mFilePathCallbacks = null;
        }
        if (mUploadCallbackBelow != null) {
            mUploadCallbackBelow.onReceiveValue(null);
            mUploadCallbackBelow = null;
        }
    }

    /**
     * 对当前开启的文件彩画进行判断是摄像或打开文件
     */
    private void openFileLast(){
        // isVideo was fixed by onShowFileChooser, so video requests never show the dialog.
        if (isVideo) {
            //录制视频
            recordVideo();
        } else {
            CameraTypeDialog dialog = new CameraTypeDialog(this.mediaType);
            // type is the user's choice: 0 starts the camera, 1 opens an openable-content picker
            // limited to images, and any other value answers the page with no files.
            dialog.setOnSubmitClickListener(type -> {
                switch (type) {
                    case 0:
                        //开启相机
                        requestCamera();
                        break;
                    case 1:
                        //开启文件
                        Intent ffile_i = new Intent(Intent.ACTION_GET_CONTENT);
                        ffile_i.addCategory(Intent.CATEGORY_OPENABLE);
                        ffile_i.setType("image/*");
                        mActivity.startActivityForResult(Intent.createChooser(ffile_i, "File Chooser"), CustomChromeClient.REQUEST_FILE_PICKER);
                        break;
                    default:
                        answerNoFiles();
                        break;
                }
            });
            // Shown through the activity's support fragment manager under the tag "camera".
            dialog.show(mActivity.getSupportFragmentManager(), "camera");
        }
    }

    /**
     * 录制视频
     */
    private void recordVideo() {
        //录制视频
        Intent cv_i = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        //设置视频质量、时长及最大大小为5M
        cv_i.putExtra(MediaStore.EXTRA_VIDEO_QUALITY,1);
        // The duration limit is in seconds, so 5 seconds, and the size limit is 1024*1024*5 =
        // 5,242,880 bytes; quality 1 asks for high quality.
        cv_i.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 5 );
        cv_i.putExtra(MediaStore.EXTRA_SIZE_LIMIT,1024*1024*5);
        cv_i.putExtra("android.intent.extras.CAMERA_FACING",1);//1 表示调用前置摄像头
        mActivity.startActivityForResult(cv_i, CustomChromeClient.REQUEST_VIDEO);
    }


    private void requestCamera() {
        Intent imageCaptureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 判断系统中是否有处理该 Intent 的 Activity
        if (imageCaptureIntent.resolveActivity(mActivity.getPackageManager()) != null) {
            Uri imageUri = null;
            // On API 29 and above the photo goes into a MediaStore entry. Below that it goes into
            // an app-specific file shared through a FileProvider, whose authority is the package
            // name plus ".fileprovider" and must match the provider declared in the manifest.
            if (isAndroidQ) {//>=29，即>=Android 10
                imageUri = createImageUri();
            } else {
                File imageFile = createImageFile();
                if (null != imageFile) {
                    // 保存用于相机的照片文件的路径
                    mCameraImagePath = imageFile.getAbsolutePath();
                    imageUri = FileProvider.getUriForFile(mActivity, mActivity.getPackageName() + ".fileprovider", imageFile);
                }
            }
            //设置为全局图片地址
            mActivity.mBaseImageUri=imageUri;
            // The Uri is published to the activity even when null, so the activity always holds
            // this attempt's value; the camera is launched only with a non-null Uri.
            if(null != imageUri) {
                // 使用 File URI 会出现 FileUriExposedException
                imageCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                // Lets the camera app write into the content Uri it was given.
                imageCaptureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                mActivity.startActivityForResult(imageCaptureIntent, TAKE_PHOTO);
            }
        }
    }


    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        // Allow, Deny and cancelling the dialog each invoke the callback, always with retain
        // false, so the answer is not remembered for later requests from that origin.
        new AlertDialog.Builder(mActivity)
                .setMessage("是否允许 " + origin + " 获取您的位置信息？")
                .setPositiveButton("允许", (d, which) -> callback.invoke(origin, true, false))
                .setNegativeButton("拒绝", (d, which) -> callback.invoke(origin, false, false))
                .setOnCancelListener(d -> callback.invoke(origin, false, false))
                .show();
        super.onGeolocationPermissionsShowPrompt(origin, callback);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // Forwarded to the page view after the default handling.
        mIWebPageView.onProgressChanged(view,newProgress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        // The page's title becomes the view's title.
        mIWebPageView.setTitle(title);
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        // Stored both here and on the activity, which gives the activity its own reference to the
        // same callback.
        mFilePathCallbacks=filePathCallback;
        mActivity.mBaseFilePathCallbacks=filePathCallback;
        mediaType=fileChooserParams.getAcceptTypes()[0];//获取文件的媒体类型
        //判断是视频或照片
        if(mediaType.contains("video")){
            //录制视频
            isVideo=true;
        }else{
            isVideo=false;
        }
        //判断是不是来自相机的 capture
        if (fileChooserParams.isCaptureEnabled()){
            //如果来自相机则不采用弹窗效果
            mediaType="camera";
        }
        openFile();
        // Returning true tells the WebView this client will deliver the result through
        // filePathCallback.
        return true;
    }

}
