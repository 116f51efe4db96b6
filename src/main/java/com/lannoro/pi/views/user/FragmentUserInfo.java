/*
 * Shows the signed-in user's profile (email, nickname, phone, user name and avatar) and sends each
 * tap to the matching editor. Email and phone edits open their own activities. Password and
 * nickname edits are swapped in through the host ActivityUserInfo, and the avatar is picked from
 * the gallery and uploaded. Views are filled by the handler on message 100, which reads the cached
 * UserBean from UserPreferences. That message is sent once on view creation, after getUser
 * succeeds in onResume, and after an avatar upload followed by getUser. The file also holds static
 * EXIF-rotation helpers and a background task that downloads an image into the cache folder.
 */
package com.lannoro.pi.views.user;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lannoro.common.Common;
import com.lannoro.common.entity.UserBean;
import com.lannoro.common.manager.MobileUserMgr;
import com.lannoro.common.net.NetCallback;
import com.lannoro.common.preferences.UserPreferences;
import com.lannoro.pi.R;
import com.lannoro.pi.utils.ImageLoader;
import com.lannoro.pi.views.BaseFragment;
import com.lannoro.pi.views.set.SetActivity;
import com.lannoro.pi.user.ui.activity.SetEmailActivity;
import com.lannoro.pi.user.ui.activity.SetPhoneActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * user information
 */
public class FragmentUserInfo extends BaseFragment implements View.OnClickListener {
    private View rootView;
    /**
     * The host must be ActivityUserInfo, or the cast in onCreateView throws.
     */
    private ActivityUserInfo activity;

    ImageView ivIcon;
    /**
     * Set by each handler run and read by the register-phone click, so it reflects the last
     * refresh.
     */
    private UserBean userBean;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_set_user_info, null);
        activity = (ActivityUserInfo) getActivity();
        initView();
        // Fills the views from cached preferences right away; the network refresh in onResume
        // fills them again later.
        Message msg = new Message();
        msg.what = 100;
        handler.sendMessage(msg);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, and only a success triggers a repaint; a failure leaves the cached
        // values on screen.
        MobileUserMgr.getInstance().getUser(new NetCallback() {
            @Override
            public void onSucceed(String msg) {
                Message msg1 = new Message();
                msg1.what = 100;
                handler.sendMessage(msg1);
            }

            @Override
            public void onFailure(int errorCode, String msg) {

            }
        });
    }

    private void initView() {
        rootView.findViewById(R.id.layout_email).setOnClickListener(this);
        rootView.findViewById(R.id.layout_icon).setOnClickListener(this);
        rootView.findViewById(R.id.layout_password).setOnClickListener(this);
        rootView.findViewById(R.id.layout_nike).setOnClickListener(this);
        rootView.findViewById(R.id.layout_user_name).setOnClickListener(this);
        rootView.findViewById(R.id.set_info_back).setOnClickListener(this);
        rootView.findViewById(R.id.regester_phonenumber).setOnClickListener(this);
        ivIcon = (ImageView) rootView.findViewById(R.id.set_icon);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_email:
                Intent intent = new Intent(getActivity(), SetEmailActivity.class);
                startActivity(intent);
                break;
            case R.id.layout_icon:  //启动相册
                // Request code 1 is the only code handled in onActivityResult.
                Intent intent2 = new Intent(Intent.ACTION_PICK, null);
                intent2.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(intent2, 1);
                break;
            case R.id.layout_password:  //启动设置密码页
                FragmentSetPassword fragmentSetPassword = new FragmentSetPassword();
                activity.doFragmentChanged(fragmentSetPassword);
                break;
            case R.id.layout_nike:   //启动设置昵称页
                FragmentSetNick fragmentUpdateInfo = new FragmentSetNick();
                activity.doFragmentChanged(fragmentUpdateInfo);
                break;
            // This listener is attached only by the handler, and only when the user already has a
            // phone number.
            case R.id.layout_phone:
                Intent intent1 = new Intent(getActivity(), SetPhoneActivity.class);
                startActivity(intent1);
                break;
            case R.id.layout_user_name:  //弹出提示信息(不可修改)
                showToast(getString(R.string.username_not_updata));
                break;
            case R.id.set_info_back:
                Intent intent3 = new Intent(getActivity(), SetActivity.class);
                startActivity(intent3);
                // Finishing here keeps Back from returning to this screen after SetActivity opens.
                activity.finish();
                break;
            case R.id.regester_phonenumber:
                // Only users without a phone get the new-number fragment; it is added over
                // R.id.content, not swapped in, so this fragment stays underneath and is tagged
                // "FragmentSetPhoneNew".
                if (userBean.getPhone() == null || userBean.getPhone().equals("")) {
                    FragmentSetPhoneNew fspn = new FragmentSetPhoneNew();
                    FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                    transaction.add(R.id.content, fspn, fspn.getClass().getSimpleName());
                    transaction.commit();
                }
                break;
        }
    }

    /**
     * Created during field initialisation on the main thread, so handleMessage runs there; network
     * callbacks send message 100 to move the repaint onto the UI thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 100) {

                try {
                    userBean = UserPreferences.getInstance(getContext()).getUserBean();
                    String phone = userBean.getPhone();
                    // A null or empty phone shows the register entry; otherwise the entry is
                    // hidden and the phone row becomes clickable.
                    if (phone == null || phone.equals("")) {
                        rootView.findViewById(R.id.regester_phonenumber)
                                .setVisibility(View.VISIBLE);
                    } else {
                        rootView.findViewById(R.id.regester_phonenumber)
                                .setVisibility(View.GONE);
                        rootView.findViewById(R.id.layout_phone)
                                .setOnClickListener(FragmentUserInfo.this);
                    }
                    ((TextView) rootView.findViewById(R.id.info_email))
                            .setText(userBean.getEmail());
                    ((TextView) rootView.findViewById(R.id.info_nike_name))
                            .setText(userBean.getRealName());
                    ((TextView) rootView.findViewById(R.id.info_phone))
                            .setText(phone);
                    ((TextView) rootView.findViewById(R.id.info_user_name))
                            .setText(userBean.getUserName());
                    // Avatar priority: the server image URL through ImageLoader, then the local
                    // file path saved by saveUserIcon, then the default drawable.
                    if (userBean != null && userBean.getUserImg() != null) {
                        ImageLoader.getInstance().loadImageView(ivIcon, userBean.getUserImg());
                    } else {
                        String userIcon = UserPreferences.getInstance(activity).getUserIcon();
                        if (!TextUtils.isEmpty(userIcon)) {
                            ivIcon.setImageBitmap(BitmapFactory.decodeFile(userIcon));
                        } else {
                            ivIcon.setImageResource(R.drawable.head);
                        }
                    }
                } catch (Exception e) {
                    //出异常，显示为默认头像
                    ivIcon.setImageResource(R.drawable.head);
                }
            }
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or any result other than RESULT_OK, is ignored.
        if (Activity.RESULT_OK == resultCode) {
            if (requestCode == 1) {
                Uri uri = data.getData();
                String[] proj = {MediaStore.Images.Media.DATA};
                //外部数据库用ContentResolver查询,返回一个Cursor对象,这是一个数据记录的集合
                Cursor cursor = activity.getContentResolver().query(uri, proj, null, null, null);
                if (cursor != null) {
                    String photoPath;
                    try {
                        //光标移到第一行
                        if (!cursor.moveToFirst()) {
                            // An empty result ends the method with no upload; the finally block
                            // still closes the cursor.
                            return;
                        }
                        //按数据名称的到数据
                        photoPath = cursor.getString(cursor.getColumnIndex(proj[0]));
                    } finally {
                        cursor.close();
                    }
                    // The local path is saved before uploading, so the fallback branch of the
                    // handler can show the picked image even if the upload fails.
                    UserPreferences.getInstance(activity).saveUserIcon(photoPath);
                    MobileUserMgr.getInstance().updateUserImage(photoPath, new NetCallback() {
                        @Override
                        public void onSucceed(String msg) {
                            showToast(getString(R.string.avatar_upload_success));
                            // User data is fetched again after the upload so the handler can pick
                            // up the new image URL.
                            MobileUserMgr.getInstance().getUser(new NetCallback() {
                                @Override
                                public void onSucceed(String msg) {
                                    userBean = UserPreferences.getInstance(getContext()).getUserBean();
                                    Message msg1 = new Message();
                                    msg1.what = 100;
                                    handler.sendMessage(msg1);
                                }

                                @Override
                                public void onFailure(int errorCode, String msg) {

                                }
                            });
                        }

                        @Override
                        public void onFailure(int errorCode, String msg) {
                            showToast(msg);
                        }
                    });
                }
            }
        }
    }

    /**
     * Maps the EXIF orientation tag of the file at path to a clockwise rotation in degrees, for
     * example ORIENTATION_ROTATE_180 to 180; any other value, or a file that cannot be read, gives
     * 0.
     */
    public static int readPictureDegree(String path){
        int degree = 0;
        try{
            ExifInterface exifInterface = new ExifInterface(path);
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (orientation){
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                break;
            }
        }catch (IOException e){
            e.printStackTrace();
        }
        return degree;
    }

    /**
     * Returns a copy of img rotated by degree; for example, a 400x300 bitmap turned by 90 comes
     * back as 300x400, and the source is recycled when a new bitmap was made.
     */
    public static Bitmap toturn(Bitmap img, int degree) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degree); /*按角度旋转*/
        int width = img.getWidth();
        int height = img.getHeight();
        Bitmap rotated = Bitmap.createBitmap(img, 0, 0, width, height, matrix, true);
        // createBitmap may hand back the source itself, which must not be recycled then
        if (rotated != img && img != null && !img.isRecycled()) {
            img.recycle();
        }
        return rotated;
    }

    /**
     * Downloads the URL in params[0] on a background thread and writes it to the cache folder as
     * <userName>.jpg; nothing is written unless the server answers HTTP 200.
     */
    class MyTask extends AsyncTask<String, Void, Void> {
        @Override
        protected Void doInBackground(String... params) {
            InputStream in = null;
            FileOutputStream out = null;
            try {
                HttpURLConnection conn = (HttpURLConnection) new URL(params[0]).openConnection();
                conn.setDoInput(true);
                conn.setDoOutput(false);
                conn.setRequestMethod("GET");
                // Gives up after 8 s when connecting or 5 s of read inactivity; the IOException is
                // printed and no file is written.
                conn.setConnectTimeout(8000);
                conn.setReadTimeout(5000);
                if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    in = conn.getInputStream();
                    //文件名命名为：用户名.jpg
                    String userName = UserPreferences.getInstance(activity).getUserBean().getUserName();
                    out = new FileOutputStream(Common.PATH_CACHE + File.separator + userName + ".jpg");
                    // Copies in 1 KB chunks, writing only the len bytes each read actually
                    // returned until read reports -1 at end of stream.
                    byte[] b = new byte[1024];
                    int len;
                    while ((len = in.read(b)) != -1) {
                        out.write(b, 0, len);
                    }
                    out.close();
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Closes both streams on every exit path, including after an exception part-way
                // through the copy.
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }
    }

    @Override
    public void showToast(final String text) {
        // Posts to the root view so the long Toast is shown on the UI thread when called from
        // network callbacks.
        rootView.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getContext(), text, Toast.LENGTH_LONG).show();
            }
        });
    }
}
