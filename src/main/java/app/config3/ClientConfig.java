package app.config3;

import i3.g_2;

import java.nio.charset.Charset;
import java.util.Map;

import v2.c_2;
import v2.j_2;

import w2.a2_2;

import x2.f1_2;
import x2.g1_2;
import x2.j1_2;

/**
 * Mutable client settings. Every field is public, so the setters are not the only way values
 * change.
 */
public class ClientConfig {
    public String baseUrl;
    public Charset charset = g_2.e;
    public g1_2[] handlers;
    public Map<Class<?>, g1_2> converterMap;
    public c_2[] plugins;
    public a2_2 hostConfig;

    public f1_2 cacheFactory;
    public j_2 pool;

    public j1_2[] securityModes;

    public boolean retryEnabled;

    /**
     * Defaults are a single BrowserSecure mode, empty handler and plugin arrays rather than null,
     * and retry on. baseUrl, converterMap and hostConfig stay null until set.
     */
    public ClientConfig() {
        cacheFactory = f1_2.i();
        pool = j_2.t();
        securityModes = new j1_2[]{j1_2.BrowserSecure};
        handlers = new g1_2[0];
        plugins = new c_2[0];
        retryEnabled = true;
    }


    public Charset getCharset() {
        return charset;
    }

    public Map<Class<?>, g1_2> getConverterMap() {
        return converterMap;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public c_2[] getPlugins() {
        return plugins;
    }

    public a2_2 getHostConfig() {
        return hostConfig;
    }

    public j_2 getPool() {
        return pool;
    }

    public f1_2 getCacheFactory() {
        return cacheFactory;
    }

    public g1_2[] getHandlers() {
        return handlers;
    }

    public j1_2[] getSecurityModes() {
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
    public void setConverterMap(Map<Class<?>, g1_2> converterMap) {
        if (converterMap == null) return;
        for (Map.Entry<Class<?>, g1_2> iter : converterMap.entrySet()) {
            cacheFactory.a(iter.getKey(), iter.getValue());
        }
        this.converterMap = converterMap;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public void setPlugins(c_2... plugins) {
        this.plugins = plugins;
    }

    public void setHostConfig(a2_2 hostConfig) {
        this.hostConfig = hostConfig;
    }

    public void setPool(j_2 pool) {
        this.pool = pool;
    }

    public void setCacheFactory(f1_2 cacheFactory) {
        this.cacheFactory = cacheFactory;
    }

    public void setHandlers(g1_2... handlers) {
        this.handlers = handlers;
    }

    public void setSecurityModes(j1_2... securityModes) {
        this.securityModes = securityModes;
    }

    public void setRetryEnabled(boolean retryEnabled) {
        this.retryEnabled = retryEnabled;
    }
}
