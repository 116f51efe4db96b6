/*
 * Loads the signed-in user's home timeline and shows it in a list, together with downloaded
 * avatars and picture bitmaps. onCreate attaches an adapter over empty lists and calls initData.
 * initData's worker thread fetches the timeline JSON with the stored access token, parses the
 * statuses, then downloads each avatar and each picture with getURLimage. When the downloads end,
 * the thread posts to handler, which builds a new FocusAdapter from the filled lists on the main
 * thread. nameImages stays index-aligned with listFocus, while ImageviewList is one flat list for
 * all statuses, keyed by thumbnail address.
 */
package com.lannoro.pi.sina;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.ListView;

import com.lannoro.pi.R;
import com.lannoro.pi.sina.adapter.FocusAdapter;
import com.lannoro.pi.sina.bean.FocusBen;
import com.lannoro.pi.sina.bean.ImageViewList;
import com.lannoro.pi.sina.bean.NameImage;
import com.lannoro.pi.sina.json.GsonUtil;
import com.lannoro.pi.utils.MyUtil;
import com.sina.weibo.sdk.auth.AccessTokenKeeper;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.HttpManager;
import com.sina.weibo.sdk.net.WeiboParameters;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class WBFocusOnMessage extends Activity {

    ListView listview_focus;
    ArrayList<FocusBen> listFocus = new ArrayList<>();
    ArrayList<NameImage> nameImages = new ArrayList<>();
    ArrayList<ImageViewList> ImageviewList = new ArrayList<>();
    FocusAdapter focusAdapter;
    /**
     * Created on the main thread, so handleMessage runs there and may touch the ListView; the
     * message code is not read. A new adapter is built because the worker assigns a new list
     * object to listFocus, which the adapter from onCreate does not see.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            focusAdapter = new FocusAdapter(WBFocusOnMessage.this, listFocus, nameImages, ImageviewList);
            listview_focus.setAdapter(focusAdapter);
        }
    };
    @Override
    public String[] databaseList() {
        return super.databaseList();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_focus);
        MyUtil.setStatusBarColor(this);
        listview_focus = (ListView) findViewById(R.id.listview_focus);
        // Gives the list an empty adapter so the screen can show before the network work ends.
        focusAdapter= new FocusAdapter(WBFocusOnMessage.this, listFocus, nameImages, ImageviewList);
        listview_focus.setAdapter(focusAdapter);
        initData();


    }

    /**
     * 初始化数据
     */
    private void initData() {
        WeiboParameters weiboParameters = new WeiboParameters("YOUR_APP_KEY");
        Log.i("test", "onClick: "+AccessTokenKeeper.readAccessToken(WBFocusOnMessage.this).getUid());
        // The token comes from the store that WBDemoMainActivity writes after sign-on.
        weiboParameters.add("access_token", AccessTokenKeeper.readAccessToken(WBFocusOnMessage.this).getToken());
        // The request and the image downloads run off the main thread, where Android rejects
        // network access.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String str = HttpManager.openUrl(WBFocusOnMessage.this, "https://api.weibo.com/2/statuses/home_timeline.json", "GET", weiboParameters);
                    JSONObject jsonObject = new JSONObject(str);

                    /*
                        获取朋友圈的发表状态json串
                     */
                    Log.e("test", "     result  = " + jsonObject.optJSONArray("statuses"));
                    // If the response has no statuses array, optJSONArray yields null and toString
                    // throws; the generic catch below only prints it, and the handler is never
                    // notified.
                    listFocus = GsonUtil.stringToList((jsonObject.optJSONArray("statuses").toString()), FocusBen.class);
                    Log.i("test", "     result  = " + listFocus.size());

                    for (int i = 0; i < listFocus.size(); i++) {
                        NameImage nameImage = new NameImage();
                        String path = listFocus.get(i).getUser().getAvatar_large();
                        // A null bitmap from a failed download is still added, keeping one entry
                        // per status so that index i lines up in FocusAdapter.
                        Bitmap bitmap = getURLimage(path);
                        nameImage.setBitmap(bitmap);
                        nameImages.add(nameImage);
                    }

                    for (int i = 0; i < listFocus.size(); i++) {
                        List<Bitmap> list = new ArrayList<>();
                        for (int w = 0; w < listFocus.get(i).getPic_urls().length; w++) {
                            // Downloads the larger version by replacing every "thumbnail" in the
                            // address with "large".
                            Bitmap bitmap = getURLimage(listFocus.get(i).getPic_urls()[w].getThumbnail_pic().replace("thumbnail", "large"));
                            Log.i("test", "run: listFocus.get(0).getPic_urls() = " + listFocus.get(i).getPic_urls()[w].getThumbnail_pic());
                            ImageViewList imageList = new ImageViewList();
                            // The thumbnail address, not the downloaded one, is stored because
                            // FocusAdapter matches pictures against getThumbnail_pic.
                            imageList.setPath(listFocus.get(i).getPic_urls()[w].getThumbnail_pic());
                            imageList.setBitmap(bitmap);
                            ImageviewList.add(imageList);

                        }
                    }
                    handler.sendEmptyMessage(1);
                } catch (WeiboException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Blocking download of one image. It returns null when the address, the connection or the
     * decoding fails, so callers run it off the main thread and must accept null.
     */
    public Bitmap getURLimage(String url) {
        Bitmap bmp = null;
        try {
            URL myurl = new URL(url);
            // 获得连接
            HttpURLConnection conn = (HttpURLConnection) myurl.openConnection();
            conn.setConnectTimeout(6000);//设置超时
            conn.setDoInput(true);
            conn.setUseCaches(false);//不缓存
            conn.connect();
            InputStream is = conn.getInputStream();//获得图片的数据流
            bmp = BitmapFactory.decodeStream(is);
            is.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bmp;
    }
}
