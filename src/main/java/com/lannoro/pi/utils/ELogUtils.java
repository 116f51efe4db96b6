/*
 * Provides debug-only file logging. Each level method formats a line of timestamp, level, tag and
 * text and hands it to a background WriteThread, which appends it to a per-day file under the
 * external storage log directory. Nothing is queued unless initLog(true) has set up the thread and
 * the application carries FLAG_DEBUGGABLE. Callers on any thread share the static formatters and
 * the one thread's queue. The thread waits on a lock while the queue is empty and is woken by
 * enqueue.
 */
package com.lannoro.pi.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Environment;

import com.lannoro.vis.car.EagvisApplication;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.ConcurrentLinkedQueue;

public class ELogUtils {

    private static  String MYLOG_PATH_SDCARD_DIR =  "/sdcard/eagvis/log/";// 日志文件在sdcard中的路径
    private static  String MYLOGFILEName = "LannoRo_Log.txt";// 日志文件名称

    private static  int SDCARD_LOG_FILE_SAVE_DAYS = 0;// sd卡中日志文件的最多保存天数
    private static  boolean MYLOG_WRITE_TO_FILE = false;// 日志写入文件开关

    private static final String TAG_SUFFX = "MPhone2023_";
    private static WriteThread mThread ;

    /**
     * Shared across threads; createMessage locks on it while formatting.
     */
    private static SimpleDateFormat myLogSdf = new SimpleDateFormat( "yyyy-MM-dd HH:mm:ss");
    private static SimpleDateFormat logfile = new SimpleDateFormat( "yyyy-MM-dd");

    /**
     * 初始化
     *
     *  写文件开关
     */
    public static   void initLog( boolean MYLOG_WRITE_TO_FILE  ) {
        // Only true starts a thread; every true call creates and starts a new WriteThread and
        // repoints mThread to it.
        if (MYLOG_WRITE_TO_FILE) {
            ELogUtils.MYLOG_WRITE_TO_FILE = MYLOG_WRITE_TO_FILE;
            mThread = new WriteThread();
            mThread.start();
        }
    }

    public static String TAG(Object o ){
        // A String is used directly as the tag name, and any other object contributes its class's
        // simple name (an instance of Foo gives "MPhone2023_Foo"). A null argument fails
        // instanceof and throws NullPointerException at getClass.
        if (o instanceof String){
            return TAG_SUFFX + ((String) o );
        }
        Class<?> cls = o.getClass();
        return TAG_SUFFX + cls.getSimpleName();
    }

    private static String createMessage(String msg ) {
        return msg ;
    }

    /**
     * Lines are dropped, not buffered, while the app is not debuggable or before initLog(true) has
     * set mThread.
     */
    public static void i(String tag, String text) {
        if (isDebug()){
            String msg = createMessage(text);
            if (mThread !=null) {
                mThread.enqueue(createMessage("i", tag, createMessage(text)));
            }
        }
    }

    public static void d(String tag, String text ) {
        if (isDebug()){
            String msg = createMessage(text );
            if (mThread !=null) {
                mThread.enqueue(createMessage("d",tag, createMessage(text)));
            }
        }
    }



    public static void w(String tag, String text, boolean isWriteFile) {
        if (isDebug()){
            // Overwrites the shared switch with this call's argument, and only a true argument
            // queues the line; v follows the same rule.
            MYLOG_WRITE_TO_FILE = isWriteFile;
            String msg = createMessage(text );
            if (mThread !=null && isWriteFile) {
                mThread.enqueue(createMessage("w",tag, createMessage(text)));
            }
        }
    }

    public static void e(String tag, String text) {
        if (isDebug()){
            String msg = createMessage(text );
            if (mThread !=null) {
                mThread.enqueue(createMessage("e",tag, createMessage(text)));
            }
        }
    }

    public static void v( String tag, String text, boolean isWriteFile  ) {
        if (isDebug()){
            MYLOG_WRITE_TO_FILE = isWriteFile;
            String msg = createMessage(text );
            if (mThread !=null && isWriteFile) {
                mThread.enqueue(createMessage("v",tag, createMessage(text)));
            }
        }
    }



    /**
     * Checked on every call; logging stays off until the application instance exists.
     */
    private static boolean isDebug() {
        EagvisApplication application = EagvisApplication.getInstance();
        if (application !=null) {
            return isApkDebugable(application);
        }else{
            return false;
        }
    }

    public static boolean isApkDebugable(Context context){
        try {
            ApplicationInfo info = context.getApplicationInfo();
            // Any exception while reading the info is swallowed and treated as not debuggable.
            return (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {

        }
        return false;
    }

    private static String createMessage(String level , String tag, String content) {
        Date nowtime = new Date();
        // SimpleDateFormat keeps mutable state, so callers on different threads are serialised
        // here to keep timestamps intact.
        synchronized (myLogSdf) {
            return myLogSdf.format(nowtime) +"    "+ level + "    "+ tag + "    " + content;
        }
    }



    /**
     * Formats and appends one line on the calling thread, creating the directory and the day's
     * file if either is missing.
     */
    private static void writeLogtoFile(String level , String tag, String text) {

        Date nowtime = new Date();
        String needWriteFiel = logfile.format(nowtime);
        String needWriteMessage =  myLogSdf.format(nowtime) + "    " + level + "    "+ tag + "    " + text;

        File globalFile =  Environment.getExternalStorageDirectory();
        File file = new File(globalFile + MYLOG_PATH_SDCARD_DIR);
        if (!file.exists()) {
            file.mkdirs();
        }
        File fileName = new File(file.toString(), needWriteFiel + "_" + MYLOGFILEName);
        if (!fileName.exists()) {
            try {
                fileName.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        try {
            Writer filerWriter = new FileWriter(fileName, true);// 后面这个参数代表是不是要接上文件中原来的数据，不进行覆盖
            BufferedWriter bufWriter = new BufferedWriter(filerWriter);
            bufWriter.write(needWriteMessage);
            bufWriter.newLine();
            bufWriter.close();
            filerWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }


    /**
     * A single consumer drains the queue into a per-day file named "yyyy-MM-dd_LannoRo_Log.txt"
     * under the external storage log directory.
     */
    public static class WriteThread extends Thread {

        /**
         * Set true in the constructor so that lines queued before run starts skip awake. run
         * clears it only just before it may wait.
         */
        private volatile boolean isRunning = false;
        /**
         * run holds this monitor for the whole drain, until wait releases it.
         */
        private Object lock = new Object();
        /**
         * A lock-free queue lets enqueue add from any thread without taking the lock.
         */
        private ConcurrentLinkedQueue<String> mQueue = new ConcurrentLinkedQueue<String>();

        public WriteThread() {
            // 创建日志目录
            File globalFile =  Environment.getExternalStorageDirectory();
            File file = new File(globalFile + MYLOG_PATH_SDCARD_DIR);
            if (!file.exists()) {
                file.mkdirs();
            }
            isRunning = true;
        }

        public void awake() {
            synchronized (lock) {
                lock.notify();
            }
        }

        public void enqueue(String content) {
            // The item is added before isRunning is read. If the flag still reads true, the thread
            // has not yet cleared it, so its later empty check sees this item. If it reads false,
            // awake blocks until the thread is waiting, or notifies before the thread next locks
            // and drains.
            mQueue.add(content);
            if (!isRunning()) {
                // 写线程空闲时唤醒
                awake();
            }
        }

        /**
         * Only MEDIA_MOUNTED counts; read-only or removed storage returns false.
         */
        public boolean exist() {
            if (Environment.getExternalStorageState().equals(
                    android.os.Environment.MEDIA_MOUNTED)) {
                // 有存储的SDCard
                return true;
            } else {
                return false;
            }
        }

        /**
         * The file is resolved by today's date on every call, so output rolls over to a new file
         * when the date changes. The constructor is what creates the directory.
         */
        public File getLogFile() {

            Date nowtime = new Date();
            String cachePath = logfile.format(nowtime);

            File globalFile =  Environment.getExternalStorageDirectory();
            File file = new File(globalFile + MYLOG_PATH_SDCARD_DIR);
            File logFile = new File(file.toString(), cachePath + "_" + MYLOGFILEName);

            if (!logFile.exists()) {
                try {
                    logFile.createNewFile();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return logFile;
        }

        public String getPath() {
            if (exist() == true) {
                return Environment.getExternalStorageDirectory().toString();
            } else {
                return null;
            }
        }

        public boolean isRunning() {
            return isRunning;
        }

        /**
         * 记录log
         *
         * @param inputString
         */
        public void recordStringLog(String inputString) {
            try {


                File filePath = getLogFile();

                Writer filerWriter = new FileWriter(filePath, true);// 后面这个参数代表是不是要接上文件中原来的数据，不进行覆盖
                BufferedWriter bufWriter = new BufferedWriter(filerWriter);
                try {
                    bufWriter.write(inputString);
                    bufWriter.newLine();
                } finally {
                    try {
                        bufWriter.close();
                    } finally {
                        filerWriter.close();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void run() {
            // Loops for the life of the process; there is no stop condition.
            while (true) {
                synchronized (lock) {
                    isRunning = true;
                    while (!mQueue.isEmpty()) {
                        try {
                            // Exceptions are caught per item so that one failing write does not
                            // end the thread.
                            recordStringLog(mQueue.poll());// 输出到文件
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    isRunning = false;
                    // 当前队列已空，则暂停
                    try {
                        // Rechecked under the lock after isRunning is cleared, so an item added
                        // while the flag was still true is drained on the next pass instead of
                        // waiting for another enqueue.
                        if (mQueue.isEmpty()) {
                            lock.wait();
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

    }

}
