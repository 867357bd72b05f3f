/*
 * Collects options for an image request and turns them into a CacheOwner. One constructor starts
 * from DefaultMappers.DEFAULT with everything else unset. The other copies an existing CacheOwner,
 * keeping its resolved lifecycle, size source and fallback only when the same Context is passed.
 * build fills each option left at null or 0 from the defaults or from a derived value, so null or
 * 0 in a field means "use the default".
 */
package app.imagerequest;

import app.util5.CacheOwner;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;

import androidx.lifecycle.q_2;
import androidx.lifecycle.w_2;

import dispatch.CollectionAdapter;
import dispatch.InsetsHostView;

import java.util.LinkedHashMap;
import java.util.List;

import jobs.ContentLists;

import kotlin.collections.k0_2;
import kotlin.collections.t0_2;

import render.SortRenderer;

import size.SizeSource;
import size.ViewSizeSource;
import app.ui.size.ViewportSizeProvider;

import app.transition.FadeStrategy;

import util.BackgroundColorMapper;
import util.DefaultMappers;

import versions.PackageVersions;

public final class ImageRequestBuilder {
    public final Context context;
    public DomainMapper defaults;
    public Object data;
    public SortRenderer target;
    /**
     * Zero means unset; build then takes the defaults' precision.
     */
    public int precision;
    public final List transformations;
    public FadeStrategy sizeResolver;
    public final CollectionAdapter headers;
    public final LinkedHashMap parameters;
    public final boolean allowHardware;
    public final boolean allowDiskCache;
    public final InputStreamMapper listener;
    /**
     * The size source the caller set explicitly; build prefers it over resolvedSize.
     */
    public SizeSource size;
    /**
     * Zero means unset; build falls back to resolvedFallbackSize and then to 2.
     */
    public int fallbackSize;
    /**
     * Null means build derives the lifecycle by walking the context chain.
     */
    public q_2 lifecycle;
    /**
     * The size source carried over from a copied request with the same Context; build uses it only
     * when size is null.
     */
    public SizeSource resolvedSize;
    public int resolvedFallbackSize;

    public ImageRequestBuilder(Context context) {
        this.context = context;
        this.defaults = DefaultMappers.DEFAULT;
        this.data = null;
        this.target = null;
        this.precision = 0;
        this.transformations = k0_2.a;
        this.sizeResolver = null;
        this.headers = null;
        this.parameters = null;
        this.allowHardware = true;
        this.allowDiskCache = true;
        this.listener = null;
        this.size = null;
        this.fallbackSize = 0;
        this.lifecycle = null;
        this.resolvedSize = null;
        this.resolvedFallbackSize = 0;
    }

    public final CacheOwner build() {
        Object currentData = this.data;
        // Null data becomes NullRequestData.instance, so the built request never holds null data.
        Object requestData = currentData == null ? NullRequestData.instance : currentData;
        SortRenderer requestTarget = this.target;
        DomainMapper configDefaults = this.defaults;
        Bitmap.Config config = configDefaults.bitmapConfig;
        int currentPrecision = this.precision;
        // With precision 0 the defaults' value is used; any other value, for example 1, is kept as
        // is.
        int resolvedPrecision = currentPrecision == 0 ? configDefaults.precision : currentPrecision;
        FadeStrategy currentSizeResolver = this.sizeResolver;
        FadeStrategy resolvedSizeResolver = currentSizeResolver == null ? configDefaults.sizeResolver : currentSizeResolver;
        CollectionAdapter headersBuilder = this.headers;
        InsetsHostView builtHeaders;
        // A missing headers builder, or one whose build returns null, leaves the request with
        // BackgroundColorMapper.EMPTY.
        if (headersBuilder != null) {
            builtHeaders = headersBuilder.build();
        } else {
            builtHeaders = null;
        }
        if (builtHeaders == null) {
            builtHeaders = BackgroundColorMapper.EMPTY;
        } else {
            Bitmap.Config[] configs = BackgroundColorMapper.BITMAP_CONFIGS;
        }
        LinkedHashMap currentParameters = this.parameters;
        BoxAlignment builtParameters;
        if (currentParameters != null) {
            builtParameters = new BoxAlignment(PackageVersions.toImmutableMap(currentParameters));
        } else {
            builtParameters = null;
        }
        // A null parameters map yields BoxAlignment.EMPTY rather than null.
        BoxAlignment resolvedParameters = builtParameters == null ? BoxAlignment.EMPTY : builtParameters;
        DomainMapper flagDefaults = this.defaults;
        // allowReducedConfig, the three policies and the four ContentLists come straight from the
        // defaults; the builder has no fields of its own for them.
        boolean allowReducedConfig = flagDefaults.allowReducedConfig;
        DomainMapper policyDefaults = this.defaults;
        int memoryPolicy = policyDefaults.memoryPolicy;
        int diskPolicy = policyDefaults.diskPolicy;
        int networkPolicy = policyDefaults.networkPolicy;
        ContentLists loadLists = policyDefaults.loadLists;
        ContentLists fetchLists = policyDefaults.fetchLists;
        ContentLists decodeLists = policyDefaults.decodeLists;
        ContentLists transformLists = policyDefaults.transformLists;
        q_2 resolvedLifecycle = this.lifecycle;
        Context context = this.context;
        if (resolvedLifecycle == null) {
            // Unwrap the context until one owns a lifecycle, else use the global one.
            Context current = context;
            // A context that is both a w_2 and a ContextWrapper matches the w_2 test first, so its
            // own lifecycle is used without unwrapping. A context that is neither ends the walk
            // with null.
            while (true) {
                if (current instanceof w_2) {
                    resolvedLifecycle = ((w_2) current).getLifecycle();
                } else {
                    if (current instanceof ContextWrapper) {
                        current = ((ContextWrapper) current).getBaseContext();
                        continue;
                    }
                    resolvedLifecycle = null;
                }
                // A w_2 whose getLifecycle returns null also falls back to the global lifecycle,
                // so the request always gets a lifecycle.
                if (resolvedLifecycle == null) {
                    resolvedLifecycle = GlobalLifecycle.instance;
                }
                break;
            }
        }
        SizeSource currentSize = this.size;
        SizeSource sizeSource;
        // Precedence is the explicit size, then the carried-over resolvedSize, then a new
        // ViewportSizeProvider over this context.
        if (currentSize == null) {
            SizeSource resolved = this.resolvedSize;
            sizeSource = resolved == null ? new ViewportSizeProvider(context) : resolved;
        } else {
            sizeSource = currentSize;
        }
        int resolvedFallback = this.fallbackSize;
        // For example, fallbackSize 0 with resolvedFallbackSize 1 gives 1, and 0 with 0 gives 2.
        if (resolvedFallback == 0) {
            resolvedFallback = this.resolvedFallbackSize;
            if (resolvedFallback == 0) {
                resolvedFallback = 2;
            }
        }
        InputStreamMapper listenerBuilder = this.listener;
        ComposerHolder builtListener;
        if (listenerBuilder != null) {
            builtListener = new ComposerHolder(PackageVersions.toImmutableMap(listenerBuilder.values));
        } else {
            builtListener = null;
        }
        // A null listener builder yields ComposerHolder.EMPTY.
        ComposerHolder resolvedListener = builtListener == null ? ComposerHolder.EMPTY : builtListener;
        // Records the raw builder values, including nulls and zeros, rather than the resolved
        // ones. The copy constructor reads them back, so copying a built request restores what the
        // caller set and lets the next build resolve the defaults again.
        AuthorDomainMapper requestedOptions = new AuthorDomainMapper(this.size, this.fallbackSize, this.sizeResolver, this.precision);
        DomainMapper requestDefaults = this.defaults;
        // The twelfth argument is fixed to false; nothing in this builder sets it.
        return new CacheOwner(context, requestData, requestTarget, config, resolvedPrecision, this.transformations,
                resolvedSizeResolver, builtHeaders, resolvedParameters, this.allowHardware, allowReducedConfig, false,
                this.allowDiskCache, memoryPolicy, diskPolicy, networkPolicy, loadLists, fetchLists, decodeLists,
                transformLists, resolvedLifecycle, sizeSource, resolvedFallback, resolvedListener, requestedOptions,
                requestDefaults);
    }

    public ImageRequestBuilder(CacheOwner cacheOwner, Context context) {
        this.context = context;
        this.defaults = cacheOwner.defaults;
        this.data = cacheOwner.data;
        this.target = cacheOwner.target;
        // Precision, sizeResolver, size and fallbackSize come from requestedOptions, so values
        // that were never set stay unset and are resolved again on the next build.
        AuthorDomainMapper requestedOptions = cacheOwner.requestedOptions;
        this.precision = requestedOptions.precision;
        this.transformations = cacheOwner.transformations;
        this.sizeResolver = requestedOptions.sizeResolver;
        // Headers and parameters are turned back into editable forms so they can be changed before
        // the next build.
        this.headers = cacheOwner.headers.toBuilder();
        this.parameters = t0_2.n(cacheOwner.parameters.values);
        this.allowHardware = cacheOwner.allowHardware;
        this.allowDiskCache = cacheOwner.allowDiskCache;
        ComposerHolder requestListener = cacheOwner.listener;
        this.listener = new InputStreamMapper(requestListener);
        this.size = requestedOptions.size;
        this.fallbackSize = requestedOptions.fallbackSize;
        // The comparison is by reference, so only the identical Context keeps the resolved
        // lifecycle, size source and fallback. Any other context clears them, and build derives
        // them again from the new context.
        if (cacheOwner.context == context) {
            this.lifecycle = cacheOwner.lifecycle;
            this.resolvedSize = cacheOwner.size;
            this.resolvedFallbackSize = cacheOwner.fallbackSize;
            return;
        }
        this.lifecycle = null;
        this.resolvedSize = null;
        this.resolvedFallbackSize = 0;
    }
}
