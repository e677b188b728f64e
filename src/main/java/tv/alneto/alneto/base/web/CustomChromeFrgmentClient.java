/*
 * Connects a WebView hosted in a fragment to that fragment: it forwards progress and title
 * changes, prompts before a page gets geolocation, and answers page file inputs with camera
 * photos, recorded video or picked images. onShowFileChooser stores the WebView callback and reads
 * the first accept type. openFile then requests runtime permissions through the fragment, and
 * openFileLast either records video or shows a camera-or-file dialog in the fragment's child
 * fragment manager. Activities are started with the fragment's startActivityForResult using the
 * public request codes. The callback and the camera Uri are also written to the fragment's
 * mBaseFilePathCallbacks and mBaseImageUri fields.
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

public class CustomChromeFrgmentClient extends WebChromeClient {
    /**
     * The constructor casts this object to CustomWebFragment, so only that fragment can be passed
     * in without a ClassCastException.
     */
    private CustomWebPageView mIWebPageView;
    private CustomWebFragment mFragment;
    /**
     * Latest pending WebView callback; it is cleared after answerNoFiles replies.
     */
    private ValueCallback<Uri[]> mFilePathCallbacks;
    private ValueCallback<Uri> mUploadCallbackBelow;
    private String mCameraImagePath;    //开启相机的存放照片路径
    /**
     * Evaluated once when the client is created; API 29 and above use a MediaStore Uri for photos,
     * lower levels use a FileProvider file.
     */
    private boolean isAndroidQ = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    /**
     * Holds the first accept type, or "camera" when capture is enabled, and is given to
     * CameraTypeDialog.
     */
    private String mediaType = "";
    private Uri imageUri;
    /**
     * Decided per request by whether the accept type contains "video".
     */
    private boolean isVideo;     //是否录制视频

    /**
     * Request codes given to the fragment's startActivityForResult; result handling must compare
     * against these values.
     */
    public static final int REQUEST_FILE_PICKER = 3;       //文件浏览器
    public static final int TAKE_PHOTO = 4;       //照相机
    public static final int REQUEST_VIDEO = 5;       //录制视频

    public CustomChromeFrgmentClient(CustomWebPageView iWebPageView) {
        mIWebPageView=iWebPageView;
        mFragment=(CustomWebFragment)mIWebPageView;
    }

    /**
     * 创建用来保存照片的文件
     */
    private File createImageFile() {
        //照片命名
        @SuppressLint("SimpleDateFormat") String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        //保存到应用专属的图片目录下，如果不存在就新建一个
        File storageDir = mFragment.getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // Only the final directory level is created. The name from yyyyMMdd_HHmmss is fifteen
        // characters with no extension, so captures within one second share a name.
        if(!storageDir.exists()){
            storageDir.mkdir();
        }
        //在该目录下创建以时间戳命名的文件
        File tempFile = new File(storageDir, timeStamp);
        // 获取 SDCard 状态
        String state = EnvironmentCompat.getStorageState(tempFile);
        // 判断 SDCard 是否存在并且是可用的
        if (!Environment.MEDIA_MOUNTED.equals(state)) {
            // Null when the file's storage is not mounted; requestCamera then keeps a null Uri and
            // starts no capture.
            return null;
        }
        return tempFile;
    }

    /**
     * 创建用来保存照片的uri
     */
    private Uri createImageUri() {
        // An empty ContentValues insert makes a new image row and returns its content Uri for the
        // camera to fill. The internal collection is the fallback when external storage is not
        // mounted.
        if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
            return mFragment.getActivity().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        }
        return mFragment.getActivity().getContentResolver().insert(MediaStore.Images.Media.INTERNAL_CONTENT_URI, new ContentValues());
    }

    /**
     * 打开相机或文件
     */
    private void openFile(){
         // CAMERA is always in the list. API 33 and above add READ_MEDIA_IMAGES and
         // READ_MEDIA_VIDEO, and earlier levels add external storage read and write.
         List<String> permissionList = new ArrayList<String>();
        permissionList.add(Manifest.permission.CAMERA);
        if (Build.VERSION.SDK_INT >= 33) {
            permissionList.add(Manifest.permission.READ_MEDIA_IMAGES);
            permissionList.add(Manifest.permission.READ_MEDIA_VIDEO);
        } else {
            permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        // Initialised with the fragment, so the permission flow is attached to it; the explanation
        // dialog appears before the system prompt.
        PermissionX.init(mFragment)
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
                                // On denial the WebView callback is answered empty and the user
                                // is sent to app settings.
                                if (allGranted) {
                                    openFileLast();
                                } else {
                                    answerNoFiles();
                                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    //跳转到应用详情设置页
                                    String haxi = UtilsApp.getPackageInfo(mFragment.getActivity()).packageName;
                                    // Builds a package: Uri for this app so settings opens its
                                    // details page; the activity is started from the fragment.
                                    intent.setData(Uri.fromParts("package", haxi, null));
                                    mFragment.startActivity(intent);
                                }
                            }catch (Exception e){
                                // Exceptions in the result handler are printed and not rethrown.
                                e.printStackTrace();
                            }
                        });
    }

    /**
     * Answers the page's pending file chooser with no files, so it can open a chooser again.
     */
    private void answerNoFiles() {
        // An empty Uri array answers the array-style callback. Nulling both fields means no
        // callback is answered twice.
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
        // A video accept type skips the dialog entirely.
        if (isVideo) {
            //录制视频
            recordVideo();
        } else {
            CameraTypeDialog dialog = new CameraTypeDialog(this.mediaType);
            // 0 launches the camera, 1 launches an image-only picker of openable content, and any
            // other choice answers the page with no files.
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
                        mFragment.startActivityForResult(Intent.createChooser(ffile_i, "File Chooser"), CustomChromeFrgmentClient.REQUEST_FILE_PICKER);
                        break;
                    default:
                        answerNoFiles();
                        break;
                }
            });
            // The child fragment manager ties the dialog to this fragment rather than to its
            // activity.
            dialog.show(mFragment.getChildFragmentManager(), "camera");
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
        // 5 is seconds of recording; 1024*1024*5 caps the file at 5,242,880 bytes; quality 1
        // requests high quality.
        cv_i.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 5 );
        cv_i.putExtra(MediaStore.EXTRA_SIZE_LIMIT,1024*1024*5);
        cv_i.putExtra("android.intent.extras.CAMERA_FACING",1);//1 表示调用前置摄像头
        mFragment.startActivityForResult(cv_i, CustomChromeFrgmentClient.REQUEST_VIDEO);
    }


    private void requestCamera() {
        Intent imageCaptureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 判断系统中是否有处理该 Intent 的 Activity
        if (imageCaptureIntent.resolveActivity(mFragment.getActivity().getPackageManager()) != null) {
            Uri imageUri = null;
            // API 29 and above write into a new MediaStore row. Lower levels write into an
            // app-specific file behind a FileProvider with authority package name plus
            // ".fileprovider", which must match the manifest's provider.
            if (isAndroidQ) {//>=29，即>=Android 10
                imageUri = createImageUri();
            } else {
                File imageFile = createImageFile();
                if (null != imageFile) {
                    // 保存用于相机的照片文件的路径
                    mCameraImagePath = imageFile.getAbsolutePath();
                    imageUri = FileProvider.getUriForFile(mFragment.getActivity(), mFragment.getActivity().getPackageName() + ".fileprovider", imageFile);
                }
            }
            //设置为全局图片地址
            mFragment.mBaseImageUri=imageUri;
            if(null != imageUri) {
                // 使用 File URI 会出现 FileUriExposedException
                imageCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                // Grants the camera app write access to the Uri it receives.
                imageCaptureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                mFragment.startActivityForResult(imageCaptureIntent, TAKE_PHOTO);
            }
        }
    }


    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        // A fragment not attached to an activity has no context for a dialog, so the request is
        // denied at once.
        if (mFragment.getActivity() == null) {
            callback.invoke(origin, false, false);
            return;
        }
        // Each outcome (allow, deny or cancel) invokes the callback with retain false, so no
        // decision is stored for the origin.
        new AlertDialog.Builder(mFragment.getActivity())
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
        // Passes progress on to the page view after the default handling.
        mIWebPageView.onProgressChanged(view,newProgress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        // Passes the page title on to the page view.
        mIWebPageView.setTitle(title);
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        mFilePathCallbacks=filePathCallback;
        // Also handed to the fragment, so it holds the same callback as this client.
        mFragment.mBaseFilePathCallbacks=filePathCallback;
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
        // Returning true tells the WebView the result will come later through filePathCallback.
        return true;
    }

}
