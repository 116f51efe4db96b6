/*
 * Sends friend-related requests. Each public method starts a new thread that builds one FriendsApi
 * request object from its arguments and hands it, with the caller's ResultCallback, to
 * HttpClient.execute. Nothing is cached or shared between calls, so results reach the caller only
 * through the callback, and concurrent calls finish in no set order.
 */
package device.cache;

import app.device.FriendsApi;
import http.HttpClient;
import app.webservice.ResultCallback;

public class FriendsManager {

    public static final String TAG = "FriendsMgr";

    public static FriendsManager instance = new FriendsManager();

    public static FriendsManager getInstance(){
        return instance;
    }

    /**
     * The id array reaches the request through setStatus.
     */
    public void fetchByIds(final Integer[] ids, final ResultCallback callback){
        // HttpClient.execute runs on this new thread, off the caller's thread, and each call
        // creates its own thread.
        new Thread(new Runnable(){
            @Override
            public void run() {
                FriendsApi.FriendsByIds ids_ = new FriendsApi.FriendsByIds();
                ids_.setStatus(ids);
                HttpClient.execute(ids_, callback);
            }
        }).start();
    }

    /**
     * 添加朋友申请
     */
    public void addFriend(final String aid, final String fid, final ResultCallback callback){
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Builds a FriendNote carrying only the two ids; updateRemark sends the same type
                // with an alias added.
                FriendsApi.FriendNote note = new FriendsApi.FriendNote();
                note.setAid(aid);
                note.setFid(fid);
                HttpClient.execute(note, callback);
            }
        }).start();

    }

    /**
     * 修改朋友的备注
     */
    public void updateRemark(final String aid,
                             final String fid,
                             final String remark,
                             final ResultCallback callback){
        new Thread(new Runnable() {
            @Override
            public void run() {
                FriendsApi.FriendNote note = new FriendsApi.FriendNote();
                note.setAid(aid);
                note.setFid(fid);
                // The remark travels in the note's alias field.
                note.setAlias( remark);

                HttpClient.execute(note, callback);
            }
        }).start();

    }

    /**
     * 搜索朋友
     */
    public void removeFriend(final String nameKey, final ResultCallback callback){
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Sends a FriendSearch request carrying only nameKey; no friend id is involved.
                FriendsApi.FriendSearch search = new FriendsApi.FriendSearch();
                search.setNameKey(nameKey);
                HttpClient.execute(search, callback);
            }
        }).start();
    }

    /**
     * 接受朋友的邀请
     */
    public void acceptRequest(final String aid,
                                 final String fid,
                                 final ResultCallback callback){
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Sends a FriendStatus with the two ids and no status value; sendRequest is the
                // variant that sets one.
                FriendsApi.FriendStatus status = new FriendsApi.FriendStatus();
                status.setAid(aid);
                status.setFid(fid);
                HttpClient.execute(status, callback);
            }
        }).start();

    }

    /**
     * 发送朋友请求
     */
    public void sendRequest(final String aid, final String fid, final int status, final ResultCallback callback){
        new Thread(new Runnable() {
            @Override
            public void run() {
                FriendsApi.FriendUpdate update = new FriendsApi.FriendUpdate();
                update.setAid(aid);
                update.setFid(fid);
                // status is passed through as given, with no range check here.
                update.setStatus(status);
                HttpClient.execute(update, callback);
            }
        }).start();
    }

    /**
     * 设置朋友组
     */
    public void setFriendGroup(final String aid,
                                 final String fid,
                                 final String flag,
                                 final ResultCallback callback){
        new Thread(new Runnable() {
            @Override
            public void run() {
                FriendsApi.FriendAliasUpdate alias = new FriendsApi.FriendAliasUpdate();
                alias.setAid(aid);
                alias.setFid(fid);
                // flag is stored through setAlias on a FriendAliasUpdate.
                alias.setAlias(flag);
                HttpClient.execute(alias, callback);
            }
        }).start();
    }


}
