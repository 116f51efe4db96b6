package callback;

import com.lannoro.pi.model.SortModel;

import java.util.List;

/** Supplies the contacts ConnectManager.sendContactList sends to the car. */
public interface ContactSource {
    List<SortModel> getContacts();
}
