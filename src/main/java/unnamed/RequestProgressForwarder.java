/*
 * Adapter that lets a request report progress to a gateway receiver, passing each progress stage
 * and message on unchanged.
 */
package unnamed;

import com.lannoro.vis.car.CommunicationGates;
import com.lannoro.vis.car.ICommunicationGages;
import com.lannoro.vis.common.EagvisEnum;
import com.lannoro.vis.common.IRequestProgress;

// Forwards request progress to the gateway callback
public final class RequestProgressForwarder implements IRequestProgress {
    public final CommunicationGates gates;
    public final ICommunicationGages gages;

    public RequestProgressForwarder(CommunicationGates gates, ICommunicationGages gages) {
        this.gates = gates;
        this.gages = gages;
    }

    @Override
    public void requestProgress(EagvisEnum.RequestProgress progress, String message) {
        // Runs on whatever thread reports the progress; no thread switch happens here.
        this.gages.requestProgress(progress, message);
    }

}
