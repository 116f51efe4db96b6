/*
 * Probes one host address for a scan task: ipBlock plus "." plus ipHostBlock is queried on port
 * 20181 with a timeout argument of 10000, and a non-null name is reported with the address to the
 * task's callback.
 */
package unnamed;

import com.lannoro.vis.common.ScanLannoroTask;

/**
 * <p> 探针任务 </p>
 */

public final class ProbeTaskRunnable implements Runnable {

    public final ScanLannoroTask scanLannoroTask;
    public final int ipHostBlock;

    public ProbeTaskRunnable(ScanLannoroTask scanLannoroTask, int ipHostBlock) {
        this.scanLannoroTask = scanLannoroTask;
        this.ipHostBlock = ipHostBlock;
    }

    @Override
    public void run() {
        synchronized (this) {
            //在获取真正可用的Eagvis端口过程加锁
            String tempEagvisIp = scanLannoroTask.ipBlock + "." + Integer.toString(ipHostBlock);
            String result = null;
            //扫描Eagvis端口20181
            result = scanLannoroTask.getEagvisName(tempEagvisIp, 20181, 10000);
            if (result != null) {
                // The callback is optional; with none set, a found host is not reported.
                if (scanLannoroTask.callback != null) {
                    //返回Eagvis的IP和名称
                    scanLannoroTask.callback.FoundOneEagvis(tempEagvisIp, result);
                }
                return;
            }
        }
    }
}
