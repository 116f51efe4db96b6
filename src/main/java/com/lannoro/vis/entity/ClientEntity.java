/*
 * Describes one client with its address, port, nick, MAC, app id, login id and online and current
 * flags, and lets Android pass it between components as a Parcelable. writeToParcel writes the
 * fields in a fixed order. CREATOR, built by ClientEntityCreator, rebuilds the object, and it must
 * read the values back in that same order.
 */
package com.lannoro.vis.entity;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ClientEntityCreator;

/**
 * 客户端信息实体
 */
@SuppressLint("ParcelCreator")
public class ClientEntity extends EagEntity implements Parcelable {
    /**
     * Public fields with non-null defaults, so a new instance starts online, not current, with
     * port 0 and the given app and login ids; the setters also accept null.
     */
    public String client_ip_ = "";
    public int client_port_ = 0;
    public String user_nick_ = "";
    public String user_mac_ = "";
    public String client_app_id_ = "examplepi";
    public String login_id_ = "temp_user";
    public boolean is_online_ = true;
    public boolean is_current_ = false;

    /**
     * Android finds the rebuilding factory through this static field named CREATOR.
     */
    public static final Parcelable.Creator CREATOR = new ClientEntityCreator();

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Booleans go in as one byte, 1 for true and 0 for false; the current flag leads and the
        // online flag ends the sequence, so reordering these writes breaks reading of any parcel.
        out.writeByte((byte) (is_current_ ? 1 : 0));
        out.writeString(client_ip_);
        out.writeInt(client_port_);
        out.writeString(user_nick_);
        out.writeString(user_mac_);
        out.writeString(client_app_id_);
        out.writeString(login_id_);
        out.writeByte((byte) (is_online_ ? 1 : 0));
    }

    public String getClientAppId() {
        return client_app_id_;
    }

    public String getClientIp() {
        return client_ip_;
    }

    public int getClientPort() {
        return client_port_;
    }

    public boolean getIsCurrent() {
        return is_current_;
    }

    public boolean getIsOnline() {
        return is_online_;
    }

    public String getLoginId() {
        return login_id_;
    }

    public String getUserMac() {
        return user_mac_;
    }

    public String getUserNick() {
        return user_nick_;
    }

    public void setClientAppId(String clientIdString) {
        this.client_app_id_ = clientIdString;
    }

    public void setClientIp(String ip) {
        this.client_ip_ = ip;
    }

    public void setClientPort(int port) {
        this.client_port_ = port;
    }

    public void setIsCurrent(boolean isC) {
        this.is_current_ = isC;
    }

    public void setIsOnline(boolean isO) {
        this.is_online_ = isO;
    }

    public void setLoginId(String loginId) {
        this.login_id_ = loginId;
    }

    public void setUserMac(String mac) {
        this.user_mac_ = mac;
    }

    public void setUserNick(String nick) {
        this.user_nick_ = nick;
    }
}
