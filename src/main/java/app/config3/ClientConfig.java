/*
 * Holds fastjson settings for converting objects to and from JSON: the charset, date format,
 * serializer and parser features, filters, the SerializeConfig and ParserConfig to use, and
 * whether a content length should be written. Fields are public and are also exposed through
 * getters and setters that store values as given. The one exception is setClassSerializeFilters,
 * which also pushes each entry into the current serializeConfig. Because serializeConfig starts as
 * the global instance, class filters land in the process-wide config unless a separate
 * SerializeConfig is set first.
 */
package app.config3;

import com.alibaba.fastjson.util.IOUtils;

import java.nio.charset.Charset;
import java.util.Map;

import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.parser.ParserConfig;

import com.alibaba.fastjson.parser.deserializer.ParseProcess;

import com.alibaba.fastjson.serializer.SerializeConfig;
import com.alibaba.fastjson.serializer.SerializeFilter;
import com.alibaba.fastjson.serializer.SerializerFeature;

public class ClientConfig {
    public String dateFormat;
    /**
     * IOUtils.UTF8 is the UTF-8 charset; setCharset can replace it with any value, including null.
     */
    public Charset charset = IOUtils.UTF8;
    public SerializeFilter[] serializeFilters;
    /**
     * A record of the last map passed to setClassSerializeFilters; the filters that take effect
     * are the ones registered in serializeConfig.
     */
    public Map<Class<?>, SerializeFilter> classSerializeFilters;
    public Feature[] features;
    public ParseProcess parseProcess;

    public SerializeConfig serializeConfig;
    public ParserConfig parserConfig;

    public SerializerFeature[] serializerFeatures;

    public boolean writeContentLength;

    /**
     * Defaults are a single BrowserSecure feature, empty filter and feature arrays rather than null,
     * and writeContentLength on. dateFormat, classSerializeFilters and parseProcess stay null until set.
     */
    public ClientConfig() {
        // Both configs start as the shared global instances, so changes made through them, such as
        // addFilter, reach every other user of those same instances.
        serializeConfig = SerializeConfig.getGlobalInstance();
        parserConfig = ParserConfig.getGlobalInstance();
        serializerFeatures = new SerializerFeature[]{SerializerFeature.BrowserSecure};
        serializeFilters = new SerializeFilter[0];
        features = new Feature[0];
        writeContentLength = true;
    }


    public Charset getCharset() {
        return charset;
    }

    public Map<Class<?>, SerializeFilter> getClassSerializeFilters() {
        return classSerializeFilters;
    }

    public String getDateFormat() {
        return dateFormat;
    }

    public Feature[] getFeatures() {
        return features;
    }

    public ParseProcess getParseProcess() {
        return parseProcess;
    }

    public ParserConfig getParserConfig() {
        return parserConfig;
    }

    public SerializeConfig getSerializeConfig() {
        return serializeConfig;
    }

    public SerializeFilter[] getSerializeFilters() {
        return serializeFilters;
    }

    public SerializerFeature[] getSerializerFeatures() {
        return serializerFeatures;
    }

    public boolean isWriteContentLength() {
        return writeContentLength;
    }


    public void setCharset(Charset charset) {
        this.charset = charset;
    }

    /**
     * A null map is ignored and the previous one is kept. Entries go to the serializeConfig that is
     * current at call time, so replace the serializeConfig before calling this.
     */
    public void setClassSerializeFilters(Map<Class<?>, SerializeFilter> classSerializeFilters) {
        if (classSerializeFilters == null) return;
        for (Map.Entry<Class<?>, SerializeFilter> iter : classSerializeFilters.entrySet()) {
            // This method only adds entries; nothing here removes filters registered by an earlier
            // call.
            serializeConfig.addFilter(iter.getKey(), iter.getValue());
        }
        this.classSerializeFilters = classSerializeFilters;
    }

    public void setDateFormat(String dateFormat) {
        this.dateFormat = dateFormat;
    }

    /**
     * Varargs setters store the array reference as given: a call with no arguments stores an empty
     * array, while an explicit null stores null.
     */
    public void setFeatures(Feature... features) {
        this.features = features;
    }

    public void setParseProcess(ParseProcess parseProcess) {
        this.parseProcess = parseProcess;
    }

    public void setParserConfig(ParserConfig parserConfig) {
        this.parserConfig = parserConfig;
    }

    /**
     * Replacing serializeConfig does not move class filters registered earlier; they stay on the
     * previous config.
     */
    public void setSerializeConfig(SerializeConfig serializeConfig) {
        this.serializeConfig = serializeConfig;
    }

    public void setSerializeFilters(SerializeFilter... serializeFilters) {
        this.serializeFilters = serializeFilters;
    }

    public void setSerializerFeatures(SerializerFeature... serializerFeatures) {
        this.serializerFeatures = serializerFeatures;
    }

    public void setWriteContentLength(boolean writeContentLength) {
        this.writeContentLength = writeContentLength;
    }
}
