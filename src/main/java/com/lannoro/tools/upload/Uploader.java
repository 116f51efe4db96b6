/*
 * Uploads one item to a remote SOAP service: files go up in blocks, while text and URL items skip
 * straight to a final descriptor request. For files, run() asks the service which block indexes it
 * already holds, then reads, optionally AES-encrypts and sends each missing block through a fixed
 * pool of threadsNum threads, repeating both steps until a pass succeeds or a callback decides to
 * suspend. It then sends the descriptor, carrying the item, its tags and block count, and retries
 * until the service accepts it or answers code 2010. On acceptance it caches a thumbnail and
 * metadata under a folder derived from the returned cloud URI. Every network step answers on
 * another thread, so run() blocks on a local lock with the unlocked flag, and the callbacks hand
 * results back through taskObj and the batchSuccess, isSuspend and completed flags.
 */
package com.lannoro.tools.upload;

import android.util.Base64;
import android.util.Log;

import com.lannoro.environment.Global;
import com.lannoro.foundation.baseclass.App;
import com.lannoro.foundation.baseclass.EsnThread;
import com.lannoro.foundation.entity.FileEntity;
import com.lannoro.foundation.entity.TagEntity;
import com.lannoro.foundation.manager.UserMgr;
import com.lannoro.foundation.util.EsnFileUtils;
import com.lannoro.foundation.util.Hex;
import com.lannoro.foundation.util.Str;
import com.lannoro.foundation.util.net.EsnService;
import com.lannoro.foundation.util.net.interfaces.WbsCallBack;
import com.lannoro.foundation.util.net.localproxy.FileTransmissionProxy;
import com.lannoro.vis.utils.EagLog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;

import org.apache.commons.io.FileUtils;
import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

/*
   上传类
 */

public class Uploader extends EsnThread {
    /**
     * Created anew by each submitAll pass and ended by shutdown() after a full pass, or by
     * shutdownNow() on a read or encryption error or when the failure threshold is reached.
     */
    private ExecutorService fixedThreadPool;
    UploadObject uploadObj;
    Callback outerCallback = null;
    /**
     * Replaced after every block-info fetch and set to null when that fetch fails; its monitor
     * guards the success and failure counters and the final all-blocks check.
     */
    TaskObject taskObj;
    /**
     * Start time of run(), used only to log the seconds the upload took once the descriptor is
     * accepted.
     */
    long currentTime = 0l;
    boolean completed = false;
    private FileBlockReader reader;
    /**
     * Used three ways: pool size, cap on the pool's queue length in submitAll, and the failure
     * count at which a pass is abandoned.
     */
    int threadsNum = 16;
    public static String MyTag = "UploaderTest";
    public static String MyTag_1 = "UploaderTestLock";
    /**
     * A clone of the user's keys taken at construction, so later changes to UserMgr's key array do
     * not affect this upload.
     */
    byte[] encryptKeys = null;
    /**
     * These flags are written by callbacks before they enter the notifying synchronized block, so
     * run() sees them once it has reacquired the lock.
     */
    boolean batchSuccess = false;
    boolean isSuspend = false;
    /**
     * Set under the run lock by the callback that notifies it, so a notify that comes before run()
     * waits is not lost; run() clears it once it has woken.
     */
    boolean unlocked = false;

    /**
     * onPrepared follows each successful block-info fetch, onUploaded follows each accepted block
     * with a copy of the counters, onSucceed carries the cloud URI after the descriptor is
     * accepted, and onSuspend reports why the upload stopped.
     */
    public interface Callback {
        void onPrepared(String handler);

        void onSucceed(UploadObject uploadObj, String req);

        void onUploaded(String handler, TaskObject taskObj);

        void onSuspend(UploadObject uploadObj, int errCode, String msg);

    }

    public Uploader(UploadObject uploadObj, Callback cb) throws FileNotFoundException {
        EagLog.i(MyTag_1, "Uploader 构造方法----");
        this.uploadObj = uploadObj;
        this.outerCallback = cb;

        if (EsnFileUtils.isValid(this.uploadObj.getFile())) {
            // A file whose main name is empty is reported as suspended and the thread is
            // interrupted; an exception thrown by the callback is only logged, so construction
            // still goes on.
            if (EsnFileUtils.getMainName(this.uploadObj.getFile().getName()).length() <= 0) {
                try {
                    this.outerCallback.onSuspend(this.uploadObj, 0, "文件名为空，挂起。");
                } catch (Exception e) {
                    EagLog.e(MyTag, Log.getStackTraceString(e));
                }

                this.interrupt();
            }
            this.reader = new FileBlockReader(this.uploadObj.getFile());
        }
        // Encryption is possible only if keys were present here; needEncrypt() checks this copy,
        // not the manager's current keys.
        if (UserMgr.getInstance().getUserKeys() != null) {
            this.encryptKeys = UserMgr.getInstance().getUserKeys().clone();
        }
    }

    public Uploader(UploadObject uploadObj, boolean isClouldUpload, boolean isDeleteSelf, Callback cb) throws FileNotFoundException {
        this(uploadObj, cb);
    }


    /**
     * fileUri carries the task id. blocks is filled only for a valid file, and reading it needs
     * taskObj to be set, so for text or URL items without a file it stays 0.
     */
    class UploadParam {
        String deviceId;
        String fileUri;
        long frequency;
        byte[] fileBytes;
        long blocks;

        UploadParam() {
            if (EsnFileUtils.isValid(uploadObj.getFile())) {
                this.fileUri = uploadObj.getTaskId();
                this.blocks = taskObj.getBlockStatus().length;
            }
            this.deviceId = App.LOCAL_DEVICE_ID;
        }
    }

    /**
     * Called once the failure count reaches threadsNum, so the current pass is stopped as a whole
     * rather than block by block.
     */
    interface ContinuanceFailure {
        void onContinuanceFailure();

    }

    /**
     * Runs the query on its own thread so run() can go on to wait on its lock; the encrypted flag
     * tells the service how the blocks are sent.
     */
    private void getBlocksInfo(WbsCallBack cb) {
        new Thread(() -> {
            EagLog.e(MyTag, "即将从远程获取数据块信息");
            FileTransmissionProxy.GetUploadedBlocksMethod methodProxy = new FileTransmissionProxy.GetUploadedBlocksMethod();
            methodProxy.setDeviceId(App.LOCAL_DEVICE_ID).setFileUri(uploadObj.getTaskId()).setEncrypted(needEncrypt());
            EsnService.call(methodProxy, cb);
        }).start();
    }

    /**
     * Builds one slot per block, 0 meaning "still to send", and marks with -1 each index the
     * service lists. For 5 blocks and a reply holding "0" and "3", the result is {-1,0,0,-1,0}, so
     * blocks 1, 2 and 4 are sent. A non-numeric entry makes parseInt throw.
     */
    private int[] getStatus(Object rust) {
        int code;
        SoapObject ret = (SoapObject) rust;


        int num = ret.getPropertyCount();
        int[] status = new int[(int) uploadObj.getBlocks()];
        if (num > 0) {
            for (int i = 0; i < num; i++) {
                code = Integer.parseInt(ret.getProperty(i).toString());
                status[code] = -1;
            }
        }
        return status;
    }

    /**
     * Compares canonical paths, so ".." parts are resolved first, and requires the separator after
     * the base. With base "/cache", "/cache/a" is inside but "/cache2/a" is not; an IOException
     * counts as outside.
     */
    private static boolean isWithinDir(String baseDir, String path) {
        try {
            String base = new File(baseDir).getCanonicalPath();
            String target = new File(path).getCanonicalPath();
            return target.equals(base) || target.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Needs both the item's auto-encrypt setting and a non-empty key copy.
     */
    private boolean needEncrypt() {
        if (uploadObj.isAutoEncrypt()) {
            if (encryptKeys != null && encryptKeys.length > 0) {
                return true;
            }
        }
        return false;
    }


    /**
     * Sends one block, or the descriptor when frequency is -1, with the device id, task id and
     * encryption flag.
     */
    private void request(UploadParam params, WbsCallBack cb) {

        FileTransmissionProxy.UploadMethod proxy = new FileTransmissionProxy.UploadMethod();
        proxy.setDeviceId(params.deviceId)
                .setFileUri(params.fileUri)
                .setFileBytes(params.fileBytes)
                .setFrequency(params.frequency)
                .setEncrypted(needEncrypt());

        EsnService.call(proxy, cb);

    }

    /**
     * Makes one pass over all blocks not yet held by the service and reports the pass through cb
     * exactly as one of: success, 4003 after repeated failures, 3001 on a read or encryption
     * error, or 4004 when not every block succeeded.
     */
    private void submitAll(WbsCallBack cb) {

        EagLog.i(MyTag, "阻塞提交所有请求");


        this.fixedThreadPool = Executors.newFixedThreadPool(this.threadsNum);
        for (long j = 0; j < this.taskObj.getBlockStatus().length; j++) {

            if (this.taskObj.getBlockStatus()[(int) j] != -1) {

                UploadParam params = new UploadParam();
                try {
                    // The block index j selects which slice of the file the reader returns.
                    byte[] fileBytes = this.reader.read(j);
                    if (needEncrypt()) {
                        EagLog.i(MyTag, "-----加密传输-----");
                        // Encrypts a clone, so the array returned by the reader is left unchanged.
                        fileBytes = AESEncoder.encrypt(fileBytes.clone(), encryptKeys);
                    }
                    params.fileBytes = fileBytes;
                    // The block index travels as frequency, which lets the service place the
                    // bytes.
                    params.frequency = j;

                    // wait until the pool queue has room
                    while (((ThreadPoolExecutor) fixedThreadPool).getQueue().size() >= threadsNum) {
                    }

                    // The failure callback stops the pool and reports 4003 to run(), which then
                    // suspends the upload.
                    submitOne(params, () -> {
                        this.fixedThreadPool.shutdownNow();
                        cb.onFailure(4003, "连续网络错误，主动结束线程池；");

                    });

                    try {
                        // Spaces submissions by 10 ms between blocks.
                        Thread.sleep(10);
                    } catch (Exception e) {
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    // A block that cannot be read fails every pass alike, so the batch stops and
                    // run() suspends the upload (3001) instead of retrying it.
                    this.currentTask.setInterrupted(true);
                    this.fixedThreadPool.shutdownNow();
                    cb.onFailure(3001, "读取数据块异常-" + e);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    this.currentTask.setInterrupted(true);
                    this.fixedThreadPool.shutdownNow();
                    cb.onFailure(3001, "加密数据块异常-" + e);
                    return;
                }
            }

            // When the threshold callback set this flag, cb has already received 4003, so the pass
            // just stops.
            if (this.currentTask.isInterrupted()) {
                return;
            }
        }

        EagLog.e(MyTag, "-----所有的数据块提交完成，等待线程池全部完成-----");
        // shutdown() lets the queued blocks finish; the spin waits until every one has run before
        // counting successes.
        fixedThreadPool.shutdown();
        while (!fixedThreadPool.isTerminated()) {

        }

        boolean allSuc = false;

        // Holding taskObj keeps late block callbacks from changing the counters while they are
        // checked.
        synchronized (taskObj) {
            if (taskObj.getSucTimes() >= taskObj.getBlockStatus().length) {
                allSuc = true;
            }
            EagLog.e(MyTag, "数据块全部成功，返回：" + allSuc);
            if (allSuc) {
                cb.onSucceed(true);
            } else {
                cb.onFailure(4004, "没有全部成功；");
            }
        }

    }


    /**
     * Wraps the request in a task for the shared pool; its callbacks update taskObj under its
     * monitor and ignore results once the task is marked interrupted.
     */
    private void submitOne(UploadParam params, ContinuanceFailure continuanceFailure) {

        try {
            Thread thread = new Thread(() -> {
                request(params, new WbsCallBack() {
                    @Override
                    public void onFailure(int i, String s) {
                        synchronized (taskObj) {
                            if (currentTask.isInterrupted()) {
                                EagLog.e(MyTag + "isInterrupted", "线程状态：" + currentTask.isInterrupted());
                                return;
                            }
                            // failure() returns a count; once it reaches threadsNum (16 by
                            // default) the task is marked interrupted before the pass is stopped,
                            // so other failing blocks return early above.
                            if (taskObj.failure() >= threadsNum) {
                                currentTask.setInterrupted(true);
                                continuanceFailure.onContinuanceFailure();
                            }
                        }

                        EagLog.e(MyTag, "数据块 " + params.frequency + " 上传失败,異常-" + s);

                    }

                    @Override
                    public void onSucceed(Object o) {

                        try {
                        synchronized (taskObj) {
                            if (currentTask.isInterrupted()) {
                                EagLog.e(MyTag + "isInterrupted", "线程状态：" + currentTask.isInterrupted());
                                return;
                            }
                            taskObj.succeed();
                            if (outerCallback != null) {
                                // A clone is passed so the listener sees a snapshot of the
                                // counters, not the live object.
                                outerCallback.onUploaded(uploadObj.getHandle(), taskObj.clone());
                            }
                        }
                        }
                        catch (Exception e){
                            EagLog.e(MyTag, "数据块 " + params.frequency + " 上传成功,异常。" + Log.getStackTraceString(e));
                        }

                    }

                });
            });

            try {
                this.fixedThreadPool.execute(thread);
            } catch (Exception e) {
                EagLog.e(MyTag, "把线程加入线程池中异常-" + Log.getStackTraceString(e));
            }
        } catch (Exception e) {
            EagLog.e(MyTag, "加入线程池之前产生异常-" + Log.getStackTraceString(e));
        }
    }

    /**
     * Reports a stop to the listener with a copy of the item; listener exceptions are logged so
     * the calling thread continues.
     */
    final void suspendTask(int errCode, String msg) {

        try {
            EagLog.i(MyTag, "因为网络原因，将被挂起");
            if (this.outerCallback != null) {

                this.outerCallback.onSuspend(uploadObj.clone(), errCode, msg);
            }
        } catch (Exception e) {
            EagLog.e(MyTag, Log.getStackTraceString(e));
        }
    }

    /**
     * Runs the whole upload on this thread: the block phase (files only), then the descriptor
     * phase; each asynchronous step is followed by a wait on lock until its callback sets
     * unlocked.
     */
    public void run() {

        // A task already marked interrupted does nothing, not even report.
        if (this.currentTask.isInterrupted()) {
            return;
        }

        // A fresh lock per run, shared only by the callbacks created below.
        final Object lock = new Object();

        this.currentTime = System.currentTimeMillis();
        try {

            // Text and URL items have no blocks, so they count as a successful batch and go
            // straight to the descriptor phase.
            if (this.uploadObj.getCategory().equals(Global.IO.SrcCategory.TEXT) ||
                    this.uploadObj.getCategory().equals(Global.IO.SrcCategory.URL)) {
                this.batchSuccess = true;
            } else {

                // Each turn fetches block status and sends what is missing; it ends on a
                // successful pass or a suspend, and otherwise repeats.
                while (true) {

                    getBlocksInfo(new WbsCallBack() {
                        @Override
                        public void onFailure(int i, String s) {

                            // Clearing taskObj makes the check after the wait skip submission for
                            // this turn.
                            taskObj = null;

                            // These codes suspend the upload; any other code lets the loop fetch
                            // again.
                            if (i == 4002 || i == 4008 || i == 4001 ) {
                                isSuspend = true;
                                suspendTask(i, s);
                            }
                            EagLog.e(MyTag, "解锁，errCode:" + i + ",异常-" + s);
                            synchronized (lock) {
                                unlocked = true;
                                lock.notify();
                            }

                        }

                        @Override
                        public void onSucceed(Object o) {

                            taskObj = new TaskObject(getStatus(o));
                            try {
                                if (outerCallback != null) {
                                    // An empty status array means no blocks, which is reported as
                                    // a suspend; onPrepared is still called after it.
                                    if (taskObj.getBlockStatus().length <= 0) {
                                        isSuspend = true;
                                        outerCallback.onSuspend(uploadObj, 0, "文件读取失败");
                                    }
                                    outerCallback.onPrepared(uploadObj.getHandle());
                                }
                            } catch (Exception e) {
                                EagLog.e(MyTag, Log.getStackTraceString(e));
                            }
                            EagLog.e(MyTag, "获取数据块成功，解锁");
                            synchronized (lock) {
                                unlocked = true;
                                lock.notify();
                            }
                        }
                    });
                    EagLog.i(MyTag, "等待解锁后继续执行");
                    // The while and the flag together cover a notify that fires before this thread
                    // reaches wait().
                    synchronized (lock) {
                        while (!unlocked) {
                            lock.wait();
                        }
                        unlocked = false;
                    }

                    // submitAll blocks until its pool ends, so it runs on its own thread while
                    // this one waits for its callback.
                    if (taskObj != null && taskObj.getBlockStatus().length > 0) {
                        new Thread(() -> {
                            submitAll(new WbsCallBack() {
                                @Override
                                public void onFailure(int i, String s) {
                                    batchSuccess = false;

                                    // A 4004 pass, where some blocks failed without reaching the
                                    // threshold, leaves isSuspend false and the loop runs again,
                                    // fetching only what is still missing.
                                    if (i == 4003 || i == 3001) {
                                        isSuspend = true;
                                        suspendTask(i, s);
                                    }
                                    synchronized (lock) {
                                        unlocked = true;
                                        lock.notify();
                                    }
                                }

                                @Override
                                public void onSucceed(Object o) {
                                    EagLog.i(MyTag, "批量上传成功");
                                    batchSuccess = true;
                                    synchronized (lock) {
                                        unlocked = true;
                                        lock.notify();
                                    }
                                }
                            });
                        }).start();

                        synchronized (lock) {
                            while (!unlocked) {
                                lock.wait();
                            }
                            unlocked = false;
                        }

                        EagLog.i(MyTag, "submitAll 线程结束，成功解锁");
                    }

                    if (batchSuccess) {
                        break;

                    }
                    if (isSuspend) {
                        break;
                    }

                    EagLog.i(MyTag, "批量不成功，暂停 1 秒，继续 while");
                }
            }

            // A suspended block phase ends the run without sending the descriptor.
            if (!batchSuccess) {
                return;
            }
            while (true) {
                // Reset each turn so only a 2010 answer to this attempt can end the loop.
                isSuspend = false;
                complete(new WbsCallBack() {
                    @Override
                    public void onFailure(int errCode, String errMsg) {
                        completed = false;
                        EagLog.e(MyTag_1, "complete 异常，通知解锁-" + errMsg);

                        // Only code 2010 suspends; any other failure sends the descriptor again.
                        if (errCode == 2010) {
                            isSuspend = true;
                            try {
                                outerCallback.onSuspend(uploadObj, errCode, errMsg);
                            } catch (Exception e) {
                                EagLog.e(MyTag, Log.getStackTraceString(e));
                            }
                        }
                        synchronized (lock) {
                            unlocked = true;
                            lock.notify();
                        }

                    }

                    @Override
                    public void onSucceed(Object o) {
                        String req = o.toString();
                        completed = true;
                        try {
                            outerCallback.onSucceed(uploadObj.clone(), req);
                        } catch (Exception e) {
                            EagLog.e(MyTag, Log.getStackTraceString(e));
                        }

                        synchronized (lock) {
                            unlocked = true;
                            lock.notify();

                        }

                    }
                });


                EagLog.i(MyTag_1, "执行 complete 后，等待解锁-------");
                synchronized (lock) {
                    while (!unlocked) {
                        lock.wait();
                    }
                    unlocked = false;
                }
                EagLog.i(MyTag_1, "执行 complete 后，结束等待，继续循环");

                // Leaves once the service accepted the descriptor or asked for a suspend.
                if (completed || isSuspend) {
                    EagLog.i(MyTag_1, "大功告成，全部结束--------");
                    break;
                }


            }
            try {
                System.gc();
            } catch (Exception e) {
            }
        } catch (InterruptedException e) {


        } catch (Exception e) {

            // Catches failures in this thread, such as a JSONException while building the
            // descriptor, and reports them as suspend code 3001.
            outerCallback.onSuspend(uploadObj.clone(), 3001, "上传线程 run() 时产生异常-" + e);
            EagLog.e(MyTag, "Uploader 线程启动异常-" + Log.getStackTraceString(e));
        } finally {
            // The file stays open across retry passes and is closed once the run ends.
            if (this.reader != null) {
                try {
                    this.reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        EagLog.e(MyTag + "isInterrupted", "Run 线程结束");
    }


    /**
     * Builds the descriptor for the item and sends it as a request with frequency -1, marking it
     * apart from block indexes, which start at 0. For a file of 3 blocks the body looks like
     * {"file":"{...}","tags":{"0":"{...}"},"blocks":3}.
     */
    private void complete(WbsCallBack cb) throws JSONException {
        String descriptor = "";
        JSONObject descriptorRoot = new JSONObject();
        JSONObject tagsJsonObj = new JSONObject();
        int i = 0;
        // An item without tags gets one tag whose creator is the automatic one.
        if (this.uploadObj.getTags() == null) {
            TagEntity tagEntity = new TagEntity();
            tagEntity.setCreator(Global.Creator.Auto.toString());
            this.uploadObj.addTag(tagEntity);
        }
        for (TagEntity tag : this.uploadObj.getTags()) {
            // Tags are keyed "0", "1" and so on in list order, each stored as a JSON string rather
            // than a nested object.
            tagsJsonObj.put(String.valueOf(i), tag.toJsonObject().toString());
            i++;
        }
        String key = "";
        if (this.uploadObj.getCategory().equals(Global.IO.SrcCategory.URL)) {
            key = "url";
            descriptor = this.uploadObj.getText();
        } else if (this.uploadObj.getCategory().equals(Global.IO.SrcCategory.TEXT)) {
            key = "text";
            descriptor = this.uploadObj.getText();
        } else {

            // file name is sent hex-encoded
            FileEntity fileEntity = Factory.createFileEntity(this.uploadObj.getFile(), encryptKeys);
            byte[] fileName = fileEntity.getName().getBytes();
            String hexStr = Hex.bytesToHexString(fileName);
            fileEntity.setName(hexStr);
            descriptor = fileEntity.toJsonObject().toString();
            key = "file";
        }
        UploadParam param = new UploadParam();
        descriptorRoot.put(key, descriptor);
        descriptorRoot.put("tags", tagsJsonObj);
        descriptorRoot.put("blocks", param.blocks);
        param.frequency = -1;
        // The body is the JSON text as bytes in the platform default charset.
        param.fileBytes = descriptorRoot.toString().getBytes();

        EagLog.i(MyTag, "准备发送 结束标志");
        // Runs on its own thread; cb reaches run(), which is waiting on its lock.
        new Thread(() -> request(param, new WbsCallBack() {
            @Override
            public void onFailure(final int code, final String msg) {
                EagLog.i("WebserviceDemo-finish", "发送成功标志异常-code:" + code + "," + msg);
                cb.onFailure(code, msg);
            }

            @Override
            public void onSucceed(Object result) {
                String cloudUrl = "";
                try {
                    JSONObject object = new JSONObject(result.toString());
                    // A reply that is not JSON or lacks CloudFileUri yields an empty URI, still
                    // passed on as success.
                    cloudUrl = object.getString("CloudFileUri");
                } catch (JSONException e) {
                    cloudUrl = "";
                    e.printStackTrace();
                }
                String filenameURL = cloudUrl;
                // Success is reported before the local cache work, so run() may already have
                // finished while these files are written.
                cb.onSucceed(filenameURL);

                // Text and URL items have no file, so nothing is cached or deleted for them.
                if (!EsnFileUtils.isValid(uploadObj.getFile())) {
                    return;
                }

                EagLog.i(MyTag, uploadObj.getFile().getName()
                        + " 完成，大小：" + uploadObj.getFile().length()
                        + ",耗时： " + (System.currentTimeMillis() - currentTime) / 1000);

                // The folder name comes from the service's reply, so the resolved path must stay
                // inside Config.PRIVATE_CACHES before any folder is made.
                String localPath = Config.PRIVATE_CACHES + Str.endOfSeparator(filenameURL);
                if (!isWithinDir(Config.PRIVATE_CACHES, localPath)) {
                    EagLog.i(MyTag, "创建本地缓存文件夹失败");
                    return;
                }
                File localDir = EsnFileUtils.createDir(localPath);//本地缓存文件夹

                if (localDir == null || !localDir.exists()) {
                    EagLog.i(MyTag, "创建本地缓存文件夹失败");
                    return;
                }

                try {
                    FileEntity fileEntity = Factory.createFileEntity(uploadObj.getFile(), encryptKeys);
                    String tempurl = localPath + EsnFileUtils.getMainName(fileEntity.getName()) + "_.png";
                    File tempFile = new File(tempurl);
                    // The thumbnail is stored as a PNG named after the file's main name; a failure
                    // here or below is only printed, and the upload still counts as done.
                    FileUtils.writeByteArrayToFile(tempFile, Base64.decode(fileEntity.getThumbnail(), Base64.DEFAULT));

                    File iniFile = new File(localPath + EsnFileUtils.getMainName(fileEntity.getName()) + ".esnini");
                    // The thumbnail is cleared before writing the .esnini metadata, since it
                    // already has its own file.
                    fileEntity.setThumbnail("");
                    FileUtils.writeStringToFile(iniFile, fileEntity.toJsonObject().toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }


                // With auto-deleting set, the local file is removed and the media library is
                // refreshed for its path.
                if (uploadObj.isAutoDeleting()) {

                    EagLog.i("WebserviceDemo-success", "文件删除：" + EsnFileUtils.deleteFileSafely(uploadObj.getFile()));
                    PiTools.RefreshMediaLibrary(uploadObj.getFile().getAbsolutePath());

                }
            }
        })).start();
    }
}
