/*
 * Catches uncaught exceptions for the whole process and reports them. The private constructor
 * records the previous default handler and installs this object in its place, so the first
 * getInstance call activates it. On a crash, uploadException gathers the infos entries and the
 * stack trace into text and sends it with HttpUtils. If that call throws, the text is written to a
 * file on external storage. The earlier handler then receives the exception.
 */
package com.lannoro.vis.utils;

import android.app.Application;
import android.content.Context;
import android.os.Environment;

import com.lannoro.vis.car.EagvisApplication;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import unnamed.CrashReportCallback;

public class CrashManager implements Thread.UncaughtExceptionHandler {  
	    
	    public static final String TAG = "newClient";  
	    
	    private Thread.UncaughtExceptionHandler mDefaultHandler;  
	    
	    private static CrashManager instance;
	      
	    private Application application;
	    
	    //当发生错误时，我们要存储错误的信息，那么肯定要设计一个数据结构来存储这些信息，所以定义了infos
	    private Map infos = new HashMap();  
	  
	    //描述日期格式
	    private DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");  
	      
	    //私有的构造函数  
		private CrashManager(Context context)
		{  
			application=(Application)context.getApplicationContext();
			// Kept so uncaughtException can pass the crash on after the report is started.
			mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();  
			Thread.setDefaultUncaughtExceptionHandler(this);
		} 
	  
		/**
		 * Checked twice, the second time under the class lock. Only the first caller's context is
		 * used; contexts from later calls are ignored.
		 */
		public static CrashManager getInstance(Context context) {  
			if(instance==null){
				  synchronized (CrashManager.class){
					   if(instance==null){
					  	   instance=new CrashManager(context.getApplicationContext());
						   
					   }
				  }
			}
			
			return instance;
		}
	    
	     
	    /**
	     * The file name is "crash-", then the time in the formatter's yyyy-MM-dd-HH-mm-ss pattern,
	     * then "-", the millisecond timestamp and ".log". When external storage is not mounted,
	     * nothing is written and no error is raised. A failed open or write is only printed.
	     */
	    public final void saveExceptionInfo(StringBuffer info) {  
	        try {  
	            // 首先判断是否存在sd卡，既然要保存到sd卡中，如果不存在，则没办法保存  
				long timestamp= System.currentTimeMillis();//获取时间戳
	            // 以当前时间创建log文件名  
	            String logname="crash-" + formatter.format(new Date())+"-"+timestamp+ ".log";  
	              
	            // 获取Environment.getExternalStorageState()的状态，它可以判断是否存在  
	            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {  
	                // 如果sd卡存在，则创建eagvis_crash目录  
	                File path = new File("/sdcard/eagvis_crash/");  
	                if (!path.exists()) {  
	                    path.mkdirs();  
	                }  
	                FileOutputStream fos = new FileOutputStream("/sdcard/eagvis_crash/" + logname);  
	                try {
	                    fos.write(info.toString().getBytes());  
	                } finally {
	                    // The finally block closes the stream even when the write throws.
	                    fos.close();  
	                }
	            }  
	  
	        } catch (FileNotFoundException e) {  
	            e.printStackTrace();  
	        } catch (IOException e) {  
	            e.printStackTrace();  
	        }  
	    }  
	      
	    public void uncaughtException(Thread thread, Throwable ex) {  
	        uploadException(ex);
	        mDefaultHandler.uncaughtException(thread, ex);    
	    }  
	      
	    
	    //异常的上传端
	    private void uploadException(Throwable ex){
        	  //把 infos 中记录的信息放入StringBuffer之中 
        	  StringBuffer sb = new StringBuffer(); 
        	  // Each infos entry becomes a "key=value" line ending in \r\n. Keys and values are
        	  // cast to String, so any other type stored there throws ClassCastException.
        	  for (Iterator iter = infos.entrySet().iterator(); iter.hasNext();) {  
                  Map.Entry entry = (Map.Entry) iter.next();  
                  String key = (String) entry.getKey();  
                  String value = (String) entry.getValue();  
                  sb.append(key + "=" + value + "\r\n");  
              } 
             //加入新的CrashException信息至StringBuffer中
             
        	 Writer writer = new StringWriter();  
             PrintWriter printWriter = new PrintWriter(writer);  
             ex.printStackTrace(printWriter);  
             Throwable cause = ex.getCause();  
             // Walks the cause chain so each nested cause's trace is printed into the same writer.
             while (cause != null) {  
                 cause.printStackTrace(printWriter);  
                 cause = cause.getCause();  
             }
             printWriter.close();  
             String result = writer.toString();  
             sb.append(result);
        	 //上传异常，失败时保存到本地
       		 try {
			      // Newlines become "<br>" for the upload. Only an exception thrown while building
			      // or starting this call leads to the local save below. CrashReportCallback
			      // receives the same buffer.
			      HttpUtils.getInstance().setMethodName("exceptionUpload").addProperty("vehicleNumber", "wocao").addProperty("deviceMac", EagvisApplication.getInstance().getDeviceID()).addProperty("exceptionInfo", sb.toString().replace("\n", "<br>")).call(new CrashReportCallback(this,sb));
		      } catch (Exception e) {
			      saveExceptionInfo(sb); 
		   }
        }
	}
