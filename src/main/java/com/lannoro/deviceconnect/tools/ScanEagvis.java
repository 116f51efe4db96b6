/*
 * Finds devices on a local network by trying a TCP connection to port 2017 on every host number in
 * a range of one address block, using one thread per address. run(ScanWlanHost) stores the scan
 * tag and then calls run(), which starts endIp-startIp+1 threads. Each thread calls getEagvisName,
 * reports any answering address through callback.FoundOneEagvis, and then calls
 * threadsFinishedCount. That method counts finished threads under the object lock and calls
 * EndofThread after the last one, passing the same tag so the receiver can tell which scan the
 * results belong to.
 */
package com.lannoro.deviceconnect.tools;

import com.lannoro.tools.commonbean.EagvisBean;
import com.lannoro.tools.commonbean.ScanWlanHost;
import com.lannoro.tools.communication.interfaces.IScanCallback;
import com.lannoro.vis.utils.EagLog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * 用于扫描当前局域网下的可用的Eagvis. 由一个手机直接在局域网下发起扫描。
 *
 */
public class ScanEagvis implements Runnable {
	private String TAG = "ScanEagvis";
	private int startIp = 0;
	private int endIp = 255;
	private String ipBlock;//局域网络块，如 192.168.8
	private IScanCallback callback;//可用的设备回调
	private ScanWlanHost scanHost;//与发起指令的接口，确定是同一个请求的回调。
	/**
	 * Shared by all probe threads and changed only inside the synchronized threadsFinishedCount;
	 * nothing in this class resets it.
	 */
	private volatile int finishedCount=0;

	/**
	 * 通过端口连接某个IP地址，读取其返回的名字
	 * @param ipAddress
	 * @param port
	 * @param timeout
	 * @param onlyConnect 只验证连接，不读取名字
	 * @return 名字；连接失败时为null
	 */
	private String getEagvisName(final String ipAddress, int port, int timeout, boolean onlyConnect) {
		String name;

		Socket socket = new Socket();
		try {
			// A refused or timed-out connection throws IOException, so the method returns null and
			// the address counts as having no device.
			socket.connect(new InetSocketAddress(ipAddress, port), timeout);//与服务器建立连接
			// Reading uses the same limit, so with 10000 ms one probe can take about 10 s to
			// connect plus 10 s to read.
			socket.setSoTimeout(timeout);
			// Nothing is ever sent to the device; closing the output side only signals end of
			// stream while the reply is still read.
			socket.shutdownOutput();//关闭输出流

			if(onlyConnect)
				return ipAddress;

			InputStream inputStream=socket.getInputStream();//获得服务端返回的信息

			BufferedReader bufferedReader=new BufferedReader(new InputStreamReader(inputStream));
			name=bufferedReader.readLine();

			// A null line (the stream ended first) or an empty line falls back to the IP address,
			// so any successful read gives a non-null name.
			if(!"".equals(name) && name!=null){

			}else{
				name=ipAddress;
			}

			socket.close();
			return name;
		} catch (IOException e) {
			return null;
		} finally {
			try {
				socket.close();
			} catch (IOException ignored) {
			}
		}
	}

	/**
	 * 每个线程结束时计数，全部线程结束后回调
	 */
	private synchronized void threadsFinishedCount(){
		finishedCount++;
		// For a range of 1..50, 50 threads start and the 50th call makes 50 > 49 true.
		if (finishedCount > endIp-startIp) {
			EagLog.i("ScanTrace", "循环线程结束，准备回调,ip=" + endIp);
			callback.EndofThread(getScanHost());
		}
	}
	public ScanWlanHost getScanHost() {
		return scanHost;
	}

	/**
	 * 创建并启动新线程
	 */
	@Override
	public synchronized void run() {
		//每个IP启动一个线程，验证该IP是否有CarSpace.
		for(int i=this.startIp ; i<=endIp; i++){
			// Copies the loop variable into a local the anonymous class can capture.
			int ip=i;
			new Thread(new Runnable(){
				@Override
				public synchronized void run() {
					final String ipAddress = ipBlock + "." + ip;
					ipAddress.contains("234");

					String name = getEagvisName(ipAddress, 2017, 10000, false);

					if (name != null) {
						EagvisBean eagvisBean = new EagvisBean();
						eagvisBean.setIpAddress(ipAddress);
						eagvisBean.setNameExt(name);
						callback.FoundOneEagvis(eagvisBean, getScanHost());
					}

					// Runs whether or not a device answered, so the count always reaches the
					// number of threads started.
					threadsFinishedCount();
				}
			}).start();
		}
	}


	/**
	 * 初始化需要几个线程，扫描局部网络那些ip
	 * @param startIp 从那个ip，如0-120,120-255
     * @param endIp 到那个ip
     * @param ipBlock  局域网码前缀，如192.168.8
     * @param callback 回调函数，返回所有可用的设备
     */
	public ScanEagvis(int startIp,int endIp, String ipBlock, IScanCallback callback){
		this.startIp =startIp;
		this.endIp =endIp;
		this.ipBlock =ipBlock;
		this.callback =callback;
	}

	public void run(ScanWlanHost scanHost) {
		// Must be set before run() starts the threads, because each thread reads it through
		// getScanHost.
		this.scanHost =scanHost;
		run();
	}
}
