/*
 * Creates one static ResponseObserverFactory named ResponseObserver at class load, via h_2.r with
 * a default mapper and DispatchLambda(25).
 */
package response;

import app.di.modules.DispatchLambda;

import com.bumptech.glide.h_2;

import plugins.ResponseObserverFactory;

public abstract class ResponseObservers {

    public static final ResponseObserverFactory responseObserver = h_2.r("ResponseObserver", BackgroundColorMapper.DEFAULT, new DispatchLambda(25));
}
