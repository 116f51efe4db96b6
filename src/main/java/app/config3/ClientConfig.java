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

/**
 * Mutable client settings. Every field is public, so the setters are not the only way values
 * change.
 */
public class ClientConfig {
    public String baseUrl;
    public Charset charset = IOUtils.UTF8;
    public SerializeFilter[] handlers;
    public Map<Class<?>, SerializeFilter> converterMap;
    public Feature[] plugins;
    public ParseProcess hostConfig;

    public SerializeConfig cacheFactory;
    public ParserConfig pool;

    public SerializerFeature[] securityModes;

    public boolean retryEnabled;

    /**
     * Defaults are a single BrowserSecure mode, empty handler and plugin arrays rather than null,
     * and retry on. baseUrl, converterMap and hostConfig stay null until set.
     */
    public ClientConfig() {
        cacheFactory = SerializeConfig.getGlobalInstance();
        pool = ParserConfig.getGlobalInstance();
        securityModes = new SerializerFeature[]{SerializerFeature.BrowserSecure};
        handlers = new SerializeFilter[0];
        plugins = new Feature[0];
        retryEnabled = true;
    }


    public Charset getCharset() {
        return charset;
    }

    public Map<Class<?>, SerializeFilter> getConverterMap() {
        return converterMap;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public Feature[] getPlugins() {
        return plugins;
    }

    public ParseProcess getHostConfig() {
        return hostConfig;
    }

    public ParserConfig getPool() {
        return pool;
    }

    public SerializeConfig getCacheFactory() {
        return cacheFactory;
    }

    public SerializeFilter[] getHandlers() {
        return handlers;
    }

    public SerializerFeature[] getSecurityModes() {
        return securityModes;
    }

    public boolean isRetryEnabled() {
        return retryEnabled;
    }


    public void setCharset(Charset charset) {
        this.charset = charset;
    }

    /**
     * A null map is ignored and the previous one is kept. Entries go to the cache factory that is
     * current at call time, so replace the cache factory before calling this.
     */
    public void setConverterMap(Map<Class<?>, SerializeFilter> converterMap) {
        if (converterMap == null) return;
        for (Map.Entry<Class<?>, SerializeFilter> iter : converterMap.entrySet()) {
            cacheFactory.addFilter(iter.getKey(), iter.getValue());
        }
        this.converterMap = converterMap;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public void setPlugins(Feature... plugins) {
        this.plugins = plugins;
    }

    public void setHostConfig(ParseProcess hostConfig) {
        this.hostConfig = hostConfig;
    }

    public void setPool(ParserConfig pool) {
        this.pool = pool;
    }

    public void setCacheFactory(SerializeConfig cacheFactory) {
        this.cacheFactory = cacheFactory;
    }

    public void setHandlers(SerializeFilter... handlers) {
        this.handlers = handlers;
    }

    public void setSecurityModes(SerializerFeature... securityModes) {
        this.securityModes = securityModes;
    }

    public void setRetryEnabled(boolean retryEnabled) {
        this.retryEnabled = retryEnabled;
    }
}
