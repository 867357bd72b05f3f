/*
 * Enumerates sixteen configuration flags as shared instances, each holding an index that getValue
 * uses to pick one branch of a switch. Each branch first reads FlagRegistry.flags, and most
 * branches then call get on a registry object before fetching the value stored under one named
 * key. Results come back boxed as Long, Integer, String or Boolean depending on the branch, so
 * callers must cast according to the flag they hold.
 */
package app.measurement.internal;

import com.google.android.gms.internal.measurement.p5_2;
import com.google.android.gms.internal.measurement.q4;
import com.google.android.gms.internal.measurement.q5_2;
import com.google.android.gms.internal.measurement.r5_2;
import com.google.android.gms.internal.measurement.s4;
import com.google.android.gms.internal.measurement.t4_2;
import com.google.android.gms.internal.measurement.v4_2;

import java.util.List;

public class ConfigFlag implements ValueSupplier {
   public static final ConfigFlag SGTM_UPLOAD_RETRY_INTERVAL = new ConfigFlag(0);
   public static final ConfigFlag SGTM_UPLOAD_MAX_QUEUED_BATCHES = new ConfigFlag(1);
   public static final ConfigFlag CONFIG_CACHE_TIME = new ConfigFlag(2);
   public static final ConfigFlag UPLOAD_MINIMUM_DELAY = new ConfigFlag(3);
   public static final ConfigFlag UPLOAD_RETRY_TIME = new ConfigFlag(4);
   public static final ConfigFlag IDLE_DISCONNECT_MILLIS = new ConfigFlag(5);
   public static final ConfigFlag TEST_CACHED_LONG = new ConfigFlag(6);
   public static final ConfigFlag MAX_BUNDLES_PER_ITERATION = new ConfigFlag(7);
   public static final ConfigFlag ATTRIBUTION_URI_SCHEME = new ConfigFlag(8);
   public static final ConfigFlag ATTRIBUTION_EVENT_PARAMS = new ConfigFlag(9);
   public static final ConfigFlag MAX_TRIGGER_URIS_AT_ONCE = new ConfigFlag(10);
   public static final ConfigFlag HOURLY_LONG_FLAG = new ConfigFlag(11);
   public static final ConfigFlag BOOLEAN_FLAG = new ConfigFlag(12);
   public static final ConfigFlag MAX_EVENTS_PER_BUNDLE = new ConfigFlag(13);
   public static final ConfigFlag ATTRIBUTION_ENABLE_MAX_TRIGGER_URIS = new ConfigFlag(14);
   public static final ConfigFlag AD_ID_CACHE_TIME = new ConfigFlag(15);
   /**
    * Selects the branch in getValue; the constants use 0 to 15, and any other value behaves like
    * 15 because it reaches the default branch.
    */
   public final int index;

   public ConfigFlag(int index) {
      this.index = index;
   }

   /**
    * Ignores defaultValue and always returns 1.0F, so multiplying by the result leaves a value
    * unchanged.
    */
   public float getScale(float defaultValue) {
      return 1.0F;
   }

   /**
    * Fetches the value again on every call; this object stores no result of its own.
    */
   @Override
   public Object getValue() {
      // Each branch touches the flag registry before reading its flag.
      switch (this.index) {
         case 0: {
            // Reading this static field makes the JVM initialize FlagRegistry, if it has not been
            // initialized yet, before the lookup below runs.
            List flags = FlagRegistry.flags;
            com.google.android.gms.internal.measurement.e3_2.b.get();
            return (Long)com.google.android.gms.internal.measurement.g3_2.a.f(600000L, 51,
                  "measurement.sgtm.upload.retry_interval").get();
         }
         case 1: {
            List flags = FlagRegistry.flags;
            com.google.android.gms.internal.measurement.e3_2.b.get();
            // Narrows the fetched Long to int, so the caller receives an Integer rather than a
            // Long; values outside the int range wrap, e.g. 4294967297 becomes 1.
            return (int)((Long)com.google.android.gms.internal.measurement.g3_2.a.f(5000L, 47,
                  "measurement.sgtm.upload.max_queued_batches").get()).longValue();
         }
         case 2: {
            List flags = FlagRegistry.flags;
            com.google.android.gms.internal.measurement.e3_2.b.get();
            return (Long)com.google.android.gms.internal.measurement.g3_2.a.f(86400000L, 5,
                  "measurement.config.cache_time").get();
         }
         case 3: {
            List flags = FlagRegistry.flags;
            com.google.android.gms.internal.measurement.e3_2.b.get();
            return (Long)com.google.android.gms.internal.measurement.g3_2.a.f(500L, 28,
                  "measurement.upload.minimum_delay").get();
         }
         case 4: {
            List flags = FlagRegistry.flags;
            com.google.android.gms.internal.measurement.e3_2.b.get();
            return (Long)com.google.android.gms.internal.measurement.g3_2.a.f(1800000L, 77,
                  "measurement.upload.retry_time").get();
         }
         case 5: {
            List flags = FlagRegistry.flags;
            com.google.android.gms.internal.measurement.e3_2.b.get();
            return (Long)com.google.android.gms.internal.measurement.g3_2.a.f(5000L, 36,
                  "measurement.service_client.idle_disconnect_millis").get();
         }
         case 6: {
            List flags = FlagRegistry.flags;
            q4.b.get();
            return (Long)s4.a.f(-1L, 1, "measurement.test.cached_long_flag").get();
         }
         case 7: {
            List flags = FlagRegistry.flags;
            com.google.android.gms.internal.measurement.e3_2.b.get();
            // Also returned as Integer after the same narrowing, as in branches 1, 10 and 13.
            return (int)((Long)com.google.android.gms.internal.measurement.g3_2.a.f(100L, 3,
                  "measurement.max_bundles_per_iteration").get()).longValue();
         }
         case 8: {
            List flags = FlagRegistry.flags;
            com.google.android.gms.internal.measurement.e3_2.b.get();
            // String flags go through h, which takes the key before the string argument, while the
            // long flags use f with the long argument first.
            return (String)com.google.android.gms.internal.measurement.g3_2.a.h(60,
                  "measurement.rb.attribution.uri_scheme", "https").get();
         }
         case 9: {
            List flags = FlagRegistry.flags;
            com.google.android.gms.internal.measurement.e3_2.b.get();
            return (String)com.google.android.gms.internal.measurement.g3_2.a.h(13,
                  "measurement.rb.attribution.event_params", "value|currency").get();
         }
         case 10: {
            List flags = FlagRegistry.flags;
            com.google.android.gms.internal.measurement.e3_2.b.get();
            return (int)((Long)com.google.android.gms.internal.measurement.g3_2.a.f(0L, 25,
                  "measurement.rb.attribution.max_trigger_uris_queried_at_once").get()).longValue();
         }
         case 11: {
            List flags = FlagRegistry.flags;
            com.google.android.gms.internal.measurement.e3_2.b.get();
            return (Long)com.google.android.gms.internal.measurement.g3_2.a.f(3600000L, 11, "45769094").get();
         }
         case 12: {
            List flags = FlagRegistry.flags;
            // This branch passes no key string; the Boolean comes straight from r5_2.a.
            q5_2 flagSource = (q5_2)p5_2.b.a.a;
            return (Boolean)r5_2.a.get();
         }
         case 13: {
            List flags = FlagRegistry.flags;
            com.google.android.gms.internal.measurement.e3_2.b.get();
            return (int)((Long)com.google.android.gms.internal.measurement.g3_2.a.f(1000L, 70,
                  "measurement.upload.max_events_per_bundle").get()).longValue();
         }
         case 14: {
            List flags = FlagRegistry.flags;
            t4_2.b.get();
            // Boolean flag read through v4_2.a.a, whose arguments are the key, a boolean, then an
            // int.
            return (Boolean)v4_2.a.a("measurement.rb.attribution.service.enable_max_trigger_uris_queried_at_once",
                  true, 4).get();
         }
         default: {
            // Reached for index 15 and for any index outside 0 to 14, e.g. new ConfigFlag(-1) and
            // new ConfigFlag(99) both return this Long.
            List flags = FlagRegistry.flags;
            com.google.android.gms.internal.measurement.e3_2.b.get();
            return (Long)com.google.android.gms.internal.measurement.g3_2.a.f(10000L, 0,
                  "measurement.ad_id_cache_time").get();
         }
      }
   }
}
