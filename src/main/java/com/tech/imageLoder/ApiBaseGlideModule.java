/*
 * Registers with Glide a loader that takes the place of the default one for GlideUrl models. Each
 * request's address is passed through CommonUtils.requestUrl and then fetched by Glide's own
 * HttpGlideUrlLoader. applyOptions leaves Glide's defaults unchanged.
 */
package com.tech.imageLoder;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader;
import com.bumptech.glide.module.GlideModule;
import com.zalvitec.util.CommonUtils;

import java.io.InputStream;

/**
 * Glide setup, declared in the manifest: Glide's web requests go where the app's others go, so
 * with the setting MainApplication.API_BASE_PROPERTY set an image is fetched from that base with
 * its path kept (CommonUtils.requestUrl), as the Volley requests are.
 */
public class ApiBaseGlideModule implements GlideModule {

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        // replace removes every loader registered for GlideUrl to InputStream, so all web image
        // loads, including addresses given as strings, go through this one.
        registry.replace(GlideUrl.class, InputStream.class, new ModelLoaderFactory<GlideUrl, InputStream>() {
            @NonNull
            @Override
            public ModelLoader<GlideUrl, InputStream> build(@NonNull MultiModelLoaderFactory multiFactory) {
                return new Loader();
            }

            @Override
            public void teardown() {
            }
        });
    }

    private static class Loader implements ModelLoader<GlideUrl, InputStream> {

        private final HttpGlideUrlLoader http = new HttpGlideUrlLoader();

        @Override
        public LoadData<InputStream> buildLoadData(@NonNull GlideUrl model, int width, int height, @NonNull Options options) {
            // The rewritten GlideUrl is built from the address alone, so headers carried by the
            // original model are not passed on, and the cache key is the rewritten address.
            return http.buildLoadData(new GlideUrl(CommonUtils.requestUrl(model.toStringUrl())), width, height, options);
        }

        @Override
        public boolean handles(@NonNull GlideUrl model) {
            // Accepts every GlideUrl model; the rewrite alone decides where it is fetched from.
            return true;
        }
    }
}
