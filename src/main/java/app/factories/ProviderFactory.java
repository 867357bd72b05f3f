/*
 * Returns a preset object on each invoke call, chosen by an integer kind that is fixed at
 * construction. The choices are map serializers and descriptors with string keys, static instances
 * from other classes, a new IntRangeState, or Unit. Some kinds build a new object on every call,
 * while others return a shared instance.
 */
package app.factories;

import com.braze.models.cards.Card;
import com.braze.models.outgoing.BrazeLocation;
import com.braze.models.outgoing.BrazeProperties;

import app.store.IntRangeState;

import kotlin.Unit;
import kotlin.collections.a0_2;
import kotlin.collections.b0_2;
import kotlin.jvm.functions.Function0;

import org.quasania.android.data.localsettings.UserLocalSettingsDataModel;
import org.quasania.android.remote.localsettings.ZenleLorSettingsRemoteModel;

import app.localsettings.remote.BackgroundAudioProgressSerializer;

import serialization.IntSerializer;
import serialization.MapEntryDescriptor;
import serialization.StringObject;

import r10.f_2;
import r10.u_2;
import r10.w_2;
import r10.y_2;
import r10.z_2;

/**
 * Returns the value selected by {@code kind} on each call.
 */
 public final class ProviderFactory implements Function0<Object> {
     /**
      * Final and set only in a constructor, so one instance always returns the same kind of value.
      */
     public final int kind;

	public ProviderFactory(final int kind) {
	  this.kind = kind;
      }

	@Override
	 public Object invoke() {
		 
		 // Kinds 3 and 6 give identical descriptors, and so do 4 and 5. Kinds 22 to 28 other than
		 // 24, and any value below 0 or above 28, all return Unit.
		 switch(kind){
         case 0:
                 return Card.b();
         case 1:
             return Card.d();
         case 2:
             return Card.c();
             
             
            case 3:

             // Pairs string keys with BackgroundAudioProgressSerializer values, and a new
             // descriptor is made on each call.
             return new MapEntryDescriptor(StringObject.a, BackgroundAudioProgressSerializer.INSTANCE, 1);
         case 4:
             return new q10.d_2(StringObject.a, 0);

         case 5:
             return new q10.d_2(StringObject.a, 0);

         case 6:

             return new MapEntryDescriptor(StringObject.a, BackgroundAudioProgressSerializer.INSTANCE, 1);

         case 7:
             return ZenleLorSettingsRemoteModel.disabledTeachersSerializer();
         case 8:

             // Uses strings for both keys and values, while kind 9 pairs string keys with
             // IntSerializer values.
             return new MapEntryDescriptor(StringObject.a, StringObject.a, 1);

         case 9:

             return new MapEntryDescriptor(StringObject.a, IntSerializer.a, 1);

         case 10:
             // Kinds 10 to 14 return static fields, so repeated calls share one instance.
             return z_2.b;
         case 11:
             return w_2.b;
         case 12:
             return u_2.b;
         case 13:
             return y_2.b;
         case 14:
             return f_2.b;

         case 15: return UserLocalSettingsDataModel.stringMapSerializer();

         case 16: return UserLocalSettingsDataModel.stringBooleanMapSerializer();
         
         
         case 17:

             b0_2.k(new String[]{"de", "us"});

             return a0_2.c(new sf.d_2("insights.algolia.io", null, 14));
             
         case 18:
             return BrazeLocation.b();
         case 19:
             return BrazeProperties.c();
         case 20:
             return BrazeProperties.b();
         case 21:
             return BrazeProperties.d();
             
             
             
         case 22:
             return Unit.INSTANCE;
         case 23:
             return Unit.INSTANCE;
         case 24:
             // Builds a new IntRangeState with 0 on each call, unlike the shared Unit results
             // around it.
             return new IntRangeState(0);

         case 25:

             return Unit.INSTANCE;
         case 26:
             return Unit.INSTANCE;

         case 27:
             return Unit.INSTANCE;
         case 28:
             return Unit.INSTANCE;

         default:
             return Unit.INSTANCE;
}}

	/**
	 * The config argument is not stored, and this constructor always fixes kind to 17.
	 */
	public ProviderFactory(final rf.a config) {
	  this.kind = 17;
      }
}
