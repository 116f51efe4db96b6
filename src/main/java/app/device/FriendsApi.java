/*
 * Each operation is either an empty subclass or one that adds setters. The parameter map and the
 * service address come from UcenterApi.Request, and only getWsdlUrl is replaced.
 */
package app.device;

/**
 * Friend requests of the user centre, same form as UcenterApi; operations are named friendsXxx
 * (FriendStatus -> friendsStatus, FriendsByIds -> friendsByIds).
 */
public class FriendsApi {

    public static class Request extends UcenterApi.Request {
        @Override
        public String getWsdlUrl() {
            // The pattern removes a leading Friend or Friends: FriendAliasUpdate becomes
            // AliasUpdate, so the operation is friendsAliasUpdate.
            return "friends" + getClass().getSimpleName().replaceFirst("^Friends?", "");
        }

        /**
         * These setters return Request, so after setAid or setFid a chain can only go on with
         * Request's methods; call a subclass setter such as setAlias first.
         */
        public Request setAid(String aid) { return put("aid", aid); }
        public Request setFid(String fid) { return put("fid", fid); }
    }

    /** Friends whose status is one of the given values. */
    public static class FriendsByIds extends Request {
        public FriendsByIds setStatus(Integer[] status) { return put("status", status); }
    }

    public static class FriendDelete extends Request {
    }

    public static class FriendNote extends Request {
        public FriendNote setAlias(String alias) { return put("alias", alias); }
    }

    public static class FriendSearch extends Request {
        public FriendSearch setNameKey(String nameKey) { return put("nameKey", nameKey); }
    }

    public static class FriendStatus extends Request {
    }

    public static class FriendUpdate extends Request {
        public FriendUpdate setStatus(int status) { return put("status", status); }
    }

    public static class FriendAliasUpdate extends Request {
        public FriendAliasUpdate setAlias(String alias) { return put("alias", alias); }
    }
}
