/*
 * Rebuilds a ClientEntity from a Parcel for Android IPC, reading the fields one by one; newArray
 * only allocates an empty array of the requested size.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.lannoro.vis.entity.ClientEntity;

public final class ClientEntityCreator implements Parcelable.Creator<ClientEntity> {

    @Override
    public ClientEntity createFromParcel(Parcel source) {
        ClientEntity client = new ClientEntity();
        // Fields are read in a fixed order that must match the order they were written; booleans
        // travel as a byte, any nonzero value meaning true.
        client.is_current_ = source.readByte() != 0;
        client.client_ip_ = source.readString();
        client.client_port_ = source.readInt();
        client.user_nick_ = source.readString();
        client.user_mac_ = source.readString();
        client.client_app_id_ = source.readString();
        client.login_id_ = source.readString();
        client.is_online_ = source.readByte() != 0;
        return client;
    }

    @Override
    public ClientEntity[] newArray(int size) {
        return new ClientEntity[size];
    }
}
