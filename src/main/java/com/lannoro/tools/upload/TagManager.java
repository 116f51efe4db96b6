/*
 * Keeps a local cache of tag entities in an EsnSharedPreferences store, keyed by tag id with the
 * tag's JSON text as the value, and mirrors create, delete, modify and full-sync requests to a
 * remote service through EsnService and TagManagerProxy methods. Remote calls are asynchronous:
 * the cache is changed only inside the success callback, and after that the caller's WbsCallBack
 * is invoked. A second preferences store holds the list of default tags under the key
 * "tagEntitys", which getDefault, setDefault and addDefault read and rewrite as a whole. One
 * eagerly built instance is shared through getInstance, so App.getContext() must already return a
 * context when this class is initialised.
 */
package com.lannoro.tools.upload;

import android.content.Context;

import com.lannoro.environment.Global;
import com.lannoro.foundation.baseclass.App;
import com.lannoro.foundation.entity.TagEntity;
import com.lannoro.foundation.util.EsnSharedPreferences;
import com.lannoro.foundation.util.net.EsnService;
import com.lannoro.foundation.util.net.interfaces.WbsCallBack;
import com.lannoro.foundation.util.net.localproxy.TagManagerProxy;
import com.lannoro.tools.R;
import com.lannoro.vis.utils.EagLog;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

public class TagManager {

    private String MyTag = "TagManager";

    /**
     * Built during class initialisation, so the constructor, and with it App.getContext(), runs
     * before the first getInstance call returns.
     */
    private static TagManager instance = new TagManager();

    private TagManager() {
        localTags = new EsnSharedPreferences(App.getContext(), Global.SpName.LocalTags,
                Context.MODE_PRIVATE);
    }

    public static synchronized TagManager getInstance() {
        return instance;
    }

    /**
     * Tag cache: key is the tag id, value is a JSON string. getAll and getAutoAll cast every
     * stored value to String, so only strings may be put here.
     */
    private EsnSharedPreferences localTags;

    /**
     * Each call reloads the stored default list, adds the tag to a HashSet (a tag equal to one
     * already there is collapsed by TagEntity equality) and writes the whole list back.
     */
    public void addDefault(TagEntity tag) {
        Set<TagEntity> set = getDefault();
        set.add(tag);
        setDefault(set);
    }

    /**
     * Serialises each tag to JSON and sends the array. On success each returned property is parsed
     * into a tag, cached under its id, and the array goes to callBack. When tags is null nothing
     * is sent and callBack is not called.
     */
    public void create(final TagEntity[] tags, final WbsCallBack callBack) {
        TagManagerProxy.CreateMethod method = new TagManagerProxy.CreateMethod();

        int length = 0;

        if (tags != null) {
            length = tags.length;

            String[] str = new String[length];

            // Covers serialisation and the call itself. Any exception thrown here, such as from a
            // null element, only logs each tag and the stack trace, and callBack is not invoked.
            try {
                for (int i = 0; i < length; i++) {
                    str[i] = tags[i].toJsonObject().toString();
                }

                method.setTagEntitys(str);

                EsnService.call(method, new WbsCallBack() {

                    @Override
                    public void onSucceed(Object object) {

                        SoapObject soapObject = (SoapObject) object;

                        int count = soapObject.getPropertyCount();

                        TagEntity[] result = null;

                        // A reply with zero properties reaches callBack.onSucceed as null, not as
                        // an empty array.
                        if (count > 0) {

                            result = new TagEntity[count];

                            for (int i = 0; i < count; i++) {

                                // Each element is parsed on its own: a bad element leaves its slot
                                // null and uncached while the rest go on. For three properties
                                // with the second malformed, callBack receives {t0, null, t2}.
                                try {
                                    String json = soapObject.getProperty(i).toString();

                                    JSONObject jsonObject = new JSONObject(
                                            json);

                                    TagEntity tagEntity = new TagEntity();

                                    tagEntity.setDeclaredFields(jsonObject);

                                    result[i] = tagEntity;

                                    // Caches the JSON text returned by the server, not the JSON
                                    // that was sent.
                                    localTags.putString(tagEntity.getId(), json);

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                } catch (NoSuchMethodException e) {
                                    e.printStackTrace();
                                }
                            }

                        }

                        callBack.onSucceed(result);
                    }

                    @Override
                    public void onFailure(int responseCode, String remark) {
                        EagLog.i(MyTag, "创建标签失败");
                        callBack.onFailure(responseCode, remark);
                    }
                });

            } catch (Exception e) {

                for (int i = 0; i < tags.length; i++) {

                    EagLog.i(MyTag, "创建标签失败:" + tags[i]);
                }

                e.printStackTrace();
            }
        }
    }

    /**
     * Sends the full JSON of each tag. Only a server reply that reads as true removes the tags
     * from the cache. Nothing happens for a null array.
     */
    public void delete(final TagEntity[] tags, final WbsCallBack callBack) {
        TagManagerProxy.DeleteMethod method = new TagManagerProxy.DeleteMethod();

        if (tags != null) {
            String[] id = new String[tags.length];

            for (int i = 0; i < tags.length; i++) {
                id[i] = tags[i].toJsonObject().toString();
            }

            method.setTagEntitys(id);

            EsnService.call(method, new WbsCallBack() {

                @Override
                public void onSucceed(Object object) {

                    String result = object.toString();

                    // A reply whose text is "anytype{}" in any letter case is treated as empty,
                    // which makes it a failure below.
                    if (result.toLowerCase().equals("anytype{}"))
                        result = "";

                    // Boolean.parseBoolean accepts only "true", ignoring case, so a reply such as
                    // "1" or "yes" is handled as a failed delete.
                    if (!"".equals(result) && Boolean.parseBoolean(result)) {
                        for (int i = 0; i < tags.length; i++) {
                            localTags.delete(tags[i].getId());
                        }

                        callBack.onSucceed(object);
                    } else {
                        // Both failure paths report code -1 and the localised delete-failure text,
                        // not the server's own code and remark.
                        callBack.onFailure(-1, App.getContext().getString(R.string.failed_tag_delete));

                        EagLog.i(MyTag, "删除标签失败");
                    }
                }

                @Override
                public void onFailure(int responseCode, String remark) {

                    EagLog.i(MyTag, "删除标签失败");

                    callBack.onFailure(-1, App.getContext().getString(R.string.failed_tag_delete));
                }
            });
        }

    }

    /**
     * Returns null when no JSON is cached for the id, or when the cached text cannot be parsed
     * into a tag.
     */
    public TagEntity get(String id) {

        TagEntity tagEntity = new TagEntity();

        String json = localTags.getString(id);

        if (json == null)
            return null;
        try {
            JSONObject jsonObject = new JSONObject(json);

            tagEntity.setDeclaredFields(jsonObject);

            return tagEntity;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Parses every cached entry. With containAuto false it drops tags whose creator equals
     * Global.Creator.Auto. One unparsable entry aborts the scan, and an empty array is returned
     * instead of a partial one.
     */
    public TagEntity[] getAll(boolean containAuto) {

        try {
            Map<String, ?> all = localTags.getAll();

            Iterator<String> iterator = all.keySet().iterator();

            List<TagEntity> list = new ArrayList<TagEntity>();

            while (iterator.hasNext()) {
                String key = iterator.next();

                String json = (String) all.get(key);

                JSONObject jsonObject = new JSONObject(json);

                TagEntity tagEntity = new TagEntity();

                tagEntity.setDeclaredFields(jsonObject);

                if (containAuto)
                    list.add(tagEntity);
                else if (!tagEntity.getCreator().equals(Global.Creator.Auto))
                    list.add(tagEntity);
            }

            // Order follows the map's key iteration, not the order in which tags were cached.
            return list.toArray(new TagEntity[list.size()]);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return new TagEntity[0];
    }

    /**
     * Same scan as getAll, but keeps only tags whose creator equals Global.Creator.Auto. A single
     * bad entry again yields an empty array.
     */
    public TagEntity[] getAutoAll() {

        try {
            Map<String, ?> all = localTags.getAll();

            Iterator<String> iterator = all.keySet().iterator();

            List<TagEntity> list = new ArrayList<TagEntity>();

            while (iterator.hasNext()) {
                String key = iterator.next();

                String json = (String) all.get(key);

                JSONObject jsonObject = new JSONObject(json);

                TagEntity tagEntity = new TagEntity();

                tagEntity.setDeclaredFields(jsonObject);

                if (tagEntity.getCreator().equals(Global.Creator.Auto))
                    list.add(tagEntity);
            }

            return list.toArray(new TagEntity[list.size()]);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return new TagEntity[0];
    }

    /**
     * Returns a new mutable HashSet on each call, so callers can change it freely. Storage changes
     * only when the set is passed to setDefault.
     */
    public Set<TagEntity> getDefault() {
        EsnSharedPreferences SP = new EsnSharedPreferences(App.getContext(),
                Global.SpName.DefaultTags, Context.MODE_PRIVATE);

        List<TagEntity> listDefault = SP
                .getList("tagEntitys");

        // 防止空指针
        if (listDefault == null)
            listDefault = new ArrayList<TagEntity>();

        Set<TagEntity> set = new HashSet<TagEntity>(listDefault);

        return set;
    }

    /**
     * On success caches the JSON that was sent, not a server copy, and passes that JSON string to
     * callBack.
     */
    public void modify(final TagEntity tagEntity, final WbsCallBack callBack) {
        TagManagerProxy.UpdateMethod method = new TagManagerProxy.UpdateMethod();

        final String json = tagEntity.toJsonObject().toString();

        method.setTagEntity(json);

        EsnService.call(method, new WbsCallBack() {

            @Override
            public void onSucceed(Object object) {

                String result = object.toString();

                if (result.toLowerCase().equals("anytype{}"))
                    result = "";

                if (!"".equals(result) && Boolean.parseBoolean(result)) {
                    localTags.putString(tagEntity.getId(), json);

                    callBack.onSucceed(json);

                } else {
                    // A reply that is empty or not "true" is reported with code -1 and a fixed
                    // message. Transport failures instead keep the server's own code and remark.
                    callBack.onFailure(-1, "更新标签失败");
                    EagLog.i(MyTag, "更新标签失败");
                }
            }

            @Override
            public void onFailure(int responseCode, String remark) {
                EagLog.i(MyTag, "更新标签失败");
                callBack.onFailure(responseCode, remark);
            }
        });
    }

    /**
     * Overwrites the stored default list with the set's current contents. An empty set clears the
     * defaults, and a null set makes the ArrayList constructor throw NullPointerException.
     */
    public void setDefault(Set<TagEntity> tags) {
        EsnSharedPreferences SP = new EsnSharedPreferences(App.getContext(),
                Global.SpName.DefaultTags, Context.MODE_PRIVATE);

        List<TagEntity> list = new ArrayList<>(tags);

        SP.putList("tagEntitys", list);
    }

    /**
     * Fetches every tag from the server. On success the cache is emptied of the tags it held and
     * refilled with the server's entries. callBack then receives the raw SoapObject.
     */
    public void synchronize(final WbsCallBack callBack) {
        TagManagerProxy.GetAllMethod method = new TagManagerProxy.GetAllMethod();

        EsnService.call(method, new WbsCallBack() {

            @Override
            public void onSucceed(Object object) {

                SoapObject soapObject = (SoapObject) object;

                int count = soapObject.getPropertyCount();

                EagLog.i(MyTag, "从云端获取标签条目：" + count);

                // Old entries are removed through getAll's ids, not by clearing the store. Entries
                // that do not parse, or a scan that returns empty after a bad entry, leave their
                // old values in place.
                TagEntity[] all = getAll(true);

                for (TagEntity tagEntity : all) {
                    localTags.delete(tagEntity.getId());
                }

                if (count > 0) {
                    for (int i = 0; i < count; i++) {
                        // A malformed server element is skipped and not cached, and the remaining
                        // elements are still stored.
                        try {
                            String json = soapObject.getProperty(i).toString();

                            JSONObject object1 = new JSONObject(json);

                            TagEntity tagEntity = new TagEntity();

                            tagEntity.setDeclaredFields(object1);

                            localTags.putString(tagEntity.getId(), json);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (NoSuchMethodException e) {
                            e.printStackTrace();
                        }
                    }
                }

                callBack.onSucceed(object);
            }

            @Override
            public void onFailure(int responseCode, String remark) {
                EagLog.i(MyTag, "更新标签失败");
                callBack.onFailure(responseCode, remark);
            }
        });
    }

}
