/*
 * Shows the current user's email, nickname, phone, user name and avatar, and sends taps on those
 * rows to screens that edit them. onCreateView inflates the themed layout, wires listeners in
 * initView and fills the fields through refreshView. onResume then reloads the user from the
 * network and redraws on success. An avatar uri, returned to onActivityResult with request code 1
 * or passed to setImgUri, is uploaded and submitted as the user icon. The server's result is
 * stored on the UserMgr record, and the uploaded cloud file is then deleted. refreshView rereads
 * UserMgr's current user on each call, so the screen shows whatever that manager holds at that
 * moment.
 */
package com.lannoro.pi.user.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lannoro.foundation.entity.UserBean;
import com.lannoro.foundation.manager.UserMgr;
import com.lannoro.foundation.util.net.EsnService;
import com.lannoro.foundation.util.net.WebserviceException;
import com.lannoro.foundation.util.net.interfaces.NetCallback;
import com.lannoro.foundation.util.net.interfaces.WbsCallBack;
import com.lannoro.foundation.util.net.localproxy.FileManagerProxy;
import com.lannoro.foundation.util.net.localproxy.UserCenterProxy;
import com.lannoro.pi.user.R;
import com.lannoro.pi.user.ui.activity.ActivityUserInfoTransfer;
import com.lannoro.pi.user.ui.activity.SetEmailActivity;
import com.lannoro.pi.user.ui.activity.SetPhoneActivity;
import com.lannoro.tools.Image.GlideLoadEngine;
import com.lannoro.tools.Image.ImageLoader;
import com.lannoro.tools.base.BaseFragment;
import com.lannoro.tools.networkinterface.RequestUser;
import com.lannoro.tools.upload.TaskObject;
import com.lannoro.tools.upload.UploadObject;
import com.lannoro.tools.upload.Uploader;
import com.lannoro.vis.utils.EagLog;
import com.yalantis.ucrop.UCrop;

import java.io.File;

/**
 * 个人中心
 */
public class FragmentUserInfo extends BaseFragment implements View.OnClickListener {
    /**
     * Tag for the avatar and refresh log lines written by the callbacks below.
     */
    private String MyTag = "FragmentUserInfo";
    private View rootView;
    /**
     * Assigned in initView and read by refreshView, so initView has to run before the first
     * refresh.
     */
    ImageView ivIcon;

    /**
     * Opens ActivityUserInfoTransfer with the given fragment's simple class name in the extra
     * "Fragment". For example, the nickname row passes "FragmentSetNick".
     */
    private void goActivityUserInfoTransfer(String fragmentName) {
        Intent intent = new Intent(getActivity(), ActivityUserInfoTransfer.class);
        Bundle bundle = new Bundle();
        bundle.putString("Fragment", fragmentName);
        intent.putExtras(bundle);
        getContext().startActivity(intent);
    }

    /**
     * Registers this fragment as the click handler for every editable row and for the avatar.
     * onClick then dispatches on the view id.
     */
    private void initView() {
        rootView.findViewById(R.id.layout_email).setOnClickListener(this);
        rootView.findViewById(R.id.layout_password).setOnClickListener(this);
        rootView.findViewById(R.id.info_nike_name).setOnClickListener(this);
        rootView.findViewById(R.id.info_user_name).setOnClickListener(this);
        rootView.findViewById(R.id.layout_phone).setOnClickListener(this);
        ivIcon = (ImageView) rootView.findViewById(R.id.set_icon);
        ivIcon.setOnClickListener(this);
    }


    /**
     * Builds the field updates inside the block given to sendRefreshMessage. Any exception thrown
     * while reading the record or setting views is swallowed, so a failed refresh leaves the
     * previous values on screen.
     */
    private void refreshView() {
        sendRefreshMessage(() -> {
            try {
                UserBean record = null;
                // When nobody is logged in, a fresh UserBean is used, so every field shows that
                // bean's default values instead of failing on a missing user.
                if (UserMgr.getInstance().isLogined()) {
                    record = UserMgr.getInstance().getCurrentUser();
                } else {
                    record = new UserBean();
                }
                // The phone row falls back to the user name when the phone is null or empty,
                // because TextUtils.isEmpty treats both the same.
                String phone = record.getPhone();
                String userimg = record.getUserImg();
                ((TextView) rootView.findViewById(R.id.info_email)).setText(record.getEmail());
                ((TextView) rootView.findViewById(R.id.info_nike_name)).setText(record.getRealName());
                ((TextView) rootView.findViewById(R.id.info_phone)).setText(TextUtils.isEmpty(phone) ? record.getUserName() : phone);
                ((TextView) rootView.findViewById(R.id.info_user_name)).setText(record.getUserName());
                // The avatar is loaded from the stored image string, which is the value saved by
                // the icon-upload success callbacks.
                ImageLoader.loadImageView(getContext(), ivIcon, userimg);
            } catch (Exception e) {
            }
        });
    }

    /**
     * Adds the target fragment to R.id.content, tagged with its simple class name, and hides this
     * fragment in the same transaction. With a null target, only the hide is committed.
     */
    public void doFragmentChanged(Fragment targetFragment) {
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        if (targetFragment != null) {
            fragmentTransaction.add(R.id.content, targetFragment,
                    targetFragment.getClass().getSimpleName());
        }
        fragmentTransaction.hide(this);
        fragmentTransaction.commit();
    }

    private Uri imgUri;

    /**
     * Dispatches on the request code. Code 99 is the one the avatar picker in onClick is started
     * with.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        EagLog.e("我选择图片路劲", requestCode + "::" + resultCode);
        switch (requestCode) {
            // Results for code 99 are not handled here and fall straight through to the end.
            case 99:
                break;
            // Request code 1 uploads the returned content uri; an unsuccessful result or missing data is ignored.
            case 1:
                if (resultCode != Activity.RESULT_OK || data == null) {
                    break;
                }
                Uri uri = data.getData();
                EagLog.e("裁剪", uri.getPath());

                String imgFile = null;
                // Asks the content resolver for the "_data" column of the returned uri.
                String[] imgs = {"_data"};//选择查询图库
                Cursor cursor1 = getActivity().getContentResolver().query(uri,
                        imgs, null, null, null);
                // A null cursor ends the method at once, so no upload starts for that result.
                if (cursor1 == null) {
                    return;
                }
                // Only the first row is read, and the cursor is closed before the upload begins.
                cursor1.moveToFirst();
                int actualImgColumnIndex = cursor1.getColumnIndex(imgs[0]);
                imgFile = cursor1.getString(actualImgColumnIndex);
                cursor1.close();

                UploadObject target1 = null;
                try {
                    // Wraps the content uri for the uploader, with auto-delete and auto-encrypt
                    // off. If construction or start throws, the catch below only prints the stack
                    // trace.
                    target1 = new UploadObject(uri);
                    target1.setAutoDeleting(false);
                    target1.setAutoEncrypt(false);
                    Uploader uploader1 = new Uploader(target1, new Uploader.Callback() {
                        @Override
                        public void onPrepared(String localPath) {
                            showToast("正在上传中");
                        }

                        @Override
                        public void onSuspend(UploadObject uploadObject, int status, String message) {
                        }

                        // The upload succeeded. Here uri is the cloud location of the uploaded
                        // file, not the local content uri.
                        @Override
                        public void onSucceed(UploadObject uploadObject, String uri) {
                            // The delete request for the uploaded cloud file is built first, so
                            // that both outcomes of the icon call below can issue it.
                            FileManagerProxy.DeleteMethod delete = new FileManagerProxy.DeleteMethod();
                            delete.setCloudFileUri(new String[]{uri});
                            UserCenterProxy.SetUserIconMethod setIconMethod = new UserCenterProxy.SetUserIconMethod();
                            setIconMethod.setCloudUri(uri);
                            // Submits the cloud uri as the new user icon. The uploaded file is
                            // deleted afterwards whether this call fails or succeeds.
                            EsnService.call(setIconMethod, new WbsCallBack() {
                                @Override
                                public void onFailure(int errorcode, String errorInfo) {
                                    try {
                                        EsnService.call(delete);
                                    } catch (WebserviceException e) {
                                        e.printStackTrace();
                                    }
                                    EagLog.i(MyTag, "设置用户头像失败；" + errorInfo);
                                }

                                @Override
                                public void onSucceed(Object result) {
                                    // Stores the server's result string as the user image on the
                                    // current record and writes the record back. The following
                                    // refreshView then loads the new avatar.
                                    UserMgr userMgr1 = UserMgr.getInstance();
                                    UserBean record = userMgr1.getCurrentUser();
                                    record.setUserImg(result.toString());
                                    userMgr1.setCurrentUser(record);
                                    refreshView();
                                    showToast(getString(R.string.set_profile));
                                    try {
                                        EsnService.call(delete);
                                    } catch (WebserviceException e) {
                                        e.printStackTrace();
                                    }
                                    EagLog.i(MyTag, "设置用户头像成功；" + record.getUserImg());
                                }
                            });
                        }

                        @Override
                        public void onUploaded(String localPath, TaskObject taskObject) {
                            EagLog.i("上传头像2", localPath);
                        }
                    });
                    uploader1.start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Handles the rows wired in initView. Rows without a dedicated editor open
     * ActivityUserInfoTransfer with the matching fragment name.
     */
    @Override
    public void onClick(View view) {
        Class targetClass = null;
        switch (view.getId()) {
            case R.id.set_icon:
                // Starts a single-image picker, camera allowed and videos hidden, at most one
                // item, for request code 99.
                com.lcw.library.imagepicker.ImagePicker.getInstance().setTitle("图片").showCamera(true).showImage(true)
                        .showVideo(false).setSingleType(true).setMaxCount(1)
                        .setImageLoader(new GlideLoadEngine())
                        .start(getActivity(), 99);
                break;
            case R.id.info_nike_name:
                targetClass = FragmentSetNick.class;
                goActivityUserInfoTransfer(targetClass.getSimpleName());

                break;
            case R.id.layout_phone:
                UserBean userBean = UserMgr.getInstance().getCurrentUser();
                // Only a null phone counts as missing. A user whose phone is an empty string still
                // goes to SetPhoneActivity, and FragmentSetPhoneNew is used only when there is no
                // user or no phone.
                if (userBean!= null&& userBean.getPhone()!=null){
                    Intent intent =new Intent(getActivity(), SetPhoneActivity.class);
                    startActivity(intent);
                    break;
                }
                targetClass = FragmentSetPhoneNew.class;
                goActivityUserInfoTransfer(targetClass.getSimpleName());
                break;
            case R.id.layout_email:
                UserBean userBean1 = UserMgr.getInstance().getCurrentUser();
                // Same rule as the phone row: a non-null email, even an empty one, opens
                // SetEmailActivity, otherwise FragmentSetEmailNew is shown.
                if (userBean1!= null&& userBean1.getEmail()!=null){
                    Intent intent =new Intent(getActivity(), SetEmailActivity.class);
                    startActivity(intent);
                    break;
                }
                targetClass = FragmentSetEmailNew.class;
                goActivityUserInfoTransfer(targetClass.getSimpleName());
                break;
            case R.id.layout_password:
                targetClass = FragmentSetPassword.class;
                goActivityUserInfoTransfer(targetClass.getSimpleName());
                break;
            // The user name cannot be edited, so this row only shows a toast.
            case R.id.info_user_name:
                showToast(getString(R.string.username_not_updata));
                break;

            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Clones the inflater with a FagmentTheme wrapper, so the layout is styled by that theme
        // instead of the host activity's.
        inflater = inflater.cloneInContext(new ContextThemeWrapper(getActivity(), R.style.FagmentTheme));
        // Inflated with no parent, so the container's layout params are not applied to the root
        // view.
        rootView = inflater.inflate(R.layout.fragment_set_user_info, null);
        // initView must come before refreshView, because refreshView loads the avatar into ivIcon.
        initView();
        refreshView();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches fresh user data on every resume. Success redraws the fields, while failure is
        // only logged and the last shown values remain.
        RequestUser.refreshUser(new NetCallback() {
            @Override
            public void onSucceed(String response) {
                refreshView();
            }

            @Override
            public void onFailure(int errorcode, String errorInfo) {
                EagLog.e(MyTag, "刷新用户信息失败：" + errorInfo);
            }
        });
    }

    /**
     * Runs the same upload, set-icon and delete flow as request code 1 in onActivityResult, but
     * takes the uri directly without the content resolver lookup.
     */
    public void setImgUri(Uri uri) {
        EagLog.i("我选择图片路劲2", uri.getPath());
        UploadObject target2 = null;
        try {
            target2 = new UploadObject(uri);
            target2.setAutoDeleting(false);
            target2.setAutoEncrypt(false);
            Uploader uploader2 = new Uploader(target2, new Uploader.Callback() {
                @Override
                public void onPrepared(String localPath) {
                    showToast("正在上传中");
                }

                @Override
                public void onSuspend(UploadObject uploadObject, int status, String message) {
                }

                @Override
                public void onSucceed(UploadObject uploadObject, String uri) {
                    FileManagerProxy.DeleteMethod delete = new FileManagerProxy.DeleteMethod();
                    delete.setCloudFileUri(new String[]{uri});
                    UserCenterProxy.SetUserIconMethod setIconMethod = new UserCenterProxy.SetUserIconMethod();
                    setIconMethod.setCloudUri(uri);
                    EsnService.call(setIconMethod, new WbsCallBack() {
                        @Override
                        public void onFailure(int errorcode, String errorInfo) {
                            try {
                                EsnService.call(delete);
                            } catch (WebserviceException e) {
                                e.printStackTrace();
                            }
                            EagLog.i(MyTag, "设置用户头像失败；" + errorInfo);
                        }

                        @Override
                        public void onSucceed(Object result) {
                            UserMgr userMgr1 = UserMgr.getInstance();
                            UserBean record = userMgr1.getCurrentUser();
                            record.setUserImg(result.toString());
                            userMgr1.setCurrentUser(record);
                            refreshView();
                            showToast(getString(R.string.set_profile));
                            try {
                                EsnService.call(delete);
                            } catch (WebserviceException e) {
                                e.printStackTrace();
                            }
                            EagLog.i(MyTag, "设置用户头像成功；" + record.getUserImg());
                        }
                    });
                }

                @Override
                public void onUploaded(String localPath, TaskObject taskObject) {
                    EagLog.i("上传头像2", localPath);
                }
            });
            uploader2.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Launches UCrop from the host activity on the image at imgPath, writing the crop to a new
     * file in the public Pictures directory.
     */
    public void startUcrop(String imgPath) {
        Uri destinationUri = null;
        EagLog.e("我选择图片路劲", imgPath);
        Uri sourceUri = Uri.fromFile(new File(imgPath));//定义输入文件Uri
        File dir = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES);
        // Creates the Pictures directory if it is absent, so UCrop has somewhere to write its
        // output.
        if (!dir.exists()) dir.mkdirs();
        // The output name is the current time in milliseconds, so a value of 123456 gives
        // 123456.jpg, and each crop gets its own file.
        destinationUri = Uri.fromFile(new File(dir, System.currentTimeMillis() + ".jpg"));  //输出文件Uri
        UCrop uCrop = UCrop.of(sourceUri, destinationUri);
        // Fixes the crop to a square and caps the result at 108 by 108 pixels.
        uCrop.withAspectRatio(1, 1).withMaxResultSize(108, 108);
        uCrop.start(getActivity());
    }

}
