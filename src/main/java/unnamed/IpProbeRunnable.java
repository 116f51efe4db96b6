/*
 * Probes one host in the subnet held by scanLannoro: it appends ipHostBlock to ipBlock to form an
 * address and asks getEagvisName about port 20181 with a timeout argument of 3000.
 */
package unnamed;

import com.lannoro.vis.common.ScanLannoro;

/**
 * <p> 探针任务 </p>
 */

public final class IpProbeRunnable implements Runnable {

    public final ScanLannoro scanLannoro;
    public final int ipHostBlock;

    public IpProbeRunnable(ScanLannoro scanLannoro, int ipHostBlock) {
        this.scanLannoro = scanLannoro;
        this.ipHostBlock = ipHostBlock;
    }

    @Override
    public void run() {
        synchronized (this) {
            //在获取真正可用的Eagvis端口过程加锁
            String tempEagvisIp = scanLannoro.ipBlock + "." + Integer.toString(ipHostBlock);
            String result = null;
            //扫描Eagvis端口20181
            result = scanLannoro.getEagvisName(tempEagvisIp, 20181, 3000);
            if (result != null) {
                return;
            }
        }
    }
}
